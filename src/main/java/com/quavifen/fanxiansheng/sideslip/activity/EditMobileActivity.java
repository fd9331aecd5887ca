/*
 * Lets a signed-in user change the account's phone number by confirming one SMS code sent to the
 * old number and one sent to the new number. init fills the token and old number from the shared
 * login bean in MainActivity. The two obtain buttons pass their number to GetMobileCode through
 * the button's tag. The submit button runs isRegisterData and, if every check passes, sends an
 * EditaMobileActionBean through MyOP. The activity hands itself to MyOP as its ViewInterface: its
 * callbacks show and hide the loading dialog, and initBindingView handles the result.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.bean.EditaMobileActionBean;

import es.dmoral.toasty.Toasty;

import operation.MyOP;
import operation.ResultBean.PubStatusBean;

import tool.PUB;

import view.GetMobileCode;

public class EditMobileActivity extends BaseActivity implements ViewInterface {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_oldphone)
    EditText etOldphone;//原电话
    @BindView(R.id.et_oldverification)
    EditText etOldverification;//原验证码
    @BindView(R.id.tv_oldobtain)
    TextView tvOldobtain;
    @BindView(R.id.et_nwesphone)
    EditText etNwesphone;//新电话
    @BindView(R.id.et_verification)
    EditText etVerification;//新验证码
    @BindView(R.id.tv_obtain)
    TextView tvObtain;
    @BindView(R.id.tv_click)
    TextView tvClick;
    private MyOP mMyOP;
    private String mToken;//令牌
    private PubDialogLoading mPubDialogLoading;
    private String oldMobile;
    /**
     * Captured when the user submits, so initBindingView stores the number that was actually sent,
     * whatever the field holds when the reply arrives.
     */
    String mNwesphone;

    @Override
    public int setLayout() {
        return R.layout.activity_edit_mobile;
    }

    @Override
    public void init() {
        mPubDialogLoading = new PubDialogLoading(this, false);
        mMyOP = new MyOP(this, this);
        // Without a login bean, mToken and oldMobile stay null and the old-number field stays
        // empty.
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
            oldMobile = MainActivity.mLoginBean.getMobile();
            etOldphone.setText(oldMobile);
        }
    }

    @OnClick({R.id.ll_left, R.id.tv_oldobtain, R.id.tv_obtain, R.id.tv_click})
    public void onViewClicked(View view) {
        String mPhone;
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_oldobtain:
                // The Editable itself goes into the tag here, while the new-number branch stores a
                // trimmed String.
                tvOldobtain.setTag(etOldphone.getText());
                new GetMobileCode(EditMobileActivity.this, tvOldobtain, 60000, 1000, 5);
                break;
            case R.id.tv_obtain:
                mPhone = etNwesphone.getEditableText().toString().trim();
                tvObtain.setTag(mPhone);
                new GetMobileCode(EditMobileActivity.this, tvObtain, 60000, 1000, 5);
                break;
            case R.id.tv_click:
                // isRegisterData returns true on an error, so the request is built only when all
                // three checks pass.
                if (!isRegisterData()) {
                    mNwesphone = etNwesphone.getEditableText().toString().trim();
                    String etOCode = etOldverification.getEditableText().toString().trim();// 旧获取验证码
                    String etCode = etVerification.getEditableText().toString().trim();// 新获取验证码
                    EditaMobileActionBean editaMobileActionBean = new EditaMobileActionBean();
                    editaMobileActionBean.setToken(mToken);
                    editaMobileActionBean.setSmscode(etOCode);
                    editaMobileActionBean.setNewmobile(mNwesphone);
                    editaMobileActionBean.setSmscode1(etCode);
                    mMyOP.EditMobile(editaMobileActionBean);
                }
                break;
        }
    }


    /**
     * 检查输入框，有误时提示并返回 true
     */
    public boolean isRegisterData() {
        // Checks run in order and stop at the first failure, so only one toast shows. The old
        // number itself is not checked. Example: a new number of 10 digits passes the first check
        // and fails the second, showing "新手机号有误". The length is taken from the raw text, spaces
        // included.
        if (etOldverification.getText().toString().equals("")) {
            Toasty.normal(this, "请输入旧手机号验证码").show();
            return true;
        } else {
            if (etNwesphone.getText().toString().equals("") || etNwesphone.length() != 11) {
                Toasty.normal(this, "新手机号有误").show();
                return true;
            } else {
                if (etVerification.getText().toString().equals("")) {
                    Toasty.normal(this, "请输入新手机号验证码").show();
                    return true;
                }
            }
        }
        return false;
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
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the dialog in case the screen is destroyed while a request is still loading.
        if (mPubDialogLoading != null) mPubDialogLoading.dismiss();
        mMyOP = null;
    }

    @Override
    public void initBindingView(Object object) {
        PubStatusBean obj = (PubStatusBean) object;
        // Only errcode 1 is handled here. Any other code leaves the screen open and shows nothing
        // from this method.
        if (obj.getErrcode() == 1) {
            Toasty.normal(this, obj.getMessage()).show();
            // Preferences are written only for a non-empty number. The login bean on the next line
            // is updated without that check and assumes MainActivity.mLoginBean is set.
            if (mNwesphone != null && !mNwesphone.equals(""))
                PUB.SharedPreferences(this, "mobile", mNwesphone);
            MainActivity.mLoginBean.setMobile(mNwesphone);
            finish();
        }
    }
}
