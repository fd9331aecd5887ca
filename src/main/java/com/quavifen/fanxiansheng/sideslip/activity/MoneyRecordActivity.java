/*
 * Shows the user's fund flow records in a list that loads pages of ten from OrderOP and appends
 * the next page when the user scrolls to the end. The first page is requested in init and each
 * later one from the adapter's load-more callback. All responses arrive in initBindingView. The
 * isLoad flag keeps at most one load-more request in flight, and p tracks the page last requested,
 * which decides whether a response replaces the list or extends it.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.adapter.MoneyRecordAdapter;

import java.util.List;

import open.dao.BindingViewBean;

import operation.OrderOP;
import operation.ResultBean.GetCapitalFlowBean;

public class MoneyRecordActivity extends BaseActivity implements ViewInterface {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    private MoneyRecordAdapter mMoneyRecordAdapter = null;
    private OrderOP mOrderOP;
    private List<GetCapitalFlowBean.DataBean> data;
    /**
     * True while a load-more page is pending; after an empty or failed later page it stays true,
     * so no further pages are requested.
     */
    private boolean isLoad;
    private String mToken;
    /**
     * Page number, starting at 1; psize is the page length sent with it.
     */
    private int p=1;
    private int psize=10;

    @Override
    public int setLayout() {
        return R.layout.activity_money_record;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void init() {
        tvTitle.setText("资金明细");
        mOrderOP = new OrderOP(this, this);
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        // isLoad is still false here, so the first page is always requested, with p set to 1 and
        // psize to 10.
        if (!isLoad ) {
            mOrderOP.GetCapitalFlow(mToken, p, psize);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        rvMain.setLayoutManager(manager);
        mMoneyRecordAdapter = new MoneyRecordAdapter(null);
        rvMain.setAdapter(mMoneyRecordAdapter);
        mMoneyRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after pages 1 and 2 have loaded, p is 2; reaching the end sets isLoad,
                // raises p to 3 and requests the third page of 10.
                if (!isLoad ) {
                    isLoad = true;
                    p++;
                    mOrderOP.GetCapitalFlow(mToken, p, psize);

                }
            }
        });
    }

    @Override
    public void initBindingView(Object o) {
        BindingViewBean bindingViewBean = (BindingViewBean) o;
        switch (bindingViewBean.getmEnumStatus()){
            case 加载列表分页数据:
                GetCapitalFlowBean getCapitalFlowBean = (GetCapitalFlowBean) bindingViewBean.getBean();
                if (getCapitalFlowBean.getErrcode() == 1) {
                    data = getCapitalFlowBean.getData();
                    if (data != null && data.size() != 0) {
                        // A non-empty page reopens load-more; when p is 1 it replaces the rows,
                        // and any later page is appended and the footer is told that loading
                        // finished.
                        isLoad = false;
                        if (p == 1) {
                            mMoneyRecordAdapter.setNewData(data);
                        } else {
                            mMoneyRecordAdapter.addData(data);
                            mMoneyRecordAdapter.notifyDataSetChanged();
                            mMoneyRecordAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty page is the end of the records.
                        mMoneyRecordAdapter.loadMoreEnd();
                        // The empty view shows only when the adapter holds no rows, so after an
                        // empty later page the records already loaded stay visible.
                        mMoneyRecordAdapter.setEmptyView(R.layout.item_empty, rvMain);
                    }
                } else {
                    // A failed response also ends load-more; the empty view is set only for the
                    // first page, so rows from earlier pages stay in view.
                    mMoneyRecordAdapter.loadMoreEnd();
                    if (p == 1) {
                        mMoneyRecordAdapter.setEmptyView(R.layout.item_empty, rvMain);
                    }
                }
                break;
        }
    }
}
