/*
 * Shows a pager of shopping categories with a matching tab strip, and turns a code found on the
 * clipboard into a product popup. init asks RebateOP for the category list, and the result comes
 * back through initBindingView, which calls initView to build one list fragment per category and
 * link the tabs to the pager. The drop-down grid reuses the same mOptionData list, so a grid
 * position is also a pager index. On every onResume the clipboard text after the first ￥ is sent
 * for conversion, and a successful reply shows, after 200 ms, a popup whose button opens the
 * item's h5 page through AlibcTrade.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.adapter.TheFragmentPagerAdapter;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.adapter.Option2Adapter;
import com.quavifen.fanxiansheng.fragment1.fragment.ShoppingTaoBaoListFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import open.dao.BindingViewBean;

import operation.RebateOP;
import operation.ResultBean.TaoBaoListBean;
import operation.ResultBean.TbkTklGetBean;
import operation.ResultBean.TkGoodsCatsGetBean;

import tool.CustomGridLayoutManager;
import tool.PUB;

/**
 * 淘宝购物网
 */
public class ShoppingTaoBaoActivity extends BaseActivity implements ViewInterface {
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
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.cl_main)
    CoordinatorLayout clMain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * One fragment per entry of mOptionData, in the same order, so a pager index is also an index
     * into mOptionData.
     */
    private List<Fragment> fragments;
    private int page = 1;
    private RebateOP mRebateOP;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private List<TaoBaoListBean.DataBean> mData;
    private List<TkGoodsCatsGetBean.DataBean> mOptionData;
    private CustomPopWindow mListPopWindow;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Page selected when the pager is first built; 0 opens the first category.
     */
    private int mPosition = 0;
    /**
     * Shown by initLoadStart and hidden by initLoadEnd around each RebateOP request.
     */
    private PubDialogLoading mPubDialogLoading;
    /**
     * Stays null when MainActivity.mLoginBean is null at init time, and is then passed as null to
     * TbkTklGet.
     */
    private String mToken;
    private TkGoodsCatsGetBean mTkGoodsCatsGetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_shopping_tao_bao;
    }

    @Override
    public void init() {
        tvTitle.setText("淘宝网收益");
        // Created before any request is made, because initLoadStart uses it as soon as RebateOP
        // starts loading.
        mPubDialogLoading=new PubDialogLoading(ShoppingTaoBaoActivity.this, EnumPubDialogLoading.覆盖显示,false);
        llBg.setBackgroundResource(R.mipmap.img_taobao);
        // The activity is passed both as the context and as the ViewInterface, so results come
        // back through initLoadStart, initLoadEnd and initBindingView.
        mRebateOP=new RebateOP(this,this);
        if (MainActivity.mLoginBean!=null){
            mToken=MainActivity.mLoginBean.getToken();
        }
        // Nothing in the pager exists until this request answers and initBindingView calls
        // initView.
        mRebateOP.TkGoodsCatsGet();
    }

    /**
     * Needs mOptionData to be set already; each fragment gets its category's cat_id under the
     * "catId" argument key.
     */
    private void initView() {
        Logger.i("加载了我的订单");
        fragments = new ArrayList<>();
        for (int i = 0; i < mOptionData.size(); i++) {
            String catId = mOptionData.get(i).getCat_id();
            ShoppingTaoBaoListFragment listFragment = new ShoppingTaoBaoListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("catId", catId);
            listFragment.setArguments(bundle2);
            fragments.add(listFragment);
        }
        //设置adapter
        TheFragmentPagerAdapter adapter = new TheFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs while the category list is null.
                return mOptionData == null ? 0 : mOptionData.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#cfaf76"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_text_color_true));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setText(mOptionData.get(i).getCat_name());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.tab_text_color_true));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab indicator in step with pager swipes and page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(mPosition, false);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * ll_back closes the screen, ll_down opens the category grid, and tv_search opens
     * SearchActivity with extra "type" set to 4.
     */
    @OnClick({R.id.ll_back, R.id.tv_search, R.id.ll_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_down:
                showPopListView();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(ShoppingTaoBaoActivity.this, SearchActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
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
    public void initBindingView(Object data) {
        BindingViewBean bindingViewBean = (BindingViewBean) data;
        switch (bindingViewBean.getmEnumStatus()) {
            case 淘宝分类接口:
                mTkGoodsCatsGetBean= (TkGoodsCatsGetBean) bindingViewBean.getBean();
                mOptionData = mTkGoodsCatsGetBean.getData();
                initView();
                break;
            case 淘口令转链api:
                TbkTklGetBean mTbkTklGetBean= (TbkTklGetBean) bindingViewBean.getBean();
                // Only errcode 1 leads to the popup; any other reply is dropped without notice.
                if (mTbkTklGetBean.getErrcode()==1) {
                    showPopHelp(mTbkTklGetBean.getData());
                }
                break;
        }
    }


    /**
     * The grid is shown just below the tab strip, full width and only as tall as its content.
     */
    private void showPopListView() {
        View contentView = LayoutInflater.from(ShoppingTaoBaoActivity.this).inflate(R.layout.pop_list, null);
        //处理popWindow 显示内容
        handleListView(contentView);
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(ShoppingTaoBaoActivity.this)
                .setView(contentView)
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(magicIndicator, 0, 0);
    }

    /**
     * Lays out the categories in 3 columns with 15 spacing, edges included, and turns scrolling
     * off. A click at position p selects pager page p, because the grid and the pager are built
     * from the same list in the same order.
     */
    private void handleListView(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        CustomGridLayoutManager layoutManager= new CustomGridLayoutManager(ShoppingTaoBaoActivity.this,3);
        GridSpacingItemDecoration gridSpacingItemDecoration=new GridSpacingItemDecoration(3, 15,true);
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        Option2Adapter mOption2Adapter = new Option2Adapter(mOptionData);
        recyclerView.setAdapter(mOption2Adapter);
        mOption2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewPager.setCurrentItem(position,true);
                // mListPopWindow is only set after handleListView returns, so the null check
                // guards the listener.
                if (mListPopWindow!=null){
                    mListPopWindow.dissmiss();
                }

            }
        });
    }


    //获取剪切板内容
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first display included, so a code copied in another app is
        // picked up on return.
        getClipboardContent();
    }

    private void getClipboardContent() {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 获取剪贴板中的内容
        ClipData cd = clipboard.getPrimaryClip();
        ClipData.Item item;
        if (cd != null) {
            // getText can return null for a non-text item; the resulting exception is caught by
            // the outer try and only logged.
            item = cd.getItemAt(0);
            if(item==null){
                return;
            }
            try {
                String copyText = item.getText().toString();
                Logger.i("剪贴板文字>>> " + copyText);
                if (copyText.length()>0){
                    try {
                        // For "ab￥XY￥cd" the split gives ["ab", "XY", "cd"] and "XY" is sent. Text
                        // without ￥ gives a single part, and reading parts[1] throws into the
                        // catch, so no request is made and the clipboard is left as it was.
                        String[] parts = copyText.split("￥");
                        String tkl = parts[1];
                        mRebateOP.TbkTklGet(mToken,tkl);
                        // The clipboard is cleared after the request is sent, so the next resume
                        // does not send the same code again.
                        clipboard.setText("");
                    }catch (Exception e){
                        Logger.e("剪贴板文字Exception>>>"+e.toString());
                    }
                }
            }catch (Exception e){
                Logger.e(e.toString());
            }
        }
    }

    /**
     * 淘口令商品弹窗
     */
    private void showPop(final TbkTklGetBean.DataBean data) {
        // Fixed 265 x 415 dp popup; the screen is dimmed before it shows, and onDismiss restores
        // it however the popup closes.
        View contentView = View.inflate(activity, R.layout.pop_tb_show, null);
        final PopupWindow  popWindow = new PopupWindow(contentView,
                PUB.dip2Px(activity,265), PUB.dip2Px(activity,415));
        PUB.lightoff(activity);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PUB.lighton(activity);
            }
        });
        // 点击其他地方消失
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // 获得焦点
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        final TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(data.getName());
        ImageView img_close = contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PUB.lighton(activity);
                popWindow.dismiss();
            }
        });
        final ImageView img_show = contentView.findViewById(R.id.img_show);
        final ImageView img_go = contentView.findViewById(R.id.img_go);
        // An empty thumb string is replaced with "1" before it is passed to Picasso.
        Picasso.with(activity).load(data.getThumb()
                .equals("")?"1":data.getThumb())
                .into(img_show);
        img_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trade page opens natively only when an h5 url is present; the popup is
                // dismissed either way, and both trade callbacks ignore the result.
                if (!data.getH5_url().equals("")) {
                    AlibcTrade.show(activity, new AlibcPage(data.getH5_url()),
                            new AlibcShowParams(OpenType.Native, false), null,
                            new HashMap<String, String>(), new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(TradeResult tradeResult) {
                        }

                        @Override
                        public void onFailure(int i, String s) {
                        }
                    });
                }
                popWindow.dismiss();

            }
        });
        // Y goes from 1f to 0f, so the content starts one parent
        // height down and slides up over 200 ms, speeding up.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        translateAnimation.setInterpolator(new AccelerateInterpolator());// 插补器
        translateAnimation.setDuration(200);
        if (popWindow.isShowing()) {
            popWindow.dismiss();
            PUB.lighton(activity);
        }
        // 设置好参数之后再show
        popWindow.showAtLocation(llMain, Gravity.CENTER, 0, 0);
        // Started after showAtLocation, once the content view is attached to the popup window.
        contentView.startAnimation(translateAnimation);
    }
    /**
     * Shows the popup 200 ms later through a Handler bound to the calling thread's looper, unless
     * the screen is finishing by then. data is final so the Runnable can capture it.
     */
    void showPopHelp(final TbkTklGetBean.DataBean data){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //execute the task
                if (!isFinishing()) {
                    showPop(data);
                }
            }
        }, 200);

    }
}
