/*
 * Shows the user's invitation summary (avatar, a money total, invite code, member count and a day
 * count) above a paged member list, and copies the invite code to the clipboard on request. init
 * requests the summary, builds the list, then requests page 1. Results come back through
 * initBindingView, which fills the header via initView1 or feeds pages to the adapter. The
 * adapter's load-more callback increments the page counter p. Other taps close the screen or open
 * InvitingRulesActivity.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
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
import com.quavifen.fanxiansheng.sideslip.adapter.ShareListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.List;

import open.dao.BindingViewBean;

import operation.MyOP;
import operation.ResultBean.MyAccountBean;
import operation.ResultBean.MyAccountListBean;

import tool.Tools;

public class MyInvitationActivity extends BaseActivity implements ViewInterface {


    @BindView(R.id.tv_btn_share)
    TextView tvBtnShare;
    @BindView(R.id.tv_roles)
    TextView tvRoles;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_headpit)
    SimpleDraweeView ivHeadpit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_invitecode)
    TextView tvInvitecode;
    @BindView(R.id.tv_number_person)
    TextView tvNumberPerson;
    @BindView(R.id.rv_share_list)
    RecyclerView rvShareList;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_day)
    TextView tvDay;


    /*提示框*/
    private PubDialogLoading mPubDialogLoading;
    /*我的邀请*/
    private MyAccountBean mMyAccountBean;
    /**
     * Most recent list page result; each arriving page overwrites it.
     */
    private MyAccountListBean mMyAccountListBean;
    /*分页加载*/
    private int p = 1;
    /*数据*/
    private List<MyAccountListBean.DataBean> mData;

    private LinearLayoutManager manager;
    private ShareListAdapter adapter;
    /*用户信息*/
    private MyOP mMyOP;
    /**
     * Read once in init from MainActivity.mLoginBean; if no login bean exists it stays null and is
     * still sent with the requests.
     */
    private String mToken;

    @Override

    public void init() {
        mMyOP = new MyOP(this, this);
        // Shown and dismissed by initLoadStart and initLoadEnd.
        mPubDialogLoading = new PubDialogLoading(this);
        if (MainActivity.mLoginBean != null)
            mToken = MainActivity.mLoginBean.getToken();
        // Summary request; the reply reaches initBindingView under 加载基础数据.
        mMyOP.MyAccount(mToken);
        tvTitle.setText("我的邀请");
        // The adapter is built before the page-1 request below, so the first list result finds an
        // adapter to fill.
        initView2();
        mMyOP.MyAccountList(mToken, p);
    }

    private void initView1() {
        // Skipped until the summary has arrived; after that getData() is dereferenced on every
        // line.
        if (mMyAccountBean != null) {
            ivHeadpit.setImageURI(mMyAccountBean.getData().getHead_pic());
            tvPrice.setText(mMyAccountBean.getData().getDistribut_money());
            // The invite code gets a label prefix; the share button copies the raw code without
            // it.
            tvInvitecode.setText("邀请码(优惠码):" + mMyAccountBean.getData().getInvitecode());
            // Count goes inside the parentheses, e.g. an underling_number of 5 yields "…（5人）".
            tvNumberPerson.setText("我的共享会员粉丝列表（" + mMyAccountBean.getData().getUnderling_number() + "人）");
            // Concatenating "" turns the value into a string. An int passed straight to setText
            // would instead be looked up as a string resource id.
            tvDay.setText(mMyAccountBean.getData().getTure_days() + "");
        }
    }

    private void initView2() {
        manager = new LinearLayoutManager(this);
        rvShareList.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider1));
        rvShareList.addItemDecoration(dividerItemDecoration);
        // mData is still null here, so the list starts empty until the first page is installed.
        adapter = new ShareListAdapter(mData);
        rvShareList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page; p only grows while this screen is open, since nothing here resets it.
                p++;
                mMyOP.MyAccountList(mToken, p);
            }
        }, rvShareList);
        // Empty-state layout used when no members are listed.
        adapter.setEmptyView(R.layout.view_empty2);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_btn_share,R.id.tv_roles})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_roles:
                startActivity(new Intent(this, InvitingRulesActivity.class));
                break;
            case R.id.tv_btn_share:
                // The tap does nothing until the summary has loaded, since the code comes from it.
                if (mMyAccountBean != null) {
                    copy(mMyAccountBean.getData().getInvitecode());
                }
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_invitation;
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
    public void initBindingView(Object object) {
        BindingViewBean mBindingViewBean = (BindingViewBean) object;
        switch (mBindingViewBean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("获取用户信息");
                mMyAccountBean = (MyAccountBean) mBindingViewBean.getBean();
                initView1();
                break;
            case 加载列表分页数据:
                Logger.i("加载列表分页数据");
                mMyAccountListBean = (MyAccountListBean) mBindingViewBean.getBean();
                // On an empty first page loadMoreEnd is called instead of setNewData, so scrolling
                // never requests page 2 and the empty view stays.
                if (mBindingViewBean.isFirst()) {
                    mData = mMyAccountListBean.getData();
                    if (mMyAccountListBean.getData().size() > 0)
                        adapter.setNewData(mMyAccountListBean.getData());
                    else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // There is no page-size check here: loading stops only when a page comes back
                    // with 0 rows. For example, if pages 1–3 have rows and page 4 is empty,
                    // loadMoreEnd runs after page 4.
                    if (mMyAccountListBean.getData().size() > 0) {
                        adapter.addData(mMyAccountListBean.getData());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts plain text on the system clipboard and confirms with a toast.
     */
    private void copy(String content) {
        // Below HONEYCOMB (API 11) only the text-only android.text.ClipboardManager exists, so it
        // is used there. Newer versions use android.content.ClipboardManager with a ClipData.
        if (Tools.getSDKVersionNumber() < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content);
        } else {
            android.content.ClipboardManager cmb = (android.content.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            // Plain-text clip with a null label; setPrimaryClip replaces whatever the clipboard
            // held.
            ClipData clip = ClipData.newPlainText(null, content);
            cmb.setPrimaryClip(clip);
        }
        // The confirmation toast is shown after either branch.
        Toasty.normal(this, "已复制到粘贴板").show();
    }
}
