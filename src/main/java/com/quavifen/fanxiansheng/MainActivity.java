/*
 * Hosts the app's main screen: a DragLayout side drawer with a menu list, plus a three-tab bottom
 * bar where each tab shows one of three fragments in a shared container and switches the title bar
 * and right-hand icons. Login state is held in the static mLoginBean, read from the launching
 * intent in init(); while it is null, most taps open LoginFirstActivity and finish this activity.
 * onResume posts 刷新我的通知, which this activity's own subscriber handles by calling MyOP.GetUserinfo.
 * The response returns through initBindingView, and getData copies it into mLoginBean and the
 * header views. EventBus events carry the product id, favourite state, message flag and login
 * notices between this screen and other components.
 */
package com.quavifen.fanxiansheng;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.fragment1.Fragment1;
import com.quavifen.fanxiansheng.fragment1.activity.ApplyMembershipActivity;
import com.quavifen.fanxiansheng.fragment1.activity.SearchActivity;
import com.quavifen.fanxiansheng.fragment1.bean.LeftListItemBean;
import com.quavifen.fanxiansheng.fragment2.Fragment21;
import com.quavifen.fanxiansheng.fragment2.activity.ShoppingCarActivity;
import com.quavifen.fanxiansheng.fragment3.Fragment3;
import com.quavifen.fanxiansheng.fragment3.activity.MessagesActivity;
import com.quavifen.fanxiansheng.loginandregiste.activity.LoginFirstActivity;
import com.quavifen.fanxiansheng.sideslip.activity.AllOrdersActivity;
import com.quavifen.fanxiansheng.sideslip.activity.CollectionActivity;
import com.quavifen.fanxiansheng.sideslip.activity.MyAssetsActivity;
import com.quavifen.fanxiansheng.sideslip.activity.MyInvitationActivity;
import com.quavifen.fanxiansheng.sideslip.activity.MySubmissionActivity;
import com.quavifen.fanxiansheng.sideslip.activity.SystemSettingActivity;
import com.quavifen.fanxiansheng.sideslip.activity.UserInfoActivity;
import com.quavifen.fanxiansheng.sideslip.adapter.ListAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.view.ViewHelper;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;

import operation.GoodsOP;
import operation.MyOP;
import operation.ResultBean.GetUserinfoBean;
import operation.ResultBean.PubStatusBean;
import operation.ResultBean.UserLoginBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.AppUpdateManager;
import tool.ButtonUtils;
import tool.PUB;

import view.widget.DragLayout;

/**
 * Implements ViewInterface and passes itself as both constructor arguments to GoodsOP and MyOP;
 * the results they hand back are processed in initBindingView, which switches on the result's
 * status enum.
 */
public class MainActivity extends BaseActivity implements ViewInterface {
    /**
     * Assigned in onCreate, so it points at the most recently created instance.
     */
    public static MainActivity main;
    /**
     * Last value received with the 是否收藏 event; 1 selects the "liked" favourite icon and any other
     * value the plain one.
     */
    private int collection;
    private GoodsOP mGoodsOP;
    private GetUserinfoBean mBasicsJsonBean;
    private MyOP mMyOp;
    private PubStatusBean mPubStatusBean;
    /**
     * Product id received with the 传商品id event; the iv_r1 tap sends it to GoodsOP.Collect.
     */
    private int id;

    public DragLayout getDl() {
        return dl;
    }

