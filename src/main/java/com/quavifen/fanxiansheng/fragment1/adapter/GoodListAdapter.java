/*
 * Shows goods items of type PddGoodsListBean.DataBean, each in an item_goods_list2 row. For every
 * row the base adapter calls convert. convert binds a fresh ViewHolder to that row's views and
 * fills in the picture, name, shop, struck-through price, two rebate lines and the coupon. The
 * coupon block is set visible first and hidden again when the coupon is zero, so a reused row does
 * not keep the last item's visibility.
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

import operation.ResultBean.PddGoodsListBean;

public class GoodListAdapter extends BaseQuickAdapter<PddGoodsListBean.DataBean, BaseViewHolder> {

    /**
     * data may be null. The list and the row layout id go to the base adapter.
     */
    public GoodListAdapter(@Nullable List<PddGoodsListBean.DataBean> data) {
        super(R.layout.item_goods_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PddGoodsListBean.DataBean item) {
        // A new holder is made on every call, so all eleven view lookups repeat for each bind.
        final GoodListAdapter.ViewHolder holder = new GoodListAdapter.ViewHolder(helper.itemView);
        // Strike-through is added to the paint's other flags, which stay.
        holder.tvDelPrice.setPaintFlags(holder.tvDelPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Picasso loads the thumb address in the background and puts the image into the picture
        // view when it arrives.
        Picasso.with(mContext).load(item.getThumb()).into(holder.ivGoodsPicture);
        holder.tvName.setText(item.getName());
        // The view named tvGoodsPrice shows the shop text, not a price.
        holder.tvGoodsPrice.setText(item.getShop());
        // The price is joined after a yen sign, for example 29.9 becomes "￥29.9".
        holder.tvDelPrice.setText("￥" + item.getPrice());
        // Example: a person value of 1.5 shows as "返利：1.5元". The vip line below follows the same
        // pattern.
        holder.tvBackMoney1.setText("返利：" + item.getPerson() + "元");
        holder.tvBackMoney2.setText("会员返利：" + item.getVip() + "元");
        // Visibility is reset here before the check. Without it, a row once hidden for a zero
        // coupon would stay hidden for the next item.
        holder.llCoupon.setVisibility( View.VISIBLE);
        // For example, a coupon of 5 shows "￥5". A coupon of 0 hides the whole coupon block and
        // leaves the coupon text as it was.
        if (item.getCoupon() != 0) {
            holder.tvCoupon.setText("￥" + item.getCoupon());
        } else {
            holder.llCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Plain field holder filled by ButterKnife through its binding class. It is not the list's own
     * row holder.
     */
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
            // bind fills every @BindView field and throws if any required view is missing from
            // view.
            ButterKnife.bind(this, view);
        }
    }
}
