/*
 * Lists the cart items of an order being confirmed, one row per CartBean in the item_order_goods
 * layout, showing price, title, quantity and a picture. convert binds a new ViewHolder to the row
 * view each time it runs, so every shown value comes straight from the item.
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

import operation.ResultBean.GoodsConfirmationOrderBean;

public class SubmitOrderAdapter extends BaseQuickAdapter<GoodsConfirmationOrderBean.DataBean.CartBean, BaseViewHolder> {

    public SubmitOrderAdapter(@Nullable List<GoodsConfirmationOrderBean.DataBean.CartBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsConfirmationOrderBean.DataBean.CartBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        // Price gets a currency-sign prefix and quantity an x prefix; for example, price "12.00"
        // with goods_num 2 shows as "￥12.00" and "x2".
        holder.tvGoodsPrice.setText("￥" + item.getPrice());
        holder.tvGoodsTitle.setText(item.getName());
        holder.tvNum.setText("x" + item.getGoods_num());
        // Picasso loads the image asynchronously into the view, so the picture can appear after
        // the row is already shown.
        Picasso.with(mContext).load(item.getImage()).into(holder.ivGoodsPicture);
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
