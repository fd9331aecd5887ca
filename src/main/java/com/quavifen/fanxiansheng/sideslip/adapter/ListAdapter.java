/*
 * Adapter for the side menu list: each item_left_list row shows one LeftListItemBean's icon and
 * title.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.bean.LeftListItemBean;

import java.util.List;

/**
 * 侧滑菜单列表：图标和名称
 */
public class ListAdapter extends BaseQuickAdapter<LeftListItemBean, BaseViewHolder> {
    public ListAdapter(@Nullable List<LeftListItemBean> data) {
        super(R.layout.item_left_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeftListItemBean item) {
        ImageView ivIcon = helper.itemView.findViewById(R.id.iv_icon);
        TextView tvTitle = helper.itemView.findViewById(R.id.tv_title);
        // getIcon is passed as a drawable resource id. Both views are set on every bind, so a
        // reused row never keeps an old icon or title.
        ivIcon.setImageResource(item.getIcon());
        tvTitle.setText(item.getTitle());
    }
}
