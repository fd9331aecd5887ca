/*
 * Binds each comment from the goods info reply into item_copywriting, setting its text and loading
 * its first image with Picasso. The caller supplies the list.
 */
package com.quavifen.fanxiansheng.fragment2.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.GoodsInfoBean;

/**
 * 商品详情里横向的热门语录：文案和第一张配图
 */
public class CopywritingListAdapter extends BaseQuickAdapter<GoodsInfoBean.DataBean.CommentBean, BaseViewHolder> {
    /**
     * A null list is accepted; BaseQuickAdapter then starts with an empty list.
     */
    public CopywritingListAdapter(@Nullable List<GoodsInfoBean.DataBean.CommentBean> data) {
        super(R.layout.item_copywriting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean.DataBean.CommentBean item) {
        TextView tvContent = helper.itemView.findViewById(R.id.tv_content);
        ImageView ivPicture = helper.itemView.findViewById(R.id.iv_picture);
        tvContent.setText(item.getContent());
        // Rows without images hide the picture.
        if (item.getImages() == null || item.getImages().isEmpty()) {
            ivPicture.setVisibility(View.GONE);
        } else {
            // Made visible again here because row views are reused, and an earlier row may have
            // hidden the picture.
            ivPicture.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(item.getImages().get(0)).into(ivPicture);
        }
    }
}
