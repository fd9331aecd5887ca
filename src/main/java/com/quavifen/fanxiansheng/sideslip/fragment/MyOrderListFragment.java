/*
 * Shows a paged list of the user's orders, filtered by the "type" argument, with pull-to-refresh,
 * load-more and actions that depend on order status. Requests go through OrderOP with page counter
 * p. initBindingView either replaces the list with a first page or appends a later one, and it
 * ends load-more when a page is empty. Pull-to-refresh, a successful order action and the
 * refresh-my-orders event each reset p to 1 and reload. init must run before any request because
 * it creates mOrderOP; EventBus registration spans onCreate to onDestroy.
 */
package com.quavifen.fanxiansheng.sideslip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseFragment;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.activity.PayActivity;
import com.quavifen.fanxiansheng.sideslip.activity.ApplyForAfterSaleActivity;
import com.quavifen.fanxiansheng.sideslip.activity.OrderDetailsActivity;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.Helper.MyOrderAction;
import operation.OrderOP;
import operation.ParameterBean.OrderCenterActionBean;
import operation.ResultBean.OrderListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderListFragment extends BaseFragment {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;


    private PubDialogLoading mPubDialogLoading;
    private OrderOP mOrderOP;

    private int mState;
    /**
     * The order filter, read from the "type" argument and sent with every list request.
     */
    private int mType = 0;

    private LinearLayoutManager manager;
    /**
     * The latest page response; mData holds the rows actually shown.
     */
    private OrderListBean mOrderListBean;
    private MyOrderListAdapter adapter;
    /**
     * Null until the first page arrives; initBindingView then hands this same list to the adapter,
     * and the click handlers read orders from it by adapter position.
     */
    private List<OrderListBean.DataBean> mData;
    /**
     * Load-more raises it and refresh, order actions and the refresh event put it back to 1; after
     * two load-more calls it is 3, and a pull to refresh requests page 1 again.
     */
    private int p = 1;//分页页码
    /**
     * Replaced by the login token in init when a login is present.
     */
    private String mToken = "";//token

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // getArguments must not be null here; if the "type" key is missing, getInt returns 0.
        mType = getArguments().getInt("type");
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_list_mu_order;
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void init() {
        mPubDialogLoading = new PubDialogLoading(getActivity());
        // initData uses mOrderOP, and initView calls initData, so it has to be created before
        // initView runs.
        mOrderOP = new OrderOP(getContext(),this);

        if(MainActivity.mLoginBean!=null){
        mToken = MainActivity.mLoginBean.getToken();}

        // initView also calls initData, so a request starts there as well as on the next line.
        initView();
        initData();
        // Hides the refresh indicator right after the request is sent.
        srlRefresh.setRefreshing(false);
    }

    private void initData() {
        // Only a null token skips the request.
        if(mToken!=null) {
            mOrderOP.OrderList(mToken, mType, p);
        }
    }

    @Override
    public void initLoadEnd() {
        // Stops the pull-to-refresh spinner when a load ends, but only if the view exists and is
        // spinning.
        if(srlRefresh!=null&&srlRefresh.isRefreshing()){
            srlRefresh.setRefreshing(false);
        }

    }

    //点击按钮监听
    private void initView() {
        // One action bean is shared by every child click; the order id and login are written into
        // it just before each action runs.
        final OrderCenterActionBean mOrderCenterActionBean = new OrderCenterActionBean();

        manager = new LinearLayoutManager(getContext());
        rvMain.setLayoutManager(manager);

        initData();
        // mData is still null here, so the list starts without rows until the first page is set.
        adapter = new MyOrderListAdapter(mData);
        rvMain.setAdapter(adapter);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mOrderCenterActionBean.setOrder_id(mData.get(position).getId());
                mOrderCenterActionBean.setmLoginBean(MainActivity.mLoginBean);

                //获取订单状态
              int mStatus  = mData.get(position).getStatus();
                if(mStatus==0){
                    switch (view.getId()) {
                        case R.id.tv_left_btn:
                            //前往支付
                            Intent intent =new Intent(getContext(), PayActivity.class);
                            intent.putExtra("id",mData.get(position).getId());
                            intent.putExtra("price",mData.get(position).getTotal());
                            startActivity(intent);
                            break;
                        case R.id.tv_right_btn:
                           //确定取消订单？
                            new MyOrderAction(getContext()).Do(MyOrderAction.OrderCenterActionEnum.直接取消订单, mOrderCenterActionBean, new MyOrderAction.CallBack() {
                                @Override
                                public void isOK(String result) {
                                    // After the cancel succeeds, page 1 is loaded again so the
                                    // list shows the new status.
                                    p=1;
                                    initData();

                                }
                            });
                            break;
                    }
                }else  if (mStatus==1){
                    //申请取消订单
                    switch (view.getId()) {
                        case R.id.tv_left_btn:
                            new MyOrderAction(getContext()).Do(MyOrderAction.OrderCenterActionEnum.申请取消订单, mOrderCenterActionBean, new MyOrderAction.CallBack() {
                                @Override
                                public void isOK(String result) {p=1;
                                    initData();

                                }
                            });
                            break;
                    }
                }else if (mStatus==2){
                    //申请售后
                    switch (view.getId()) {
                        case R.id.tv_left_btn:
                            Intent intent = new Intent(getContext(), ApplyForAfterSaleActivity.class);
                            // The order entry itself goes as "mData", with "type" set to 0.
                            intent.putExtra("mData", mData.get(position));
                            intent.putExtra("type",0);
                            startActivity(intent);

                            break;
                    }
                }else  if(mStatus==4){
                    //确认收货
                    switch (view.getId()) {
                        case R.id.tv_left_btn:
                    new MyOrderAction(getContext()).Do(MyOrderAction.OrderCenterActionEnum.确认收货, mOrderCenterActionBean, new MyOrderAction.CallBack() {
                        @Override
                        public void isOK(String result) {
                            // After receipt is confirmed, the list reloads from page 1.
                            p=1;
                            initData();

                        }
                    });
                            break;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click passes a list of this one order as "mData" and its id as "orderid".
                int order_id = mData.get(position).getId();
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mData", (Serializable) Collections.singletonList(mData.get(position)));
                intent.putExtras(bundle);
                intent.putExtra("orderid", order_id);
                startActivity(intent);
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                p = 1;
                initData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With p at 1, load-more asks for page 2, and initBindingView appends that page's
                // rows.
                p++;
                initData();
            }
        }, rvMain);
    }



    @Override
    public void initBindingView(Object object) {
        BindingViewBean mBindingViewBean = (BindingViewBean) object;
        switch (mBindingViewBean.getmEnumStatus()){

            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mOrderListBean = (OrderListBean) mBindingViewBean.getBean();

                // isFirst chooses between replacing and appending. Replacing stores the page's
                // list in mData and sets it on the adapter. Appending adds a non-empty page and
                // completes load-more; an empty page ends load-more.
                if(mBindingViewBean.isFirst()){
                    mData = mOrderListBean.getData();
                    adapter.setNewData(mData);

                }else{
                    if (mOrderListBean.getData().size()>0){
                        adapter.addData(mOrderListBean.getData());
                        adapter.loadMoreComplete();
                    }else{
                        adapter.loadMoreEnd();
                    }
                }

                // This runs after both branches, so a null or empty list always gets the
                // placeholder view with its message.
                if(mData==null||mData.size()==0){
                    //无数据设置空页面
                    View view = getLayoutInflater().inflate(R.layout.view_empty, null);
                    TextView mTextView=view.findViewById(R.id.tv_content);
                    mTextView.setText("您还没有订单哦，快去逛逛吧");
                    adapter.setEmptyView(view);
                }



                break;

        }
    }


    /**
     * Sticky delivery also hands over a refresh posted before registration; that one comes in
     * onCreate, before init, which loads page 1 itself. MAIN runs the handler on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusDao mEventBusDao) {
        switch (mEventBusDao.getmEnumCode()) {
            case 刷新我的订单:
                Logger.i("我的订单>>>刷新我的订单");
                // mOrderOP is null before init and after onDestroy; an event arriving then is
                // ignored and p is left as it is.
                if (mOrderOP == null) break;
                p=1;
                initData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOrderOP=null;
        // mPubDialogLoading is created in init, so this line expects init to have run.
        mPubDialogLoading.dismiss();
        // Matches the register call in onCreate so that no further events reach this fragment.
        EventBus.getDefault().unregister(this);
    }
}
