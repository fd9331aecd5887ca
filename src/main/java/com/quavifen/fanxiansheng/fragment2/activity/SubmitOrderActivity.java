/*
 * Runs order confirmation. init starts two requests: one through CartOP for the checked cart rows
 * and total, and one through MyOP for the address list. Both replies come back to initBindingView
 * with the same 加载基础数据 status and are told apart by bean type. mAddressId holds the chosen address
 * id as a string, with the empty string meaning none. It changes only through showAddress, which
 * is called with the default address, the picker result or the 没有地址 event. The activity stays
 * registered on EventBus from init until onDestroy, so later screens can close it or clear its
 * address.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.adapter.SubmitOrderAdapter;
import com.quavifen.fanxiansheng.sideslip.activity.ManageAddressActivity;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.CartOP;
import operation.MyOP;
import operation.ResultBean.AddressListBean;
import operation.ResultBean.ConfirmationOrderAndPayBean;
import operation.ResultBean.GoodsConfirmationOrderBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order confirmation for the checked cart rows: delivery address (default one first, or picked in
 * ManageAddressActivity), goods and total. Submitting makes the order and opens PayActivity.
 */
public class SubmitOrderActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    private CartOP mCartOP;
    private SubmitOrderAdapter mAdapter;
    private PubDialogLoading mPubDialogLoading;
    private String mToken;
    /**
     * Starts empty, so submit is refused until an address arrives.
     */
    private String mAddressId = "";

    @Override
    public int setLayout() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void init() {
        tvTitle.setText("确认订单");
        mPubDialogLoading = new PubDialogLoading(this);
        // The login bean is read without a null check, so this screen needs a logged-in user.
        mToken = MainActivity.mLoginBean.getToken();
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SubmitOrderAdapter(null);
        rvMain.setAdapter(mAdapter);
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay matched.
        EventBus.getDefault().register(this);
        mCartOP = new CartOP(this, this);
        mCartOP.ConfirmationOrderAction(mToken);
        // The MyOP instance is not kept; its reply still reaches this activity through the
        // ViewInterface passed in.
        new MyOP(this, this).AddressList(false, mToken);
    }

    @OnClick({R.id.ll_back, R.id.ll_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_address:
                // Request code 1 is the one matched in onActivityResult, whose result carries
                // name, phone, address and addressid.
                startActivityForResult(new Intent(this, ManageAddressActivity.class).putExtra("type", 1), 1);
                break;
            case R.id.tv_submit:
                // The empty string is the no-address marker that showAddress maintains.
                if (mAddressId.equals("")) {
                    Toasty.normal(this, "请选择收货地址").show();
                } else {
                    mCartOP.OrderSubmit(mToken, mAddressId);
                }
                break;
        }
    }

    private void showAddress(String name, String phone, String address, int addressid) {
        tvName.setText(name);
        tvPhone.setText(phone);
        tvAddress.setText(address);
        // Id 0 maps back to the empty marker and any other id to its decimal text. For example, 0
        // gives "" and 57 gives "57".
        mAddressId = addressid == 0 ? "" : String.valueOf(addressid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1 changes the address; a cancelled picker keeps the
        // current one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A missing addressid extra reads as 0 and therefore clears the selection.
            showAddress(data.getStringExtra("name"), data.getStringExtra("phone"),
                    data.getStringExtra("address"), data.getIntExtra("addressid", 0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao dao) {
        switch (dao.getmEnumCode()) {
            // Posted once the order is paid.
            case 关闭:
                finish();
                break;
            // Posted when the last address was deleted.
            case 没有地址:
                // Blank texts and id 0 empty mAddressId, so the next submit asks for an address
                // again.
                showAddress("", "", "", 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        BindingViewBean bean = (BindingViewBean) obj;
        switch (bean.getmEnumStatus()) {
            case 加载基础数据:
                if (bean.getBean() instanceof AddressListBean) {
                    for (AddressListBean.DataBean item : ((AddressListBean) bean.getBean()).getData()) {
                        // The empty check keeps an address the user has already picked. Among
                        // several defaults it keeps the first: with defaults A then B, A sets the
                        // id and B is skipped.
                        if (item.getIs_default() == 1 && mAddressId.equals("")) {
                            // The region name and street address are joined with one space.
                            showAddress(item.getConsignee(), item.getMobile(), item.getRegionname() + " " + item.getAddress(), item.getAddressid());
                        }
                    }
                } else {
                    // Any other bean under this status is taken to be the cart confirmation.
                    GoodsConfirmationOrderBean order = (GoodsConfirmationOrderBean) bean.getBean();
                    tvTotalPrice.setText("合计：￥" + order.getData().getTotal());
                    mAdapter.setNewData(order.getData().getCart());
                }
                break;
            case 购买失败:
                finish();
                break;
            case 订单提交:
                ConfirmationOrderAndPayBean pay = (ConfirmationOrderAndPayBean) bean.getBean();
                // This screen stays open under PayActivity and is finished later by the 关闭 event.
                startActivity(new Intent(this, PayActivity.class).putExtra("data", pay.getData()));
                break;
        }
    }
}
