/*
 * Lists image URLs, marks one row with a check view and reports the marked URL through getImgUrl.
 * The caller moves the mark with setSelect, which redraws every row.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 分享图片列表，单选。未选时视为选中第一张
 */
public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Row position of the mark. It starts at 0 and is not checked against the data size when set.
     */
    private int iSelectPosition;

    public ImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_create_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgPic = helper.itemView.findViewById(R.id.img_pic);
        ImageView imgChecked = helper.itemView.findViewById(R.id.img_checked);
        Picasso.with(mContext).load(item).into(imgPic);
        // Every bind recomputes the check, so after a redraw only the selected row shows it.
        imgChecked.setVisibility(helper.getLayoutPosition() == iSelectPosition ? View.VISIBLE : View.GONE);
    }

    public void setSelect(int position) {
        iSelectPosition = position;
        // Rebinds every row, not just the old and new selections.
        notifyDataSetChanged();
    }

    /**
     * 选中图片的地址，没有图片时为null
     */
    public String getImgUrl() {
        List<String> data = getData();
        if (data.isEmpty()) {
            return null;
        }
        // An index past the end falls back to the first URL. For example, selection 5 with 3
        // images returns item 0.
        return data.get(iSelectPosition < data.size() ? iSelectPosition : 0);
    }
}