    @BindView(R.id.dl)
    DragLayout dl;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_messages_number)
    TextView tvMessagesNumber;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_ico1)
    TextView tvIco1;
    @BindView(R.id.tv_ico2)
    TextView tvIco2;
    @BindView(R.id.tv_ico3)
    TextView tvIco3;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.main_info_fragment)
    FrameLayout mainInfoFragment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_shopping_car)
    ImageView ivShoppingCar;
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;
    /**
     * Time of the back press that last showed the exit toast; its starting value of 0 guarantees
     * the first press only shows the toast.
     */
    private long mExitTime;
    private List<LeftListItemBean> mData;
    private ListAdapter adapter;
    private boolean like = true;
    /**
     * Recomputed from mLoginBean.getType() each time the second menu item is tapped.
     */
    private boolean isMember = false;

    /**
     * Message flag from the 有无消息 event; the tab 3 badge is visible only while this is 0, so the
     * starting value of 1 keeps it hidden.
     */
    private int status = 1;

    @BindView(R.id.ll_shopping_mall)
    LinearLayout llShoppingMall;
    @BindView(R.id.tv_shopping_mall)
    TextView tvShoppingMall;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @BindView(R.id.iv_r1)
    ImageView ivR1;
    @BindView(R.id.iv_r2)
    ImageView ivR2;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_hot_call)
    TextView tvHotCall;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_sdv_head)
    SimpleDraweeView imgSdvHead;
    private CustomPopWindow mListPopWindow;
    /**
     * Holds the "isFirst" preference last read on a tab 2 tap.
     */
    private String isFirstString = "";
    /**
     * Stays true until the mall button is tapped, a 更改头部 event arrives or the login bean reports
     * getLogin() == 1; tab 2 uses it to pick between the two title bars.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        main = this;
        // Registered before anything else in setup and unregistered in onDestroy. Because the
        // subscriber is sticky, events posted earlier with postSticky reach this activity as soon
        // as it registers.
        EventBus.getDefault().register(this);
        // Runtime permission checks exist only from API 23 (M); on older devices the manifest
        // grant is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //1 创建一个数组存储申请的权限
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            //2 遍历数组中所有的权限
            //判断我们是否对这个权限授过权 如果没有授过权 要使用requestPermission申请权限
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 101);
                }
            }
        }
        // Both operation objects take this activity as their context and as the view that receives
        // their results.
        mGoodsOP = new GoodsOP(this, this);
        mMyOp = new MyOP(this, this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initLoadStart() {

    }

    @Override
    public void init() {

        initLoginReceive();
        initDefaultSet();
        initDragLayoutView();
        //检查版本更新
        AppUpdateManager manager = new AppUpdateManager(
                MainActivity.this,
                "http://update.example/appupdate/version.xml",
                false
        );
        manager.checkUpdate();

        Uri headImg = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.img_head_default);
        imgSdvHead.setImageURI(headImg);
        sdvHead.setImageURI(headImg);

    }

    /**
     * Builds the fragments only when logged out, because in the logged-in case initLoginReceive
     * has already built them. Either way fragmentList exists before showFragment(0) selects the
     * first tab.
     */
    private void initDefaultSet() {
        tvTitle.setText("");
        ivIcon.setVisibility(View.VISIBLE);
        if (mLoginBean == null) {
            initFragment();
        }
        initTab();
        showFragment(0);
    }

    // 初始化data
    private void getData() {

        if (mLoginBean != null) {
            if (mBasicsJsonBean != null) {
                GetUserinfoBean.DataBean data = mBasicsJsonBean.getData();
                mLoginBean.setMobile(data.getMobile());
                mLoginBean.setNickname(data.getNickname());
                mLoginBean.setPic(data.getPic());
                mLoginBean.setCardid(data.getCardid());
                mLoginBean.setPaypwd(data.isPaypwd());
                mLoginBean.setType(data.getType());
            }
            //初始化我的头像
            ivIcon.setImageURI(mLoginBean.getPic());
            imgSdvHead.setImageURI(mLoginBean.getPic());
            sdvHead.setImageURI(mLoginBean.getPic());
            // Type 1 shows ico_lbj and any other type shows ico_lbh; the drawer menu also treats
            // type 1 as membership.
            ivType.setImageResource(mLoginBean.getType() == 1 ? R.mipmap.ico_lbj : R.mipmap.ico_lbh);
            //初始化我的昵称
            tvNickname.setText(mLoginBean.getNickname());

        }
    }

    private void initLoginReceive() {
        // The bean arrives as a Serializable extra under "DataBean". A missing extra leaves null,
        // meaning logged out, and because the field is static this overwrites whatever an earlier
        // instance stored.
        mLoginBean = (UserLoginBean.DataBean) getIntent().getSerializableExtra("DataBean");
        if (mLoginBean != null) {
            Logger.d("通知刷新");
            //显示当前fragment
            initFragment();
            showFragment(0);
            // The fragment transaction committed just above is applied asynchronously, so the
            // login event is posted 500 ms later rather than at once. The runnable rereads the
            // static bean and sends type 0 if it has become null.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Logger.i("initEventBusNotification 登录成功通知");
                    int type = mLoginBean != null ? mLoginBean.getLogin() : 0;
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.登录成功通知, type));
                }
            }, 500);

            // The "客服热线 " prefix must stay identical to the one stripped in the tv_hot_call click,
            // or the dial URI will contain it.
            tvHotCall.setText("客服热线 " + mLoginBean.getCsphone());
            //设置推送别名
            setTagsandLabel("" + mLoginBean.getUid());
            // A getLogin() value of 1 clears isFirst, so tab 2 opens straight onto the second
            // title bar.
            if (mLoginBean.getLogin() == 1) {
                isFirst = false;
            }
        }
        getData();
    }

    /**
     * Static, so every instance and any class reading MainActivity.mLoginBean shares one value;
     * null means no user is logged in.
     */
    public static UserLoginBean.DataBean mLoginBean;

    /**
     * 初始化Fragment的视图
     */
    public void initFragment() {
        // All three fragments are added and hidden in one transaction, and showFragment reveals
        // them by index. The list order 0, 1, 2 must therefore match ll_tab1 to ll_tab3 and the
        // indices in initTabColor. A second call makes a new list and adds three more fragments to
        // the container.
        fragmentManager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();
        fragmentList.add(new Fragment1());
        fragmentList.add(new Fragment21());
        fragmentList.add(new Fragment3());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.add(R.id.main_info_fragment, fragment);
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets this commit go through even after the activity's state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 初始化侧滑菜单
     */
    private void initDragLayoutView() {
        dl.setDragListener(new DragLayout.DragListener() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onClose() {
            }

            @Override
            public void onDrag(float percent) {
                // The top-left icon fades as the drawer opens; for example, percent 0.5 gives
                // alpha 0.5, and a fully open drawer (1.0) makes it invisible.
                ViewHelper.setAlpha(ivIcon, 1 - percent);
            }
        });
        initDragLayoutViewList();
    }

    private void initDragLayoutViewList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        //添加数据
        initData();
        adapter = new ListAdapter(mData);
        rvList.setAdapter(adapter);
        //设置Item点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLoginBean != null) {
                    // The intent stays null when a non-member taps item 1, so only the membership
                    // popup appears; the bundle put into the intent is always empty.
                    Intent intent = null;
                    Bundle bundle = new Bundle();
                    switch (position) {
                        case 0:
                            intent = new Intent(MainActivity.this, AllOrdersActivity.class);
                            break;
                        case 1:
                            isMember = mLoginBean.getType() == 1;
                            if (isMember) {
                                intent = new Intent(MainActivity.this, MyInvitationActivity.class);
                            } else {
                                becomeMember();
                            }
                            break;
                        case 2:
                            intent = new Intent(MainActivity.this, MyAssetsActivity.class);
                            break;
                        case 3:
                            intent = new Intent(MainActivity.this, MySubmissionActivity.class);
                            break;
                        case 4:

                            intent = new Intent(MainActivity.this, CollectionActivity.class);
                            break;

                    }
                    if (intent != null) {
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    // Logged-out taps open the login screen and finish this activity.
                    startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                    finish();
                }

            }
        });
    }

    /**
     * Shows dialog_picture in a CustomPopWindow centred over the drawer layout, with the
     * background dimmed to alpha 0.3 and dismissal on an outside tap. Tapping iv_code opens
     * ApplyMembershipActivity. The popup is kept in mListPopWindow so that a later 刷新我的通知 event,
     * posted on every resume, can dismiss it.
     */
    private void becomeMember() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_picture, null);
        ImageView ivCode = contentView.findViewById(R.id.iv_code);
        View v = new View(this);
        //处理popWindow 显示内容
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(MainActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(dl, Gravity.CENTER, 0, 0)
                .showAsDropDown(v);
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ApplyMembershipActivity.class));
            }
        });

    }


    /**
     * The order of these items fixes the positions 0 to 4 that the click listener switches on.
     */
    private void initData() {
        mData = new ArrayList<>();
        mData.add(new LeftListItemBean(R.mipmap.ico_order, "全部订单"));
        mData.add(new LeftListItemBean(R.mipmap.ico_share, "我的邀请"));
        mData.add(new LeftListItemBean(R.mipmap.ico_purse, "我的资产"));
        mData.add(new LeftListItemBean(R.mipmap.ico_txt, "我的投稿"));
        mData.add(new LeftListItemBean(R.mipmap.ico_like, "收藏"));
    }

    /**
     * 设置字体种类
     */
    public void initTab() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        tvIco1.setTypeface(typeface);
        tvIco2.setTypeface(typeface);
        tvIco3.setTypeface(typeface);
        tvIco1.setTextSize(20);
        tvIco2.setTextSize(20);
        tvIco3.setTextSize(20);
    }

    /**
     * 设置字体颜色
     */
    public void initTabColor(int c) {
        tvIco1.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvIco2.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvIco3.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName1.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName2.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName3.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        if (c == 0) {
            tvIco1.setTextColor(
                    ContextCompat.getColor(this, R.color.tab_text_color_true));
            tvName1.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color_true));
        }
        if (c == 1) {
            tvIco2.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color_true));
            tvName2.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color_true));
        }
        if (c == 2) {
            tvIco3.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color_true));
            tvName3.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color_true));
        }

    }

    /**
     * Hides every fragment and then shows the one at index, which must be 0 to 2 or get() throws.
     * When fragmentList is null, only the tab colours change.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                transaction.hide(fragment);
            }
            transaction.show(fragmentList.get(index));
            transaction.commit();
        }

        initTabColor(index);
    }

    @Override
    protected void onResume() {
        // Paired with JPushInterface.onPause in onPause.
        JPushInterface.onResume(this);
        super.onResume();

        // Each resume while logged in posts 刷新我的通知 after 500 ms. This activity's own subscriber
        // then dismisses any membership popup and requests fresh user info, so the header is
        // refreshed every time the screen comes back.
        if (mLoginBean != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Logger.i("initEventBusNotification 刷新我的通知");
                    EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.刷新我的通知, null));

                }
            }, 500);

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mLoginBean != null) {
            // onRestart runs only when returning from the stopped state, not on first launch, so
            // 检测剪贴板 is posted only on those returns; this class has no case for it.
            EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.检测剪贴板, null));
        }

    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread so the handlers can update views; sticky
     * also delivers the last EventBusDao posted with postSticky when the activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao eventBusDao) {
        switch (eventBusDao.getmEnumCode()) {
            case 传商品id:
                // The message Object is cast to int through Integer unboxing; any other message
                // type throws ClassCastException.
                id = (int) eventBusDao.getMessage();
                break;
            case 是否收藏:
                collection = (int) eventBusDao.getMessage();
                if (collection == 1) {
                    ivR1.setImageResource(R.mipmap.ico_sc_like);
                } else {
                    ivR1.setImageResource(R.mipmap.ico_sc1);
                }
                break;
            case 有无消息:
                // The message is parsed from its trimmed string form; for example, " 0 " gives 0,
                // which shows the badge, while any non-zero value hides it. A non-numeric message
                // throws NumberFormatException.
                status = Integer.parseInt(eventBusDao.getMessage().toString().trim());
                tvMessagesNumber.setVisibility(status != 0 ? View.GONE : View.VISIBLE);
                break;
            case 刷新我的通知:
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                Logger.i("我的>>>刷新我的通知" + eventBusDao.getMessage());
                if (mLoginBean != null) {
                    mMyOp.GetUserinfo(mLoginBean.getToken());
                }
                break;
            case 更改头部:
                // Has the same effect as tapping the mall button: the second title bar is shown
                // and isFirst is cleared.
                isshow();
                isFirst = false;
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                openQuitDialog();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * Exits on two presses within 2000 ms. For example, a press at 10,000 ms shows the toast and
     * stores that time; a press at 11,500 (1,500 ms later) finishes the activity, while one at
     * 12,500 (2,500 ms later) shows the toast again and restarts the window.
     */
    private void openQuitDialog() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toasty.normal(MainActivity.this, "再按一次退出程序").show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void initLoadEnd() {

    }

    /**
     * ButterKnife routes taps on all fourteen listed ids to this method, which switches on the
     * tapped view's id.
     */
    @OnClick({R.id.ll_shopping_mall, R.id.iv_r1, R.id.iv_r2, R.id.tv_hot_call, R.id.ll_search, R.id.img_sdv_head, R.id.iv_shopping_car, R.id.sdv_head, R.id.iv_icon, R.id.iv_edit, R.id.ll_setting, R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sdv_head:
            case R.id.iv_edit:
                if (mLoginBean != null) {
                    startActivity(new Intent(MainActivity.this, UserInfoActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                    finish();
                }
                break;
            case R.id.iv_icon:
            case R.id.sdv_head:
                if (mLoginBean != null) {
                    dl.open();
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                    finish();
                }
                break;
            case R.id.iv_r1:
                // Repeated fast taps are dropped so that Collect is not sent twice; the server's
                // reply comes back as the 收藏 case in initBindingView.
                if (ButtonUtils.isFastDoubleClick(this)) {
                    return;
                }
                mGoodsOP.Collect(mLoginBean.getToken(), id);
                break;
            case R.id.iv_r2:
                startActivity(new Intent(MainActivity.this, MessagesActivity.class));
                break;
            case R.id.iv_shopping_car:
                if (mLoginBean != null) {
                    startActivity(new Intent(MainActivity.this, ShoppingCarActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                    finish();
                }

                break;
            case R.id.ll_search:
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_setting:
                if (mLoginBean != null) {
                    startActivity(new Intent(MainActivity.this, SystemSettingActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                    finish();
                }
                break;
            case R.id.ll_shopping_mall:
                // Switches to the second title bar and clears isFirst, so later tab 2 visits skip
                // the first-visit header, then posts 进入商场.
                isshow();
                isFirst = false;
                EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.进入商场, null));
                break;
            // The home tab works without a login. It restores the first title bar and left icon,
            // hides the mall button and right icons, and re-enables drawer dragging, which tabs 2
            // and 3 turn off.
            case R.id.ll_tab1:
                isnotshow();
                showFragment(0);
                tvTitle.setText("");
                ivIcon.setVisibility(View.VISIBLE);
                llShoppingMall.setVisibility(View.GONE);
                flRight.setVisibility(View.GONE);
                dl.setDrag(true);
                break;
            case R.id.ll_tab2:
                if (mLoginBean != null) {
                    // Until isFirst is cleared, tab 2 keeps the first title bar and posts 温馨提示;
                    // after that it shows the second title bar.
                    if (isFirst) {
                        isnotshow();
                        //需要显示
                        EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.温馨提示, null));
                    } else {
                        isshow();
                    }
                    tvMessagesNumber.setVisibility(View.GONE);
                    showFragment(1);
                    tvTitle.setText("必推必赚");
                    ivIcon.setVisibility(View.GONE);
                    llShoppingMall.setVisibility(View.VISIBLE);
                    flRight.setVisibility(View.VISIBLE);
                    ivR1.setVisibility(View.VISIBLE);
                    ivR2.setVisibility(View.GONE);
                    dl.setDrag(false);
                    // Reads the "isFirst" preference through PUB with the "#read" argument. Any
                    // value other than "1", null included, posts 显示弹窗 again on every tab 2 visit.
                    isFirstString = PUB.SharedPreferences(MainActivity.this, "isFirst", "#read");
                    if (isFirstString == null || !isFirstString.equals("1")) {
                        EventBus.getDefault().post(new EventBusDao(EventBusDao.EnumCode.显示弹窗));
                    }

                } else {
                    startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                    finish();
                }
                break;
            case R.id.ll_tab3:
                if (mLoginBean != null) {
                    // The badge uses the last status received from the 有无消息 event.
                    tvMessagesNumber.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                    isnotshow();
                    showFragment(2);
                    tvTitle.setText("商学院");
                    llShoppingMall.setVisibility(View.GONE);
                    ivIcon.setVisibility(View.GONE);
                    flRight.setVisibility(View.VISIBLE);
                    ivR1.setVisibility(View.GONE);
                    ivR2.setVisibility(View.VISIBLE);
                    dl.setDrag(false);
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginFirstActivity.class));
                    finish();
                }
                break;
            case R.id.tv_hot_call:
                // Builds the dial URI by removing the hotline prefix from the label; for example,
                // "客服热线 12345" gives tel:12345. ACTION_DIAL only opens the dialer with the number
                // filled in and places no call itself.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvHotCall.getText().toString().replace("客服热线 ", "")));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            default:
                Logger.i("default");
                break;
        }

    }

    /**
     * isshow and isnotshow are mirror images, so exactly one of the two title bars is visible
     * after either call.
     */
    public void isshow() {
        rlTitle2.setVisibility(View.VISIBLE);
        rlTitle.setVisibility(View.GONE);
    }

    public void isnotshow() {
        rlTitle2.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void initBindingView(Object obj) {
        BindingViewBean bean = (BindingViewBean) obj;
        switch (bean.getmEnumStatus()) {

            case 获取用户信息:
                Logger.i("获取用户信息");
                mBasicsJsonBean = (GetUserinfoBean) bean.getBean();
                getData();
                break;
            case 收藏:
                mPubStatusBean = (PubStatusBean) bean.getBean();
                // The icon depends on the exact message text: "已取消收藏" restores the plain icon, and
                // any other message shows the liked one.
                if (mPubStatusBean.getMessage().equals("已取消收藏")) {
                    ivR1.setImageResource(R.mipmap.ico_sc1);
                } else {
                    ivR1.setImageResource(R.mipmap.ico_sc_like);
                }
                Toasty.normal(MainActivity.this, mPubStatusBean.getMessage()).show();
                break;
            default:
                break;
        }
    }

    /**
     * 设置标签and别名
     */
    private void setTagsandLabel(String userId) {
        Logger.i("JPush>>>" + "调用 JPush 接口来设置别名,极光推送标签和别名同时设置 UserId=" + userId);
        Set<String> tags = new HashSet<>();//用户标签
        JPushInterface.setAliasAndTags(this, userId, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int status, String alias, Set<String> tags) {
                Logger.d("status:" + status);
                Logger.d("alias:" + alias);
                Logger.d("tags:" + tags.toString());
            }
        });

    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate so EventBus stops holding this activity and
        // delivering events to it after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
