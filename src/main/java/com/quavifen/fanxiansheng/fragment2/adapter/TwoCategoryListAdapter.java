/*
 * Shows each Tlist2Bean entry of a CurrencyClasslistBean result as an item_category_two row, with
 * its title and image. Each bind is one pass: a new ButterKnife holder, then the text, then a
 * Picasso load into img_menu.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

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

import operation.ResultBean.CurrencyClasslistBean;

/**
 * 分类列表页
 */

public class TwoCategoryListAdapter extends BaseQuickAdapter<CurrencyClasslistBean.DataBean.Tlist2Bean, BaseViewHolder> {


    public TwoCategoryListAdapter(@Nullable List<CurrencyClasslistBean.DataBean.Tlist2Bean> data) {
        super(R.layout.item_category_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyClasslistBean.DataBean.Tlist2Bean item) {
        // All three ids, ll_category included, must be in item_category_two, or the lookup throws
        // IllegalStateException.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.tvName.setText(item.getTitle());
        // The image string goes to Picasso as it is. A new load into the same ImageView replaces
        // any request still pending for the row's earlier item.
        Picasso.with(mContext).load(item.getImage()).into(viewHolder.imgMenu);
    }

    static class ViewHolder {
        @BindView(R.id.img_menu)
        ImageView imgMenu;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_category)
        LinearLayout llCategory;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
