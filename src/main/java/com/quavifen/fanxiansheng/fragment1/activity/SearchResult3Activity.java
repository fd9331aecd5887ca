/*
 * Shows a two-column, pageable grid of Kaola list results for the string passed in the intent
 * extra "title", and reloads it when the sort tab changes. init builds the grid and adapter, then
 * calls showSelect, which highlights a tab and asks RebateOP.KaolaList for page 1. Pull-to-refresh
 * resets p to 1 and load-more increments it, and both send the current types value. Responses come
 * back through the ViewInterface callbacks: initLoadStart and initLoadEnd show and hide the
 * loading dialogs, and initBindingView either replaces the list or appends a page. The fields p,
 * types and mData are shared by all of these paths.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.adapter.GoodListKaoLaAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

import open.dao.BindingViewBean;

import operation.RebateOP;
import operation.ResultBean.KaolaListBean;

import tool.CustomGridLayoutManager;

/**
 * 考拉搜索列表3
 */
public class SearchResult3Activity extends BaseActivity implements ViewInterface {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srfl_main)
    SwipeRefreshLayout srflMain;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.iv_synthesize)
    ImageView ivSynthesize;
    @BindView(R.id.tv_synthesize_line)
    TextView tvSynthesizeLine;
    @BindView(R.id.ll_synthesize)
    LinearLayout llSynthesize;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.tv_first_line)
    TextView tvFirstLine;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.iv_third)
    ImageView ivThird;
    @BindView(R.id.tv_third_line)
    TextView tvThirdLine;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.iv_second)
    ImageView ivSecond;
    @BindView(R.id.tv_second_line)
    TextView tvSecondLine;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;

    private RebateOP mRebateOP;
    private String mTitle;
    private PubDialogLoading mPubDialogLoading;
    /**
     * Stays null when MainActivity.mLoginBean is null at init, and is then sent as null in every
     * KaolaList request.
     */
    private String mToken;
    /**
     * Page number sent to KaolaList: showSelect and refresh reset it to 1, and each load-more
     * increments it before its request.
     */
    private int p = 1;
    /**
     * Starts null. After a first page it is the same list object given to setNewData, and item
     * clicks read from it by position.
     */
    private List<KaolaListBean.DataBean> mData;
    private GoodListKaoLaAdapter adapter;
    private KaolaListBean mKaolaListBean;

    @Override
    public void init() {
        // Null if the extra is absent. The same string is shown as the title and sent as the third
        // argument of every KaolaList call.
        mTitle=getIntent().getStringExtra("title");
        tvTitle.setText(mTitle);
        mPubDialogLoading=new PubDialogLoading(this);
        mRebateOP=new RebateOP(this,this);
        if(MainActivity.mLoginBean!=null){
            mToken=MainActivity.mLoginBean.getToken();
        }
        // Must run before showSelect, because showSelect sends the first request and its result
        // goes into the adapter created here.
        initView();

        // Sort value "1" goes into the types field too, which load-more and refresh send.
        types="1";
        showSelect(tvSynthesize,tvSynthesizeLine,ivSynthesize,true,types);
    }

    private void initView() {
        CustomGridLayoutManager gridManager=new CustomGridLayoutManager(this,2);
        rvMain.setLayoutManager(gridManager);
        GridSpacingItemDecoration decoration=new GridSpacingItemDecoration(2,10,true);
        rvMain.addItemDecoration(decoration);
        rvMain.setHasFixedSize(true);
        // mData is still null here, so the adapter starts empty until the first page arrives.
        adapter=new GoodListKaoLaAdapter(mData);
        rvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent=new Intent(SearchResult3Activity.this,OutGoodsActivity.class);
                Bundle mBundle=new Bundle();
                // i is the clicked position, read from mData. The item goes out as a Serializable
                // under "mData" with tag 3.
                mBundle.putSerializable("mData",mData.get(i));
                mBundle.putSerializable("tag",3);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the first load-more after page 1
                // asks for page 2.
                p++;
                mRebateOP.KaolaList(mToken,p,mTitle,1,types);
            }
        },rvMain);
        srflMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once instead of when the response arrives. Resetting p
                // means the next load-more asks for page 2 again.
                if(srflMain.isRefreshing()){
                    srflMain.setRefreshing(false);
                }
                p=1;
                mRebateOP.KaolaList(mToken,p,mTitle,1,types);
            }
        });
    }

    private void initData() {

    }

    @Override
    public int setLayout() {
        // This layout must hold every ID bound in SearchResult3Activity_ViewBinding.
        return R.layout.activity_search_result2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the two @OnClick handlers.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    boolean isFirstView=false;

    @Override
    public void initLoadStart() {
        // isFirstView starts false and is only ever set to false, so the else path runs. The base
        // dialog shows only for page 1, and load-more requests show none.
        if (isFirstView) {
            isFirstView = false;
            mPubDialogLoading.show();
        } else {
            if(p==1){
                showDialog();
            }
        }
    }

    @Override
    public void initLoadEnd() {
        // Both dialogs are dismissed, whichever one was shown.
        mPubDialogLoading.dismiss();
        selectorDialog.dismiss();
    }

    @Override
    public void initBindingView(Object obj) {
        // Throws ClassCastException if the object is not a BindingViewBean.
        BindingViewBean mBindingViewBean= (BindingViewBean) obj;
        switch (mBindingViewBean.getmEnumStatus()) {
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mKaolaListBean= (KaolaListBean) mBindingViewBean.getBean();
                // isFirst chooses between replacing and appending. An empty later page calls
                // loadMoreEnd, so the adapter stops asking for more.
                if(mBindingViewBean.isFirst()){
                    mData=mKaolaListBean.getData();
                    adapter.setNewData(mData);
                }else {
                    if(mKaolaListBean.getData().size()>0){
                        adapter.addData(mKaolaListBean.getData());
                        adapter.loadMoreComplete();
                    }else {
                        adapter.loadMoreEnd();
                    }
                }
                // This check runs after either branch, so a first page with no items shows
                // view_empty3.
                if(mData==null||mData.size()==0){
                    adapter.setEmptyView(R.layout.view_empty3);
                }
                break;
        }
    }

    /**
     * Holds the direction for the next ll_second click and is flipped after each click.
     */
    boolean second=true;

    @OnClick({R.id.ll_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_second:
                // Trace: the first click sends "1" with ico_jiantou3 and sets second to false. The
                // next click sends "0" with ico_jiantou2, and the one after that sends "1" again.
                types= second ?"1":"0";
                showSelect(tvSecond,tvSecondLine,ivSecond,second,types);
                second =!second;

                break;
        }
    }

    /**
     * Starts as "0", but init sets it to "1" before the first request.
     */
    private String types="0";//排序字段

    /**
     * All four tabs are reset to grey, no underline and the default arrow before the
     * chosen tab is highlighted. The synthesize tab hides its arrow. Page 1 is then requested with
     * the given sort value.
     */
    private void showSelect(TextView tvSelect,TextView tvLine,ImageView ivSelect,boolean b,String type) {
        p=1;
        tvFirst.setTextColor(Color.parseColor("#666666"));
        tvSecond.setTextColor(Color.parseColor("#666666"));
        tvThird.setTextColor(Color.parseColor("#666666"));
        tvSynthesize.setTextColor(Color.parseColor("#666666"));

        tvFirstLine.setVisibility(View.INVISIBLE);
        tvSecondLine.setVisibility(View.INVISIBLE);
        tvThirdLine.setVisibility(View.INVISIBLE);
        tvSynthesizeLine.setVisibility(View.INVISIBLE);

        ivFirst.setImageResource(R.mipmap.ico_jiantou1);
        ivSecond.setImageResource(R.mipmap.ico_jiantou1);
        ivThird.setImageResource(R.mipmap.ico_jiantou1);
        ivSynthesize.setImageResource(R.mipmap.ico_jiantou1);

        tvSelect.setTextColor(Color.parseColor("#4d4d4d"));
        tvLine.setVisibility(View.VISIBLE);
        ivSelect.setVisibility(ivSelect.getId()==R.id.iv_synthesize?View.GONE:View.VISIBLE);

        p=1;
        // b picks the arrow icon. For the synthesize tab the icon is set on a view already hidden
        // above.
        if(b){
            ivSelect.setImageResource(R.mipmap.ico_jiantou3);
        }else {
            ivSelect.setImageResource(R.mipmap.ico_jiantou2);
        }

        // Sends the type parameter, not the field. Callers first set types to the same value, so
        // later refresh and load-more keep this sort.
        mRebateOP.KaolaList(mToken,p,mTitle,1,type);
    }
}
