/*
 * Shows a two-column grid of products for the type passed in the arguments and fetches them in
 * pages through HomeOP. init builds the list, requests the first page, then registers for events.
 * Results come back through initBindingView, which replaces the list on a first result and appends
 * or ends loading on later ones. Scrolling to the end raises p and requests again, while a 刷新列表
 * event resets p to 1 and requests again. Tapping an item opens GoodsDetailsActivity with that
 * item's id.
 */
package com.quavifen.fanxiansheng.fragment2.fragment;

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
import com.quavifen.fanxiansheng.Pub.BaseFragment;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.activity.GoodsDetailsActivity;
import com.quavifen.fanxiansheng.fragment2.adapter.IndexProductListAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.HomeOP;
import operation.ResultBean.IndexCenterBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.CustomGridLayoutManager;

public class ClassificationFragment extends BaseFragment {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    Unbinder unbinder;
    private int mType;
    private PubDialogLoading mPubDialogLoading;
    private HomeOP mHomeOP;
    private int p = 1;
    private IndexProductListAdapter mIndexProductListAdapter;
    private IndexCenterBean mIndexCenterBean;
    private List<IndexCenterBean.DataBean> mData;

    @Override
    public void init() {
        // getArguments() must be non-null here; if the "type" key is absent, getInt returns 0 and
        // that value is sent with every request.
        mType = getArguments().getInt("type");
        mPubDialogLoading = new PubDialogLoading(getActivity());
        //初始化操作类
        mHomeOP = new HomeOP(getContext(), this);
        // initView must come first: it needs rvMain already bound and creates the adapter that
        // initBindingView later fills.
        initView();
        initData();
        // Events are taken once the view and mHomeOP exist; a sticky refresh is delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sticky, so the last posted EventBusDao is delivered again as soon as this fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusDao dao) {
        switch (dao.getmEnumCode()) {
            case 刷新列表:
                // Starting again from p = 1 makes the next request fetch from the beginning
                // instead of continuing after the last page loaded.
                p = 1;
                initData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void initLoadStart() {

    }

    private void initView() {
        // Span count 2; the decoration below repeats it so the 10-pixel gaps, edges included, line
        // up with the columns.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(getContext(), 2);
        rvMain.setLayoutManager(manager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, 10, true);
        rvMain.addItemDecoration(itemDecoration);
        rvMain.setHasFixedSize(true);
        // The adapter starts without data; setNewData in initBindingView supplies the first list.
        mIndexProductListAdapter = new IndexProductListAdapter(null);
        mIndexProductListAdapter.openLoadAnimation(3);
        // The empty layout shows while the adapter holds no items, including before the first
        // result arrives.
        mIndexProductListAdapter.setEmptyView(R.layout.view_empty, rvMain);
        rvMain.setAdapter(mIndexProductListAdapter);
        //点击监听
        mIndexProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //跳转商品详情
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                //商品id
                intent.putExtra("goods_id", mData.get(i).getId());
                startActivity(intent);
            }
        });
        mIndexProductListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each request made when the end of the list is reached asks for the next p: after
                // the first load p is 1, so the first scroll to the end requests 2.
                p++;
                initData();
            }
        }, rvMain);
    }

    /**
     * 初始化数据（底部部分）
     */
    private void initData() {
        // Sends the current mType and p to HomeOP; nothing comes back from this call itself.
        mHomeOP.IndexFooter(mType, p);
    }


    @Override
    public int setLayout() {
        return R.layout.fragment_classification;
    }

    @Override
    public void initBindingView(Object o) {
        // The cast assumes HomeOP always hands over a BindingViewBean; any status other than
        // 加载列表分页数据 falls through the switch and is ignored.
        BindingViewBean bindingViewBean = (BindingViewBean) o;
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mIndexCenterBean = (IndexCenterBean) bindingViewBean.getBean();
                // A first result replaces the adapter's items, and later results are appended to
                // them.
                if (bindingViewBean.isFirst()) {
                    mData = mIndexCenterBean.getData();
                    // A null or empty first result leaves the adapter's items as they were and
                    // sets the empty layout again.
                    if (mData != null && mData.size() != 0) {
                        mIndexProductListAdapter.setNewData(mData);
                    } else {
                        mIndexProductListAdapter.setEmptyView(R.layout.view_empty, rvMain);
                        mIndexProductListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // getData() must be non-null here. A non-empty page is appended, and
                    // loadMoreComplete lets the next scroll to the end trigger another request. An
                    // empty page calls loadMoreEnd, which stops further load-more requests.
                    if (mIndexCenterBean.getData().size() > 0) {
                        mIndexProductListAdapter.addData(mIndexCenterBean.getData());
                        mIndexProductListAdapter.loadMoreComplete();
                    } else {
                        mIndexProductListAdapter.loadMoreEnd();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvMain; a second unbind throws IllegalStateException. Events stop with the view;
        // init takes them up again with a new one.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
