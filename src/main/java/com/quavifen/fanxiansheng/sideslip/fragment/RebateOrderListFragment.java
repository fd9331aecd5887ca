/*
 * Shows a paged, swipe-refreshable list of orders of one type, requested through RebateOP and
 * answered through initBindingView. Each request sends the token, the value in p and mType. The
 * reply comes back as a BindingViewBean, and its status decides whether the rows are replaced,
 * appended, reloaded or trimmed. A first-page reply replaces the adapter data, a later page
 * appends rows or ends load-more, and an empty first page shows the empty view. Deleting asks for
 * confirmation, keeps the tapped row's index, and leaves the refresh or removal to later
 * callbacks.
 */
package com.quavifen.fanxiansheng.sideslip.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseFragment;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.adapter.RebateOrderListAdapter;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.List;

import open.dao.BindingViewBean;

import operation.RebateOP;
import operation.ResultBean.DelThirdOrderBean;
import operation.ResultBean.GetPddOrderBean;

public class RebateOrderListFragment extends BaseFragment {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Only a first-page reply reassigns this, so later pages reach the adapter without changing
     * this reference.
     */
    private List<GetPddOrderBean.DataBean> mData;
    private RebateOrderListAdapter mRebateOrderListAdapter;
    private PubDialogLoading mPubDialogLoading;
    private RebateOP mRebateOP;
    /**
     * Read from the "type" argument in onCreate and sent unchanged with every list request.
     */
    private int mType = 0;
    private LinearLayoutManager manager;
    /**
     * Starts at 1. A refresh or a successful delete resets it to 1, and each load-more adds one
     * before fetching, so after two load-mores it is 3.
     */
    private int p = 1;
    /**
     * Copied from MainActivity.mLoginBean in init when that bean is set; initData skips the
     * request only when this is null.
     */
    private String mToken = "";
    private GetPddOrderBean mGetPddOrderBean;
    /**
     * Stays -1 until delete is tapped; the 第三方订单删除 branch removes the row at this index, so it
     * must still point at the tapped order when that reply arrives.
     */
    private int mRebateOrderListAdapterDelItemPosition=-1;
    private DelThirdOrderBean mDelThirdOrderBean;

    @Override
    public int setLayout() {
        return R.layout.fragment_list_mu_order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; a missing "type" key gives 0.
        mType = getArguments().getInt("type");
    }

    @Override
    public void init() {
        mPubDialogLoading = new PubDialogLoading(getActivity());
        // This fragment is passed in, and its initLoadEnd and initBindingView overrides are where
        // list and delete replies are handled.
        mRebateOP = new RebateOP(getContext(), this);
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        // initView sets up the adapter and the listeners before initData issues the request from
        // here.
        initView();
        initData();
        // Clears any refresh spinner at start; replies clear it again in initBindingView or
        // initLoadEnd.
        srlRefresh.setRefreshing(false);
    }

    private void initData() {
        if (mToken != null) {
            mRebateOP.GetPddOrder(mToken, p, mType);
        }
    }

    private void initView() {
        manager = new LinearLayoutManager(getContext());
        rvMain.setLayoutManager(manager);
        initData();
        // The adapter starts from whatever mData holds now, and the first reply later swaps in
        // rows with setNewData.
        mRebateOrderListAdapter = new RebateOrderListAdapter(mData);
        rvMain.setAdapter(mRebateOrderListAdapter);

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets p so the refreshed request starts again from 1.
                p = 1;
                initData();
            }
        });

        // Passing rvMain lets the adapter fire this as the list nears its end; the reply must then
        // call loadMoreComplete or loadMoreEnd to settle the footer.
        mRebateOrderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                p++;
                initData();
            }
        }, rvMain);

        mRebateOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_del://第三方 删除
                        // Saved before the dialog opens so the later delete reply knows which row
                        // to drop.
                        mRebateOrderListAdapterDelItemPosition=position;
                        initDelOrder(mRebateOrderListAdapter.getData().get(position).getOrder_sn());
                        break;
                }
            }
        });
    }

    /**
     * Only the positive button sends DelThirdOrder with the token and order_sn; the negative
     * button just closes the dialog.
     */
    private void initDelOrder(final String order_sn) {
        new AlertDialog.Builder(getActivity())
                .setTitle("温馨提醒")
                .setMessage("您确定要删除么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRebateOP.DelThirdOrder(mToken, order_sn);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {
        // Stops the spinner once loading ends; the null check covers a call made while the view
        // field is unbound.
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void initBindingView(Object o) {
        // Assumes every callback passes a BindingViewBean, whose status enum picks the branch.
        BindingViewBean bindingViewBean = (BindingViewBean) o;
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mGetPddOrderBean = (GetPddOrderBean) bindingViewBean.getBean();
                // A later page with 0 rows calls loadMoreEnd, which stops further load-more; a
                // non-empty page is appended and marked complete.
                if (bindingViewBean.isFirst()) {
                    mData = mGetPddOrderBean.getData();
                    mRebateOrderListAdapter.setNewData(mData);
                } else {
                    if (mGetPddOrderBean.getData().size() > 0) {
                        mRebateOrderListAdapter.addData(mGetPddOrderBean.getData());
                        mRebateOrderListAdapter.loadMoreComplete();
                    } else {
                        mRebateOrderListAdapter.loadMoreEnd();
                    }
                }
                // Checks mData, which only first-page replies set, so the empty view appears when
                // the first page is null or has 0 rows.
                if (mData == null || mData.size() == 0) {
                    mRebateOrderListAdapter.setEmptyView(R.layout.view_empty);
                }
                if (srlRefresh != null && srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                break;
            case 第三方订单列表:
                // This branch handles the delete result: errcode 1 shows the server message and
                // reloads from p=1, and any other code is ignored.
                mDelThirdOrderBean=(DelThirdOrderBean)bindingViewBean.getBean();
                if(mDelThirdOrderBean.getErrcode()==1){
                    Toasty.normal(getContext(),mDelThirdOrderBean.getMessage()).show();
                    p=1;
                    mRebateOP.GetPddOrder(mToken, p, mType);
                }
                break;
            case 第三方订单删除:
                // Removes the row whose index was saved when delete was tapped.
                mRebateOrderListAdapter.remove(mRebateOrderListAdapterDelItemPosition);
                break;
            default:

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this is cleared, nothing can be requested until init runs again.
        mRebateOP = null;
        mPubDialogLoading.dismiss();
    }
}
