/*
 * Shows one product passed in the launching Intent as a Serializable "mData" extra, whose concrete
 * bean class is chosen by the int "tag" extra (2 to 5), and offers buy, share and upgrade actions
 * for it. init styles the screen for the tag, reads login state from MainActivity.mLoginBean, then
 * fills price, earnings and coupon views, with mType deciding which earnings figure appears.
 * Clicks either open a page or app directly or start MyOP requests, and initBindingView, the
 * ViewInterface callback, turns a returned BindingViewBean into a share screen or a popup. A
 * sticky EventBus refresh event can later change mType, redraw the earnings text and close
 * whichever popup mListPopWindow holds.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.MyInvitationActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import open.dao.BindingViewBean;
import open.dao.EventBusDao;
import open.tbs.WebCoreAction;
import open.tbs.WebCoreActivity;

import operation.MyOP;
import operation.ResultBean.GetThirdShareInfoBean;
import operation.ResultBean.GetThirdShareInfoBean2;
import operation.ResultBean.KaolaListBean;
import operation.ResultBean.PddGoodsListBean;
import operation.ResultBean.TaoBaoListBean;
import operation.ResultBean.WphGoodsListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.Tools;

/**
 * Passes itself to MyOP as the ViewInterface, whose loading and result hooks initLoadStart,
 * initLoadEnd and initBindingView are implemented below.
 */
public class OutGoodsActivity extends BaseActivity implements ViewInterface {

