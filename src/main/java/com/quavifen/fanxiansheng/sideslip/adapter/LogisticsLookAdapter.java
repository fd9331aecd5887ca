/*
 * Lists an order's tracking entries in item_logistics rows, showing each entry's text and time.
 * convert styles each row by its layout position so that the first entry stands apart from the
 * rest. Row views are recycled, so both branches set the colors, the icon and the icon size
 * instead of relying on whatever a previous entry left on the view.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;

import java.util.List;

import operation.ResultBean.GetOrderLogisticsBean;

public class LogisticsLookAdapter extends BaseQuickAdapter<GetOrderLogisticsBean.DataBean.ListBean, BaseViewHolder> {
    public LogisticsLookAdapter(@Nullable List<GetOrderLogisticsBean.DataBean.ListBean> data) {
        super(R.layout.item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderLogisticsBean.DataBean.ListBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tvContent.setText(item.getContext());
        holder.tvTime.setText(item.getFtime());
        // Only the row at layout position 0 is drawn in black with the checked icon. All later
        // rows are gray.
        // The icon keeps the layout's own size as its tag, for row 0 on a view a later row shrank.
        if (holder.imgStatus.getTag() == null) holder.imgStatus.setTag(holder.imgStatus.getLayoutParams());
        if (helper.getLayoutPosition() == 0) {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.imgStatus.setImageResource(R.mipmap.ico_checked);
            // Restores the LayoutParams object saved in the tag. The else branch installs a new
            // object rather than editing that one, so the saved object still carries the layout's
            // own size.
            holder.imgStatus.setLayoutParams((ViewGroup.LayoutParams) holder.imgStatus.getTag());
        } else {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.imgStatus.setImageResource(R.drawable.bg_circle_gray);
            // The 30 by 30 size is in pixels, not density-independent units, so the dot's physical
            // size depends on screen density. For example, at density 2 it is 15dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            holder.imgStatus.setLayoutParams(params);
        }
    }

    static class ViewHolder {
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
