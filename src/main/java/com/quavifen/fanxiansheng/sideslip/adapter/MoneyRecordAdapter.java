/*
 * Lists capital-flow records in item_money_record rows. For each record, convert binds a fresh
 * holder to the row view and puts the description, change time and user_money value into its three
 * text views.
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

import java.util.List;

import operation.ResultBean.GetCapitalFlowBean;

public class MoneyRecordAdapter extends BaseQuickAdapter<GetCapitalFlowBean.DataBean, BaseViewHolder> {

    public MoneyRecordAdapter(@Nullable List<GetCapitalFlowBean.DataBean> data) {
        super(R.layout.item_money_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCapitalFlowBean.DataBean item) {
        // The holder fields are matched to views by id, not by declaration order, so the binding's
        // order does not matter.
        ViewHolder holder = new ViewHolder(helper.itemView);

        holder.tvInfo.setText(item.getDesc());
        holder.tvTime.setText(item.getChange_time());
        holder.tvMoney.setText(item.getUser_money());
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
