/*
 * Adapter for third-party rebate orders. Each bind fills the order number, status and a total
 * line, and registers tv_del as a child click. It then builds a fresh nested list of the order's
 * goods, whose item taps open OrderDetails2Activity for the whole order.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.OrderDetails2Activity;

import java.util.List;

import operation.ResultBean.GetPddOrderBean;

/**
 * 第三方返利订单：每行一个订单，内嵌GoodsMessageAdapter列出商品。点商品看订单详情，tv_del删除
 */
public class RebateOrderListAdapter extends BaseQuickAdapter<GetPddOrderBean.DataBean, BaseViewHolder> {
    public RebateOrderListAdapter(@Nullable List<GetPddOrderBean.DataBean> data) {
        super(R.layout.item_rebate_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetPddOrderBean.DataBean item) {
        TextView tvOrderNumber = helper.itemView.findViewById(R.id.tv_order_number);
        TextView tvState = helper.itemView.findViewById(R.id.tv_state);
        TextView tvTotal = helper.itemView.findViewById(R.id.tv_total);
        RecyclerView rvMain = helper.itemView.findViewById(R.id.rv_main);
        tvOrderNumber.setText("订单号:" + item.getOrder_sn());
        tvState.setText(item.getOrder_status());
        // Values are concatenated with no formatting: amounts 99.9 and 5 give 订单金额：¥99.9  返利金额：¥5.
        tvTotal.setText("订单金额：¥" + item.getOrder_amount() + "  返利金额：¥" + item.getPromotion_amount());
        // The fragment deletes the order through its OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_del);

        // A new layout manager and a new GoodsMessageAdapter are made on every bind, because the
        // row may be reused for another order with its own goods list.
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        GoodsMessageAdapter adapter = new GoodsMessageAdapter(item.getGet_order_goods());
        rvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is ignored: any goods row opens details for the whole order
                // item captured when the row was bound.
                Intent intent = new Intent(mContext, OrderDetails2Activity.class);
                intent.putExtra("mData", item);
                mContext.startActivity(intent);
            }
        });
    }
}
