/*
 * Shows one order's details from a GetPddOrderBean.DataBean passed in the starting intent under
 * the "mData" key. init reads the bean and fills the order number, shop type, two amounts,
 * creation time and status text views. It then takes the order's goods list and only afterwards
 * builds the list, so the adapter receives those goods. The back row closes the screen.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.adapter.SubmitOrderAdapter4;

import java.util.List;

import operation.ResultBean.GetPddOrderBean;

public class OrderDetails2Activity extends BaseActivity {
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
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_zt)
    TextView tvOrderZt;

    private SubmitOrderAdapter4 adapter;
    private GetPddOrderBean.DataBean bean;
    /**
     * Null when no bean arrived, and in that case the adapter is built with null.
     */
    private List<GetPddOrderBean.DataBean.GetOrderGoodsBean> mData;
    @Override
    public void init() {
        // Expects a Serializable extra under "mData". If the extra is missing the result is null,
        // and the text views keep their layout defaults.
        bean = (GetPddOrderBean.DataBean) getIntent().getSerializableExtra("mData");
        tvTitle.setText("订单详情");
        if(bean!=null){
            tvOrderNumber.setText("订单号:"+bean.getOrder_sn());
            tvOrderState.setText(bean.getShop_type());
            // Each amount is appended to its label exactly as the bean returns it, with no
            // formatting applied here.
            tvPrice1.setText("订单金额：  "+bean.getOrder_amount());
            tvPrice2.setText("返利金额：  "+bean.getPromotion_amount());
            tvTime.setText("下单时间："+bean.getOrder_create_time());
            tvOrderZt.setText(bean.getOrder_status());
            mData = bean.getGet_order_goods();
        }


        // Must run after mData is set, because the adapter takes the list when it is constructed.
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Draws a vertical divider between goods rows using a custom drawable.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider5));
        rvMain.addItemDecoration(divider);
        // Turning off nested scrolling lets an enclosing scroll container drive the scroll instead
        // of this list.
        rvMain.setNestedScrollingEnabled(false);
        rvMain.setLayoutManager(manager);
        adapter = new SubmitOrderAdapter4(mData);
        rvMain.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_details2;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // Switches on the view id, though ll_back is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
