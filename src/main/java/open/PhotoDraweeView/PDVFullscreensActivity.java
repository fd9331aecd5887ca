/*
 * Pages through a list of image urls full screen, starting at a chosen index, with a counter for
 * the current page. The starting intent supplies the list under "urls" and the index under
 * "position". initView hands the list to a fragment pager adapter and updates the counter while
 * pages scroll. Back closes the activity with a custom exit animation.
 */
package open.PhotoDraweeView;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.fanxiansheng.R;

import java.util.ArrayList;

import open.PhotoDraweeView.adapter.PhotoPagerAdapter;

import view.ViewPagerFix;

public class PDVFullscreensActivity extends AppCompatActivity {
    /**
     * Starting page index; stays 0 when the intent carries no extras.
     */
    private int position;
    private ArrayList<String> mList;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.view_pager_fix)
    ViewPagerFix viewPagerFix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdvfullscreens);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs after ButterKnife.bind in onCreate, because it uses the bound pager and counter.
     */
    private void initView() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {


            mList = bundle.getStringArrayList("urls");
            position = bundle.getInt("position");
        }

        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), mList);
        viewPagerFix.setAdapter(photoPagerAdapter);
        // Opens on the chosen page; for example, position 2 shows the third url.
        viewPagerFix.setCurrentItem(position);
        viewPagerFix.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                //设置页标 page
                tvNum.setText(String.valueOf(position + 1) + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//捕捉返回键
        // Holding back repeats the key event; only its first event closes the viewer.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            //实现Activity的跳转动画效果
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            // Returning true marks the back press as consumed.
            return true;
        }
        return false;
    }
}
