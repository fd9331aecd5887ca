/*
 * Fills item_detailed_goods with each mall product's picture, loaded by Picasso from its image
 * URL, along with its name and its price after a yen sign.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.IndexCenterBean;

/**
 * 商城商品列表：图片、名称、价格
 */
public class IndexProductListAdapter extends BaseQuickAdapter<IndexCenterBean.DataBean, BaseViewHolder> {
    public IndexProductListAdapter(@Nullable List<IndexCenterBean.DataBean> data) {
        super(R.layout.item_detailed_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexCenterBean.DataBean item) {
        ImageView ivGoodsPicture = helper.itemView.findViewById(R.id.iv_goods_picture);
        TextView tvGoodsTitle = helper.itemView.findViewById(R.id.tv_goods_title);
        TextView tvGoodsPrice = helper.itemView.findViewById(R.id.tv_goods_price);
        // Each bind starts a Picasso load into the reused view, which replaces any earlier request
        // still pending for that view.
        Picasso.with(mContext).load(item.getImg()).into(ivGoodsPicture);
        tvGoodsTitle.setText(item.getName());
        // The price is concatenated as returned, with no rounding or padding.
        tvGoodsPrice.setText("¥" + item.getPrice());
    }
}
