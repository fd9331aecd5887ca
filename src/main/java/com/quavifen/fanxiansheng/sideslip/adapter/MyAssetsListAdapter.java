/*
 * Lists account entries in item_list_assets_my rows: a head picture loaded by Fresco from a URI
 * string, a nickname, and a price with a currency prefix. The prefix depends on mType, which
 * setType changes for every row bound afterwards.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import operation.ResultBean.AccountListBean;

public class MyAssetsListAdapter extends BaseQuickAdapter<AccountListBean.DataBean, BaseViewHolder> {
    /**
     * Defaults to 0, and only the value 2 drops the plus sign. For example, a price of "5" shows
     * as "￥5" under type 2 and as "+￥5" for any other type.
     */
    private int mType;

    public MyAssetsListAdapter(@Nullable List<AccountListBean.DataBean> data) {
        super(R.layout.item_list_assets_my, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListBean.DataBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.imgSdvHead.setImageURI(item.getHead_pic());
        holder.tvName.setText(item.getNickname());
        if (mType == 2)
            holder.tvIncome.setText("￥"+item.getPrice());
        else
            holder.tvIncome.setText("+￥"+item.getPrice());
    }

    /**
     * This does not notify the list, so rows already on screen keep the old prefix until they are
     * bound again.
     */
    public void setType(int type) {
        this.mType = type;
    }

    static
    class ViewHolder {
        @BindView(R.id.img_sdv_head)
        SimpleDraweeView imgSdvHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_income)
        TextView tvIncome;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
