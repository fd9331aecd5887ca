/*
 * ListView adapter over a list of Search records, held as given. Each row inflates
 * item_search_history once and shows the record's keywords.
 */
package com.quavifen.fanxiansheng.fragment1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavifen.fanxiansheng.R;

import java.util.List;

import open.dao.Search;

/**
 * 搜索历史列表，每行显示一个关键词
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<Search> mList;

    public SearchHistoryAdapter(Context context, List<Search> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // mList must not be null; an empty list shows no rows.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is; only new rows are inflated, with attachToRoot false
            // as ListView requires.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false);
        }
        TextView tvKeywords = convertView.findViewById(R.id.tv_keywords);
        tvKeywords.setText(mList.get(position).getKeywords());
        return convertView;
    }
}
