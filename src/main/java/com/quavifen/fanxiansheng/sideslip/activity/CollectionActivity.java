/*
 * Lists the user's collected goods in a swipe-menu list that MyOP loads one page at a time.
 * Results come back through the ViewInterface callbacks: initLoadStart and initLoadEnd show and
 * hide the loading dialog, and initBindingView gets a BindingViewBean whose status picks the
 * branch. A list page fills or extends the adapter, a goods-info result opens the spec popup that
 * adds to the cart through CartOP, and a status result shows its message and reloads from page 1.
 * The field p is the only paging state, and the first load, load-more and the reload after a
 * status result all share it.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialog;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogCallback;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.activity.GoodsDetailsActivity;
import com.quavifen.fanxiansheng.fragment2.popwindow.EnumClick;
import com.quavifen.fanxiansheng.fragment2.popwindow.PopProductAttribute;
import com.quavifen.fanxiansheng.sideslip.adapter.CollectionListAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import open.dao.BindingViewBean;

import operation.CartOP;
import operation.GoodsOP;
import operation.MyOP;
import operation.ResultBean.CollectListBean;
import operation.ResultBean.GoodsInfoBean;
import operation.ResultBean.PubStatusBean;

/**
 * The user's collected goods, page by page. A tap opens the goods; the swipe menu cancels the
 * collection; a row's add-to-cart button loads the goods and shows its spec popup.
 */
public class CollectionActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_main)
    SwipeMenuRecyclerView rvMain;

    private CollectionListAdapter mAdapter;
    private MyOP mMyOP;
    private PubDialogLoading mPubDialogLoading;
    /**
     * Stays null when there is no login bean, and is then passed unchanged to every request.
     */
    private String mToken;
    /**
     * Number of the last page requested: starts at 1, goes up by one on each load-more and goes
     * back to 1 after a status result.
     */
    private int p = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_collection;
    }

    @Override
    public void init() {
        tvTitle.setText("收藏");
        mPubDialogLoading = new PubDialogLoading(this, false);
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        mMyOP = new MyOP(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets a single right-side item, so the click listener below treats any menu
        // click as a cancel without checking which item was hit.
        rvMain.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The empty view gets no menu.
                if (mAdapter.getData().isEmpty()) return;
                SwipeMenuItem item = new SwipeMenuItem(CollectionActivity.this);
                item.setBackgroundColor(Color.parseColor("#e00303"));
                item.setText("取消收藏");
                item.setTextColor(Color.WHITE);
                item.setTextSize(14);
                item.setWidth(200);
                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(item);
            }
        });
        rvMain.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the confirm dialog opens, so it does not stay open
                // whether or not the user confirms.
                menuBridge.closeMenu();
                // The collection id, not the goods id, is read at click time from the row's
                // adapter position; it is final so the dialog callback can use it.
                final int id = mAdapter.getData().get(menuBridge.getAdapterPosition()).getId();
                new PubDialog(CollectionActivity.this).remindBack1(new PubDialogCallback() {
                    @Override
                    public void CallbackYes() {
                        // Only the yes branch sends the request; its result comes back through
                        // initBindingView under 提交交互返回数据.
                        mMyOP.CancelCollect(mToken, String.valueOf(id));
                    }

                    @Override
                    public void CallbackNo() {
                    }

                    @Override
                    public void CallbackMoney(float money) {
                    }
                }, "确定取消收藏？", "确定", "取消");
            }
        });
        // Starts with no data; the first page arrives later through initBindingView.
        mAdapter = new CollectionListAdapter(null);
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CollectionActivity.this, GoodsDetailsActivity.class);
                // A row tap passes goods_id, while the swipe cancel uses the collection id; the
                // two ids must not be swapped.
                intent.putExtra("goods_id", mAdapter.getData().get(position).getGoods_id());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click first fetches the full goods info; the popup opens only when that
                // result arrives as 加载基础数据.
                new GoodsOP(CollectionActivity.this, CollectionActivity.this).GoodsInfo(mToken, mAdapter.getData().get(position).getGoods_id());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request, so a load-more asks for the next
                // page; for example, after the first page p becomes 2.
                p++;
                mMyOP.CollectList(mToken, p);
            }
        }, rvMain);
        // First request, for page 1.
        mMyOP.CollectList(mToken, p);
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
        // Every result delivered to this screen is cast to a BindingViewBean before its status is
        // read.
        BindingViewBean bean = (BindingViewBean) obj;
        switch (bean.getmEnumStatus()) {
            case 加载列表分页数据:
                CollectListBean list = (CollectListBean) bean.getBean();
                // On the first page the data replaces the whole list. An empty or null page shows
                // item_empty, and the menu creator above then builds no swipe menu.
                if (bean.isFirst()) {
                    mAdapter.setNewData(list.getData());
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
            case 加载基础数据:
                final GoodsInfoBean goods = (GoodsInfoBean) bean.getBean();
                // The popup opens in add-to-cart mode. Its callback gives the chosen spec id and
                // the quantity, which go to AddCartAction together with the goods id from the
                // fetched info.
                new PopProductAttribute(goods, this, EnumClick.加入购物车, new PopProductAttribute.CallBack() {
                    @Override
                    public void onClick(EnumClick click, int id, int iNumber) {
                        new CartOP(CollectionActivity.this, CollectionActivity.this).AddCartAction(mToken, goods.getData().getId(), iNumber, id);
                    }
                });
                break;
            case 提交交互返回数据:
                // A status result shows its message and reloads from page 1, so a cancelled item
                // drops out of the list without being removed locally.
                Toasty.normal(this, ((PubStatusBean) bean.getBean()).getMessage()).show();
                p = 1;
                mMyOP.CollectList(mToken, p);
                break;
        }
    }
}
