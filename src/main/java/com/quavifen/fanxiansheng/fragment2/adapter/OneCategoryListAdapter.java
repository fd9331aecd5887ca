/*
 * Renders category titles, one row per CurrencyClasslistBean.DataBean, in the item_category_one
 * layout. convert binds a fresh ViewHolder to the row view each time and styles the row from the
 * item's checked flag. The highlighted row therefore follows the flags in the data list, not any
 * state kept in the views.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;

import java.util.List;

import operation.ResultBean.CurrencyClasslistBean;

public class OneCategoryListAdapter extends BaseQuickAdapter<CurrencyClasslistBean.DataBean, BaseViewHolder> {

    public OneCategoryListAdapter(@Nullable List<CurrencyClasslistBean.DataBean> data) {
        super(R.layout.item_category_one, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CurrencyClasslistBean.DataBean item) {
        // ButterKnife.bind runs on every bind and looks up the three views again, because nothing
        // is cached on the row.
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tvName.setText(item.getTitle());

        // Both branches set all three properties because rows are recycled. A row that last showed
        // a checked item must be fully reset when it shows an unchecked one.
        if (item.isChecked()) {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.llMain.setBackgroundColor(Color.WHITE);
            holder.tvName.setTextColor(Color.parseColor("#242422"));
        } else {
            holder.viewLine.setVisibility(View.GONE);
            // whitesmoke is resolved from resources through ContextCompat, using the mContext that
            // BaseQuickAdapter supplies.
            holder.llMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.whitesmoke));
            holder.tvName.setTextColor(Color.parseColor("#666666"));
        }

    }


    static class ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
