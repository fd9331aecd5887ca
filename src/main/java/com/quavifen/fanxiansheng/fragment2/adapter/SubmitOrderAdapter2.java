/*
 * Binds each goods line of an OrderDetailsBean result into an item_order_goods row: picture,
 * title, spec, price with ￥ in front and quantity with x in front. One flag, set from outside,
 * decides whether every row shows its logistics button. Taps on that button reach the adapter's
 * item-child click listener.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.OrderDetailsBean;

public class SubmitOrderAdapter2 extends BaseQuickAdapter<OrderDetailsBean.DataBean.GoodsBean, BaseViewHolder> {
    /**
     * False by default, so the logistics buttons stay hidden until setDelivery(true). The setter
     * does not refresh the list, so rows already bound keep their old visibility until they are
     * bound again.
     */
    private boolean isDelivery;//是否显示 物流按钮
    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }


    public SubmitOrderAdapter2(@Nullable List<OrderDetailsBean.DataBean.GoodsBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.GoodsBean item) {
        // A new holder is built on every call, so the ButterKnife view lookups run on every bind.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        // A price of 12.5 shows as ￥12.5, and a num of 3 shows as x3.
        viewHolder.tvGoodsPrice.setText("￥" + item.getPrice());
        viewHolder.tvGoodsTitle.setText(item.getName());
        viewHolder.tvSpec.setText(item.getSpec());
        viewHolder.tvNum.setText("x" + item.getNum());
        // Picasso rejects an empty path; null leaves the picture blank.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getImg()) ? null : item.getImg()).into(viewHolder.ivGoodsPicture);
        // Hiding makes the button invisible, not gone, so it still takes up its space in the row.
        helper.setVisible(R.id.tv_logistics, isDelivery);
        // Registered on each bind whatever the flag, so a row bound while hidden already passes
        // taps on once it is shown.
        helper.addOnClickListener(R.id.tv_logistics);
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods_picture)
        ImageView ivGoodsPicture;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_logistics)
        TextView tvLogistics;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
