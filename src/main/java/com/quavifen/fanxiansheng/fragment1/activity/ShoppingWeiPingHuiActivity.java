/*
 * Shows a paged two-column grid of rebate goods loaded through RebateOP, with four sort tabs and a
 * search entry above it. init styles the first tab as selected, builds the adapter, then requests
 * page 1 with mType 2 and sort 1. Responses come back as BindingViewBean objects in
 * initBindingView, which replaces the list for a first page and appends rows otherwise. Tab taps
 * go through showSelect, which resets p to 1, picks ascending or descending from the per-tab up
 * flags and requests again. Scrolling to the end raises p and requests the next page with the same
 * mType and sort.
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
import com.quavifen.fanxiansheng.fragment1.adapter.GoodList2Adapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

import open.dao.BindingViewBean;

import operation.RebateOP;
import operation.ResultBean.WphGoodsListBean;

import tool.CustomGridLayoutManager;

/*唯品会的返利*/
public class ShoppingWeiPingHuiActivity extends BaseActivity implements ViewInterface {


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

    /**
     * Tab code sent as the first argument of every WphGoodsList call. The tabs set it to 2, 4, 5
     * or 6, and it starts at 2 to match the first tab highlighted in init.
     */
    private int mType = 2;
    private RebateOP mRebateOP;
    private GoodList2Adapter adapter;
    /**
     * Stays null when no login bean exists, and is then passed as null in each request.
     */
    private String mToken;
    /**
     * Page number for the next request: showSelect resets it to 1, and each load-more raises it by
     * one.
     */
    private int p = 1;
    /**
     * Rows of the first page as bound by initBindingView. Item taps index into it by adapter
     * position, so it must line up with the rows on screen.
     */
    private List<WphGoodsListBean.DataBean> mData;
    private int sort = 1;//1是正序，0是倒序
    private PubDialogLoading mPubDialogLoading;
    private WphGoodsListBean mWphGoodsListBean;
    /**
     * Per-tab toggle read by showSelect: true means the next tap on that tab requests sort 1,
     * false means sort 0. up1 starts false because init already shows the first tab in sort 1, so
     * the first tap on it switches to 0.
     */
    private boolean up1 = false;
    private boolean up2 = true;
    private boolean up3 = true;
    private boolean up4 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("唯品会返利");
        mPubDialogLoading = new PubDialogLoading(this, EnumPubDialogLoading.覆盖显示, false);
        llBg.setBackgroundResource(R.mipmap.img_wph);
        // Marks the first tab as selected (dark text, underline, ico_jiantou3) to match the
        // initial request made with mType 2 and sort 1.
        tvFirst.setTextColor(Color.parseColor("#4d4d4d"));
        tvFirstLine.setVisibility(View.VISIBLE);
        ivFirst.setImageResource(R.mipmap.ico_jiantou3);
        // The second argument is this activity as a ViewInterface, whose initLoadStart,
        // initLoadEnd and initBindingView handle the dialog and the returned list.
        mRebateOP = new RebateOP(this, this);
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        // initView must run before the first request so that the adapter exists when
        // initBindingView binds the response.
        initView();
        mRebateOP.WphGoodsList(mType, mToken, p, sort, null, 1);
    }

    private void initView() {
        // Two columns. The spacing decoration below uses the same span count of 2 with a gap of
        // 10, including the outer edges.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);
        rvMain.setLayoutManager(gridLayoutManager);
        //设置间隔
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, 10, true);
        rvMain.addItemDecoration(gridSpacingItemDecoration);
        rvMain.setHasFixedSize(true);

        // Starts with no data; rows arrive via setNewData in initBindingView.
        adapter = new GoodList2Adapter(null);
        rvMain.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShoppingWeiPingHuiActivity.this, OutGoodsActivity.class);
                Bundle bundle = new Bundle();
                // Sends the tapped item and tag 2 as Serializable extras to OutGoodsActivity; the
                // int 2 is autoboxed to an Integer.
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
                // Advances p before requesting, so the call asks for the next page with the
                // current tab and sort. initBindingView then appends the rows or ends loading.
                p++;
                mRebateOP.WphGoodsList(mType, mToken, p, sort, null, 1);
            }
        }, rvMain);
    }

    @OnClick({R.id.ll_back, R.id.ll_first, R.id.ll_second, R.id.ll_third, R.id.ll_fourth, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_first:
                // Empties the current list before the tab reloads. The null check covers taps made
                // before the first page has arrived.
                if (mData != null) {
                    mData.clear();
                }
                mType = 2;
                showSelect(tvFirst, tvFirstLine, ivFirst, up1);
                // Each tab flips its own flag after using it and sets the other three to true, so
                // switching to another tab always starts there in sort 1. Example: tapping the
                // second tab twice requests mType 4 with sort 1, then with sort 0. Tapping the
                // first tab afterwards requests mType 2 with sort 1.
                up1 = !up1;
                up2 = true;
                up3 = true;
                up4 = true;
                break;
            case R.id.ll_second:
                if (mData != null) {
                    mData.clear();
                }
                mType = 4;
                showSelect(tvSecond, tvSecondLine, ivSecond, up2);
                up2 = !up2;
                up1 = true;
                up3 = true;
                up4 = true;
                break;
            case R.id.ll_third:
                if (mData != null) {
                    mData.clear();
                }
                mType = 5;
                showSelect(tvThird, tvThirdLine, ivThird, up3);
                up3 = !up3;
                up1 = true;
                up2 = true;
                up4 = true;
                break;
            case R.id.ll_fourth:
                mType = 6;
                showSelect(tvFourth, tvFourthLine, ivFourth, up4);
                up4 = !up4;
                up1 = true;
                up2 = true;
                up3 = true;
                break;
            case R.id.tv_search:
                // Opens SearchActivity with the extra type 3; the list here is left unchanged.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * Restyles all four tabs as unselected, then highlights the given text and underline. It sets
     * the given arrow from isUp: true gives sort 1 with ico_jiantou3, false gives sort 0 with
     * ico_jiantou2. p goes back to 1 so the request loads the first page of the chosen tab and
     * order.
     */
    private void showSelect(TextView textView, TextView view, ImageView imageView, boolean isUp) {
        tvFirst.setTextColor(Color.parseColor("#666666"));
        tvSecond.setTextColor(Color.parseColor("#666666"));
        tvThird.setTextColor(Color.parseColor("#666666"));
        tvFourth.setTextColor(Color.parseColor("#666666"));
        tvFirstLine.setVisibility(View.INVISIBLE);
        tvSecondLine.setVisibility(View.INVISIBLE);
        tvThirdLine.setVisibility(View.INVISIBLE);
        tvFourthLine.setVisibility(View.INVISIBLE);
        textView.setTextColor(Color.parseColor("#4d4d4d"));
        view.setVisibility(View.VISIBLE);
        ivFirst.setImageResource(R.mipmap.ico_jiantou1);
        ivSecond.setImageResource(R.mipmap.ico_jiantou1);
        ivThird.setImageResource(R.mipmap.ico_jiantou1);
        ivFourth.setImageResource(R.mipmap.ico_jiantou1);
        p = 1;
        if (isUp) {
            sort = 1;
            imageView.setImageResource(R.mipmap.ico_jiantou3);
        } else {
            sort = 0;
            imageView.setImageResource(R.mipmap.ico_jiantou2);
        }
        // Reads mType, which the caller has already set, so onViewClicked must assign it before
        // calling showSelect.
        mRebateOP.WphGoodsList(mType, mToken, p, sort, null, 1);
    }


    @Override
    public void initLoadStart() {
        // Shows the overlay loading dialog created in init.
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }

    @Override
    public void initBindingView(Object mObject) {
        BindingViewBean mBindingViewBean = (BindingViewBean) mObject;
        // Only the paged-list status is handled; any other status falls through with no effect.
        switch (mBindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mWphGoodsListBean = (WphGoodsListBean) mBindingViewBean.getBean();
                // A first-page response replaces the list and makes mData that page's list. Later
                // pages append their rows and complete the load-more. An empty later page ends
                // load-more, so no further pages are requested.
                if (mBindingViewBean.isFirst()) {
                    mData = mWphGoodsListBean.getData();
                    adapter.setNewData(mData);
                } else {
                    if (mWphGoodsListBean.getData().size() > 0) {
                        adapter.addData(mWphGoodsListBean.getData());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // Shows the empty layout when the current list is null or has no rows.
                if (mData == null || mData.size() == 0) {
                    adapter.setEmptyView(R.layout.view_empty);
                }
                break;
        }

    }

    @Override
    public int setLayout() {
        return R.layout.activity_shopping_wei_ping_hui;
    }
}
