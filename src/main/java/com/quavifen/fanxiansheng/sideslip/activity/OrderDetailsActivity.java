/*
 * Shows one order's details. On start it reads the order id and a passed-in order list from the
 * intent, requests the detail through OrderOP, and fills the header, address, goods list and
 * totals when the result comes back through the ViewInterface callbacks. The returned status
 * number is stored, and it drives both the labels of the two bottom buttons and what onViewClicked
 * does when they are tapped. Cancel, cancellation-request and confirm-receipt actions go through
 * MyOrderAction; on success they post a refresh event on EventBus and close the screen. Paying and
 * after-sale open other screens with the order id.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.activity.PayActivity;
import com.quavifen.fanxiansheng.fragment2.adapter.SubmitOrderAdapter2;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.Helper.MyOrderAction;
import operation.OrderOP;
import operation.ParameterBean.OrderCenterActionBean;
import operation.ResultBean.OrderDetailsBean;
import operation.ResultBean.OrderListBean;

import org.greenrobot.eventbus.EventBus;

/*
 * 类描述：订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements ViewInterface {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_write_address)
    RelativeLayout rlWriteAddress;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_all_num1)
    TextView tvAllNum1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_left_submit)
    TextView tvLeftSubmit;
    @BindView(R.id.tv_right_submit)
    TextView tvRightSubmit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * 内部参数
     */
    private PubDialogLoading mPubDialogLoading;
    private OrderOP mOrderOP;//网络请求
    /**
     * 传递过来的参数
     */
    private int mOrderId = 0;                                   //订单id
    /**
     * Only forwarded to the after-sale screen; the goods shown on this screen come from the detail
     * response instead.
     */
    private List<OrderListBean> mGoodsListBean;                 //传递过来的商品集合
    /**
     * RecylerView+Adapter
     */
    private SubmitOrderAdapter2 mSubmitOrderAdapter2;
    /**
     * OrderCenterActionBean
     */
    private OrderCenterActionBean mOrderCenterActionBean;       //操作订单的对象
    /**
     * 从网络请求获取的数据
     */
    private OrderDetailsBean mDataBean;
    /**
     * Read from the logged-in user in init; it stays null when MainActivity has no login bean, and
     * is then sent as null with the detail request.
     */
    private String mToken;
    /**
     * Set from the detail response and passed as the "price" extra when opening the payment
     * screen, so it is null until that response has arrived.
     */
    private String total_amount;//商品总价
    /**
     * Until the detail response sets it, it keeps the int default 0, so the bottom buttons act as
     * for status 0 before loading finishes.
     */
    private int orderstatus;//订单状态
    private List<OrderDetailsBean.DataBean.GoodsBean> goodlist;//商品列表

    /**
     * Reads the intent extras, starts the detail request, then sets up the action object and the
     * goods list; the id extra falls back to 0 when it is absent.
     */
    @Override
    public void init() {
        //初始化
        mPubDialogLoading = new PubDialogLoading(this);
        //获取传递的数据
        mOrderId = getIntent().getIntExtra("orderid", 0);
        // Unchecked cast: whatever list was stored under "mData" is kept as is, and the field is
        // null when the extra is missing.
        mGoodsListBean = (List<OrderListBean>) getIntent().getSerializableExtra("mData");//传递过来的商品集合
        //总UI
        tvTitle.setText("订单详情");
        //网络请求
        mOrderOP = new OrderOP(this, this);
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        // The id is sent as its decimal string, for example 57 becomes "57"; the response arrives
        // later through initBindingView.
        mOrderOP.OrderDetails(mToken, mOrderId + "");
        //初始化订单对象
        mOrderCenterActionBean = new OrderCenterActionBean();
        //初始化recylerview
        initView();
    }

    /**
     * Sets up the vertical goods list with a custom divider and an adapter that starts empty and
     * is filled by initBindingView.
     */
    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider5));
        rvMain.addItemDecoration(mDividerItemDecoration);
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        rvMain.setNestedScrollingEnabled(false);
        rvMain.setLayoutManager(mLinearLayoutManager);
        mSubmitOrderAdapter2 = new SubmitOrderAdapter2(null);
        rvMain.setAdapter(mSubmitOrderAdapter2);
        //点击事件
        mSubmitOrderAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the logistics button inside a row is handled; that row's goods id and the
                // order id are passed to the logistics screen.
                switch (view.getId()) {
                    case R.id.tv_logistics://物流
                        Intent intent = new Intent(getApplicationContext(), LogisticsLookActivity.class);
                        intent.putExtra("orderid",mOrderId);
                        intent.putExtra("goodsid",mSubmitOrderAdapter2.getData().get(position).getGid());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_details;
    }

    /**
     * Before branching, each click loads the order id and the current login bean into the shared
     * action object, so MyOrderAction sees the values current at click time.
     */
    @OnClick({R.id.ll_back, R.id.tv_left_submit, R.id.tv_right_submit, R.id.tv_time})
    public void onViewClicked(View view) {
        //订单对象 赋值
        mOrderCenterActionBean.setOrder_id(mOrderId);
        mOrderCenterActionBean.setmLoginBean(MainActivity.mLoginBean);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_left_submit://状态0：直接取消订单
                // The left button acts only for status 0; for statuses 1, 2 and 4 its text is
                // blanked, and a tap does nothing.
                if (orderstatus == 0) {
                    new MyOrderAction(this).Do(MyOrderAction.OrderCenterActionEnum.直接取消订单, mOrderCenterActionBean, new MyOrderAction.CallBack() {
                        @Override
                        public void isOK(String message) {
                            doResult();
                        }
                    });
                }


                break;
            case R.id.tv_right_submit://按订单状态：去付款、申请取消订单、申请售后、确认收货
                // Uses the same status numbers as initBindingView; status 3 and unknown values
                // hide the bottom bar, so they need no branch here.
                if (orderstatus == 0) {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("id", mOrderId);
                    // The amount is passed as the string taken from the detail response, not as a
                    // number.
                    intent.putExtra("price", total_amount);
                    startActivity(intent);

                } else if (orderstatus == 1) {
                    new MyOrderAction(this).Do(MyOrderAction.OrderCenterActionEnum.申请取消订单, mOrderCenterActionBean, new MyOrderAction.CallBack() {
                        @Override
                        public void isOK(String message) {
                            doResult();
                        }
                    });

                } else if (orderstatus == 2) {
                    Intent intent = new Intent(this, ApplyForAfterSaleActivity.class);
                    // This sends the one-order list passed in through the intent under "mData",
                    // not the goodlist returned by the detail request.
                    intent.putExtra("mData", (Serializable) mGoodsListBean);
                    intent.putExtra("type", 1);
                    intent.putExtra("id",mOrderId);
                    startActivity(intent);

                } else if (orderstatus == 4) {
                    new MyOrderAction(this).Do(MyOrderAction.OrderCenterActionEnum.确认收货, mOrderCenterActionBean, new MyOrderAction.CallBack() {
                        @Override
                        public void isOK(String message) {
                            doResult();
                        }
                    });

                }
                break;
            case R.id.tv_time://复制下单时间
                // Copies the whole label text, including the "下单时间：" prefix set in
                // initBindingView.
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
                cmb.setText(tvTime.getText());
                Toasty.info(this, "复制成功，去粘贴吧").show();

                break;
            default:
                break;
        }
    }

    /**
     * Called after a successful order action: it tells subscribers to reload the order list, then
     * closes this screen, because the shown status no longer holds.
     */
    private void doResult(){
        EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.刷新我的订单,null));
        finish();
    }

    /**
     * These ViewInterface callbacks show the loading dialog when a request starts and dismiss it
     * when the request ends.
     */
    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();//开始加载
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();//加载完毕
    }

    /**
     * Receives request results wrapped in a BindingViewBean; only the basic-data status is
     * handled, and any other status passes through with no effect.
     */
    @Override
    public void initBindingView(Object objb) {
        BindingViewBean b = (BindingViewBean) objb;
        switch (b.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mDataBean = (OrderDetailsBean) b.getBean();
                String number = mDataBean.getData().getSn();//订单号
                String state = mDataBean.getData().getDesc();//状态
                String carriage = mDataBean.getData().getShipping_price();//运费
                total_amount = mDataBean.getData().getTotal_amount();//商品小计
                String name = mDataBean.getData().getConsignee();//姓名
                String phone = mDataBean.getData().getMobile();//手机号

                String location = mDataBean.getData().getAddress();//地址
                String order_time = mDataBean.getData().getTime();//下单时间
                 // Stored for onViewClicked, which branches on the same numbers as the button
                 // setup below.
                 orderstatus = mDataBean.getData().getStatus();//订单状态
                goodlist = mDataBean.getData().getGoods();//商品列表

                // Set before setNewData, so the flag is already in place when the new rows are
                // drawn.
                mSubmitOrderAdapter2.setDelivery(mDataBean.getData().isDelivery());

                mSubmitOrderAdapter2.setNewData(goodlist);//列表
                tvOrderNumber.setText("订单号："+number);
                tvOrderState.setText("状态："+state);
                tvFreight.setText("运费："+carriage);
                tvAllNum1.setText("共"+mDataBean.getData().getTotal_num()+"件商品");
                tvPrice1.setText("商品小计：  ¥ "+total_amount);
                tvTime.setText("下单时间："+order_time);
                // Shows only the goods subtotal string; the freight is shown on its own line and
                // is not added to it.
                tvTotalPrice.setText(total_amount);
                tvConsigneeName.setText(name);
                tvPhoneNumber.setText(phone);
                tvLocation.setText(location);
                // Maps the status to button labels: 0 means cancel and pay, 1 a cancellation
                // request, 2 after-sale, and 4 confirm receipt; 3 and any other value hide the
                // whole bottom bar. For example, status 2 leaves the left text empty and sets the
                // right one to "申请售后".
                if (orderstatus==0){
                    tvLeftSubmit.setText("取消订单");
                    tvRightSubmit.setText("去付款");

                }else if (orderstatus==1){
                    tvLeftSubmit.setText("");
                    tvRightSubmit.setText("取消订单");

                }else if (orderstatus==2){
                    tvLeftSubmit.setText("");
                    tvRightSubmit.setText("申请售后");

                }else if (orderstatus==3){
                    llBottom.setVisibility(View.GONE);

                }else if (orderstatus==4){
                    tvLeftSubmit.setText("");
                    tvRightSubmit.setText("确认收货");

                }else {
                    llBottom.setVisibility(View.GONE);
                }
                break;
        }
    }

}
