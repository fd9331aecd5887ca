/*
 * Profile screen that shows only what it reads from the shared MainActivity.mLoginBean. init
 * builds the presenter, and onResume rewrites nickname, mobile and ID card each time the screen
 * comes back. Avatar work is delegated to the presenter, which drives the loading dialog through
 * initLoadStart/initLoadEnd and reports back through initBindingView. A nickname edit returns as
 * activity result 1 and is written into the bean before onResume shows it.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Enum.EnumSelectPhoto;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.impl.IUserInfoActivityPresenterImpl;

import es.dmoral.toasty.Toasty;

import operation.MyOP;
import operation.ResultBean.EditUserInfoBean;

/**
 * Profile: avatar (through the presenter), and the ways on to nickname, mobile, login password,
 * ID card and addresses. The texts come from MainActivity.mLoginBean, which the edit screens keep
 * up to date.
 */
public class UserInfoActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;

    private IUserInfoActivityPresenterImpl mPresenter;
    /**
     * One dialog instance serves both initLoadStart and initLoadEnd, so each dismiss closes the
     * same dialog that was shown.
     */
    private PubDialogLoading mPubDialogLoading;

    @Override
    public int setLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void init() {
        tvTitle.setText("个人资料");
        // MainActivity.mLoginBean must be set before this screen opens: its token is read for the
        // presenter just below and its fields are read in onResume, with no null check in either
        // place.
        mPubDialogLoading = new PubDialogLoading(this);
        // The presenter calls initBindingView(null) at once, which shows the saved avatar.
        mPresenter = new IUserInfoActivityPresenterImpl(this, this, MainActivity.mLoginBean.getToken(), new MyOP(this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onActivityResult before onResume, so a nickname written there is already
        // in the bean here. Returning from the other edit screens shows whatever they left in the
        // bean.
        tvNickname.setText(MainActivity.mLoginBean.getNickname());
        tvMobile.setText(MainActivity.mLoginBean.getMobile());
        tvIdcard.setText(MainActivity.mLoginBean.getCardid());
    }

    @OnClick({R.id.ll_back, R.id.ll_head, R.id.ll_nickname, R.id.ll_mobile, R.id.ll_pwd, R.id.ll_idcard, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_head:
                // The pick result is read back under request code 0 in onActivityResult; this
                // class starts no request 0 itself.
                mPresenter.initSelectPhoto(EnumSelectPhoto.选择头像);
                break;
            case R.id.ll_nickname:
                // Request code 1 ties the returned nickname to its branch in onActivityResult.
                startActivityForResult(new Intent(this, EditNicknameActivity.class)
                        .putExtra("nickname", MainActivity.mLoginBean.getNickname()), 1);
                break;
            case R.id.ll_mobile:
                startActivity(new Intent(this, EditMobileActivity.class));
                break;
            case R.id.ll_pwd:
                startActivity(new Intent(this, EditPwdActivity.class));
                break;
            case R.id.ll_idcard:
                startActivity(new Intent(this, EditIDcardActivity.class));
                break;
            case R.id.ll_address:
                startActivity(new Intent(this, ManageAddressActivity.class).putExtra("type", 0));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel by back press, is dropped, so the bean
        // and the avatar change only on a confirmed result.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            // obtainMultipleResult reads the picked media list out of the Intent; the presenter
            // also receives sdvHead along with that list.
            mPresenter.initOnActivityResult(EnumSelectPhoto.选择头像, sdvHead, PictureSelector.obtainMultipleResult(data));
        } else if (requestCode == 1) {
            MainActivity.mLoginBean.setNickname(data.getStringExtra("nickname"));
        }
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
    public void initBindingView(Object obj) {
        // null is the presenter's signal to draw the saved avatar. Any other object is cast to
        // EditUserInfoBean, and only its message is shown as a toast.
        if (obj == null) {
            sdvHead.setImageURI(MainActivity.mLoginBean.getPic());
        } else {
            Toasty.normal(this, ((EditUserInfoBean) obj).getMessage()).show();
        }
    }
}
