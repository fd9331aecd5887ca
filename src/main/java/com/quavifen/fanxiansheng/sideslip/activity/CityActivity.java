/*
 * Lets the user pick an address one level at a time (province, then city, then district) and
 * returns the choice to the caller. Each tap records the tapped region and asks CurrencyOP for the
 * regions under its id. Each list that comes back through initBindingView replaces the one on
 * screen. mFrequency counts the levels chosen. mLoading is set in initLoadStart and cleared when a
 * list arrives or in initLoadEnd; it makes taps wait while a level loads and lets initLoadEnd undo
 * the count when no list came back. The third tap ends the screen with the three ids and a joined
 * address.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.adapter.CityLocationListAdapter;
import com.quavifen.fanxiansheng.sideslip.bean.CityBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import open.dao.BindingViewBean;

import operation.CurrencyOP;
import operation.ResultBean.CurrencyGetregionBean;

public class CityActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CityLocationListAdapter adapter;
    private List<CurrencyGetregionBean.DataBean> mData = null;
    /**
     * Levels chosen so far: 0 before any tap, 1 after a province and 2 after a city. The tap that
     * makes it 3 finishes the screen.
     */
    int mFrequency = 0;
    String mProvince = "";
    String mCity = "";
    String mArea = "";
    CurrencyGetregionBean mLocationJsonBean;
    private CurrencyOP mCurrencyOP;
    private PubDialogLoading mPubDialogLoading;
    private int district;
    private int city;
    private int province;
    /** True from a level's request until its list arrives or the request ends without one. */
    private boolean mLoading;

    @Override
    public void init() {
        tvTitle.setText("地址");
        mPubDialogLoading = new PubDialogLoading(this);
        mCurrencyOP = new CurrencyOP(this, this);
        // Id 0 loads the first list, whose items the first tap treats as provinces.
        mCurrencyOP.CurrencyGetregion(0);
        initView();
    }

    private void initView() {
        rvAddress.setNestedScrollingEnabled(false);
        rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAddress.setHasFixedSize(true);
        adapter = new CityLocationListAdapter(mData);
        rvAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 依次选择省、市、区
                // A tap on the old list while the next level loads is not counted.
                if (mLoading) return;
                // Example: from 0, a province tap makes this 1 and requests that province's
                // children. If no list comes back, initLoadEnd returns it to 0, and the province
                // list still on screen is read as provinces again.
                mFrequency++;
                if (mFrequency == 1) {
                    // position is read from mData, the list last given to the adapter in
                    // initLocationList.
                    mProvince = mData.get(position).getCityname();
                    province = mData.get(position).getId();
                    mCurrencyOP.CurrencyGetregion(province);
                } else if (mFrequency == 2) {
                    mCity = mData.get(position).getCityname();
                    city = mData.get(position).getId();
                    mCurrencyOP.CurrencyGetregion(city);
                } else if (mFrequency == 3) {
                    mArea = mData.get(position).getCityname();
                    district = mData.get(position).getId();
                    // Joined with single spaces; for example, province A, city B and district C
                    // give "A B C".
                    String address = mProvince + " " + mCity + " " + mArea;
                    CityBean bean = new CityBean();
                    bean.setProvince(province);
                    bean.setCity(city);
                    bean.setDistrict(district);
                    bean.setAddress(address);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The result goes back with RESULT_OK under the key "DataBean".
                    bundle.putSerializable("DataBean", bean);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void initLoadStart() {
        mLoading = true;
        // The blocking dialog appears only for the first list. Later levels load behind the
        // current list, where the mLoading check holds back taps.
        if (mFrequency == 0)
            mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        // A level that failed to load leaves the old list on screen: its next tap chooses that
        // level again.
        if (mLoading && mFrequency > 0) mFrequency--;
        mLoading = false;
        mPubDialogLoading.dismiss();
    }

    @Override
    public void initBindingView(Object obj) {
        BindingViewBean mode = (BindingViewBean) obj;
        switch (mode.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mLocationJsonBean = (CurrencyGetregionBean) mode.getBean();
                initLocationList();
                break;
        }
    }

    private void initLocationList() {
        mData = new ArrayList<>();
        for (CurrencyGetregionBean.DataBean bean : mLocationJsonBean.getData()) {
            mData.add(bean);
        }
        adapter.setNewData(mData);
        // Clearing mLoading here marks the level as arrived, so the initLoadEnd that follows
        // leaves mFrequency unchanged.
        mLoading = false;

    }
}
