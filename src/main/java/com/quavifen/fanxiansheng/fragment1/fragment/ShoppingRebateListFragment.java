/*
 * Shows one category's goods in a two-column grid, fetched page by page through
 * RebateOP.PddGoodsList with the category id taken from the arguments. Each time the fragment
 * becomes visible, or a sticky 刷新列表 event arrives, it asks again for page 1; reaching the list's
 * end raises p and asks for the next page. initBindingView takes the returned PddGoodsListBean and
 * replaces, extends or closes the list. Tapping an item opens OutGoodsActivity with that item.
 * EventBus registration lasts from onCreate to onDestroy, while the view binding lasts from
 * onCreateView to onDestroyView.
 */
package com.quavifen.fanxiansheng.fragment1.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaselazyFragment;
import com.quavifen.fanxiansheng.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.OutGoodsActivity;
import com.quavifen.fanxiansheng.fragment1.adapter.GoodListAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.RebateOP;
import operation.ResultBean.PddGoodsListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.CustomGridLayoutManager;

public class ShoppingRebateListFragment extends BaselazyFragment {
    //硬性条件重写的方法
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_rebate_shopping;
    }
    //----------------------------------------------------------------------------------
    //非硬性条件重写的方法

    @Override
    protected void initView() {
        // The fragment must be created with arguments, or getArguments() is null and this line
        // throws; a missing "catId" key only leaves mCatId null, and that null is then sent with
        // every request.
        mCatId = getArguments().getString("catId");
        //初始化当前加载类
        mPubDialogLoading = new PubDialogLoading(getActivity(), EnumPubDialogLoading.覆盖显示, false);
        // A new RebateOP is made on each initView and handed this fragment; later requests go
        // through this instance.
        mRebateOP=new RebateOP(getContext(),this);
        // Without a logged-in user mToken stays null, and the requests are still sent with it.
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        // The layout manager and spacing are applied only on the first initView call for this
        // view (onDestroyView clears the flag), so repeat calls never stack decorations.
        if (one) {
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getContext(), 2);
            rvMain.setLayoutManager(gridLayoutManager);
            GridSpacingItemDecoration gridItemDecoration = new GridSpacingItemDecoration(2, 10, true);
            rvMain.addItemDecoration(gridItemDecoration);
            one = false;
        }
        rvMain.setHasFixedSize(true);
        // On the first view mData is still null; after a view is rebuilt it still holds the last
        // loaded list.
        adapter = new GoodListAdapter(mData);
        rvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OutGoodsActivity.class);
                Bundle bundle = new Bundle();
                // Tag 4 marks the item as coming from this list; the TaoBao list sends 5.
                bundle.putSerializable("mData", mData.get(position));
                bundle.putSerializable("tag", 4);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // p is raised before the request, so after page 1 the first load-more asks for
                // page 2; the null and 1 arguments are the same in every call here.
                p++;
                mRebateOP.PddGoodsList(mToken, p, mCatId, null, 1);
            }
        }, rvMain);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {//如果显示
            // A new view starts again from the first page, whatever page was reached before.
            p = 1;
            mRebateOP.PddGoodsList(mToken, p, mCatId, null, 1);
            isFirst = true;// 第一次显示到屏幕才去加载
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because onEvent is sticky, registering also delivers the most recent sticky EventBusDao,
        // if one was posted, right at registration.
        EventBus.getDefault().register(this);//注册Eventbus事件订阅
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao mEventBusDao) {
        // Only 刷新列表 is acted on; any other code, including the 显示 that initLoadEnd posts, falls
        // through the switch.
        switch (mEventBusDao.getmEnumCode()) {
            case 刷新列表:
                p = 1;
                mRebateOP.PddGoodsList(mToken, p, mCatId, null, 1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销Eventbus事件订阅
    }

    @Override
    public void initLoadStart() {
    }

    @Override
    public void initLoadEnd() {
        // Each load end posts a 显示 event with no payload; this fragment receives its own post too
        // but ignores that code.
        EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.显示, null));
    }



    @Override
    public void initBindingView(Object o) {
        BindingViewBean mBindingViewBean = (BindingViewBean) o;
        switch (mBindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mPddGoodsListBean =(PddGoodsListBean) mBindingViewBean.getBean();
                // A result marked first replaces the list. A later page with items is appended,
                // and loadMoreComplete lets the next scroll ask again. An empty later page, say
                // page 3 with 0 items, calls loadMoreEnd, so paging stops.
                if (mBindingViewBean.isFirst()) {
                    mData = mPddGoodsListBean.getData();
                    adapter.setNewData(mData);
                } else if (mPddGoodsListBean.getData().size() > 0) {
                    adapter.addData(mPddGoodsListBean.getData());
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                // Only mData, the list from the first-page result, decides the empty view;
                // appended pages do not change this reference.
                if (mData == null || mData.size() == 0) {
                    adapter.setEmptyView(R.layout.view_empty);
                }
                break;
        }
    }

    //------------------------Fragment生命周期--------------------------------------
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the view, and the Unbinder kept here is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);//注解绑定
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Resetting both flags makes the next view load on its first display and get its layout
        // manager and spacing again.
        isFirst = false;
        one = true;
    }

    //----------------------数据----------------------------------------
    private String mToken;
    private String mCatId;
    private GoodListAdapter adapter;
    private PubDialogLoading mPubDialogLoading;
    private RebateOP mRebateOP;
    private PddGoodsListBean mPddGoodsListBean;
    private int p = 1;//记录分页位置
    private boolean one = true;//列表布局与间距是否尚未设置
    private List<PddGoodsListBean.DataBean> mData;


    //----------------------控件绑定----------------------------------
    Unbinder unbinder;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

}
