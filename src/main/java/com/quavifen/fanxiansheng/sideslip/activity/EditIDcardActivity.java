/*
 * Edits the logged-in user's ID-card number. Any stored number is shown in the input, and the
 * right title action sends the new one through MyOP. On errcode 1, initBindingView also writes the
 * number into the shared login bean.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;

import es.dmoral.toasty.Toasty;

import operation.MyOP;
import operation.ResultBean.EditUserInfoBean;

/**
 * Sets the ID-card number (EditUserInfo type 3). On success it returns the number in the "cardid"
 * extra with RESULT_OK.
 */
public class EditIDcardActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * This input holds the ID-card number.
     */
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

    private MyOP mMyOP;
    private PubDialogLoading mPubDialogLoading;
    /**
     * Set only when the user submits and read again on success, so the value written back is the
     * one that was sent, not whatever the input holds later.
     */
    private String mCardid = "";

    @Override
    public int setLayout() {
        return R.layout.activity_edit_idcard;
    }

    @Override
    public void init() {
        tvTitle.setText("身份证号");
        // On this screen the right-hand title area acts as the submit button.
        llRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        // A null card id leaves the input empty.
        if (MainActivity.mLoginBean != null && MainActivity.mLoginBean.getCardid() != null) {
            etNickname.setText(MainActivity.mLoginBean.getCardid());
        }
        mPubDialogLoading = new PubDialogLoading(this);
        mMyOP = new MyOP(this, this);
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
        // Any errcode other than 1 leaves the screen open and shows no message.
        EditUserInfoBean bean = (EditUserInfoBean) object;
        if (bean.getErrcode() == 1) {
            MainActivity.mLoginBean.setCardid(mCardid);
            Intent intent = new Intent();
            intent.putExtra("cardid", mCardid);
            setResult(RESULT_OK, intent);
            Toasty.normal(this, bean.getMessage()).show();
            finish();
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // Trimmed first, so an input of only spaces counts as empty.
                mCardid = etNickname.getText().toString().trim();
                if (mCardid.equals("")) {
                    Toasty.normal(this, "请输入身份证号").show();
                } else if (MainActivity.mLoginBean != null) {
                    // Type 3 with only the last argument filled; the two before it are null. With
                    // no login bean, nothing is sent and no message is shown.
                    mMyOP.EditUserInfo(MainActivity.mLoginBean.getToken(), 3, null, null, mCardid);
                }
                break;
        }
    }
}
