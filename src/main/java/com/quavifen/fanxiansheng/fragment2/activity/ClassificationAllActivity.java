/*
 * Two-pane category browser: the left list shows top-level categories and the right three-column
 * grid shows the subcategories of the checked one. init requests data with index 0 through HomeOP,
 * and when initBindingView receives the result it stores the bean and checks the left item at the
 * result's id, which also refreshes the right pane. Tapping a left item posts an EventBus event
 * carrying its position, and onEvent, registered in onCreate and unregistered in onDestroy, passes
 * that index to GetCategory again instead of reusing the stored bean. Tapping a subcategory opens
 * DetailedClassificationActivity with its title, id and type 1, and search opens SearchActivity
 * with type 1.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.activity.SearchActivity;
import com.quavifen.fanxiansheng.fragment2.adapter.OneCategoryListAdapter;
import com.quavifen.fanxiansheng.fragment2.adapter.TwoCategoryListAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.List;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.HomeOP;
import operation.ResultBean.CurrencyClasslistBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.CustomGridLayoutManager;

/**
 * @Package: com.quavifen.fanxiansheng.fragment2.activity
 * @Description:分类（全部）一级、二级菜单列表
 */
public class ClassificationAllActivity extends BaseActivity implements ViewInterface {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    private HomeOP mHomeOP;
    private PubDialogLoading mPubDialogLoading;
    private TwoCategoryListAdapter mTwoCategoryListAdapter;
    private OneCategoryListAdapter mOneCategoryListAdapter;
    /**
     * Latest category result; both panes read from it, and it is replaced each time a result
     * arrives.
     */
    private CurrencyClasslistBean mBasicsJsonBean;

    @Override
    public int setLayout() {
        return R.layout.activity_classification_all;
    }

    @Override
    public void init() {
        Logger.i("ClassificationAllActivity>>>加载了onCreate" + " " + "init()");
        // The dialog is created before the first request, because the load callbacks show and
        // dismiss it.
        mPubDialogLoading = new PubDialogLoading(ClassificationAllActivity.this, EnumPubDialogLoading.覆盖显示);
        mHomeOP = new HomeOP(this, ClassificationAllActivity.this);
        // Passes 0 as the checked index for the first load.
        mHomeOP.GetCategory(0);
        //1.一级、二级菜单列表
        LinearLayoutManager manager = new LinearLayoutManager(ClassificationAllActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//默认是垂直的
        manager.isAutoMeasureEnabled();
        rvLeft.setNestedScrollingEnabled(true);
        rvLeft.setLayoutManager(manager);
        rvLeft.setHasFixedSize(true);
        // Starts with no data; items appear once initLeftMenuList calls setNewData.
        mOneCategoryListAdapter = new OneCategoryListAdapter(null);
        rvLeft.setAdapter(mOneCategoryListAdapter);
        mOneCategoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection goes through the event bus instead of calling initLeftMenuList
                // directly; the position travels as the event message and is parsed back to an int
                // in onEvent.
                EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.商品分类回调, position));
            }
        });
        // Three columns with no spacing and no edge spacing.
        CustomGridLayoutManager manager2 = new CustomGridLayoutManager(ClassificationAllActivity.this, 3);
        manager2.setScrollEnabled(true);
        rvRight.setLayoutManager(manager2);
        int spanCount = 3;
        int spacing = 0;
        boolean includeEdge = false;
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
        rvRight.addItemDecoration(gridSpacingItemDecoration);
        rvRight.setHasFixedSize(true);
        mTwoCategoryListAdapter = new TwoCategoryListAdapter(null);
        rvRight.setAdapter(mTwoCategoryListAdapter);
        // item_empty is shown while the subcategory list has no items.
        mTwoCategoryListAdapter.setEmptyView(R.layout.item_empty, rvRight);
        mTwoCategoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ClassificationAllActivity.this, DetailedClassificationActivity.class);
                // The tapped subcategory is read from the adapter's current data, which is the
                // tlist2 of the checked top-level item.
                String title = mTwoCategoryListAdapter.getData().get(position).getTitle();
                intent.putExtra("title", title);
                intent.putExtra("typeid", mTwoCategoryListAdapter.getData().get(position).getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

    }

    /****
     *
     * @方法名:initLeftMenuList
     * @功能描述:加载一级菜单（左侧边导航栏）
     */
    private void initLeftMenuList(int checkedPosition) {
        // checkedPosition must be a valid index into data. All flags are cleared first so that
        // exactly one item ends up checked.
        List<CurrencyClasslistBean.DataBean> data = mBasicsJsonBean.getData();
        for (CurrencyClasslistBean.DataBean dataBean : data) {
            dataBean.setChecked(false);//设置不被选中
        }
        data.get(checkedPosition).setChecked(true);//设置被选中
        //设置数据
        mOneCategoryListAdapter.setNewData(data);//设置数据
        // The right pane follows the same index; checking index 2 shows data[2]'s tlist2.
        initRightMenuList(checkedPosition);
    }

    /****
     *
     * @方法名:initRightMenuList
     * @功能描述:加载二级菜单（右侧边导航栏）
     */
    private void initRightMenuList(int checkedPosition) {
        // checkedPosition must be valid here too, since it indexes the same data list.
        List<CurrencyClasslistBean.DataBean.Tlist2Bean> tlist2 = mBasicsJsonBean.getData().get(checkedPosition).getTlist2();
        mTwoCategoryListAdapter.setNewData(tlist2);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);//订阅
    }

    /**
     * Because the subscription is sticky, a sticky EventBusDao posted earlier is delivered as soon
     * as the activity registers; posts from the left list are delivered right away on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao mEventBusDao) {
        switch (mEventBusDao.getmEnumCode()) {
            case 商品分类回调:
                // The message is turned into text and parsed; for example, position 3 becomes "3"
                // and then 3.
                int checkedPosition = Integer.parseInt(mEventBusDao.getMessage().toString().trim());
                mHomeOP.GetCategory(checkedPosition);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // mHomeOP is cleared only after unregister, so onEvent can no longer reach it.
        mHomeOP = null;
    }

    @OnClick({R.id.iv_back, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                Intent mIntent = new Intent(this, SearchActivity.class);
                // type 1 is passed to SearchActivity, the same value given to the detail screen.
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
                break;
        }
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
    public void initBindingView(Object bindingObj) {
        BindingViewBean mBindingViewBean = (BindingViewBean) bindingObj;
        switch (mBindingViewBean.getmEnumStatus()) {
            //加载基础数据
            case 加载基础数据:
                Logger.i("加载基础数据");
                mBasicsJsonBean = (CurrencyClasslistBean) mBindingViewBean.getBean();
                // The result's id is used as the left-pane index to check.
                initLeftMenuList(mBindingViewBean.getId());
                break;
            // Page results are only logged here; no pane changes.
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                break;
        }
    }
}