    /**
     * ButterKnife binds these fields by id to views in activity_out_goods, the layout returned by
     * setLayout.
     */
    @BindView(R.id.iv_goods_picture)
    ImageView ivGoodsPicture;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_fanli_lfet)
    TextView tvFanliLfet;
    @BindView(R.id.tv_price_before)
    TextView tvPriceBefore;
    @BindView(R.id.tv_price_after)
    TextView tvPriceAfter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_tishi)
    LinearLayout llTishi;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.tv_after)
    TextView tvAfter;
    @BindView(R.id.tv_fanli_center)
    TextView tvFanliCenter;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_juan)
    TextView tvJuan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_quan)
    LinearLayout llQuan;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_buy2)
    TextView tvBuy2;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;


    /**
     * Set from the login bean or a refresh event. A value of 1 hides the tip row llTishi and shows
     * getVip as the earnings. A value of 0 shows getVip in the center text and getPerson as the
     * earnings. Any other value sets neither earnings text.
     */
    private int mType = 0;
    private MyOP mMyOP;
    /**
     * Stays null when MainActivity.mLoginBean is null, and then the tv_buy2 share request is
     * skipped.
     */
    private String mToken;

    /**
     * Created in onCreate as a covering loader, then shown and hidden by initLoadStart and
     * initLoadEnd.
     */
    private PubDialogLoading mPubDialogLoading;
    /**
     * Only the bean matching tag is assigned in init and the other three stay null, so code that
     * reads one checks tag first.
     */
    private WphGoodsListBean.DataBean mWphBean;
    private KaolaListBean.DataBean mKaolaBean;
    private PddGoodsListBean.DataBean mPddBean;
    private TaoBaoListBean.DataBean mTaoBaoBean;
    /**
     * Holds the last popup built by becomeMember, invitationLetter or dialogTaobaoInfo, and stays
     * null until one is shown.
     */
    private CustomPopWindow mListPopWindow;
    /**
     * Defaults to 0 when the Intent has no "tag" extra. No branch in init loads a bean for values
     * other than 2 to 5.
     */
    private int tag = 0;//2唯品会 3网易考拉 4拼多多 5淘宝

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onEvent receive refresh events until onDestroy unregisters.
        // Because the subscription is sticky, the latest refresh event posted before registration
        // is also delivered now.
        EventBus.getDefault().register(this);
        mPubDialogLoading = new PubDialogLoading(this, EnumPubDialogLoading.覆盖显示, true);

    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao myNotice) {
        switch (myNotice.getmEnumCode()) {
            case 刷新我的通知: {
                // A null message keeps the current mType, so only the earnings text and the popup
                // are refreshed. Example: message 1 with tag 4 and mPddBean set shows "收益:￥" plus
                // getVip and hides llTishi.
                if (myNotice.getMessage() != null) {
                    mType = (int) myNotice.getMessage();
                }
                // For any mType other than 1, the text set by init is left unchanged.
                if (mType == 1) {
                    if (tag == 2 && mWphBean != null) {
                        tvFanliLfet.setText("收益:￥" + mWphBean.getVip());
                    } else if (tag == 3 && mKaolaBean != null) {
                        tvFanliLfet.setText("收益:￥" + mKaolaBean.getVip());
                    } else if (tag == 4 && mPddBean != null) {
                        tvFanliLfet.setText("收益:￥" + mPddBean.getVip());
                    } else if (tag == 5 && mTaoBaoBean != null) {
                        tvFanliLfet.setText("收益:￥" + mTaoBaoBean.getVip());
                    }
                    llTishi.setVisibility(View.GONE);
                }
                // Closes the current popup, such as the upgrade popup from becomeMember, whether
                // or not mType changed.
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
            }
            break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity, and
        // dismissing the popup keeps it from outliving the activity window.
        EventBus.getDefault().unregister(this);
        if (mListPopWindow != null) {
            mListPopWindow.dissmiss();
        }
    }


    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        tag = bundle.getInt("tag", 0);
        // Tag styling runs before the bean is read, so the colors apply even when the "mData"
        // extra is missing.
        showquan(tag);
        // Without a login bean, mType keeps its current value (0 unless a refresh event already
        // set it) and mToken stays null.
        if (MainActivity.mLoginBean != null) {
            mType = MainActivity.mLoginBean.getType();
            mToken = MainActivity.mLoginBean.getToken();
        }
        // MyOP gets this activity as both its context and its view callback target.
        mMyOP = new MyOP(this, this);
        if (tag == 2) {
            // The extra must be the bean class that matches tag, otherwise the cast throws
            // ClassCastException.
            mWphBean = (WphGoodsListBean.DataBean) getIntent().getExtras().getSerializable("mData");
            if (mWphBean != null) {
                Picasso.with(this).load(mWphBean.getThumb()).into(ivGoodsPicture);
                // The tip row shows for every mType except 1.
                llTishi.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
                if (mType == 0) {
                    // Example: with mType 0, tvFanliCenter gets "￥" plus getVip and tvFanliLfet
                    // gets "收益:￥" plus getPerson.
                    tvFanliCenter.setText("￥" + mWphBean.getVip());
                    tvFanliLfet.setText("收益:￥" + mWphBean.getPerson());
                } else if (mType == 1) {
                    tvFanliLfet.setText("收益:￥" + mWphBean.getVip());
                }
                tvName.setText(mWphBean.getName());
                // Concatenating with "" turns whatever getShop returns into text. The
                // strike-through flag is ORed in so the existing paint flags stay set.
                tvPriceAfter.setText(mWphBean.getShop() + "");
                tvPriceBefore.setText("￥" + mWphBean.getPrice());
                tvPriceBefore.setPaintFlags(tvPriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The coupon block is hidden for tags 2 and 3, whose beans supply no coupon fields
                // here.
                llQuan.setVisibility(View.GONE);
                tvBuy.setText("购买");
                tvAfter.setText("折后");
            }
        } else if (tag == 3) {
            mKaolaBean = (KaolaListBean.DataBean) getIntent().getExtras().getSerializable("mData");
            if (mKaolaBean != null) {
                Picasso.with(this).load(mKaolaBean.getThumb()).into(ivGoodsPicture);
                llTishi.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
                if (mType == 0) {
                    tvFanliCenter.setText("￥" + mKaolaBean.getVip());
                    tvFanliLfet.setText("收益:￥" + mKaolaBean.getPerson());
                } else if (mType == 1) {
                    tvFanliLfet.setText("收益:￥" + mKaolaBean.getVip());
                }
                tvName.setText(mKaolaBean.getName());
                tvPriceAfter.setText(mKaolaBean.getShop() + "");
                tvPriceBefore.setText("￥" + mKaolaBean.getPrice());
                tvPriceBefore.setPaintFlags(tvPriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                llQuan.setVisibility(View.GONE);
                tvBuy.setText("购买");
            }
        } else if (tag == 4) {
            mPddBean = (PddGoodsListBean.DataBean) getIntent().getExtras().getSerializable("mData");
            if (mPddBean != null) {
                Picasso.with(this).load(mPddBean.getThumb()).into(ivGoodsPicture);
                llTishi.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
                if (mType == 0) {
                    tvFanliCenter.setText("￥" + mPddBean.getVip());
                    tvFanliLfet.setText("收益:￥" + mPddBean.getPerson());
                } else if (mType == 1) {
                    tvFanliLfet.setText("收益:￥" + mPddBean.getVip());
                }
                tvName.setText(mPddBean.getName());
                tvPriceAfter.setText(mPddBean.getShop() + "");
                tvPriceBefore.setText("￥" + mPddBean.getPrice());
                tvPriceBefore.setPaintFlags(tvPriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // For tags 4 and 5 the coupon amount is shown and the validity range reads start +
                // "至" + end. If either time is null, tvTime is hidden instead.
                tvJuan.setText(mPddBean.getCoupon() + "");
                if (mPddBean.getCoupon_start_time() != null && mPddBean.getCoupon_end_time() != null) {
                    tvTime.setText(mPddBean.getCoupon_start_time() + "至" + mPddBean.getCoupon_end_time());
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            }

        } else if (tag == 5) {
            mTaoBaoBean = (TaoBaoListBean.DataBean) getIntent().getExtras().getSerializable("mData");
            if (mTaoBaoBean != null) {
                Picasso.with(this).load(mTaoBaoBean.getThumb()).into(ivGoodsPicture);
                llTishi.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
                if (mType == 0) {
                    tvFanliCenter.setText("￥" + mTaoBaoBean.getVip());
                    tvFanliLfet.setText("收益:￥" + mTaoBaoBean.getPerson());
                } else if (mType == 1) {
                    tvFanliLfet.setText("收益:￥" + mTaoBaoBean.getVip());
                }
                tvName.setText(mTaoBaoBean.getName());
                tvPriceAfter.setText(mTaoBaoBean.getShop() + "");
                tvPriceBefore.setText("￥" + mTaoBaoBean.getPrice());
                tvPriceBefore.setPaintFlags(tvPriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvJuan.setText(mTaoBaoBean.getCoupon() + "");
                if (mTaoBaoBean.getCoupon_start_time() != null && mTaoBaoBean.getCoupon_end_time() != null) {
                    tvTime.setText(mTaoBaoBean.getCoupon_start_time() + "至" + mTaoBaoBean.getCoupon_end_time());
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            }
        }
        // Runs last so that its tvBuy colors replace the ones showquan set earlier.
        initMoneyRecordView(tag);
    }

    /**
     * Tags 1 to 3 hide the second button tvBuy2, while 4 and 5 show it and recolor tvBuy. Any
     * other tag leaves both as the layout and showquan set them.
     */
    private void initMoneyRecordView(int tag) {
        switch (tag) {
            case 1:
            case 2:
            case 3:
                tvBuy2.setVisibility(View.GONE);
                break;
            case 4:
                tvBuy2.setVisibility(View.VISIBLE);
                // Tag 4's tvBuy becomes #b4292c here, replacing #e63c3e from showquan. Tag 5's
                // becomes #f1cb7b, replacing #fd9a42.
                tvBuy.setBackgroundColor(Color.parseColor("#b4292c"));
                break;
            case 5:
                tvBuy2.setVisibility(View.VISIBLE);
                tvBuy.setBackgroundColor(Color.parseColor("#f1cb7b"));
                break;
        }
    }

    /**
     * Tags 4 and 5 get a coupon background image, tags 2 to 5 each get an earnings button
     * background, and tvUse and tvBuy are colored per tag. Tag 3 leaves tvUse unstyled, and other
     * tags change nothing.
     */
    private void showquan(int tag) {
        if (tag == 4) {
            llQuan.setBackgroundResource(R.mipmap.img_pdd_quan);
            tvFanliLfet.setBackgroundResource(R.drawable.bg_pub_btn_pdd);
            tvUse.setBackgroundColor(Color.parseColor("#e63c3e"));
            tvBuy.setBackgroundColor(Color.parseColor("#e63c3e"));
        } else if (tag == 2) {
            tvFanliLfet.setBackgroundResource(R.drawable.bg_pub_btn_wph);
            tvUse.setBackgroundColor(Color.parseColor("#f0b6c6"));
            tvBuy.setBackgroundColor(Color.parseColor("#f0b6c6"));
        } else if (tag == 3) {
            tvFanliLfet.setBackgroundResource(R.drawable.bg_pub_btn_kl);
            tvBuy.setBackgroundColor(Color.parseColor("#ff1e42"));
        } else if (tag == 5) {
            llQuan.setBackgroundResource(R.mipmap.img_tb_quan);
            tvFanliLfet.setBackgroundResource(R.drawable.bg_pub_btn_taobao);
            tvUse.setBackgroundColor(Color.parseColor("#fd9a42"));
            tvBuy.setBackgroundColor(Color.parseColor("#fd9a42"));
        }

    }


    @Override
    public int setLayout() {
        return R.layout.activity_out_goods;
    }


    /**
     * tv_buy and tv_use both call buy, so the coupon button and the plain buy button lead to the
     * same target.
     */
    @OnClick({R.id.tv_buy, R.id.tv_buy2, R.id.tv_use, R.id.tv_upgrade, R.id.ll_back, R.id.ll_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.tv_buy://购买
                buy();
                break;
            case R.id.tv_upgrade://成为会员
                becomeMember();
                break;
            case R.id.tv_use://用券购买
                buy();
                break;
            case R.id.ll_rule://规则
                // Opens the rules article through WebCoreAction using a fixed page address.
                new WebCoreAction(OutGoodsActivity.this, "http://www.shop.example/api/article/article/id/5.html");
                break;
            case R.id.tv_buy2: {
                // The request type is 0 for tag 4 and 1 for tag 5, each sent with that bean's
                // goods id.
                String goods_id = null;
                int type = 0;//0拼多多 1淘宝
                if (tag == 4) {
                    goods_id = mPddBean.getGoods_id();
                }
                if (tag == 5) {
                    type = 1;
                    goods_id = mTaoBaoBean.getGoods_id();
                }
                // Without a token from the login bean, the click does nothing.
                if (mToken != null) {
                    mMyOP.GetThirdShareInfo(mToken, type, goods_id);
                }
            }
            break;
        }
    }

    /**
     * The null check guards against the hook being called before onCreate has created the loader.
     */
    @Override
    public void initLoadStart() {
        if (mPubDialogLoading != null) {
            mPubDialogLoading.show();
        }
    }

    @Override
    public void initLoadEnd() {
        if (mPubDialogLoading != null) {
            mPubDialogLoading.dismiss();
        }
    }

    @Override
    public void initBindingView(Object object) {
        // The bean's id picks the result kind: 1 carries GetThirdShareInfoBean, 2 carries
        // GetThirdShareInfoBean2, and 3 carries a value whose string form is passed on. Other ids
        // are ignored.
        BindingViewBean bean = (BindingViewBean) object;
        switch (bean.getId()) {
            case 1: {
                GetThirdShareInfoBean mBean = (GetThirdShareInfoBean) bean.getBean();
                // The type forwarded to CreateShareActivity is 1 for tag 4 and 0 otherwise, the
                // opposite of the request type built in onViewClicked. Tag 4 requests type 0 and
                // forwards 1, while tag 5 requests 1 and forwards 0.
                int type = (tag == 4 ? 1 : 0);
                if (tag == 5) {
                    type = 0;
                }
                Intent intent = new Intent(OutGoodsActivity.this, CreateShareActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("bean", mBean.getData());
                startActivity(intent);
            }
            break;
            case 2: {
                GetThirdShareInfoBean2 bean2 = (GetThirdShareInfoBean2) bean.getBean();
                // Both strings are trimmed before use, and the first is loaded as the popup image.
                invitationLetter(bean2.getData().trim(), bean2.getInvitecode().trim());
            }
            break;
            case 3:
                //淘宝
                dialogTaobaoInfo(bean.getBean().toString().trim());
                break;
        }
    }


    /**
     * Builds a popup centered over rlMain with a darkened background. Tapping iv_code opens
     * tokenUrl through the AlibcTrade library in native mode, and tapping iv_close only closes the
     * popup.
     */
    private void dialogTaobaoInfo(final String tokenUrl) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_picture3, null);
        ImageView iv_code = contentView.findViewById(R.id.iv_code);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        View anchorView = new View(this);
        // Each popup method replaces
        // mListPopWindow, so the dismiss handlers and onEvent act on the most recently built
        // popup.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .enableOutsideTouchableDissmiss(true) // 是否PopupWindow 以外触摸dissmiss
                .setAnimationStyle(R.style.mypopwindow_anim_style) //设置动画
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(rlMain, Gravity.CENTER, 0, 0).showAsDropDown(anchorView);
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the trade page opens, so it is not left on screen
                // when the user returns.
                mListPopWindow.dissmiss();
                // An empty extra-parameter map is passed, and the page opens with OpenType.Native
                // and false as the second show flag.
                Map<String, String> exParams = new HashMap<>();
                AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
                AlibcTrade.show(OutGoodsActivity.this, new AlibcPage(tokenUrl), alibcShowParams, null, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(TradeResult tradeResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListPopWindow.dissmiss();
            }
        });

    }

    /**
     * Loads url into iv_code with Picasso and shows it in a centered popup. Tapping the image
     * closes the popup and opens MyInvitationActivity, and tapping iv_close only closes it.
     */
    private void invitationLetter(String url, final String code) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_picture2, null);
        ImageView iv_code = contentView.findViewById(R.id.iv_code);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        Picasso.with(this).load(url).into(iv_code);
        View anchorView = new View(this);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .enableOutsideTouchableDissmiss(true) // 是否PopupWindow 以外触摸dissmiss
                .setAnimationStyle(R.style.mypopwindow_anim_style) //设置动画
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(rlMain, Gravity.CENTER, 0, 0).showAsDropDown(anchorView);

        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListPopWindow.dissmiss();
                startActivity(new Intent(getApplicationContext(), MyInvitationActivity.class));

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListPopWindow.dissmiss();
            }
        });

    }

    @SuppressLint("NewApi")
    private void copyStr(String code) {
        if (Tools.getSDKVersionNumber() < Build.VERSION_CODES.HONEYCOMB) {
            //API 11以下
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(code);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData textCd = ClipData.newPlainText(null, code);
            clipboard.setPrimaryClip(textCd);
        }
        Toasty.normal(this, "已成功复制，去粘贴分享给朋友吧").show();

    }

    /**
     * Tapping the image opens ApplyMembershipActivity but leaves the popup open. It closes on an
     * outside touch or when the refresh event reaches onEvent.
     */
    private void becomeMember() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_picture, null);
        ImageView iv_code = contentView.findViewById(R.id.iv_code);
        View anchorView = new View(this);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .enableOutsideTouchableDissmiss(true) // 是否PopupWindow 以外触摸dissmiss
                .setAnimationStyle(R.style.mypopwindow_anim_style) //设置动画
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(rlMain, Gravity.CENTER, 0, 0).showAsDropDown(anchorView);
        // Only the image has a click handler, and it starts ApplyMembershipActivity from this
        // activity's context.
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OutGoodsActivity.this, ApplyMembershipActivity.class));
            }
        });

    }

    /**
     * Chooses the purchase path by tag, and tags other than 2 to 5 do nothing.
     */
    private void buy() {

        if (tag == 2) {
            // Tags 2 and 3 open the bean's url in WebCoreActivity with empty "sys" and "screen"
            // extras and a tag-specific title under "title".
            Intent intent = new Intent(OutGoodsActivity.this, WebCoreActivity.class);
            intent.putExtra("sys", "");
            intent.putExtra("screen", "");
            intent.putExtra("title", "唯品会返利");
            intent.putExtra("inputurl", mWphBean.getUrl());
            startActivity(intent);
        } else if (tag == 3) {
            Intent intent1 = new Intent(OutGoodsActivity.this, WebCoreActivity.class);
            intent1.putExtra("sys", "");
            intent1.putExtra("screen", "");
            intent1.putExtra("title", "网易考拉返利");
            intent1.putExtra("inputurl", mKaolaBean.getUrl());
            startActivity(intent1);
        } else if (tag == 4) {
            // When the package checked here is installed, the bean's app_url is opened with
            // ACTION_VIEW. Otherwise its H5 url opens in WebCoreActivity. On both paths, a failure
            // to start is only logged.
            if (Tools.checkHasInstalledApp(OutGoodsActivity.this, "com.xunmeng.pinduoduo")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mPddBean.getApp_url())));
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            } else {
                try {
                    Intent intent = new Intent(this, WebCoreActivity.class);
                    intent.putExtra("sys", "");
                    intent.putExtra("screen", "");
                    intent.putExtra("title", "拼多多返利");
                    intent.putExtra("inputurl", mPddBean.getH5_url());
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }
        } else if (tag == 5) {
            // Tag 5 opens no page here and instead asks MyOP for a link, using the token and the
            // goods id.
            mMyOP.getTaobaoUrl(mToken, mTaoBaoBean.getGoods_id());

        }

    }
}
