/*
 * Changes the account password. The user enters the old password, the new password twice and an
 * SMS code sent to the account's mobile number, which init fills from the shared login bean. The
 * submit button runs hasInputError and then initAction, which copies the trimmed inputs, with the
 * token and mobile, into a reused SetnewpwdActionBean and passes it to MyOP.SetnewpwdAction. The
 * activity is MyOP's ViewInterface. Its loading callbacks do nothing, and initBindingView closes
 * the screen once the result has errcode 1.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.bean.SetnewpwdActionBean;

import es.dmoral.toasty.Toasty;

import operation.MyOP;
import operation.ResultBean.PubStatusBean;

import view.GetMobileCode;

public class EditPwdActivity extends BaseActivity implements ViewInterface{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code_click)
    TextView tvCodeClick;
    @BindView(R.id.tv_click)
    TextView tvClick;
    private MyOP mMyOP;
    /**
     * Created once in init and overwritten field by field on every submit.
     */
    private SetnewpwdActionBean mData = null;
    private String mToken = "";
    private String mMobile = "";

    @Override
    public int setLayout() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void init() {
        // Without a login bean, both token and mobile fall back to empty strings.
        mToken = (MainActivity.mLoginBean == null ? "" : MainActivity.mLoginBean.getToken());
        mMobile = (MainActivity.mLoginBean == null ? "" : MainActivity.mLoginBean.getMobile());
        mData = new SetnewpwdActionBean();
        mMyOP = new MyOP(this, this);
        etMobile.setText(mMobile);
    }

    @OnClick({R.id.img_back, R.id.tv_code_click, R.id.tv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code_click:
                // With no mobile number, the code button does nothing and shows no message.
                if (null == etMobile.getText() || etMobile.getText().toString().equals("")) {
                    return;
                } else {
                    // The Editable itself is placed in the tag for GetMobileCode to read.
                    tvCodeClick.setTag(etMobile.getText());
                    new GetMobileCode(this, tvCodeClick, 60 * 1000, 1000, 4);
                }
                break;
            case R.id.tv_click:
                // hasInputError returns true when a check failed.
                if (!hasInputError()) {
                    initAction();
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void initAction() {
        // With an empty token, nothing is sent and no message is shown.
        if(!mToken.equals("")){
            String code = etCode.getEditableText().toString().trim(); //验证码
            String oldPwd = etOldPwd.getEditableText().toString().trim(); //旧密码
            String newPwd = etNewPwd.getEditableText().toString().trim(); //新密码
            String newPwd2 = etNewPwd2.getEditableText().toString().trim(); //确认密码
            mData.setToken(mToken); //令牌
            mData.setMobile(mMobile); //电话
            mData.setOldpassword(oldPwd);
            mData.setPassword(newPwd);
            mData.setRepassword(newPwd2);
            mData.setSmscode(code);
            mMyOP.SetnewpwdAction(mData);
        }
    }
    /**
     * Checks run in order and stop at the first failure, with one toast each. The match check
     * compares untrimmed text, while initAction sends trimmed values. Example: "abc " and "abc"
     * fail here as mismatched.
     */
    private boolean hasInputError(){
       if(etOldPwd.getText().toString().equals("")){
           Toasty.normal(this,"请输入老密码").show();
           return true;
       }else if(etNewPwd.getText().toString().equals("")){
           Toasty.normal(this,"请输入新密码").show();
           return true;
       }else if(!etNewPwd2.getText().toString().equals(etNewPwd.getText().toString())){
           Toasty.normal(this,"两次密码不一致").show();
           return true;
       }else if(etCode.getText().toString().equals("")){
           Toasty.normal(this,"请输入验证码").show();
           return true;
       }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * No loading indicator is shown for this request.
     */
    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void initBindingView(Object object) {
        PubStatusBean obj = (PubStatusBean) object;
        // Only errcode 1 closes the screen. Other codes leave the inputs in place with no message
        // from here.
        if (obj.getErrcode() == 1) {
            Toasty.normal(this, obj.getMessage()).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the MyOP reference once the screen is destroyed.
        mMyOP = null;
    }
}
