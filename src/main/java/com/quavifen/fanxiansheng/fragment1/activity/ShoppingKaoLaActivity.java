/*
 * Shows a two-column grid of rebate goods that are loaded in pages through RebateOP, and opens a
 * detail screen for a tapped item. init sets the title and header look, builds the grid and
 * adapter, then asks RebateOP for the first result using the saved login token. RebateOP answers
 * through the ViewInterface callbacks: initLoadStart and initLoadEnd show and hide a covering
 * loading dialog, and initBindingView fills the adapter. Reaching the end of the list fires the
 * adapter's load-more listener, which raises the counter and asks for the next result. The search
 * label opens the search screen, and the back row closes the activity.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.adapter.GoodList3Adapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;

import operation.RebateOP;
import operation.ResultBean.KaolaListBean;

import tool.CustomGridLayoutManager;

public class ShoppingKaoLaActivity extends BaseActivity implements ViewInterface {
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
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.tv_first_line)
    TextView tvFirstLine;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.iv_second)
    ImageView ivSecond;
    @BindView(R.id.tv_second_line)
    TextView tvSecondLine;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.iv_third)
    ImageView ivThird;
    @BindView(R.id.tv_third_line)
    TextView tvThirdLine;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.tv_fourth)
    TextView tvFourth;
    @BindView(R.id.iv_fourth)
    ImageView ivFourth;
    @BindView(R.id.tv_fourth_line)
    TextView tvFourthLine;
    @BindView(R.id.ll_fourth)
    LinearLayout llFourth;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.cl_main)
    CoordinatorLayout clMain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private int mType = 2;
    /**
     * Counter that starts at 1 and is sent with every KaolaList call; the load-more listener
     * raises it by one before each request, so the first and second requests send 1 and 2.
     */
    private int p = 1;
    private int sort = 1;
    /**
     * Built in init before any request, because initLoadStart and initLoadEnd call it with no null
     * check.
     */
    private PubDialogLoading mPubDialogLoading;
    /**
     * Set only from a result flagged first. Item clicks look up the tapped position here, so it
     * must match what the adapter shows.
     */
    private List<KaolaListBean.DataBean> mData;
    private RebateOP mRebateOP;
    private String mToken;
    /**
     * Holds the latest result received, whether it was the first page or a later one.
     */
    private KaolaListBean mKaolaListBean;
    private GoodList3Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_shopping_kao_la;
    }

    @Override
    public void init() {
        tvTitle.setText("网易考拉返利");
        // The false argument and the covering mode are passed to PubDialogLoading unchanged.
        mPubDialogLoading = new PubDialogLoading(this, EnumPubDialogLoading.覆盖显示, false);
        llBg.setBackgroundResource(R.mipmap.img_kl);
        tvFirst.setTextColor(Color.parseColor("#4d4d4d"));
        tvFirstLine.setVisibility(View.VISIBLE);
        ivFirst.setImageResource(R.mipmap.ico_jiantou3);
        mRebateOP = new RebateOP(this, this);
        // With no login bean the token stays null and is still passed to KaolaList.
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        // The adapter must exist before the first request, because initBindingView writes into it
        // when the result comes back.
        initView();
        mRebateOP.KaolaList(mToken,p);
    }

    private void initView() {
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);
        rvMain.setLayoutManager(gridLayoutManager);
        // Spacing of 10 between the 2 columns, with the edges included by the true flag.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, 10, true);
        rvMain.addItemDecoration(itemDecoration);
        rvMain.setHasFixedSize(true);
        // Starts with no data. Rows appear only when setNewData runs for the first result.
        adapter = new GoodList3Adapter(null);
        rvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShoppingKaoLaActivity.this, OutGoodsActivity.class);
                Bundle bundle = new Bundle();
                // The tapped item is sent to OutGoodsActivity under the "mData" key, with a "tag"
                // of 3.
                bundle.putSerializable("mData", mData.get(position));
                bundle.putSerializable("tag", 3);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Attaching the listener with rvMain lets the adapter watch this list's scrolling and call
        // the listener near its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                p = p + 1;
                mRebateOP.KaolaList(mToken,p);
            }
        }, rvMain);
    }

    /**
     * Clicks from the six bound views arrive here. Only back and search have a case, so the other
     * four rows do nothing.
     */
    @OnClick({R.id.ll_back, R.id.ll_first, R.id.ll_second, R.id.ll_third, R.id.ll_fourth, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, SearchActivity.class);
                // The search screen receives type 5 as an extra.
                intent.putExtra("type",5);
                startActivity(intent);
                break;
        }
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
    public void initBindingView(Object data) {
        BindingViewBean bindingViewBean = (BindingViewBean) data;
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mKaolaListBean = (KaolaListBean) bindingViewBean.getBean();
                if (bindingViewBean.isFirst()) {
                    mData = mKaolaListBean.getData();
                    adapter.setNewData(mData);
                } else {
                    if (mKaolaListBean.getData().size() > 0) {
                        adapter.addData(mKaolaListBean.getData());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // Checked after both branches. An empty or missing first result therefore shows
                // the empty layout, and so does a run whose mData was never set.
                if (mData == null || mData.size() == 0) {
                    adapter.setEmptyView(R.layout.view_empty);
                }
                break;
        }
    }
}
