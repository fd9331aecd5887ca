/*
 * Shows the signed-in user's submissions as a paged list. init sets the title, creates the loading
 * dialog and a MyOP that uses this activity as both context and ViewInterface, then builds the
 * list and requests page p. MyOP reports back through the ViewInterface callbacks: initLoadStart
 * and initLoadEnd show and hide the dialog, and initBindingView receives each page. Reaching the
 * end of the list increments p and requests the next page through the same initData path.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.quavifen.fanxiansheng.sideslip.adapter.MySubmissionListAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;

import operation.MyOP;
import operation.ResultBean.CommentListBean;

public class MySubmissionActivity extends BaseActivity implements ViewInterface {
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

    private MySubmissionListAdapter adapter;
    private LinearLayoutManager manager;
    private MyOP mMyOP;
    private PubDialogLoading mPubDialogLoading;
    /**
     * Stays null when MainActivity has no login bean, and the request is still sent with that null
     * value.
     */
    private String mToken;
    private CommentListBean mCommentListBean;
    /**
     * Page number, starting at 1. Each load-more callback increments it before it requests, so the
     * first scroll to the end asks for page 2 and the next asks for page 3.
     */
    private int p = 1;
    /**
     * Holds the first page's list. Only the first-page branch assigns it, and the empty-view check
     * reads it.
     */
    private List<CommentListBean.DataBean> mData;

    @Override
    public void init() {
        tvTitle.setText("我的投稿");
        mPubDialogLoading = new PubDialogLoading(this, false);
        if(MainActivity.mLoginBean != null){
            mToken =  MainActivity.mLoginBean.getToken();
        }
        mMyOP = new MyOP(this,this);

        initView();
        initData();
    }

    private void initView() {
        manager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(manager);
        // The adapter starts with no rows; all rows arrive later through initBindingView.
        adapter = new MySubmissionListAdapter(null);
        rvMain.setAdapter(adapter);
        // Fires when the user reaches the end of the list, and reuses initData with the
        // incremented page number.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                p++;
                initData();
            }
        }, rvMain);
    }


    private void initData() {
        mMyOP.Comment(mToken,p);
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
    public int setLayout() {
        return R.layout.activity_my_submission;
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
        BindingViewBean bean = (BindingViewBean) data;
        // Only the paging status case is handled here; any other status passes through the switch
        // with no effect.
        switch (bean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mCommentListBean = (CommentListBean) bean.getBean();
                // The first page replaces the adapter's data. Later pages are appended and the
                // load-more state is marked complete. An empty later page calls loadMoreEnd, which
                // tells the adapter there is nothing more to fetch.
                if (bean.isFirst()) {
                    mData = mCommentListBean.getData();
                    adapter.setNewData(mData);
                } else {
                    if (mCommentListBean.getData().size() > 0) {
                        adapter.addData(mCommentListBean.getData());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // Checks only the first-page list, so the empty hint appears when the first
                // response carried null or no items.
                if (mData == null || mData.size() == 0) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
                    TextView tvContent = inflate.findViewById(R.id.tv_content);
                    tvContent.setText("听说你文案写的很好，快去发布你的第一篇作品吧，审核通过的文案有现金奖励，具体咨询“返先生”公众号（fxsapp）客服");
                    adapter.setEmptyView(inflate);
                }
                break;
        }
    }
}
