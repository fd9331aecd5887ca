/*
 * Shows the logistics entries for one goods row of an order. init asks OrderOP for them once,
 * using the login token and the two int extras, and initBindingView fills the adapter when the
 * result arrives under 加载基础数据. With no login bean, no request is made and the list stays empty,
 * without the empty view.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.adapter.LogisticsLookAdapter;

import java.util.List;

import open.dao.BindingViewBean;

import operation.OrderOP;
import operation.ResultBean.GetOrderLogisticsBean;

/**
 * Tracking timeline of one goods row of an order (extras "orderid" and "goodsid").
 */
public class LogisticsLookActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private LogisticsLookAdapter mAdapter;
    private PubDialogLoading mPubDialogLoading;

    @Override
    public int setLayout() {
        return R.layout.activity_logistics_look;
    }

    @Override
    public void init() {
        tvTitle.setText("物流信息");
        mPubDialogLoading = new PubDialogLoading(this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LogisticsLookAdapter(null);
        rvMain.setAdapter(mAdapter);
        if (MainActivity.mLoginBean != null) {
            // A missing extra becomes 0 and is sent unchanged.
            new OrderOP(this, this).GetOrderLogistics(MainActivity.mLoginBean.getToken(),
                    getIntent().getIntExtra("orderid", 0), getIntent().getIntExtra("goodsid", 0));
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }

    @Override
    public void initBindingView(Object obj) {
        BindingViewBean bean = (BindingViewBean) obj;
        // Any other status is ignored.
        switch (bean.getmEnumStatus()) {
            case 加载基础数据:
                List<GetOrderLogisticsBean.DataBean.ListBean> list = ((GetOrderLogisticsBean) bean.getBean()).getData().getList();
                // A null or empty list still replaces the adapter data, and item_empty is then
                // shown.
                mAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    mAdapter.setEmptyView(R.layout.item_empty, rvMain);
                }
                break;
        }
    }
}
