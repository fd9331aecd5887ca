/*
 * Shows a list of article beans in rows of the item_list_business layout. For each row the base
 * adapter calls convert, which binds the row's views into a fresh ViewHolder. It then sets the
 * title, description and add time as text and loads the image URL into the picture view with
 * Picasso.
 */
package com.quavifen.fanxiansheng.fragment3.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.ArticleListBean;

public class BusinessSchoolListAdapter extends BaseQuickAdapter<ArticleListBean.DataBean.ArticleBean, BaseViewHolder> {
    public BusinessSchoolListAdapter(@Nullable List<ArticleListBean.DataBean.ArticleBean> data) {
        super(R.layout.item_list_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleListBean.DataBean.ArticleBean item) {
        // A new ViewHolder is bound on every convert call, so the four view lookups repeat each
        // time a row is shown, whether the row is new or recycled.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvContent.setText(item.getDescription());
        viewHolder.tvTime.setText(item.getAdd_time());
        Picasso.with(mContext).load(item.getImg()).into(viewHolder.ivPicture);

    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.iv_picture)
        ImageView ivPicture;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
