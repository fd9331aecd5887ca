/*
 * Lets the user ask for an after-sale return on an order: it shows the order's goods and total,
 * loads the return reasons, lets the user pick one reason and one to three photos, and submits
 * them through OrderOP. init reads the order from the launching intent and starts the reason
 * request. Replies come back through initBindingView: a reason list is stored in data, and a
 * successful return closes the screen. Photos come from the PictureSelector gallery into
 * selectList via onActivityResult and are shown by ProposalAdapter. initData turns the photos'
 * compressed paths into upload files. The reason picker does nothing until a reason list has
 * arrived.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.MainActivity;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.adapter.ProposalAdapter;
import com.quavifen.fanxiansheng.fragment2.adapter.SubmitOrderAdapter2;
import com.quavifen.fanxiansheng.fragment2.adapter.SubmitOrderAdapter3;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import open.dao.BindingViewBean;

import operation.OrderOP;
import operation.ResultBean.CauseOfReturnBean;
import operation.ResultBean.OrderDetailsBean;
import operation.ResultBean.OrderListBean;
import operation.ResultBean.PubStatusBean;

public class ApplyForAfterSaleActivity extends BaseActivity implements ViewInterface {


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
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.ll_return_reason)
    LinearLayout llReturnReason;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    private LinearLayoutManager manager;
    private SubmitOrderAdapter2 adapter2;
    private SubmitOrderAdapter3 adapter3;
    /**
     * Current photo selection. It is null until the first gallery result, replaced whole by each
     * later result, and shrunk in place by onPictureDelete; its compressed paths become the upload
     * files.
     */
    private List<LocalMedia> selectList = null;
    private List<OrderDetailsBean.DataBean.GoodsBean> mData2 = null;
    private List<OrderListBean.DataBean.GoodsBean> mData3 = null;
    private ProposalAdapter mAdapter;
    /**
     * Launch mode from the intent extra "type". With 1, "mData" is a list and the id comes from a
     * separate "id" extra; any other value, including the default 0, means "mData" is one order
     * bean that carries its own id.
     */
    private int type;
    private String mToken;
    private String mTotalAmount;
    /**
     * Order id sent with the return request; it stays 0 when the intent supplies none.
     */
    private int order_id;
    private OrderOP mOrderOP;
    /**
     * Return reasons for the picker; null until a reply with errcode 1 arrives in initBindingView.
     */
    private List<String> data;
    private PubStatusBean mPubStatusBean;
    private CauseOfReturnBean mCauseOfReturnBean;

    @Override
    public int setLayout() {
        return R.layout.activity_apply_for_after_sale;
    }

    @Override
    public void init() {
        tvTitle.setText("申请售后");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            order_id = getIntent().getIntExtra("id", 0);
            // Only the first order of the list is used; its goods and total fill the screen.
            List<OrderListBean.DataBean> dataBeans = (List<OrderListBean.DataBean>) getIntent().getSerializableExtra("mData");
            if (dataBeans != null && dataBeans.get(0) != null) {
                OrderListBean.DataBean dataBean = dataBeans.get(0);
                mData3 = dataBean.getGoods();
                mTotalAmount = dataBean.getTotal();
            }
        } else {
            OrderListBean.DataBean dataBean = (OrderListBean.DataBean) getIntent().getSerializableExtra("mData");
            if (dataBean != null) {
                mData3 = dataBean.getGoods();
                mTotalAmount = dataBean.getTotal();
                order_id = dataBean.getId();
            }
        }
        mOrderOP = new OrderOP(this, this);
        // The token is read only when a login bean exists; otherwise mToken stays null and is
        // passed that way to ReturnGoods.
        if (MainActivity.mLoginBean != null) {
            mToken = MainActivity.mLoginBean.getToken();
        }
        if (mTotalAmount != null) {
            tvTotalPrice.setText(mTotalAmount);
        }
        initView();
        // Starts loading the return reasons; until they arrive data is null and taps on the reason
        // row are ignored.
        mOrderOP.ReturnReason();
    }

    private void initView() {
        manager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(manager);
        rvMain.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider5));
        rvMain.addItemDecoration(decoration);
        // Lists the order's goods from mData3, which is still null if the intent carried no order.
        adapter3 = new SubmitOrderAdapter3(mData3);
        rvMain.setAdapter(adapter3);

        // Three columns, matching the three-photo cap set in initSelPhoto.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvPicture.setNestedScrollingEnabled(false);
        rvPicture.setLayoutManager(manager);
        // Starts with no photos; onActivityResult gives it selectList once the gallery returns.
        mAdapter = new ProposalAdapter(this, null);
        mAdapter.setOnCallbackListener(new ProposalAdapter.OnCallbackListener() {
            @Override
            public void onAddPhotoClick() {
                initSelPhoto();
            }

            @Override
            public void onPicturePreview(int position) {
                //点击预览item
                PictureSelector.create(ApplyForAfterSaleActivity.this).externalPicturePreview(position, selectList);
            }

            @Override
            public void onPictureDelete(int position) {
                // Removes the photo from selectList, the list that initData uploads, then redraws
                // the grid.
                selectList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        rvPicture.setAdapter(mAdapter);
    }

    private void initData() {
        // The reason row keeps the placeholder "请选择" (please choose) until a reason is picked, so
        // that text means no reason was chosen.
        String reason = tvReturnReason.getText().toString();
        if (reason.equals("请选择")) {
            Toasty.normal(ApplyForAfterSaleActivity.this, "请选择退货原因").show();
            return;
        }
        // At least one photo is required; with none, a hint is shown and nothing is sent.
        if (selectList == null || selectList.size() < 1) {
            Toasty.normal(ApplyForAfterSaleActivity.this, "请选择图片").show();
            return;
        }
        List<File> files = new ArrayList<>();
        if (selectList != null) {
            for (int i = 0; i < selectList.size(); i++) {
                // Each upload uses the photo's compressed path, because initSelPhoto asks the
                // gallery to compress.
                files.add(new File(selectList.get(i).getCompressPath()));
            }
            // The id is sent as text; for example, 57 becomes "57".
            mOrderOP.ReturnGoods(mToken, order_id + "", reason, files);
        }
    }

    /**
     * Opens the gallery for one to three images and passes the current selectList, so earlier
     * picks start out selected. The result returns to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void initSelPhoto() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(3)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调码onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The new result replaces the whole selection; it already includes the earlier
                    // picks that initSelPhoto passed in.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_return_reason, R.id.tv_call, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_return_reason:
                // 退货原因尚未加载
                if (data == null) {
                    break;
                }
                // Copies the reasons into an array for the action sheet; a tapped position indexes
                // this same array.
                final String[] array = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    array[i] = data.get(i);
                }
                final ActionSheetDialog dialog = new ActionSheetDialog(this, array, null);
                dialog.title("请选择退款原因")
                        .titleTextSize_SP(18.5f)
                        .titleTextColor(Color.parseColor("#333333"))
                        .show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String reason = array[position];
                        // The chosen text replaces the placeholder, which lets initData pass its
                        // check and send this text as the reason.
                        tvReturnReason.setText(reason);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_call:
                break;
            case R.id.tv_submit:
                initData();
                break;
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
        BindingViewBean mode = (BindingViewBean) obj;
        // Both cases act only on errcode 1. Any other reply changes nothing: the reasons stay
        // unloaded or the screen stays open.
        switch (mode.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mCauseOfReturnBean = (CauseOfReturnBean) mode.getBean();
                if (mCauseOfReturnBean.getErrcode() == 1) {
                    data = mCauseOfReturnBean.getData().getReason();
                }
                break;
            case 申请退货:
                mPubStatusBean = (PubStatusBean) mode.getBean();
                // On success, shows the server's message and closes the screen.
                if (mPubStatusBean.getErrcode() == 1) {
                    Toasty.normal(this, mPubStatusBean.getMessage()).show();
                    finish();
                }
                break;
        }
    }


}
