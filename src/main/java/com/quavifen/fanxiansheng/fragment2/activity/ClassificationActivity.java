/*
 * Shows a two-column grid of products for one of four home categories, chosen by the "position"
 * intent extra, and fetches pages through HomeOP, which reports back through the ViewInterface
 * callbacks. init maps position to a title and a request type of position + 1, then initView wires
 * the grid, adapter and listeners and sends the first request. Pull-to-refresh resets the page
 * counter p to 1 and load-more increments it, and both go through initData. initBindingView either
 * replaces the list or appends a page, ending paging when a page comes back empty, while
 * initLoadStart and initLoadEnd show and hide the loading dialog.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.content.Intent;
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
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.adapter.IndexProductListAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.mob.MobSDK;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;

import operation.HomeOP;
import operation.ResultBean.IndexCenterBean;

import tool.CustomGridLayoutManager;

public class ClassificationActivity extends BaseActivity implements ViewInterface {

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
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private HomeOP mHomeOP;
    private IndexCenterBean mIndexCenterBean;
    private IndexProductListAdapter mIndexProductListAdapter;
    /**
     * Index from the launching intent; values 0 to 3 pick the title, and the type sent to the
     * server is always this plus one.
     */
    private int position;
    private int mType;
    /**
     * List the adapter was last given through setNewData; item clicks look up the tapped goods id
     * here.
     */
    private List<IndexCenterBean.DataBean> mData;
    /**
     * Page number sent with every request; starts at 1, is reset to 1 on refresh and is
     * incremented before each load-more request.
     */
    private int p = 1;
    private PubDialogLoading mPubDialogLoading;

    @Override
    public int setLayout() {
        return R.layout.activity_classification;
    }

    @Override
    public void init() {
        //1本地生活2每日十荐3新品种草4环球出品
        mPubDialogLoading = new PubDialogLoading(ClassificationActivity.this);
        // mHomeOP must exist before initView runs, because initView sends the first request
        // through it.
        mHomeOP = new HomeOP(this, ClassificationActivity.this);
        position = getIntent().getIntExtra("position", 0);
        // A position outside 0 to 3 leaves the title unchanged but still gives mType = position +
        // 1; for example, position 2 shows the third title and requests type 3.
        if (position == 0) {
            tvTitle.setText("本地生活");
        } else if (position == 1) {
            tvTitle.setText("每日十荐");
        } else if (position == 2) {
            tvTitle.setText("新品种草");
        } else if (position == 3) {
            tvTitle.setText("环球出品");
        }
        mType = position + 1;
        initView();
    }

    private void initView() {
        // Two columns with 10 spacing, including the outer edges.
        CustomGridLayoutManager manager = new CustomGridLayoutManager(this, 2);
        rvMain.setLayoutManager(manager);
        int spanCount = 2;
        int spacing = 10;
        boolean includeEdge = true;
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
        rvMain.addItemDecoration(gridSpacingItemDecoration);
        rvMain.setHasFixedSize(true);
        // The first request for page 1 goes out before the adapter is built; its results are
        // applied later in initBindingView.
        initData();
        mIndexProductListAdapter = new IndexProductListAdapter(mData);
        mIndexProductListAdapter.openLoadAnimation(3);
        rvMain.setAdapter(mIndexProductListAdapter);
        mIndexProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MobSDK.getContext(), GoodsDetailsActivity.class);
                // The click position indexes mData to get the goods_id extra for the detail
                // screen.
                intent.putExtra("goods_id", mData.get(position).getId());
                startActivity(intent);
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging restarts from page 1 on a pull-down refresh.
                p = 1;
                initData();//发请求
            }
        });
        mIndexProductListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; after pages 1 and 2, the next request
                // asks for page 3.
                p++;
                initData();//发请求
            }
        }, rvMain);
    }

    private void initData() {
        mHomeOP.IndexCenter(mType, p);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
        // The spinner is stopped only if it is running, and the null check covers a layout that is
        // no longer bound.
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void initBindingView(Object bindingObj) {
        BindingViewBean mBindingViewBean = (BindingViewBean) bindingObj;
        switch (mBindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mIndexCenterBean = (IndexCenterBean) mBindingViewBean.getBean();
                // A result flagged as first replaces the whole list; any other result is treated
                // as an extra page.
                if (mBindingViewBean.isFirst()) {
                    mData = mIndexCenterBean.getData();
                    mIndexProductListAdapter.setNewData(mData);
                } else {
                    // A non-empty page is appended and the load-more footer is reset for the next
                    // request; an empty page calls loadMoreEnd so no further load-more is
                    // requested.
                    if (mIndexCenterBean.getData().size() > 0) {
                        mIndexProductListAdapter.addData(mIndexCenterBean.getData());
                        mIndexProductListAdapter.loadMoreComplete();
                    } else {
                        mIndexProductListAdapter.loadMoreEnd();
                    }
                }
                // The empty view depends on mData, which changes only when a first result arrives.
                if (mData == null || mData.size() == 0) {
                    mIndexProductListAdapter.setEmptyView(R.layout.view_empty4);
                }
                break;
        }
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
