/*
 * Shows the goods of one order as rows of the item_order_goods layout. For each goods entry,
 * convert fills the title, price, quantity and spec, and Picasso loads the picture. Views are
 * reached through a ViewHolder1 that ButterKnife binds around the row view on each call.
 */
package com.quavifen.fanxiansheng.sideslip.fragment;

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

import operation.ResultBean.OrderListBean;

class GoodsMessageAdapter extends BaseQuickAdapter<OrderListBean.DataBean.GoodsBean, BaseViewHolder> {
    public GoodsMessageAdapter(@Nullable List<OrderListBean.DataBean.GoodsBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.GoodsBean item) {
        // A new ViewHolder1 is bound to this row's view on every call, so its fields always point
        // at the row now being filled.
        ViewHolder1 holder = new ViewHolder1(helper.itemView);
        holder.tvGoodsTitle.setText(item.getName());//商品标题
        holder.tvGoodsPrice.setText(item.getPrice());//商品价格
        // A num of 2 shows as "x 2".
        holder.tvNum.setText("x "+item.getNum());
        holder.tvSpec.setText(item.getSpec());//商品规格

        // Picasso rejects an empty path; null leaves the picture blank.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getImg()) ? null : item.getImg()).into(holder.ivGoodsPicture);
    }

    class ViewHolder1 {
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.iv_goods_picture)
        ImageView ivGoodsPicture;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_spec)
        TextView tvSpec;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
