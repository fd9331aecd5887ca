/*
 * Binds each goods line of a GetPddOrderBean result into an item_order_goods row: thumbnail, name,
 * price with ￥ in front and quantity with x in front. The spec line is hidden on every row. The
 * row's tv_logistics is never touched, so it keeps the layout's own visibility.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.Nullable;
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

import operation.ResultBean.GetPddOrderBean;

/**
 * 我的拼多多订单列表列子
 */

public class SubmitOrderAdapter4 extends BaseQuickAdapter<GetPddOrderBean.DataBean.GetOrderGoodsBean, BaseViewHolder> {

    public SubmitOrderAdapter4(@Nullable List<GetPddOrderBean.DataBean.GetOrderGoodsBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPddOrderBean.DataBean.GetOrderGoodsBean item) {
        // A new holder is made per bind, and its constructor throws IllegalStateException if the
        // layout lacks any of the five ids.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        // A goods_price of 19.9 and a goods_quantity of 2 give ￥19.9 and x2.
        viewHolder.tvGoodsPrice.setText("￥" + item.getGoods_price());
        viewHolder.tvGoodsTitle.setText(item.getGoods_name());
        // INVISIBLE rather than GONE, so the spec line still takes up its space in the row.
        viewHolder.tvSpec.setVisibility(View.INVISIBLE);
        viewHolder.tvNum.setText("x" + item.getGoods_quantity());
        // A null or empty thumbnail url shows the launcher icon instead. Picasso rejects an empty
        // path, so it is never called with one; a load still pending for the row's earlier item is
        // cancelled.
        if (item.getGoods_thumbnail_url() == null || item.getGoods_thumbnail_url().equals("")) {
            Picasso.with(mContext).cancelRequest(viewHolder.ivGoodsPicture);
            // The icon is set after the cancel, so a late earlier load cannot overwrite it.
            viewHolder.ivGoodsPicture.setImageResource(R.mipmap.ic_launcher);
        } else {
            Picasso.with(mContext).load(item.getGoods_thumbnail_url()).into(viewHolder.ivGoodsPicture);
        }

    }

    static class ViewHolder {
        @BindView(R.id.iv_goods_picture)
        ImageView ivGoodsPicture;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_spec)
        TextView tvSpec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
