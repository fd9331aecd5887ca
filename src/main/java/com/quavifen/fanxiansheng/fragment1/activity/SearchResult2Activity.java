/*
 * Shows the goods matching a search keyword from the launching Intent in a two-column grid, with
 * four sort tabs, pull-to-refresh and paged load-more. init() sets up the loader and the grid,
 * then selects the combined tab, which sends the page-1 request. Every request goes through
 * mRebateOP.TBGoodsList using the shared page and sort fields. Results come back through the
 * ViewInterface callbacks: initLoadStart and initLoadEnd drive the loading dialogs, and
 * initBindingView either replaces the list or appends a page.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quavifen.fanxiansheng.fragment1.adapter.GoodList4Adapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;

import operation.RebateOP;
import operation.ResultBean.TaoBaoListBean;

import tool.CustomGridLayoutManager;

public class SearchResult2Activity extends BaseActivity implements ViewInterface {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srfl_main)
    SwipeRefreshLayout srflMain;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.iv_synthesize)
    ImageView ivSynthesize;
    @BindView(R.id.tv_synthesize_line)
    TextView tvSynthesizeLine;
    @BindView(R.id.ll_synthesize)
    LinearLayout llSynthesize;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.tv_first_line)
    TextView tvFirstLine;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.iv_third)
    ImageView ivThird;
    @BindView(R.id.tv_third_line)
    TextView tvThirdLine;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.iv_second)
    ImageView ivSecond;
    @BindView(R.id.tv_second_line)
    TextView tvSecondLine;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;

    //搜索内容
    private String mTitle;
    //加载圈
    private PubDialogLoading mPubDialogLoading;
    //返利操作处理
    private RebateOP mRebateOP;
    //淘宝商品实体
    private TaoBaoListBean mTaoBaoListBean;
    //登录 token
    private String mToken;
    /**
     * Page sent with each request; showSelect and pull-to-refresh reset it to 1, and load-more
     * raises it by one before asking.
     */
    private int page = 1;                   //页码
    /**
     * Sort key of the active tab, reused by load-more and refresh; empty means the combined tab.
     */
    private String sort = "";
    //适配器 商品列表
    private GoodList4Adapter adapter;
    //数据源
    private List<TaoBaoListBean.DataBean> mData;
    //首次进入页面
    boolean isFirstView = true;
    //首次点击展示值
    boolean first = true;
    /**
     * Like first: true means the next tap on that tab asks for ascending order, and a tap on
     * another tab sets it back to true.
     */
    boolean third = true;
    boolean second = true;
    @Override
    public void init() {
        // Search text from the Intent extra "title", shown as the page title and sent as the
        // keyword in every request.
        mTitle = getIntent().getStringExtra("title");
        tvTitle.setText(mTitle);
        //加载圈
        mPubDialogLoading = new PubDialogLoading(this);
        mRebateOP = new RebateOP(this, this);
        // With no login bean, mToken stays null and null is what each request sends.
        if (MainActivity.mLoginBean != null)
            mToken = MainActivity.mLoginBean.getToken();
        //适配器
        initView();
        //综合
        showSelect(tvSynthesize, tvSynthesizeLine, ivSynthesize, true, "");


    }

    /**
     * mData is still null here; the grid gets its items later, through setNewData in
     * initBindingView.
     */
    private void initView() {
        rvMain.setLayoutManager(new CustomGridLayoutManager(SearchResult2Activity.this, 2));
        // The span count of 2 must match the layout manager's 2, or the spacing is computed for
        // the wrong number of columns.
        rvMain.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        rvMain.setHasFixedSize(true);
        adapter = new GoodList4Adapter(mData);
        rvMain.setAdapter(adapter);

        //设置 item 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent = new Intent(SearchResult2Activity.this, OutGoodsActivity.class);
                Bundle bundle = new Bundle();
                // Passes the tapped item and tag 5 to OutGoodsActivity; position indexes mData,
                // the list handed to the adapter on the last first-page load.
                bundle.putSerializable("mData", mData.get(position));
                bundle.putSerializable("tag", 5);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the call, so the request asks for the next page with
                // the current sort.
                page++;
                mRebateOP.TBGoodsList(mToken, page, mTitle, 2, sort, "");
            }
        }, rvMain);

        //刷新
        srflMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; progress for the reload comes from
                // initLoadStart instead.
                if (srflMain.isRefreshing()) {
                    srflMain.setRefreshing(false);
                }
                page = 1;
                mRebateOP.TBGoodsList(mToken, page, mTitle, 2, sort, "");
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through SearchResult2Activity_ViewBinding;
        // those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick            (R.id.ll_back      )
    public void onViewClicked() {
        finish();
    }

    //开始加载页面
    @Override
    public void initLoadStart() {
        // The very first request shows mPubDialogLoading and clears the flag. Later page-1
        // requests from tab changes and refresh use showDialog. Load-more requests, with a page
        // above 1, show no dialog.
        if (isFirstView) {
            isFirstView = !isFirstView;
            mPubDialogLoading.show();
        } else {
            if (page == 1)
                showDialog();
        }
    }

    //结束更新页面
    @Override
    public void initLoadEnd() {
        // Both dialogs are dismissed, whichever one was shown.
        mPubDialogLoading.dismiss();
        selectorDialog.dismiss();
    }

    //更新页面
    @Override
    public void initBindingView(Object object) {
        // Only the paged-list status is handled; any other status falls through and changes
        // nothing.
        BindingViewBean bindingViewBean = (BindingViewBean) object;
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mTaoBaoListBean = (TaoBaoListBean) bindingViewBean.getBean();
                // A first-page result replaces mData and the adapter list. A later page is
                // appended, and an empty page ends load-more.
                if (bindingViewBean.isFirst()) {
                    mData = mTaoBaoListBean.getData();
                    adapter.setNewData(mData);
                } else {
                    if (mTaoBaoListBean.getData().size() > 0) {
                        adapter.addData(mTaoBaoListBean.getData());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // The check uses mData, which only a first-page result sets. For example, a first
                // page with zero goods shows view_empty3.
                if (mData == null || mData.size() == 0)
                    adapter.setEmptyView(R.layout.view_empty3);
                break;
        }
    }

    /**
     * Each tap stores a sort key, redraws the tabs and requests page 1 through showSelect.
     */
    @OnClick({R.id.ll_synthesize, R.id.ll_first, R.id.ll_third,R.id.ll_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_synthesize://综合
                // The combined tab sends an empty key and resets all three direction flags, so
                // every other tab starts ascending again.
                sort = "";
                showSelect(tvSynthesize, tvSynthesizeLine, ivSynthesize, true, sort);
                second = true;
                first = true;
                third = true;
                break;
            case R.id.ll_first://总销量
                // A true flag gives the ascending key and false the descending one. Two taps in a
                // row send total_sales_asc, then total_sales_des, and a third tap goes back to
                // ascending.
                if (first) {
                    sort = "total_sales_asc";
                } else {
                    sort = "total_sales_des";
                }
                showSelect(tvFirst, tvFirstLine, ivFirst, first, sort);
                // Flipped only after showSelect, which gets the pre-flip value to pick the icon.
                first = !first;
                third = true;
                second = true;
                break;
            case R.id.ll_second://佣金
                if (second) {
                    sort = "tk_rate_asc";
                } else {
                    sort = "tk_rate_des";
                }
                showSelect(tvSecond, tvSecondLine, ivSecond, second, sort);
                second = !second;
                first = true;
                third = true;
                break;
            case R.id.ll_third://价格
                if (third) {
                    sort = "price_asc";
                } else {
                    sort = "price_des";
                }
                showSelect(tvThird, tvThirdLine, ivThird, third, sort);
                third = !third;
                first = true;
                second = true;
                break;
        }

    }

    /**
     * 更新选择框状态
     *
     * @param tv         文本
     * @param line       下划线
     * @param icon       图标
     * @param b          升序、降序
     * @param sortString 排序字段
     */
    private void showSelect(TextView tv, TextView line, ImageView icon, boolean b, String sortString) {
        // Resetting the page makes each new sort load from page 1.
        page = 1;
        // All four tabs go back to grey, a hidden underline and ico_jiantou1 before the chosen tab
        // is highlighted.
        tvFirst.setTextColor(Color.parseColor("#666666"));
        tvSecond.setTextColor(Color.parseColor("#666666"));
        tvThird.setTextColor(Color.parseColor("#666666"));
        tvSynthesize.setTextColor(Color.parseColor("#666666"));

        tvFirstLine.setVisibility(View.INVISIBLE);
        tvSecondLine.setVisibility(View.INVISIBLE);
        tvThirdLine.setVisibility(View.INVISIBLE);
        tvSynthesizeLine.setVisibility(View.INVISIBLE);

        ivFirst.setImageResource(R.mipmap.ico_jiantou1);
        ivSecond.setImageResource(R.mipmap.ico_jiantou1);
        ivThird.setImageResource(R.mipmap.ico_jiantou1);
        ivSynthesize.setImageResource(R.mipmap.ico_jiantou1);
        tv.setTextColor(Color.parseColor("#4d4d4d"));
        line.setVisibility(View.VISIBLE);
        // The combined tab has no direction, so its icon is hidden while the others show theirs.
        if (icon.getId() == R.id.iv_synthesize) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
        }
        page = 1;
        // b is the tab's flag before flipping: true draws ico_jiantou3 for an ascending request,
        // false draws ico_jiantou2.
        if (b)
            icon.setImageResource(R.mipmap.ico_jiantou3);
        else
            icon.setImageResource(R.mipmap.ico_jiantou2);
        // Sends sortString, which callers set equal to the sort field, so later load-more and
        // refresh requests use the same order.
        mRebateOP.TBGoodsList(mToken, page, mTitle, 2, sortString, "");
    }

    private void initData() {

    }
}
