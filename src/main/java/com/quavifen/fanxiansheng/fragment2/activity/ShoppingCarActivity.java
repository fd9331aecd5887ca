/*
 * Shows the signed-in user's shopping cart and keeps it in step with the server through CartOP.
 * Requests go out from onResume, pull-to-refresh, login events, row check boxes, the select-all
 * control and swipe-to-delete, and every answer comes back into initBindingView tagged with a
 * status enum. initCheckedAllView re-derives the select-all icon, the total and the settlement
 * button from the adapter after each local change. The token, mData and mBasicsJsonBean fields are
 * shared by these paths. The token field is only filled by initGetCartList, so later update and
 * delete calls reuse the token from the last fetch.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialog;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogCallback;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.adapter.ShoppingCarListAdapter;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.CartOP;
import operation.ResultBean.CartListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

public class ShoppingCarActivity extends BaseActivity implements ViewInterface {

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
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rv_shoppingcart)
    SwipeMenuRecyclerView rvShoppingcart;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Row list and check state live here; the activity asks it for the select-all state and the
     * total price.
     */
    private ShoppingCarListAdapter mAdapter;
    private String token;
    /**
     * The same list object as the last cart result's data; swipe-delete removes rows from it by
     * adapter position.
     */
    private List<CartListBean.DataBean> mData;


    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_settlement_submit)
    TextView tvSettlementSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Mirror of the adapter's select-all state, refreshed by initCheckedAllView and read when the
     * select-all control is tapped.
     */
    private boolean isCheckedAll = false;

    @Override
    public void init() {
        tvTitle.setText("购物车");
        // Loading dialog shown and hidden by initLoadStart and initLoadEnd around each CartOP
        // request.
        mPubDialogLoading = new PubDialogLoading(this, false);
        // CartOP is given this activity twice: it reports its results back through the
        // ViewInterface callbacks below.
        mCartOP = new CartOP(this, this);
        initView();
        llBottom.setVisibility(View.VISIBLE);
    }


    private void initView() {
        rlMain.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        rvShoppingcart.setLayoutManager(new LinearLayoutManager(this));
        rvShoppingcart.setHasFixedSize(true);
        rvShoppingcart.setNestedScrollingEnabled(false);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider5));
        rvShoppingcart.addItemDecoration(mDividerItemDecoration);
        // mData has not been assigned yet here, so the adapter starts empty until a cart result
        // calls setNewData.
        mAdapter = new ShoppingCarListAdapter(mData);
        mAdapter.onCallBack(new ShoppingCarListAdapter.CallBack() {
            @Override
            public void onDelGoods(int position) {
            }

            @Override
            public void setChecked(int cartId, boolean isCheck) {
                // Totals and the select-all icon are recomputed from the adapter before the update
                // request is sent.
                initCheckedAllView();
                // A single row sends 2 when checked and 3 when unchecked, with its cart id.
                // Select-all sends 1 or 0 with id 0.
                int checked = isCheck ? 2 : 3;
                mCartOP.UpdateCartAction(token, checked, cartId);
            }
        });

        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem closeItem = new SwipeMenuItem(ShoppingCarActivity.this);
                closeItem.setBackgroundColor(Color.parseColor("#e00303"));
                closeItem.setText("移除");
                closeItem.setTextColor(getResources().getColor(R.color.white));
                closeItem.setTextSize(14);
                closeItem.setHeight(20);
                // The later setHeight call replaces the 20, so the button fills the row height at
                // a width of 150.
                closeItem.setWidth(150);
                closeItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高度。
                rightMenu.addMenuItem(closeItem); // 添加一个按钮到右侧菜单。
            }
        };

        rvShoppingcart.setSwipeMenuCreator(mSwipeMenuCreator);

        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                // Kept final because the confirm dialog's callback reads it after this method
                // returns.
                final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // The right-hand menu is the only side onCreateMenu fills.
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    new PubDialog(ShoppingCarActivity.this).remindBack1(new PubDialogCallback() {
                        @Override
                        public void CallbackYes() {
                            initCheckedAllView();
                            // The cart id is read before the row is removed, since removing first
                            // would shift a different row into this position.
                            mCartOP.DelCartAction(token, mData.get(adapterPosition).getCartid());
                            mData.remove(mData.get(adapterPosition));
                            // Reaching size 0 means the list had one row, which can only sit at
                            // position 0, so the empty page replaces the list.
                            if (mData.size() == 0 && adapterPosition == 0) {
                                rlMain.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                            initGetCartList();
                        }

                        @Override
                        public void CallbackNo() {

                        }

                        @Override
                        public void CallbackMoney(float Money) {

                        }
                    }, "确认删除？", "确定", "取消");
                }
            }
        };
        rvShoppingcart.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rvShoppingcart.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShoppingCarActivity.this, GoodsDetailsActivity.class);
                // The goods id comes from the last cart result, indexed by the tapped row's
                // position.
                intent.putExtra("goods_id", mBasicsJsonBean.getData().get(position).getGid());
                startActivity(intent);
            }
        });

        // 刷新
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away rather than when the answer arrives; the list
                // redraws later in initBindingView.
                initGetCartList();
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        initGetCartList();
    }

    private void initGetCartList() {
        // Without a login bean or token no request is made, and the token field keeps its previous
        // value.
        if (MainActivity.mLoginBean != null) {
            token = MainActivity.mLoginBean.getToken();
            if (token != null) {
                mCartOP.CartList(token);
            }
        }
    }


    // 计算价格
    // 设置全选按钮
    // 切换全选按钮
    private void initCheckedAllView() {
        // Also corrects isCheckedAll after the select-all tap, so the field ends up matching the
        // adapter rather than the toggle.
        isCheckedAll = mAdapter.isCheckedAll();
        if (isCheckedAll) {
            ivAll.setImageResource(R.mipmap.ico_gou);
        } else {
            ivAll.setImageResource(R.mipmap.ico_choice_false);
        }
        double mTotalPrice = mAdapter.getTotalPrice();
        tvTotalprice.setText(PUB.getTwoDecimal(mTotalPrice));
        // A total of exactly 0 greys out and disables settlement; any positive total enables it
        // with dark text.
        if (mTotalPrice == 0) {
            tvSettlementSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
            tvSettlementSubmit.setEnabled(false);
            tvSettlementSubmit.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvSettlementSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.tab_text_color_true));
            tvSettlementSubmit.setEnabled(true);
            tvSettlementSubmit.setTextColor(Color.parseColor("#242422"));
        }
        // The bottom bar is only hidden here; showing it again is left to the non-empty branch of
        // the cart result.
        if (mAdapter.getData().size() == 0) {
            llBottom.setVisibility(View.GONE);
        }

    }

    /*************************开启网络请求事件***start************************/
    private PubDialogLoading mPubDialogLoading;

    @Override
    public void initLoadStart() {
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }

    @Override
    public void initBindingView(Object mObject) {
        // Every CartOP result arrives here; the enum status picks the branch, and only the cart
        // list and delete results change the screen.
        BindingViewBean mBean = (BindingViewBean) mObject;
        switch (mBean.getmEnumStatus()) {
            case 购物车列表:
                Logger.i("购物车列表");
                // Kept for the row-click handler, which reads goods ids from this bean.
                mBasicsJsonBean = (CartListBean) mBean.getBean();

                if (mBasicsJsonBean.getData().size()>0){
                    //提交到列表
                    mAdapter.setNewData(mBasicsJsonBean.getData());

                    // ButterKnife's unbind sets the bound views to null, so these checks cover
                    // results that arrive after unbinding. A cart that was empty before shows its
                    // list again.
                    if (llBottom != null) {
                        llBottom.setVisibility(View.VISIBLE);
                        rlMain.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        initCheckedAllView();
                    }
                }else {
                    // An empty result clears the adapter so rows from an earlier load do not stay
                    // on screen.
                    mAdapter.setNewData(null);

                    if (llBottom != null) {
                        llBottom.setVisibility(View.GONE);
                    }
                }

                // From here on, swipe-delete removes rows from this list.
                mData = mBasicsJsonBean.getData();
                if (mData == null||mData.size()==0){
                    rlMain.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }

                break;
            case 加减商品数量:
                Logger.i("加减商品数量");
                break;
            case 更新购物车选中状态:
                Logger.i("更新购物车选中状态");
                break;
            case 删除购物车商品:
                Logger.i("删除购物车商品");
                // Redraws the rows after the delete result. The row itself was already removed
                // locally. The list is fetched again now that the server has deleted the row: the
                // fetch sent with the delete may have been answered before it.
                mAdapter.notifyDataSetChanged();
                initGetCartList();
                break;
            case 没有数据:
                // Covers the case where the server reports no cart at all, which shows the same
                // empty page as an empty list.
                mAdapter.setNewData(null);

                if (llBottom != null) {
                    llBottom.setVisibility(View.GONE);
                    rlMain.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /*************************开启网络请求事件***end************************/
    private CartOP mCartOP;
    private CartListBean mBasicsJsonBean;

    @Override
    public int setLayout() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers before any code touches the views.
        ButterKnife.bind(this);
        // The subscriber is sticky, so the latest login or close event posted before this screen
        // opened is delivered as soon as it registers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling into a finished activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_all, R.id.tv_settlement_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_all:
                // The branch follows the old flag, for example false makes every row checked, and
                // the flag is then flipped.
                if (!isCheckedAll) {
                    ivAll.setImageResource(R.mipmap.ico_choice_true);
                    mAdapter.setCheckedAllTrue();
                } else {
                    ivAll.setImageResource(R.mipmap.ico_choice_false);
                    mAdapter.setCheckedAllFalse();
                }
                isCheckedAll = !isCheckedAll;
                initCheckedAllView();
                // Taken after initCheckedAllView, so 1 is sent only if the adapter really reports
                // every row checked; an empty cart sends 0.
                int checked = !isCheckedAll ? 0 : 1;
                mCartOP.UpdateCartAction(token, checked, 0);
                break;
            case R.id.tv_settlement_submit:
                // Opens order submission; the button is enabled only while the total is non-zero.
                startActivity(new Intent(this, SubmitOrderActivity.class));

                break;
        }
    }

    // 刷新登录成功通知
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusDao dao) {
        // Runs on the main thread, so it can touch views directly; a login reloads the cart, and
        // the close event ends this screen.
        switch (dao.getmEnumCode()) {
            case 登录成功通知:
                //请求商品数据
                initGetCartList();
                break;
            case 关闭购物车:
                finish();
                break;
        }
    }
}
