/*
 * Shows a product list from TaoBaoListBean items in the shared item_goods_list2 row. Each bind
 * loads the thumbnail with Picasso, fills name, shop and struck-through price, prints the two
 * earnings amounts, shows the coupon as a yuan amount, and switches a separate img_tm view on the
 * item's user type. The after-price view is always hidden.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.TaoBaoListBean;

/**
 * 淘宝商品
 */

public class GoodList4Adapter extends BaseQuickAdapter<TaoBaoListBean.DataBean, BaseViewHolder> {
    /**
     * Same layout as the other two goods adapters, so it must also contain img_tm, which only this
     * adapter uses.
     */
    public GoodList4Adapter(@Nullable List<TaoBaoListBean.DataBean> data) {
        super(R.layout.item_goods_list2, data);
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods_picture)
        ImageView ivGoodsPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_after_price)
        TextView tvAfterPrice;
        @BindView(R.id.tv_icon)
        TextView tvIcon;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_del_price)
        TextView tvDelPrice;
        @BindView(R.id.ll_member_price_back)
        LinearLayout llMemberPriceBack;
        @BindView(R.id.tv_back_money1)
        TextView tvBackMoney1;
        @BindView(R.id.tv_back_money2)
        TextView tvBackMoney2;
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, TaoBaoListBean.DataBean item) {
        ViewHolder viewHolder = new ViewHolder(holder.itemView);
        // Strike-through is added to the paint's other flags. It is reapplied per bind since rows
        // are reused.
        viewHolder.tvDelPrice.setPaintFlags(viewHolder.tvDelPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The image arrives asynchronously; the picture view is filled when Picasso finishes.
        Picasso.with(mContext).load(item.getThumb()).into(viewHolder.ivGoodsPicture);
        viewHolder.tvName.setText(item.getName());
        viewHolder.tvGoodsPrice.setText(item.getShop());
        // The price gets a yuan sign, e.g. 120 shows "￥120".
        viewHolder.tvDelPrice.setText("￥" + item.getPrice());
        // Labels here read 收益 rather than the 返利 used by the other two adapters.
        viewHolder.tvBackMoney1.setText("收益：" + item.getPerson() + "元");
        viewHolder.tvBackMoney2.setText("会员收益：" + item.getVip() + "元");
        viewHolder.llCoupon.setVisibility(View.VISIBLE);
        viewHolder.tvAfterPrice.setVisibility(View.GONE);
        // The coupon is shown as an amount with a yuan sign, e.g. 20 gives "￥20".
        viewHolder.tvCoupon.setText("￥" + item.getCoupon());
        // img_tm is not a holder field, so it is looked up through the BaseViewHolder; setGone
        // shows it when user_type is non-zero and hides it when user_type is 0, setting it either
        // way so reused rows stay correct.
        holder.setGone(R.id.img_tm, item.getUser_type() != 0);
    }

}
