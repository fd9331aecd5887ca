/*
 * Fills one item_my_order row for each order with its number, paid total, status text, up to two
 * status-dependent action buttons and a nested list of its goods. The buttons and the nested list
 * are registered as child clicks, which the hosting fragment handles by view id and order status.
 * A tap on a goods row inside the nested list opens OrderDetailsActivity directly from here.
 */
package com.quavifen.fanxiansheng.sideslip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.OrderDetailsActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import operation.ResultBean.OrderListBean;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {
    public MyOrderListAdapter(@Nullable List<OrderListBean.DataBean> data) {
        super(R.layout.item_my_order, data);
    }

    /**
     * Both are reassigned on every convert call, so they refer only to the layout manager and
     * goods adapter of the row bound most recently.
     */
    public LinearLayoutManager manager;
    public GoodsMessageAdapter adapter;

    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean.DataBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tvOrderNumber.setText(item.getSn());//订单编号
        // A total of 99 shows the pay label followed by "¥99".
        holder.tvTotal.setText("支付金额：" + "¥" + item.getTotal());//支付金额
        holder.tvState.setText(item.getDesc());//订单状态

        // Registering these ids sends their taps to the OnItemChildClickListener set on this
        // adapter; tv_empty is not registered.
        helper.addOnClickListener(R.id.tv_left_btn);
        helper.addOnClickListener(R.id.tv_right_btn);
        helper.addOnClickListener(R.id.rv_main);//item
        // Rows are reused, so both buttons are shown again before the status branch hides what
        // this status doesn't use; otherwise a row once bound to status 3 would keep both hidden.
        holder.tvLeftBtn.setVisibility(View.VISIBLE);
        holder.tvRightBtn.setVisibility(View.VISIBLE);
        
        // Status 0 shows pay on the left and cancel on the right. Status 1 shows cancel only, 2
        // after-sale only, and 4 confirm-receipt only. Status 3 and any other value hide both
        // buttons.
        int mStatus = item.getStatus();
        if (mStatus == 0) {
            holder.tvLeftBtn.setText("去付款");
            holder.tvRightBtn.setText("取消订单");
        } else if (mStatus == 1) {
            holder.tvLeftBtn.setText("取消订单");
            holder.tvRightBtn.setVisibility(View.GONE);
        } else if (mStatus == 2) {
            holder.tvLeftBtn.setText("申请售后");
            holder.tvRightBtn.setVisibility(View.GONE);
        } else if (mStatus == 3) {
            holder.tvLeftBtn.setVisibility(View.GONE);
            holder.tvRightBtn.setVisibility(View.GONE);
        }else if (mStatus==4){
            holder.tvLeftBtn.setText("确认收货");
            holder.tvRightBtn.setVisibility(View.GONE);
        }else{
            holder.tvLeftBtn.setVisibility(View.GONE);
            holder.tvRightBtn.setVisibility(View.GONE);
        }


        // Each row's nested list gets its own vertical manager and a GoodsMessageAdapter over this
        // order's goods list.
        manager = new LinearLayoutManager(mContext);
        holder.rvMain.setLayoutManager(manager);

        adapter = new GoodsMessageAdapter(item.getGoods());
        holder.rvMain.setAdapter(adapter);

        //跳转订单详情
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a goods entry opens the order details. "mData" carries a list of the
                // row's order, and "orderid" is its id.
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mData", (Serializable) Collections.singletonList(item));
                intent.putExtras(bundle);
                intent.putExtra("orderid", item.getId());
                mContext.startActivity(intent);
            }
        });

    }

    static class ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_left_btn)
        TextView tvLeftBtn;
        @BindView(R.id.tv_right_btn)
        TextView tvRightBtn;
        @BindView(R.id.tv_empty)
        TextView tvEmpty;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
