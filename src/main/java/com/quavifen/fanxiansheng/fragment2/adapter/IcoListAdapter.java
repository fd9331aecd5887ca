/*
 * Shows each IcoBean as an icon and a title in item_ico. The icon is a drawable resource id set
 * directly, so no image loading is involved.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.bean.IcoBean;

import java.util.List;

/**
 * 首页图标栏：图标和名称
 */
public class IcoListAdapter extends BaseQuickAdapter<IcoBean, BaseViewHolder> {
    /**
     * A null list starts the adapter with no rows.
     */
    public IcoListAdapter(@Nullable List<IcoBean> data) {
        super(R.layout.item_ico, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IcoBean item) {
        ImageView ivIco = helper.itemView.findViewById(R.id.iv_ico);
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        ivIco.setImageResource(item.getIcon());
        tvName.setText(item.getTitle());
    }
}
