/*
 * Shows a two-column grid of goods for the title passed in the intent, and lets the user re-sort
 * them with four tabs. Every fetch goes through RebateOP.WphGoodsList with the current code, page,
 * sort and title. Results come back through the ViewInterface callbacks initLoadStart, initLoadEnd
 * and initBindingView. Tab clicks and init both go through showSelect, which restyles the tabs and
 * requests page 1. Swipe refresh also requests page 1, while load-more advances pageNumber and
 * keeps the same code and sort. The fields code, sort, pageNumber and the four tab flags are
 * shared state that each later request reads.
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
import com.quavifen.fanxiansheng.fragment1.adapter.GoodList2Adapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;

import operation.RebateOP;
import operation.ResultBean.WphGoodsListBean;

import tool.CustomGridLayoutManager;

public class SearchResult1Activity extends BaseActivity implements ViewInterface {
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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price_line)
    TextView tvPriceLine;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.iv_discount)
    ImageView ivDiscount;
    @BindView(R.id.tv_discount_line)
    TextView tvDiscountLine;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_all_line)
    TextView tvAllLine;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.tv_sales_line)
    TextView tvSalesLine;
    /**
     * Page to request. Only load-more raises it; refresh and showSelect reset it to 1.
     */
    private int pageNumber = 1;
    /**
     * Stays null when MainActivity.mLoginBean is null, and is then passed as null in every
     * request.
     */
    private String mToken;
    private PubDialogLoading mPubDialogLoading;
    private WphGoodsListBean mWphGoodsListBean;
    private RebateOP mRebateOP;
    /**
     * Set only from first-page responses. Item clicks index into it by adapter position.
     */
    private List<WphGoodsListBean.DataBean> mData;
    private GoodList2Adapter adapter;
    private String mTitle;
    /**
     * First argument of each request, chosen by tab click: 2 price, 4 discount, 5 all, 6 sales.
     * Load-more and refresh reuse the last one.
     */
    private int code = 2;
    /**
     * Sort sent with load-more and refresh. Tab clicks set it to 1 or 0 from that tab's flag.
     */
    private int sort = 1;
    /**
     * Only the first initLoadStart shows mPubDialogLoading, and that call flips this flag to
     * false.
     */
    boolean isFirstView = true;
    /**
     * Per-tab flags that choose the next sort for that tab: true gives sort 1, false gives sort 0.
     * Clicking a tab toggles its own flag and sets the other three to true, so switching to a tab
     * starts at sort 1. price starts false because init passes !price.
     */
    boolean price = false;
    boolean discount = true;
    boolean all = true;
    boolean sales = true;

    @Override
    public int setLayout() {
        return R.layout.activity_search_result3;
    }

    @Override
    public void init() {
        // The title is both the header text and the search term sent with every request.
        mTitle = getIntent().getStringExtra("title");
        tvTitle.setText(mTitle);
        mPubDialogLoading = new PubDialogLoading(this);
        mRebateOP = new RebateOP(this, this);
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        initView();
        // Initial load on the price tab with code 2. !price is true, so the arrow is ico_jiantou3
        // and sort 1 is sent. price stays false, so the first tap on the price tab sends sort 0.
        showSelect(tvPrice, tvPriceLine, ivPrice, !price, sort);
    }

    private void initView() {
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(this, 2);
        rvMain.setLayoutManager(customGridLayoutManager);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, 10, true);
        rvMain.addItemDecoration(gridSpacingItemDecoration);
        rvMain.setHasFixedSize(true);
        // mData is still null here. The list is filled later by setNewData in initBindingView.
        adapter = new GoodList2Adapter(mData);
        rvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchResult1Activity.this, OutGoodsActivity.class);
                Bundle bundle = new Bundle();
                // Hands the tapped good and the Integer 2 as "tag" to OutGoodsActivity.
                bundle.putSerializable("mData", mData.get(position));
                bundle.putSerializable("tag", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the call asks for the following page with the
                // code and sort of the last tab click.
                pageNumber++;
                mRebateOP.WphGoodsList(code, mToken, pageNumber, sort, mTitle, 2);
            }
        }, rvMain);
        ///下拉刷新
        srflMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once. Progress shows instead through initLoadStart's
                // dialog, because pageNumber is reset to 1.
                if (srflMain.isRefreshing()) {
                    srflMain.setRefreshing(false);
                }
                pageNumber = 1;
                mRebateOP.WphGoodsList(code, mToken, pageNumber, sort, mTitle, 2);
            }

        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();

    }

    @Override
    public void initLoadStart() {
        // The very first request shows mPubDialogLoading. Later ones call showDialog only for page
        // 1, so load-more requests show no dialog.
        if (isFirstView) {
            isFirstView = !isFirstView;
            mPubDialogLoading.show();
        } else {
            if (pageNumber == 1) {
                showDialog();
            }
        }

    }

    @Override
    public void initLoadEnd() {
        // Dismisses both dialogs, whichever one initLoadStart showed.
        mPubDialogLoading.dismiss();
        selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object obj) {
        BindingViewBean bindingViewBean = (BindingViewBean) obj;
        // Only the 加载列表分页数据 status is handled; any other status is ignored.
        switch (bindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mWphGoodsListBean = (WphGoodsListBean) bindingViewBean.getBean();
                //是否为第一页数据
                if (bindingViewBean.isFirst()) {
                    // A first-page response replaces the list, so a tab change or refresh does not
                    // mix with earlier results.
                    mData = mWphGoodsListBean.getData();
                    adapter.setNewData(mData);
                } else {
                    //判断是否结束加载
                    if (mWphGoodsListBean.getData().size() > 0) {
                        adapter.addData(mWphGoodsListBean.getData());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // Checks mData, which only first pages set, so the empty view appears when the
                // first page has no goods.
                if (mData == null || mData.size() == 0) {
                    adapter.setEmptyView(R.layout.view_empty3);
                }
                break;

        }

    }

    @OnClick({R.id.ll_sales, R.id.ll_all, R.id.ll_price, R.id.ll_discount})
    public void onViewClicked(View view) {
        // Each case sets code before calling showSelect, which reads the code field for its
        // request. Sort is derived from the tab's flag before the flag is toggled. Example: after
        // init price is false, so tapping price sends code 2, sort 0 and sets price true. Tapping
        // discount next (flag true) sends code 4, sort 1, then sets discount false and price true.
        switch (view.getId()) {
            case R.id.ll_price:
                code = 2;
                sort = (price ? 1 : 0);
                showSelect(tvPrice, tvPriceLine, ivPrice, price, sort);
                price = !price;
                all = true;
                sales = true;
                discount = true;
                break;
            case R.id.ll_discount:
                code = 4;
                sort = (discount ? 1 : 0);
                showSelect(tvDiscount, tvDiscountLine, ivDiscount, discount, sort);
                price = true;
                all = true;
                sales = true;
                discount = !discount;
                break;
            case R.id.ll_all:
                code = 5;
                sort = (all ? 1 : 0);
                showSelect(tvAll, tvAllLine, ivAll, all, sort);
                price = true;
                all = !all;
                sales = true;
                discount = true;

                break;
            case R.id.ll_sales:
                code = 6;
                sort = (sales ? 1 : 0);
                showSelect(tvSales, tvSalesLine, ivSales, sales, sort);
                price = true;
                all = true;
                sales = !sales;
                discount = true;

                break;
        }
    }

    /**
     * Resets paging, and sets all four tabs to grey #666666, a hidden underline and ico_jiantou1.
     * It then highlights the chosen tab and requests page 1 with the code field and st. It does
     * not store st; callers keep the sort field in step themselves.
     */
    private void showSelect(TextView tvSelect, TextView tvLine, ImageView ivSelect, boolean isTag, int st) {
        pageNumber = 1;
        tvPrice.setTextColor(Color.parseColor("#666666"));
        tvAll.setTextColor(Color.parseColor("#666666"));
        tvDiscount.setTextColor(Color.parseColor("#666666"));
        tvSales.setTextColor(Color.parseColor("#666666"));
        tvPriceLine.setVisibility(View.INVISIBLE);
        tvAllLine.setVisibility(View.INVISIBLE);
        tvDiscountLine.setVisibility(View.INVISIBLE);
        tvSalesLine.setVisibility(View.INVISIBLE);
        ivPrice.setImageResource(R.mipmap.ico_jiantou1);
        ivAll.setImageResource(R.mipmap.ico_jiantou1);
        ivDiscount.setImageResource(R.mipmap.ico_jiantou1);
        ivSales.setImageResource(R.mipmap.ico_jiantou1);

        tvSelect.setTextColor(Color.parseColor("#4d4d4d"));
        tvLine.setVisibility(View.VISIBLE);
        // In every case, isTag true pairs with sort 1 and ico_jiantou3, and false with sort 0 and
        // ico_jiantou2.
        if (isTag) {
            ivSelect.setImageResource(R.mipmap.ico_jiantou3);
        } else {
            ivSelect.setImageResource(R.mipmap.ico_jiantou2);
        }
        mRebateOP.WphGoodsList(code, mToken, pageNumber, st, mTitle, 2);
    }

    private void initData() {
    }
}
