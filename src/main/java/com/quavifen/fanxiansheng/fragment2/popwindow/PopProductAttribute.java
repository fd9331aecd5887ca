/*
 * Shows a bottom popup where the user picks a product's spec options and a quantity, then hands
 * the choice to a CallBack. The constructor inflates the layout, wires the listeners, fills in the
 * base goods info, dims the activity window and shows the popup at once. When the goods have spec
 * groups, each choice is stored on the spec beans. A sorted key of the chosen item ids then goes
 * to GoodsOP. initBindingView takes a GoodsGetspecgoodsBean and refreshes price, stock and image,
 * and it records the spec item id. Quantity stays between 1 and the current stock. dismiss()
 * restores the window's brightness.
 */
package com.quavifen.fanxiansheng.fragment2.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.adapter.PopProductAttributeAdapter;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import operation.GoodsOP;
import operation.ResultBean.GoodsGetspecgoodsBean;
import operation.ResultBean.GoodsInfoBean;

import view.RecyclerViewSetLayoutManager;

/**
 * Description:商品属性弹窗
 */
public class PopProductAttribute extends PopupWindow implements ViewInterface {
    /**
     * Holds the spec item id from the last spec result and stays 0 until initBindingView sets it;
     * initCallBack sends it to the CallBack.
     */
    private int ProductAttributeId;
    private int iNumber = 1;//商品数量
    /**
     * Holds the stock shown as "剩余 n 件". It comes first from the base info, then from each spec
     * result, and it caps the "+" button and the typed quantity.
     */
    private int iStoreCount = 0;
    private Activity mActivity;
    private View customView;
    private ViewHolder mViewHolder;
    private GoodsInfoBean mBasicsJsonBean;
    private CallBack mCallBack;
    private EnumClick mEnumClick;
    private PubDialogLoading mPubDialogLoading;
    private GoodsOP mGoodsOP;
    private PopProductAttributeAdapter mAdapter;

