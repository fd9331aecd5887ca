/*
 * Shows the system message list with load-more paging. init sends the first page request through
 * MyOP, and each load-more raises the page number and requests again. MyOP answers through the
 * ViewInterface callbacks, which show and hide the loading dialog and hand the result to
 * initBindingView. The first page replaces the adapter data; each later page either appends or
 * ends paging.
 */
package com.quavifen.fanxiansheng.fragment3.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment3.adapter.MessagesAdapter;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.MyOP;
import operation.ResultBean.MessageBean;

import org.greenrobot.eventbus.EventBus;

/**
 * System messages, page by page. Opening the list clears MainActivity's message badge (有无消息 1).
 */
public class MessagesActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private MessagesAdapter mAdapter;
    private MyOP mMyOP;
    private PubDialogLoading mPubDialogLoading;
    private String mToken;
    /**
     * Page number sent with each request. It starts at 1 and is raised by one before every
     * load-more request, so the second load-more asks for page 3.
     */
    private int p = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_messages;
    }

    @Override
    public void init() {
        tvTitle.setText("系统消息");
        mPubDialogLoading = new PubDialogLoading(this, false);
        // With no logged-in user, mToken stays null and is still passed to every request.
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        mMyOP = new MyOP(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first page arrives through initBindingView.
        mAdapter = new MessagesAdapter(null);
        rvMain.setAdapter(mAdapter);
        // The listener is tied to rvMain, so the adapter asks for more as the list scrolls to its
        // end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                p++;
                mMyOP.Message(mToken, p);
            }
        }, rvMain);
        mMyOP.Message(mToken, p);
        EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.有无消息, 1));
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
    }

    @Override
    public void initBindingView(Object obj) {
        BindingViewBean bean = (BindingViewBean) obj;
        switch (bean.getmEnumStatus()) {
            case 加载列表分页数据:
                MessageBean list = (MessageBean) bean.getBean();
                if (bean.isFirst()) {
                    mAdapter.setNewData(list.getData());
                    // An empty first page shows item_empty instead of a blank list.
                    if (list.getData() == null || list.getData().size() == 0) {
                        mAdapter.setEmptyView(R.layout.item_empty, rvMain);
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
