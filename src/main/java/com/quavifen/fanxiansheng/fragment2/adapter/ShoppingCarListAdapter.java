/*
 * Shows cart entries with a selection icon per row and keeps the selection in the data itself.
 * Each DataBean's selected flag drives the icon, and getTotalPrice, isCheckedAll and the two bulk
 * setters all read or write those flags across mData. Tapping a row's icon flips the flag, swaps
 * the icon through the helper, and reports the cart id and new state to the CallBack set via
 * onCallBack. The host can then react, for example by recomputing the total with getTotalPrice.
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

import operation.ResultBean.CartListBean;

public class ShoppingCarListAdapter extends BaseQuickAdapter<CartListBean.DataBean, BaseViewHolder> {
    private CallBack mCallBack;

    public void onCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public ShoppingCarListAdapter(@Nullable List<CartListBean.DataBean> data) {
        super(R.layout.item_shopping_car, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CartListBean.DataBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);

        // Both icons are set explicitly so that a recycled row never keeps the previous item's
        // state.
        if (item.isSelected()) {
            holder.ivChoice.setImageResource(R.mipmap.ico_choice_true);
        } else {
            holder.ivChoice.setImageResource(R.mipmap.ico_choice_false);
        }

        holder.tvGoodsPrice.setText(item.getPrice());
        // Quantity is shown with an x prefix; for example, 3 becomes "x3".
        holder.tvNum.setText("x" + item.getNum());
        holder.tvGoodsTitle.setText(item.getName());

        holder.tvSpecifications.setText(item.getSpec());
        Picasso.with(mContext).load(item.getImage()).into(holder.ivThumbnail);


        holder.ivChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is updated through the helper at once instead of by rebinding. The flag
                // is written to the entry at the row's current layout position, and the host is
                // told the new state by cart id.
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_choice, R.mipmap.ico_choice_false);
                    mData.get(helper.getLayoutPosition()).setSelected(false);
                    mCallBack.setChecked(item.getCartid(), false);
                } else {
                    helper.setImageResource(R.id.iv_choice, R.mipmap.ico_choice_true);
                    mData.get(helper.getLayoutPosition()).setSelected(true);
                    mCallBack.setChecked(item.getCartid(), true);
                }
            }
        });

    }

    static class ViewHolder {
        @BindView(R.id.iv_choice)
        ImageView ivChoice;
        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_specifications)
        TextView tvSpecifications;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sums num times price over selected entries only, with the price string parsed by
     * Double.parseDouble, so a non-numeric price throws NumberFormatException. Example: a selected
     * entry (2, "3.50") and an unselected entry (1, "10") give 7.0.
     */
    public double getTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                totalPrice += mData.get(i).getNum() * Double.parseDouble(mData.get(i).getPrice());
            }
        }
        return totalPrice;
    }

    /**
     * Both bulk setters change every flag, then call notifyDataSetChanged so that all icons are
     * redrawn from the data.
     */
    public void setCheckedAllTrue() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void setCheckedAllFalse() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true only when every entry is selected. An empty cart also returns true, since the
     * loop never runs to clear the flag.
     */
    public boolean isCheckedAll() {
        boolean flag = true;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelected()) {
                flag = false;
            }
        }
        return flag;
    }

    public interface CallBack {
        /**
         * cartId is the entry's getCartid(), not its position, and isCheck is the new selected
         * state.
         */
        void setChecked(int cartId, boolean isCheck);

        void onDelGoods(int position);
    }
}
