/*
 * Lists TkGoodsCatsGetBean.DataBean categories, one item_option row each. convert binds a small
 * holder to the row and writes the category name into its one text view.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;

import java.util.List;

import operation.ResultBean.TkGoodsCatsGetBean;

public class Option2Adapter extends BaseQuickAdapter<TkGoodsCatsGetBean.DataBean, BaseViewHolder> {

    /**
     * data may be null. Rows use the item_option layout, the same one OptionAdapter uses.
     */
    public Option2Adapter(@Nullable List<TkGoodsCatsGetBean.DataBean> data) {
        super(R.layout.item_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TkGoodsCatsGetBean.DataBean item) {
        // A new holder is bound on every convert, so the tv_option lookup repeats for each row.
        ViewHolder holder = new ViewHolder(helper.itemView);
        // The text comes from cat_name, unlike OptionAdapter, which reads opt_name.
        holder.tvOption.setText(item.getCat_name());
    }

    static class ViewHolder {
        @BindView(R.id.tv_option)
        TextView tvOption;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
