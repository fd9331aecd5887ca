/*
 * Each bind sets the post's text and time, then either hides the picture or loads images[0] with
 * Picasso. When an image is shown, a tap on it opens PDVFullscreensActivity on the whole image
 * list.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import open.PhotoDraweeView.PDVFullscreensActivity;

import operation.ResultBean.CommentListBean;

/**
 * 我的投稿：文案、第一张配图、时间。点图片全屏浏览全部配图
 */
public class MySubmissionListAdapter extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder> {
    public MySubmissionListAdapter(@Nullable List<CommentListBean.DataBean> data) {
        super(R.layout.item_my_submission, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentListBean.DataBean item) {
        TextView tvContent = helper.itemView.findViewById(R.id.tv_content);
        TextView tvTime = helper.itemView.findViewById(R.id.tv_time);
        ImageView ivPicture = helper.itemView.findViewById(R.id.iv_picture);
        tvContent.setText(item.getContent());
        tvTime.setText(item.getAddtime());
        // A null list and an empty list both hide the picture. The early return skips the
        // listener, which does no harm because a GONE view receives no taps.
        if (item.getImages() == null || item.getImages().isEmpty()) {
            ivPicture.setVisibility(View.GONE);
            return;
        }
        // The picture is made visible again on purpose, because a reused row may have been hidden
        // for an earlier item.
        ivPicture.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(item.getImages().get(0)).into(ivPicture);
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PDVFullscreensActivity.class);
                // putStringArrayListExtra needs an ArrayList, so the images are copied into one;
                // position 0 matches the thumbnail that was shown.
                intent.putStringArrayListExtra("urls", new ArrayList<>(item.getImages()));
                intent.putExtra("position", 0);
                mContext.startActivity(intent);
            }
        });
    }
}