    public PopProductAttribute(GoodsInfoBean basicsJsonBean, Activity activity, EnumClick click, CallBack pCallBack) {
        super(activity);
        mBasicsJsonBean = basicsJsonBean;
        mActivity = activity;
        mEnumClick = click;
        mCallBack = pCallBack;
        customView = View.inflate(activity, R.layout.popwindow_attribute, null);
        mViewHolder = new ViewHolder(customView);
        mPubDialogLoading = new PubDialogLoading(mActivity, false);
        // This popup is passed as the ViewInterface, whose three methods below show and hide the
        // loading dialog and apply a spec result.
        mGoodsOP = new GoodsOP(mActivity, this);
        init();
        // The window is dimmed to alpha 0.2 while the popup is open; the dismiss() override sets
        // it back to 1.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.2f;
        mActivity.getWindow().setAttributes(params);
        setContentView(customView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);//弹入弹出效果
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup shows itself during construction, so callers only create it and never call
        // show.
        showAtLocation(getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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
        // Any object other than a GoodsGetspecgoodsBean makes this cast throw a
        // ClassCastException.
        GoodsGetspecgoodsBean jsonBean = (GoodsGetspecgoodsBean) obj;
        //规格属性切换后
        mViewHolder.tvPrice.setText(jsonBean.getData().getPrice());
        iStoreCount = jsonBean.getData().getStore_count();
        mViewHolder.tvInfo.setText("剩余 " + iStoreCount + " 件");
        mViewHolder.tvClick.setClickable(true);
        // When stock is 0, the quantity text is left as it is, so afterTextChanged does not run
        // here, and the button is only made unclickable, grayed and relabelled.
        if (jsonBean.getData().getStore_count() == 0) {
            Toasty.normal(mActivity, "当前商品库存不足").show();
            mViewHolder.tvClick.setClickable(false);
            mViewHolder.tvClick.setText("库存不足");
            mViewHolder.tvClick.setBackgroundColor(mActivity.getResources().getColor(R.color.gray));
        } else {
            // Writing "1" fires afterTextChanged, which checks the new stock and sets the button's
            // text, enabled state and colour again.
            iNumber = 1;
            mViewHolder.etNumber.setText(iNumber + "");
        }

        ProductAttributeId = jsonBean.getData().getItem_id();

        Picasso.with(mActivity).load(jsonBean.getData().getSpecimg()).into(mViewHolder.imgPic);
    }

    @Override
    public void dismiss() {
        // The window alpha is restored after super.dismiss(), so every path that closes the popup
        // through this method, including the top-area tap and confirm, brightens the activity
        // again.
        super.dismiss();
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
    }

    private void init() {
        mViewHolder.llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //数量操作减按钮
        mViewHolder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1 through this button.
                if (iNumber > 1) {
                    --iNumber;
                    mViewHolder.etNumber.setText(iNumber + "");
                }
            }
        });
        //添加数量
        mViewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity stops at the current stock; with stock 0 this button does nothing.
                if (iNumber < iStoreCount) {
                    iNumber++;
                    mViewHolder.etNumber.setText(iNumber + "");
                }
            }
        });
        //输入数量监听
        mViewHolder.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String iNumberStr = s.toString().trim();
                // An empty field or exactly "0" disables confirm, and iNumber keeps its previous
                // value.
                if (iNumberStr.length() < 1 || iNumberStr.equals("0")) {
                    mViewHolder.tvClick.setText("最小数量不能小于1");
                    mViewHolder.tvClick.setEnabled(false);
                    mViewHolder.tvClick.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray));
                } else {
                    // iNumber changes only on the accepted branch. For example, with stock 5 the
                    // text "7" leaves iNumber as it was and shows "库存不足", while "3" sets iNumber
                    // to 3. Text that Integer.parseInt cannot read throws NumberFormatException.
                    if (Integer.parseInt(iNumberStr) > iStoreCount || iStoreCount == 0) {
                        mViewHolder.tvClick.setText("库存不足");
                        mViewHolder.tvClick.setEnabled(false);
                        mViewHolder.tvClick.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray));
                    } else {
                        iNumber = Integer.parseInt(iNumberStr);
                        mViewHolder.tvClick.setText("确定");
                        mViewHolder.tvClick.setEnabled(true);
                        mViewHolder.tvClick.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    }
                }
                Logger.i("afterTextChanged>>>iNumber=" + iNumber);
            }
        });
        //点击确定按钮
        mViewHolder.tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCallBack();
            }
        });

        //初始化基本信息
        mViewHolder.tvPrice.setText(mBasicsJsonBean.getData().getPrice());
        mViewHolder.tvName.setText(mBasicsJsonBean.getData().getName());
        iStoreCount = mBasicsJsonBean.getData().getStore();
        mViewHolder.tvInfo.setText("剩余 " + iStoreCount + " 件");
        Picasso.with(mActivity).load(mBasicsJsonBean.getData().getThumb()).into(mViewHolder.imgPic);

        // initLabs runs last because, when spec groups exist, it starts the first spec query right
        // away.
        initLabs();
    }

    /**
     * A null callback ignores the tap. In 推广赚钱 mode the item id is sent as is, even 0. Otherwise
     * id 0 is refused while spec groups exist, and the popup stays open. Without spec groups (none
     * or an empty list), 0 is sent.
     */
    private void initCallBack() {
        if (mCallBack != null) {
            if (mEnumClick != EnumClick.推广赚钱) {
                if (ProductAttributeId == 0) {
                    if (mBasicsJsonBean.getData().getSpecgoods() != null && !mBasicsJsonBean.getData().getSpecgoods().isEmpty()) {
                        Toasty.normal(mActivity, "请选择产品属性").show();
                    } else {
                        mCallBack.onClick(mEnumClick, ProductAttributeId, iNumber);
                        mPubDialogLoading.dismiss();
                        dismiss();
                    }
                } else {
                    mCallBack.onClick(mEnumClick, ProductAttributeId, iNumber);
                    mPubDialogLoading.dismiss();
                    dismiss();
                }
            } else {
                mCallBack.onClick(mEnumClick, ProductAttributeId, iNumber);
                mPubDialogLoading.dismiss();
                dismiss();
            }

        }
    }

    //选择标签
    private void initLabs() {
        //设置产品的属性列表
        List<GoodsInfoBean.DataBean.SpecgoodsBean> specgoods = mBasicsJsonBean.getData().getSpecgoods();

        // An empty list of spec groups is the same as none.
        if (specgoods == null || specgoods.isEmpty()) {
            // Without spec groups the list is hidden, no spec query runs, and ProductAttributeId
            // stays 0, which initCallBack then accepts.
            mViewHolder.rvMains.setVisibility(View.GONE);
        } else {
            mViewHolder.rvMains.setVisibility(View.VISIBLE);
            // This only runs when at least one spec group exists, which is the case
            // initGetspecGoods needs to build a non-empty key.
            RecyclerViewSetLayoutManager.setLinearLayoutManager(mActivity, mViewHolder.rvMains);
            mAdapter = new PopProductAttributeAdapter(specgoods);
            mViewHolder.rvMains.setAdapter(mAdapter);
            //记录选中子参数，
            initGetspecGoods(0, 0, true);

            //监听状态回调
            mAdapter.onClickCallBack(new PopProductAttributeAdapter.CallBack() {
                // mainPos is the index of the spec group and childPos the index of the option
                // inside it; both are passed on unchanged.
                @Override
                public void setOnLabelClickListener(int mainPos, int childPos) {
                    Logger.i("用户选中第" + (mainPos + 1) + "列表的第" + (childPos + 1) + "个参数");
                    //记录选中子参数，
                    initGetspecGoods(mainPos, childPos, false);
                }
            });
        }

    }

    //记录选中子参数，
    //initAll  是否初始化,是初始化第一个默认选中
    private void initGetspecGoods(int mainPos, int childPos, boolean initAll) {
        // The choices live on the spec beans through setiCheckId, so a choice made in one group
        // survives taps in other groups.
        List<GoodsInfoBean.DataBean.SpecgoodsBean> specgoods = mBasicsJsonBean.getData().getSpecgoods();

        if (specgoods != null) {
            //记录选中数据
            if (initAll) {
                for (int i = 0; i < specgoods.size(); i++) {
                    // On first setup each group takes its first option, so each group needs at
                    // least one option or get(0) throws.
                    int item_id = specgoods.get(i).getSpec().get(0).getItem_id();
                    specgoods.get(i).setiCheckId(item_id);
                    Logger.i("①设置选中数据，getItem_id>>> " + item_id);
                }
            } else {
                // Only the tapped group's choice changes, and the key below still uses every
                // group's stored choice.
                int item_id = specgoods.get(mainPos).getSpec().get(childPos).getItem_id();
                specgoods.get(mainPos).setiCheckId(item_id);
                Logger.i("②设置选中数据，getItem_id>>> " + item_id);
            }

            //定义一个数据用来判断选中值
            List<Integer> checkList = new ArrayList<>();
            // Sorting makes the key independent of group order. For example, if group A picks 30
            // and group B picks 5, the ids become 5, 30 and the key "5_30".
            for (int i = 0; i < specgoods.size(); i++) {
                checkList.add(specgoods.get(i).getiCheckId());
            }
            //获取选中项的所有item_id数据
            String specId = "";
            //对集合进行排序后输出
            Collections.sort(checkList);
            for (Integer s : checkList) {
                specId += s + "_";
            }
            // Drops the trailing "_". Sorted check ids 5, 12, 30 give "5_12_30_" and then
            // "5_12_30". With no spec groups, specId would stay empty and substring(0, -1) throw;
            // initLabs calls this only with at least one group.
            specId = specId.substring(0, specId.length() - 1);

            Logger.i("全部选中，Goods_id>>> " + mBasicsJsonBean.getData().getId() + "  specid>>> " + specId);
            // The goods id from the base info and the joined spec key together select the spec
            // that GoodsOP looks up.
            int goods_id = mBasicsJsonBean.getData().getId();
            //查询规格信息
            mGoodsOP.GoodsGetspecgoods(goods_id, specId);
        }
    }

    /**
     * Holds the popup layout's views, filled by ButterKnife from the inflated layout when the
     * holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.ll_top)
        View llTop;
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.cv_pic)
        CardView cvPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_price)
        ImageView imgPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rv_mains)
        RecyclerView rvMains;
        @BindView(R.id.labels)
        LabelsView labels;
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_minus)
        TextView tvMinus;
        @BindView(R.id.et_number)
        TextView etNumber;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.ll_buy_tool)
        LinearLayout llBuyTool;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the click type it was built with, the chosen spec item id (0 when there is no spec)
     * and the quantity.
     */
    public interface CallBack {
        void onClick(EnumClick click, int id, int iNumber);
    }
}
