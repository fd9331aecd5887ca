/*
 * Lists goods in a two-column grid, one page per request. init() reads the intent, builds the
 * adapter and its tap, load-more and pull-to-refresh handlers, then fetches page 1 through
 * GoodsOP. GoodsOP reports back to this activity as ViewInterface: initLoadStart and initLoadEnd
 * show and hide the loading dialog, and initBindingView receives each page to replace or extend
 * the list.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.squareup.picasso.Picasso;

import open.dao.BindingViewBean;

import operation.GoodsOP;
import operation.ResultBean.GoodslistBean;

/**
 * Mall goods of a second-level category ("type" 1, "typeid") or of a search ("type" 2, the
 * keyword in "title"), two to a row, page by page. A tap opens the goods.
 */
public class DetailedClassificationActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private GoodsOP mGoodsOP;
    private PubDialogLoading mPubDialogLoading;
    private BaseQuickAdapter<GoodslistBean.DataBean, BaseViewHolder> mAdapter;
    private String mTitle;
    private int mTypeid;
    private int mType;
    /**
     * Page number of the next request, starting at 1; load-more raises it and refresh resets it.
     */
    private int p = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_detailed_classification;
    }

    @Override
    public void init() {
        mTitle = getIntent().getStringExtra("title");
        mTypeid = getIntent().getIntExtra("typeid", 0);
        // Missing extras give typeid 0 and type 1. The title extra is used both as the bar title
        // and as the fourth request argument.
        mType = getIntent().getIntExtra("type", 1);
        tvTitle.setText(mTitle);
        mPubDialogLoading = new PubDialogLoading(this, false);
        rvMain.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with null data; the first page fills it through setNewData.
        mAdapter = new BaseQuickAdapter<GoodslistBean.DataBean, BaseViewHolder>(R.layout.item_detailed_goods, null) {
            @Override
            protected void convert(BaseViewHolder helper, GoodslistBean.DataBean item) {
                ((TextView) helper.itemView.findViewById(R.id.tv_goods_title)).setText(item.getName());
                ((TextView) helper.itemView.findViewById(R.id.tv_goods_price)).setText("￥" + item.getPrice());
                // Picasso loads the image off the main thread and sets it on the row's ImageView
                // when done.
                Picasso.with(DetailedClassificationActivity.this).load(item.getImg())
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_goods_picture));
            }
        };
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DetailedClassificationActivity.this, GoodsDetailsActivity.class);
                // getData() holds every page loaded so far, so the position indexes the whole
                // list.
                intent.putExtra("goods_id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // p is raised before the request, so initData sends the next page number.
                p++;
                initData();
            }
        }, rvMain);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1; the response, marked first, replaces the list.
                p = 1;
                initData();
            }
        });
        // GoodsOP is created last, after every view its callbacks touch is ready, and then the
        // first page is fetched.
        mGoodsOP = new GoodsOP(this, this);
        initData();
    }

    private void initData() {
        mGoodsOP.Goodslist(p, 0, mTypeid, mTitle, mType);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
        // The end callback also stops the pull-to-refresh spinner, whichever way the request
        // began.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void initBindingView(Object obj) {
        BindingViewBean bean = (BindingViewBean) obj;
        switch (bean.getmEnumStatus()) {
            case 加载列表分页数据:
                GoodslistBean list = (GoodslistBean) bean.getBean();
                // Example: a first page of 10 goods replaces the list; a page 2 of 10 appends and
                // re-arms load-more. An empty page 3 calls loadMoreEnd, which stops further
                // load-more requests.
                if (bean.isFirst()) {
                    mAdapter.setNewData(list.getData());
                    // An empty or null first page shows the view_empty4 layout in place of rows.
                    if (list.getData() == null || list.getData().size() == 0) {
                        mAdapter.setEmptyView(R.layout.view_empty4);
                    }
                } else if (list.getData().size() > 0) {
                    mAdapter.addData(list.getData());
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                break;
        }
    }
}
