/*
 * Shows system messages in rows of the item_message_sys layout. convert binds the row into a new
 * ViewHolder and writes the message title, content and add time as text; llMain is bound but not
 * touched here. The constructor's list may be null, as its annotation allows, and is handed to
 * BaseQuickAdapter.
 */
package com.quavifen.fanxiansheng.fragment3.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;

import java.util.List;

import operation.ResultBean.MessageBean;

public class MessagesAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
    public MessagesAdapter(@Nullable List<MessageBean.DataBean> data) {
        super(R.layout.item_message_sys, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean.DataBean item) {
        // Binding again on each call means every displayed row repeats its four view lookups.
        ViewHolder viewHolder = new ViewHolder(helper.itemView);
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvContent.setText(item.getContent());
        viewHolder.tvSysmsgAddtime.setText(item.getAddtime());

    }

    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sysmsg_addtime)
        TextView tvSysmsgAddtime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
