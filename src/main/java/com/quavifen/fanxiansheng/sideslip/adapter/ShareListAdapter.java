/*
 * Adapter for the invited-members list: each row shows head_pic through a Fresco SimpleDraweeView,
 * along with the nickname and addtime.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quavifen.fanxiansheng.R;

import java.util.List;

import operation.ResultBean.MyAccountListBean;

/**
 * 邀请的会员列表：头像、昵称、加入时间
 */
public class ShareListAdapter extends BaseQuickAdapter<MyAccountListBean.DataBean, BaseViewHolder> {
    public ShareListAdapter(@Nullable List<MyAccountListBean.DataBean> data) {
        super(R.layout.item_share_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccountListBean.DataBean item) {
        SimpleDraweeView imgSdvHead = helper.itemView.findViewById(R.id.img_sdv_head);
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        TextView tvTime = helper.itemView.findViewById(R.id.tv_time);
        // Fresco must be initialised, as MyApplication.onCreate does, before these rows are
        // inflated. All three views are set on every bind, so a reused row never shows an earlier
        // member.
        imgSdvHead.setImageURI(item.getHead_pic());
        tvName.setText(item.getNickname());
        tvTime.setText(item.getAddtime());
    }
}
