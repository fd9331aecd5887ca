/*
 * Adapter that fills each item_city_location row with the cityname of one region DataBean; the
 * rows come from the list passed to the constructor.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.R;

import java.util.List;

import operation.ResultBean.CurrencyGetregionBean;

/**
 * 省、市、区列表，每行一个地区名
 */
public class CityLocationListAdapter extends BaseQuickAdapter<CurrencyGetregionBean.DataBean, BaseViewHolder> {
    public CityLocationListAdapter(@Nullable List<CurrencyGetregionBean.DataBean> data) {
        super(R.layout.item_city_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyGetregionBean.DataBean item) {
        // The view is looked up on every bind because rows are reused. The name is set each time,
        // so no old text remains.
        TextView tvName = helper.itemView.findViewById(R.id.tv_name);
        tvName.setText(item.getCityname());
    }
}
