/*
 * Shows KaolaListBean.DataBean items in the same item_goods_list2 row layout as the other goods
 * list. For each row, convert binds a fresh ViewHolder and fills the picture, name, shop,
 * struck-through price and two rebate lines. It then hides the after-price view. The holder sets
 * the coupon block visible, but the helper calls that come after it hide the coupon block, its
 * text and img_tm, so each row ends with them gone.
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

public class GoodListKaoLaAdapter extends BaseQuickAdapter<KaolaListBean.DataBean, BaseViewHolder> {

    /**
     * data may be null. It goes to the base adapter with the shared row layout.
     */
    public GoodListKaoLaAdapter(@Nullable List<KaolaListBean.DataBean> data) {
        super(R.layout.item_goods_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KaolaListBean.DataBean item) {
        // A new holder binds all eleven views on every call. It is not the helper the base adapter
        // reuses.
        final GoodListKaoLaAdapter.ViewHolder holder = new GoodListKaoLaAdapter.ViewHolder(helper.itemView);
        // ORing in the strike-through flag keeps the paint's other flags. Running it again on a
        // reused row changes nothing.
        holder.tvDelPrice.setPaintFlags(holder.tvDelPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Picasso fetches the thumb image in the background into the picture view.
        Picasso.with(mContext).load(item.getThumb()).into(holder.ivGoodsPicture);
        holder.tvName.setText(item.getName());
        // The tvGoodsPrice view receives the shop text.
        holder.tvGoodsPrice.setText(item.getShop());
        // Example: a price of 59 shows as "￥59".
        holder.tvDelPrice.setText("￥" + item.getPrice());
        holder.tvBackMoney1.setText("返利：" + item.getPerson() + "元");
        holder.tvBackMoney2.setText("会员返利：" + item.getVip() + "元");
        // The after-price view is hidden for every item.
        holder.tvAfterPrice.setVisibility(View.GONE);
        holder.llCoupon.setVisibility(View.VISIBLE);

        // In this adapter library, setGone with false sets the view to GONE. These three run after
        // the line above, so ll_coupon ends up hidden even though it was just made visible.
        helper.setGone(R.id.img_tm,false);
        helper.setGone(R.id.tv_coupon,false);
        helper.setGone(R.id.ll_coupon,false);

    }

    /**
     * Field holder filled by ButterKnife from the row view. Its field set matches the other goods
     * list's holder.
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
            // Throws if the row lacks any of the bound ids.
            ButterKnife.bind(this, view);
        }
    }
}
