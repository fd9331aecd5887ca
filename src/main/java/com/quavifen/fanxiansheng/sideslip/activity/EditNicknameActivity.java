/*
 * Lets the user change their nickname. The current nickname arrives as the "nickname" intent extra
 * and is shown in the edit field. The right-hand title button sends the trimmed new value through
 * MyOP.EditUserInfo with the token from the shared login bean. When the result has errcode 1,
 * initBindingView returns the new nickname to the caller under the same extra key with RESULT_OK
 * and closes the screen. The activity passes itself to MyOP as its ViewInterface, so the loading
 * dialog is shown and hidden around the request.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;

import es.dmoral.toasty.Toasty;

import operation.MyOP;
import operation.ResultBean.EditUserInfoBean;

public class EditNicknameActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    private EditUserInfoBean mJsonBean;

    private MyOP mMyOP;
    private PubDialogLoading mPubDialogLoading;
    private String mNickname = "";//昵称
    private String mToken = "";

    @Override
    public int setLayout() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public void init() {
        // Sets up the title bar as a save screen by showing the right-hand action in white.
        tvTitle.setText("修改昵称");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        mNickname = getIntent().getStringExtra("nickname");
        // Without a login bean, the request goes out with an empty token.
        mToken = (MainActivity.mLoginBean == null ? "" : MainActivity.mLoginBean.getToken());
        // A missing extra leaves mNickname null and the field empty.
        if (null != mNickname && !mNickname.equals("")) {
            etNickname.setText(mNickname);
        }
        mPubDialogLoading = new PubDialogLoading(this);
        mMyOP = new MyOP(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }

    @Override
    public void initBindingView(Object object) {
        // Only errcode 1 is handled. On any other code the screen stays open with no message from
        // here.
        mJsonBean = (EditUserInfoBean) object;
        if (mJsonBean.getErrcode() == 1) {
            Intent intent = new Intent();
            // Sends back the value captured at click time, which is the one the request carried.
            intent.putExtra("nickname", newnickname);
            setResult(RESULT_OK, intent);
            Toasty.normal(this, mJsonBean.getMessage()).show();
            finish();
        }
    }

   /**
    * Set by the right-button click and read later, when the result arrives.
    */
   String newnickname;
    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                newnickname = etNickname.getEditableText().toString().trim();
                // A request is sent only when the trimmed text is non-empty and differs from the
                // original. Example: original "Tom" and input " Tom " trim to "Tom", so nothing is
                // sent.
                if (!newnickname.equals(mNickname) && newnickname != null && !newnickname.equals("")) {
                    mMyOP.EditUserInfo(mToken, 2, newnickname, null, null);
                }
                break;
            default:
                break;
        }
    }
}
