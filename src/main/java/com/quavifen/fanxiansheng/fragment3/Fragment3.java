/*
 * Builds the tab from three independent requests that init starts only when a user is logged in:
 * the article list page by page and the banner through CurrencyOP, and the message list through
 * MyOP. All replies come back to initBindingView, which picks a handler by bean type; any bean
 * that is neither a banner nor a message list is treated as an article page. The page counter p
 * and the adapter's load-more state work together. Each load-more request raises p before asking,
 * and the reply either appends rows or ends loading. The loading callbacks are empty, so no dialog
 * is shown.
 */
package com.quavifen.fanxiansheng.fragment3;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseFragment;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment3.adapter.BusinessSchoolListAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;
import open.tbs.WebCoreAction;

import operation.CurrencyOP;
import operation.MyOP;
import operation.ResultBean.AbannerBean;
import operation.ResultBean.ArticleListBean;
import operation.ResultBean.MessageBean;

import org.greenrobot.eventbus.EventBus;

import tool.PicassoImageLoader;

/**
 * 商学院: banner and paged article list; an article or a banner opens its page in the web screen.
 * When the user has messages it posts 有无消息 0, which shows MainActivity's message badge.
 */
public class Fragment3 extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private CurrencyOP mCurrencyOP;
    private BusinessSchoolListAdapter mAdapter;
    /**
     * Kept so that a banner tap can look up the link for its position after this reply has been
     * handled.
     */
    private AbannerBean mAbannerBean;
    private String mToken;
    /**
     * Page number for the next article request; starts at 1 for the first page.
     */
    private int p = 1;

    @Override
    public int setLayout() {
        return R.layout.fragment3_layout;
    }

    @Override
    public void init() {
        mCurrencyOP = new CurrencyOP(getContext(), this);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BusinessSchoolListAdapter(null);
        rvMain.setAdapter(mAdapter);
        // Passing rvMain lets the adapter call this when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so the first load-more asks for page 2.
                p++;
                mCurrencyOP.ArticleList(mToken, p);
            }
        }, rvMain);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean.DataBean.ArticleBean item = mAdapter.getData().get(position);
                new WebCoreAction(getActivity(), item.getLink(), item.getTitle());
            }
        });
        // Tab 3 is for logged-in users only, so nothing is loaded for a guest.
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
            mCurrencyOP.ArticleList(mToken, p);
            mCurrencyOP.Abanner();
            new MyOP(getContext(), this).Message(mToken, 1);
        }
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void initLoadEnd() {

    }

    @Override
    public void initBindingView(Object obj) {
        BindingViewBean bean = (BindingViewBean) obj;
        if (bean.getBean() instanceof AbannerBean) {
            mAbannerBean = (AbannerBean) bean.getBean();
            List<String> images = new ArrayList<>();
            for (AbannerBean.DataBean item : mAbannerBean.getData()) {
                images.add(item.getImage());
            }
            banner.setImages(images).setDelayTime(3000).setImageLoader(new PicassoImageLoader()).setIndicatorGravity(6).start()
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The position indexes the saved banner data, which matches the images
                            // list built above in the same order.
                            String link = mAbannerBean.getData().get(position).getLink();
                            // A banner with a null or empty link does nothing on tap.
                            if (link != null && !link.equals("")) {
                                new WebCoreAction(getActivity(), link);
                            }
                        }
                    });
        } else if (bean.getBean() instanceof MessageBean) {
            // Only a non-empty message list posts the event; an empty one posts nothing.
            if (((MessageBean) bean.getBean()).getData().size() > 0) {
                EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.有无消息, 0));
            }
        } else {
            ArticleListBean list = (ArticleListBean) bean.getBean();
            // A reply with no data object is handled like an empty page.
            List<ArticleListBean.DataBean.ArticleBean> rows = list.getData() == null ? null : list.getData().getArticle();
            // isFirst separates the first load from a load-more reply; the first load replaces all
            // rows.
            if (bean.isFirst()) {
                mAdapter.setNewData(rows);
                if (rows == null || rows.size() == 0) {
                    // The empty view appears only when the first load returns no rows.
                    mAdapter.setEmptyView(R.layout.item_empty, rvMain);
                }
            } else if (rows != null && rows.size() > 0) {
                mAdapter.addData(rows);
                // loadMoreComplete lets the adapter ask for the next page again.
                mAdapter.loadMoreComplete();
            } else {
                // An empty later page marks the end. loadMoreEnd stops further requests, so p is
                // not raised again.
                mAdapter.loadMoreEnd();
            }
        }
    }
}
