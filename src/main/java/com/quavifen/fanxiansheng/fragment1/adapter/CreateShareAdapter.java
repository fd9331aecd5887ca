/*
 * Shows a list of image URLs in which at most one row carries a check mark. Each bind loads the
 * row's URL into its picture with Picasso. It shows the check image only on the row whose layout
 * position equals the stored checked position. setOnChecked moves that position and redraws every
 * row.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CreateShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row shows as checked until setOnChecked is called; a value
     * outside the list leaves no row checked.
     */
    private int iCheckPosition;

    public CreateShareAdapter(@Nullable List<String> data) {
        super(R.layout.item_create_share, data);
    }

    static class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.img_checked)
        ImageView imgChecked;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // A fresh holder is bound over the same item view on each bind, so its fields always point
        // at this row's views.
        ViewHolder viewHolder = new ViewHolder(holder.itemView);
        Picasso.with(mContext)
                .load(item)
                .into(viewHolder.imgPic);
        // Both branches set visibility, so a reused row that was checked before loses its mark
        // when it shows another position.
        if (iCheckPosition == holder.getLayoutPosition()) {
            viewHolder.imgChecked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgChecked.setVisibility(View.GONE);
        }
    }

    public void setOnChecked(int position) {
        this.iCheckPosition = position;
        // A full refresh is needed so the row that was checked before also hides its mark, not
        // only the new one.
        notifyDataSetChanged();
    }
}
