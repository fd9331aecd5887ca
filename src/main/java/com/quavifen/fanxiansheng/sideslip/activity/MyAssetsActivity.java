/*
 * Shows the user's balance with three income totals, above a paged record list that switches
 * between three record types. init requests the summary and page 1 of type 0, then builds the
 * RecyclerView. Results come back through initBindingView, which passes the summary to initView1
 * and list pages to the adapter. The fields p and type hold the paging state that tab taps and the
 * load-more callback share: a tab tap resets p to 1 and sets type to 0, 1 or 2, and load-more
 * increments p for the current type. Other taps open the withdrawal screen with the current
 * balance or open the money record screen.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.adapter.MyAssetsListAdapter;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;

import operation.MyOP;
import operation.ResultBean.AccountBean;
import operation.ResultBean.AccountListBean;

public class MyAssetsActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_first_income)
    TextView tvFirstIncome;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.tv_second_income)
    TextView tvSecondIncome;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.tv_third_income)
    TextView tvThirdIncome;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.cv_head)
    LinearLayout cvHead;
    @BindView(R.id.sl_head)
    ShadowLayout slHead;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /*分页加载*/
    private int p = 1;
    /*类型*/
    private int type = 0;
    /*数据*/
    private List<AccountListBean.DataBean> mData;
    /*提示框*/
    private PubDialogLoading mPubDialogLoading;
    /**
     * Latest summary result; initView1 reads its amounts.
     */
    private AccountBean mAccountBean;
    /**
     * Most recent list page result, replaced on every page that arrives.
     */
    private AccountListBean mAccountListBean;
    private LinearLayoutManager manager;
    private MyAssetsListAdapter adapter;
    /*用户信息*/
    private MyOP mMyOP;
    /**
     * Read once in init from MainActivity.mLoginBean; if no login bean exists it stays null and is
     * still passed to every request.
     */
    private String mToken;
    //最高余额，用于提现;
    private String user_money;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_money_record)
    TextView tvMoneyRecord;


    @Override

    public void init() {
        // Shared by initLoadStart and initLoadEnd, which show and dismiss it around requests.
        mPubDialogLoading = new PubDialogLoading(this, false);
        mMyOP = new MyOP(this, this);
        if (MainActivity.mLoginBean != null)
            mToken = MainActivity.mLoginBean.getToken();
        // Requests the summary; the reply reaches initBindingView under 加载基础数据.
        mMyOP.Account(mToken);
        // Page 1 of type 0 is requested below, so the first tab's indicator is the one shown at
        // start.
        tvFirst.setVisibility(View.VISIBLE);
        tvSecond.setVisibility(View.GONE);
        tvThird.setVisibility(View.GONE);
        // Type 0, page 1: the same first-page request a tap on the first tab sends.
        mMyOP.AccountList(mToken, 0, p);
        initView2();
    }

    /**
     * After a tab tap only the tapped tab's flag is false, so tapping the tab already shown does
     * not clear and reload its list.
     */
    private boolean can1 = true, can2 = true, can3 = true;//点击

    /**
     * Copies four amounts from the summary into the header. When getData() is null nothing is
     * touched and the previous values stay on screen. user_money is also kept for the withdrawal
     * screen.
     */
    private void initView1() {
        if (mAccountBean.getData() != null) {
            AccountBean.DataBean dataBean = mAccountBean.getData();
            String distribut_money = dataBean.getDistribut_money();
            String other_money = dataBean.getOther_money();
            String rebate = dataBean.getRebate();
            user_money = dataBean.getUser_money();
            tvBalance.setText(user_money);
            // Incomes get a ￥ prefix while the balance above is shown bare; a rebate of "12.50"
            // renders as ￥12.50.
            tvFirstIncome.setText("￥"+rebate);
            tvSecondIncome.setText("￥"+distribut_money);
            tvThirdIncome.setText("￥"+other_money);
        }
    }

    private void initView2() {
        // Vertical list with a custom divider drawn between rows.
        manager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider1));
        rvMain.addItemDecoration(dividerItemDecoration);
        initData();
        // mData has not been filled yet, so the list starts empty until the first page arrives and
        // is installed with setNewData.
        adapter = new MyAssetsListAdapter(mData);
        rvMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page of the current type; after page 1 of type 2 this requests
                // AccountList(token, 2, 2). Tab taps reset p to 1.
                p++;
                mMyOP.AccountList(mToken, type, p);
            }
        }, rvMain);
        // Layout shown while the adapter holds no rows.
        adapter.setEmptyView(R.layout.view_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the summary each time the activity returns to the foreground, for example
        // after WithdrawDepositActivity finishes, so the balance is reloaded.
        mMyOP.Account(mToken);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_first, R.id.ll_second, R.id.ll_third, R.id.tv_edit, R.id.tv_money_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_first:
                // Makes this tab current: shows only its indicator, resets to page 1 of type 0,
                // tells the adapter the type it renders, then requests the first page.
                if (can1) {
                    can1 = false;
                    can2 = true;
                    can3 = true;
                    tvFirst.setVisibility(View.VISIBLE);
                    tvSecond.setVisibility(View.GONE);
                    tvThird.setVisibility(View.GONE);
                    type = 0;
                    // mData stays null until a first page has arrived, hence the check before
                    // clear.
                    if (mData != null)
                    mData.clear();
                    p = 1;
                    adapter.setType(type);
                    mMyOP.AccountList(mToken, type, p);
                }
                break;
            case R.id.ll_second:
                if (can2) {
                    can1 = true;
                    can2 = false;
                    can3 = true;
                    tvFirst.setVisibility(View.GONE);
                    tvSecond.setVisibility(View.VISIBLE);
                    tvThird.setVisibility(View.GONE);
                    // Second tab uses type 1; the rest of the steps mirror the first tab.
                    type = 1;
                    if (mData != null)
                    mData.clear();
                    p = 1;
                    adapter.setType(type);
                    mMyOP.AccountList(mToken, type, p);
                }
                break;
            case R.id.ll_third:
                if (can3) {
                    can1 = true;
                    can2 = true;
                    can3 = false;
                    tvFirst.setVisibility(View.GONE);
                    tvSecond.setVisibility(View.GONE);
                    tvThird.setVisibility(View.VISIBLE);
                    // Third tab uses type 2.
                    type = 2;
                    if (mData != null)
                    mData.clear();
                    p = 1;
                    adapter.setType(type);

                    mMyOP.AccountList(mToken, type, p);
                }
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(this, WithdrawDepositActivity.class);
                // Passes the balance string under the key "yue"; it is null if the summary has not
                // arrived yet.
                intent.putExtra("yue",user_money);
                startActivity(intent);
                break;
            case R.id.tv_money_record:
                startActivity(new Intent(this, MoneyRecordActivity.class));
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_assets;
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
    public void initBindingView(Object object) {
        BindingViewBean mBindingViewBean = (BindingViewBean) object;
        // Dispatches on the result kind carried in the BindingViewBean: the summary or a list
        // page.
        switch (mBindingViewBean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("获取用户信息");
                mAccountBean = (AccountBean) mBindingViewBean.getBean();
                initView1();
                break;
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mAccountListBean = (AccountListBean) mBindingViewBean.getBean();
                // A first page replaces the whole list, and mData now points at this page's list,
                // which later tab switches clear.
                if (mBindingViewBean.isFirst()) {
                    mData = mAccountListBean.getData();
                    adapter.setNewData(mAccountListBean.getData());
                } else {
                    // Later pages are appended. An empty page ends load-more.
                    if (mAccountListBean.getData().size() > 0) {
                        adapter.addData(mAccountListBean.getData());
                        // A page shorter than 10 rows is taken as the last one: 7 rows calls
                        // loadMoreEnd and stops further requests, while exactly 10 calls
                        // loadMoreComplete so the next scroll asks for p+1.
                        if (mAccountListBean.getData().size() < 10)
                            adapter.loadMoreEnd();
                        else
                            adapter.loadMoreComplete();
                    } else
                        adapter.loadMoreEnd();
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
    }

}
