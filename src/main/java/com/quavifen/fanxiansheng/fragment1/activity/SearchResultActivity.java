/*
 * Shows a two-column grid of goods that match a search title passed in the intent, with four sort
 * tabs, pull-to-refresh and paged loading. init reads the title, builds the RebateOP request
 * helper with this activity as its view callback, sets up the list, and then selects the default
 * tab, which sends the first request. RebateOP reports progress through initLoadStart and
 * initLoadEnd and delivers each page to initBindingView, which replaces the list for a first page
 * and appends any later page. The page number and sort code are fields shared by tab clicks,
 * refresh and load-more, so each request uses the tab chosen last.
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
import com.quavifen.fanxiansheng.fragment1.adapter.GoodListAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;

import operation.RebateOP;
import operation.ResultBean.PddGoodsListBean;

import tool.CustomGridLayoutManager;

public class SearchResultActivity extends BaseActivity implements ViewInterface {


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
    @BindView(R.id.tv_right)
    TextView tvRight;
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
    /**
     * Sends the goods-list requests; built in init with this activity as both the context and the
     * ViewInterface that receives results.
     */
    private RebateOP mRebateOP;
    private PubDialogLoading mPubDialogLoading;
    private String mToken;
    private PddGoodsListBean mPddGoodsListBean;
    private GoodListAdapter adapter;
    private String mTitle;
    /**
     * Page number sent with each request; a tab change or a refresh resets it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Backs the adapter and item clicks; it is null until the first page arrives and is replaced
     * by each first-page result.
     */
    private List<PddGoodsListBean.DataBean> mData;
    /**
     * Sort code of the chosen tab, reused by refresh and load-more; it is empty for the synthesize
     * tab and "1" to "6" for the others, as set in onViewClicked.
     */
    private String sort = "";

    /**
     * Lets initLoadStart show the full loading dialog only for the first request of this screen.
     */
    boolean isFirstView = true;
    /**
     * For each sort tab, true means the next click sends that tab's first code (for example "5" on
     * the first tab) and shows ico_jiantou3; the click clears it, and choosing another tab sets it
     * back to true.
     */
    boolean first = true;
    boolean third = true;
    boolean second = true;


    @Override
    public void init() {
        // The search keyword comes from the "title" extra; it is shown as the heading and sent as
        // the query on every request.
        mTitle = getIntent().getStringExtra("title");
        tvTitle.setText(mTitle);
        mPubDialogLoading = new PubDialogLoading(this);
        mRebateOP = new RebateOP(this, this);
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        initView();
        // Selecting the synthesize tab with an empty sort is what triggers the first load on
        // start.
        showSelect(tvSynthesize, tvSynthesizeLine, ivSynthesize, true, sort);
    }

    private void initView() {
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);//创建布局管理
        rvMain.setLayoutManager(gridLayoutManager);
        GridSpacingItemDecoration divider = new GridSpacingItemDecoration(2, 10, true);
        rvMain.addItemDecoration(divider);
        rvMain.setHasFixedSize(true);
        // mData is still null here, so the adapter starts empty until initBindingView supplies the
        // first page.
        adapter = new GoodListAdapter(mData);
        rvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchResultActivity.this, OutGoodsActivity.class);
                Bundle bundle = new Bundle();
                // The tapped item goes to OutGoodsActivity as a Serializable under "mData", along
                // with tag 4.
                bundle.putSerializable("mData", mData.get(position));
                bundle.putSerializable("tag", 4);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before requesting it; the result arrives in
                // initBindingView as a non-first page and is appended.
                page++;
                mRebateOP.PddGoodsList(MainActivity.mLoginBean.getToken(), page, sort, mTitle, 2);

            }
        }, rvMain);

        srflMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The library spinner is stopped at once; because page becomes 1, initLoadStart
                // shows showDialog for the reload unless this is the screen's first request.
                if (srflMain.isRefreshing()) {
                    srflMain.setRefreshing(false);
                }
                // Refresh restarts at page 1 with the current sort and title; no request is sent
                // when no user is logged in.
                page = 1;
                if (MainActivity.mLoginBean != null) {
                    mRebateOP.PddGoodsList(MainActivity.mLoginBean.getToken(), page, sort, mTitle, 2);
                }

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and @OnClick handlers from the content view; the bound fields
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initLoadStart() {
        // The first request shows mPubDialogLoading and flips the flag; later requests show
        // showDialog only when page is 1, so load-more pages show no dialog.
        if (isFirstView) {
            isFirstView = !isFirstView;
            mPubDialogLoading.show();
        } else {
            if (page == 1) {
                showDialog();
            }
        }

    }

    @Override
    public void initLoadEnd() {
        // Both dialogs are dismissed, whichever one was shown.
        mPubDialogLoading.dismiss();
        selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object object) {
        BindingViewBean bindingViewBean = (BindingViewBean) object;
        // Only the list-page status is handled; any other status is ignored.
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据: {
                Logger.i("加载列表分页数据");

                mPddGoodsListBean = (PddGoodsListBean) bindingViewBean.getBean();
                // isFirst decides the outcome. A first page replaces mData and the adapter
                // contents. A later page with items is appended and completes load-more, while an
                // empty later page calls loadMoreEnd so no more pages are requested.
                if (bindingViewBean.isFirst()) {
                    mData = mPddGoodsListBean.getData();
                    adapter.setNewData(mData);
                } else {
                    if (mPddGoodsListBean.getData().size() > 0) {
                        adapter.addData(mPddGoodsListBean.getData());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // The empty view is set when a first page comes back null or empty; the check uses
                // mData, which only first pages replace.
                if (mData == null || mData.size() == 0) {
                    adapter.setEmptyView(R.layout.view_empty3);
                }

                break;
            }

        }
    }

    /**
     * 切换选项
     */
    private void showSelect(TextView textView, TextView lineView, ImageView imageView, boolean isfirst, String mSort) {
        // Resets all four tabs to grey text, a hidden underline and the neutral ico_jiantou1
        // arrow, then highlights the chosen tab; isfirst picks ico_jiantou3 rather than
        // ico_jiantou2 for its arrow.
        page = 1;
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
        textView.setTextColor(Color.parseColor("#4d4d4d"));
        lineView.setVisibility(View.VISIBLE);
        // The synthesize tab has no direction, so its arrow is hidden with GONE while the other
        // tabs show theirs.
        imageView.setVisibility(imageView.getId() == R.id.iv_synthesize ? View.GONE : View.VISIBLE);


        page = 1;

        if (isfirst) {
            imageView.setImageResource(R.mipmap.ico_jiantou3);

        } else {
            imageView.setImageResource(R.mipmap.ico_jiantou2);

        }
        // The request uses the mSort argument with page 1; with no logged-in user the tabs change
        // but no data is loaded.
        if (MainActivity.mLoginBean != null) {
            mRebateOP.PddGoodsList(MainActivity.mLoginBean.getToken(), page, mSort, mTitle, 2);
        }


    }

    @Override
    public int setLayout() {
        return R.layout.activity_search_result;
    }


    @OnClick({R.id.ll_first, R.id.ll_second, R.id.ll_synthesize, R.id.ll_third})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_first:
                // Each click on a sort tab alternates its code between two values. With first true
                // the sort is "5" and the flag turns false, so the next click sends "6"; a click
                // on another tab sets first back to true. The second tab uses "1"/"2" and the
                // third uses "3"/"4".
                sort = first ? "5" : "6";
                showSelect(tvFirst, tvFirstLine, ivFirst, first, sort);
                first = !first;
                third = true;
                second = true;
                break;
            case R.id.ll_second:
                sort = second ? "1" : "2";
                showSelect(tvSecond, tvSecondLine, ivSecond, second, sort);
                second = !second;
                first = true;
                third = true;
                break;
            case R.id.ll_third:
                sort = third ? "3" : "4";
                showSelect(tvThird, tvThirdLine, ivThird, third, sort);
                third = !third;
                first = true;
                second = true;
                break;
            case R.id.ll_synthesize:
                // The synthesize tab sends an empty sort and resets all three direction flags to
                // true.
                sort = "";
                showSelect(tvSynthesize, tvSynthesizeLine, ivSynthesize, true, sort);
                second = true;
                first = true;
                third = true;
                break;
        }

    }


}
