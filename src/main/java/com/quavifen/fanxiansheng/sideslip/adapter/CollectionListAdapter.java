/*
 * Shows collected goods, one row per data item in the item_list_collection layout. For each row
 * the library calls convert, which binds the nested holder to the row view and loads the picture
 * by URL with Picasso. It then fills in the title and price, and registers the add-to-cart view as
 * a child click target for the list's owner to handle.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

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

import operation.ResultBean.CollectListBean;

public class CollectionListAdapter extends BaseQuickAdapter<CollectListBean.DataBean, BaseViewHolder> {

    public CollectionListAdapter(@Nullable List<CollectListBean.DataBean> data) {
        super(R.layout.item_list_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean.DataBean item) {
        // A new holder is bound on every call. It keeps no state of its own and only points at the
        // views inside helper.itemView.
        ViewHolder holder = new ViewHolder(helper.itemView);

        Picasso.with(mContext).load(item.getImage()).into(holder.ivGoodsPicture);


        holder.tvGoodsTitle.setText(item.getGoods_name());
        holder.tvGoodsPrice.setText(item.getShop_price());
        // Taps on this view go to the adapter's child-click listener instead of the row's
        // item-click listener.
        helper.addOnClickListener(R.id.tv_add_shopping_car);
    }

    /**
     * The holder's fields are filled by ButterKnife.bind from ids that match those in the row
     * layout.
     */
    static
    class ViewHolder {
        @BindView(R.id.iv_goods_picture)
        ImageView ivGoodsPicture;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_add_shopping_car)
        TextView tvAddShoppingCar;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
