/*
 * Shows one image full screen with pinch zoom, loaded from the "url" string extra of the starting
 * intent. onCreate hides the title and status bars before setting the layout, then binds the view.
 * It then builds a Fresco controller whose listener passes the decoded image size to the zoom view
 * once the final image arrives. Tapping the photo or pressing back closes the activity.
 */
package open.PhotoDraweeView;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.fanxiansheng.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class PDVFullscreenActivity extends Activity {
    @BindView(R.id.PhotoDraweeView_Max)
    PhotoDraweeView PhotoDraweeViewMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pdvfullscreen);
        ButterKnife.bind(this);
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(getIntent().getStringExtra("url"));
        // Passing the view's current controller lets Fresco reuse it instead of allocating a fresh
        // one.
        controller.setOldController(PhotoDraweeViewMax.getController());
        // Caps zoom at twice the fitted size.
        PhotoDraweeViewMax.setMaximumScale(2);
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo,
                                        Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Both are checked first, so missing image info or an unbound view ends the
                // callback quietly.
                if (imageInfo == null || PhotoDraweeViewMax == null) {
                    return;
                }
                // The zoom view needs the real pixel size to work out its scale range for this
                // image.
                PhotoDraweeViewMax.update(imageInfo.getWidth(),
                        imageInfo.getHeight());
            }
        });
        PhotoDraweeViewMax.setController(controller.build());
        PhotoDraweeViewMax.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//捕捉返回键
        // Only the first key-down of a press is handled; repeats from holding back fall through to
        // return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            //实现Activity的跳转动画效果
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            return true;
        }
        // Other keys return false without calling super, so Activity's default key handling does
        // not run for them.
        return false;
    }
}
