/*
 * Shows a product list from KaolaListBean items in the shared item_goods_list2 row. For each row
 * it loads the thumbnail with Picasso, fills name, shop and struck-through price, and prints both
 * rebate amounts. The after-price view and the coupon block both end up hidden, so the coupon
 * field of the item is never shown.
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

import operation.ResultBean.KaolaListBean;

/**
 * 考拉
 */

public class GoodList3Adapter extends BaseQuickAdapter<KaolaListBean.DataBean, BaseViewHolder> {
    /**
     * Reuses GoodList2Adapter's row layout, so the view ids below must exist in item_goods_list2.
     */
    public GoodList3Adapter(@Nullable List<KaolaListBean.DataBean> data) {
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
    protected void convert(BaseViewHolder holder, KaolaListBean.DataBean item) {
        // The holder is built anew over the row's item view on each bind.
        ViewHolder viewHolder = new ViewHolder(holder.itemView);
        // Strike-through is added to the paint's other flags, marking the original price.
        viewHolder.tvDelPrice.setPaintFlags(viewHolder.tvDelPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Picasso fills the picture view asynchronously once the image loads.
        Picasso.with(mContext).load(item.getThumb()).into(viewHolder.ivGoodsPicture);
        viewHolder.tvName.setText(item.getName());
        viewHolder.tvGoodsPrice.setText(item.getShop());
        // The yuan sign is prepended, e.g. a price of 59 shows "￥59".
        viewHolder.tvDelPrice.setText("￥" + item.getPrice());
        // Both rebate lines are written as label, amount and 元, e.g. 3 gives "返利：3元".
        viewHolder.tvBackMoney1.setText("返利：" + item.getPerson() + "元");
        viewHolder.tvBackMoney2.setText("会员返利：" + item.getVip() + "元");
        // Later in this method the coupon block is set to GONE, and that last call wins, so the
        // row is drawn without it.
        viewHolder.llCoupon.setVisibility(View.VISIBLE);
        // Hidden on each bind, so the after-price view is never visible in this list.
        viewHolder.tvAfterPrice.setVisibility(View.GONE);
        viewHolder.llCoupon.setVisibility(View.GONE);
    }
}
