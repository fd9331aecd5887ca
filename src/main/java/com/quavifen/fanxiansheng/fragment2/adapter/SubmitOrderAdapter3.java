/*
 * Binds each goods line of an OrderListBean result into an item_order_goods row: picture, title,
 * spec, price with ￥ in front and quantity with x in front. It fills the same layout as
 * SubmitOrderAdapter2 but never touches tv_logistics, so that view keeps whatever visibility the
 * layout gives it.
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

import operation.ResultBean.OrderListBean;

public class SubmitOrderAdapter3 extends BaseQuickAdapter<OrderListBean.DataBean.GoodsBean, BaseViewHolder> {

    public SubmitOrderAdapter3(@Nullable List<OrderListBean.DataBean.GoodsBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.GoodsBean item) {
        // Built anew on each bind, so ButterKnife's view lookups run every time; the holder is not
        // stored with helper.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        // A price of 9.9 and a num of 2 show as ￥9.9 and x2.
        viewHolder.tvGoodsPrice.setText("￥" + item.getPrice());
        viewHolder.tvGoodsTitle.setText(item.getName());
        viewHolder.tvSpec.setText(item.getSpec());
        viewHolder.tvNum.setText("x" + item.getNum());
        // Picasso rejects an empty path; null leaves the picture blank.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getImg()) ? null : item.getImg()).into(viewHolder.ivGoodsPicture);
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
