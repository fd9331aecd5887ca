/*
 * Fills the form from the "DataBean" extra when editing and collects the region from CityActivity
 * through an activity result. It validates the form and sends one EditaAdressActionBean through
 * MyOP.EditaAdressAction for both adding and editing. MyOP reports through the ViewInterface
 * callbacks: the loading dialog is shown and dismissed around the request. initBindingView then
 * toasts the server message and closes the screen on errcode 1.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.bean.CityBean;
import com.quavifen.fanxiansheng.sideslip.bean.EditaAdressActionBean;

import es.dmoral.toasty.Toasty;

import operation.MyOP;
import operation.ResultBean.AddressListBean;
import operation.ResultBean.PubStatusBean;

/**
 * Adds ("type" 0) or edits ("type" 1, "DataBean") a delivery address. The region comes from
 * CityActivity; an edit keeps the address's own region until another is picked.
 */
public class AddNewAddressActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_id)
    EditText etCardId;

    private MyOP mMyOP;
    private PubDialogLoading mPubDialogLoading;
    /**
     * Region chosen for the address. It is null until one is picked or an edited address supplies
     * it, and a null value blocks saving.
     */
    private CityBean mCityBean;
    /**
     * Stays 0 for a new address and holds the edited address's id otherwise; the same request
     * carries it in both cases.
     */
    private int mAddressid;

    @Override
    public int setLayout() {
        return R.layout.activity_add_new_address;
    }

    @Override
    public void init() {
        mPubDialogLoading = new PubDialogLoading(this);
        mMyOP = new MyOP(this, this);
        AddressListBean.DataBean data = (AddressListBean.DataBean) getIntent().getSerializableExtra("DataBean");
        // Both conditions are needed: type 1 without a DataBean falls back to the add form.
        if (getIntent().getIntExtra("type", 0) == 1 && data != null) {
            tvTitle.setText("编辑地址");
            mAddressid = data.getAddressid();
            etConsignee.setText(data.getConsignee());
            etMobile.setText(data.getMobile());
            tvRegion.setText(data.getRegionname());
            // Built from the address's province, city and district. The save path then reads the
            // same CityBean whether the region came from here or from CityActivity.
            mCityBean = new CityBean();
            mCityBean.setProvince(data.getProvince());
            mCityBean.setCity(data.getCity());
            mCityBean.setDistrict(data.getDistrict());
            mCityBean.setAddress(data.getRegionname());
            etAddress.setText(data.getAddress());
            // Only is_default 1 checks the box; any other value leaves it unchecked.
            cbDefault.setChecked(data.getIs_default() == 1);
        } else {
            tvTitle.setText("新增地址");
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_region, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_region:
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(new Intent(this, CityActivity.class), 1);
                break;
            case R.id.tv_submit:
                String consignee = etConsignee.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // Checks run in form order and only the first failure is toasted; the card name
                // and id are never required.
                if (consignee.equals("")) {
                    Toasty.normal(this, "请输入收货人").show();
                } else if (mobile.length() != 11) {
                    Toasty.normal(this, "手机号有误").show();
                } else if (mCityBean == null) {
                    Toasty.normal(this, "请选择所在地区").show();
                } else if (address.equals("")) {
                    Toasty.normal(this, "请输入详细地址").show();
                } else {
                    EditaAdressActionBean bean = new EditaAdressActionBean();
                    // Requires a logged-in user, since MainActivity.mLoginBean is dereferenced
                    // directly.
                    bean.setToken(MainActivity.mLoginBean.getToken());
                    bean.setAddressid(mAddressid);
                    bean.setConsignee(consignee);
                    bean.setMobile(mobile);
                    bean.setProvince(mCityBean.getProvince());
                    bean.setCity(mCityBean.getCity());
                    bean.setDistrict(mCityBean.getDistrict());
                    bean.setAddress(address);
                    bean.setIs_default(cbDefault.isChecked() ? 1 : 0);
                    bean.setName(etCardName.getText().toString().trim());
                    bean.setId_card(etCardId.getText().toString().trim());
                    mMyOP.EditaAdressAction(bean);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves mCityBean and the shown region as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // CityActivity returns the chosen region as a Serializable under "DataBean"; its
            // address is the text shown.
            mCityBean = (CityBean) data.getSerializableExtra("DataBean");
            tvRegion.setText(mCityBean.getAddress());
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
        // EditaAdressAction hands over the status bean whatever its errcode and shows nothing.
        PubStatusBean bean = (PubStatusBean) obj;
        Toasty.normal(this, bean.getMessage()).show();
        // errcode 1 counts as success; any other code keeps the form open with the message shown.
        if (bean.getErrcode() == 1) {
            finish();
        }
    }
}
