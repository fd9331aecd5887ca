/*
 * Shows a product list from WphGoodsListBean items, one row per item, in the shared
 * item_goods_list2 layout. For each row it loads the thumbnail with Picasso, fills name, shop and
 * struck-through price, prints both rebate amounts, and turns the coupon block into a centred
 * badge whose text depends on the coupon value. The after-price view is always hidden.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.Gravity;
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

import operation.ResultBean.WphGoodsListBean;

/**
 * 唯品会
 */

public class GoodList2Adapter extends BaseQuickAdapter<WphGoodsListBean.DataBean, BaseViewHolder> {
    /**
     * Same row layout as GoodList3Adapter and GoodList4Adapter, so all three bind the same set of
     * view ids.
     */
    public GoodList2Adapter(@Nullable List<WphGoodsListBean.DataBean> data) {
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
    protected void convert(BaseViewHolder holder, WphGoodsListBean.DataBean item) {
        // The holder is rebuilt on each bind over the row's item view rather than cached.
        ViewHolder viewHolder = new ViewHolder(holder.itemView);
        // Strike-through is added to the text paint's other flags. It is reapplied on each bind
        // because rows are reused.
        viewHolder.tvDelPrice.setPaintFlags(viewHolder.tvDelPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Picasso loads asynchronously; the picture view is filled when the image arrives.
        Picasso.with(mContext).load(item.getThumb()).into(viewHolder.ivGoodsPicture);
        viewHolder.tvName.setText(item.getName());
        // The shop value is written into the view named for the goods price.
        viewHolder.tvGoodsPrice.setText(item.getShop());
        // The price is prefixed with a yuan sign, e.g. a price of 99 shows "￥99".
        viewHolder.tvDelPrice.setText("￥" + item.getPrice());
        viewHolder.tvBackMoney1.setText("返利：" + item.getPerson() + "元");
        viewHolder.tvBackMoney2.setText("会员返利：" + item.getVip() + "元");
        // Visibility, gravity and background of the coupon block are all set on each bind so a
        // reused row never keeps another adapter state.
        viewHolder.llCoupon.setVisibility(View.VISIBLE);
        viewHolder.tvAfterPrice.setVisibility(View.GONE);
        viewHolder.llCoupon.setGravity(Gravity.CENTER);
        viewHolder.llCoupon.setBackgroundColor(Color.parseColor("#cfaf76"));
        // Coupon values below 10 are shown with a 折 suffix, e.g. 8 gives "8折"; 10 or more, e.g.
        // 10, shows "一口价" instead.
        if (item.getCoupon() < 10) {
            viewHolder.tvCoupon.setText(item.getCoupon() + "折");
        } else {
            viewHolder.tvCoupon.setText("一口价");
        }
    }
}
