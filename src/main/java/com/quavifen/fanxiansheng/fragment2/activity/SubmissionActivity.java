/*
 * Lets the user write text, pick up to nine images, and send both as one upload through
 * GoodsOP.AddComment for the id passed in the intent. selectList is shared by the picker, the
 * thumbnail grid, preview and delete, and each new picker result replaces it. submit checks the
 * text and the image list before building the file list from compressed paths. The only reaction
 * to the server is in initBindingView, which closes the screen when errcode is 1.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import operation.GoodsOP;
import operation.ResultBean.PubStatusBean;

public class SubmissionActivity extends BaseActivity implements ViewInterface {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.l_title)
    LinearLayout lTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.et_body)
    EditText etBody;

    private GoodsOP mGoodOP;
    private String mToken;
    private ProposalAdapter mAdapter;
    /**
     * Holds the last upload result received in initBindingView.
     */
    private PubStatusBean mPubStatusBean;

    /**
     * Null until the picker returns; it is also passed back to the picker so earlier picks stay
     * selected.
     */
    private List<LocalMedia> selectList = null;
    /**
     * Read from the "id" extra; 0 is sent if the extra is absent.
     */
    private int mId=0;

    @Override
    public void init() {
        if (MainActivity.mLoginBean != null) {
            // mToken stays null without a login, and submit still passes it along.
            mToken = MainActivity.mLoginBean.getToken();
        }
        mGoodOP = new GoodsOP(this, this);
        mId=getIntent().getIntExtra("id",0);
        tvTitle.setText("投稿");
        initView();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvMain.setNestedScrollingEnabled(false);
        rvMain.setLayoutManager(manager);
        // The grid starts with no images; setList supplies them after the picker returns.
        mAdapter = new ProposalAdapter(this, null);
        mAdapter.setOnCallbackListener(new ProposalAdapter.OnCallbackListener() {
            @Override
            public void onAddPhotoClick() {
                initSelPhoto();
            }

            @Override
            public void onPicturePreview(int position) {
                PictureSelector.create(SubmissionActivity.this).externalPicturePreview(position, selectList);
            }

            @Override
            public void onPictureDelete(int position) {
                // Removes the picture from the shared list so the next upload and preview skip it.
                selectList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        rvMain.setAdapter(mAdapter);
    }

    private void initSelPhoto() {
        // Images only, 1 to 9 picks, multi-select, camera allowed, no crop, and compression on;
        // files under 100 KB are left uncompressed.
        PictureSelector.create(SubmissionActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".JPEG") // 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection and grid unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The whole selection is replaced, not appended to, which is why the old picks
                    // are passed in as preselection.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_submission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }


    private void submit() {
        String content = etBody.getText().toString();
        // Text that is empty after trimming, for example "   ", is rejected before the image
        // check.
        if (etBody.getText().toString().trim().equals("")||etBody.getText()==null){
            Toasty.normal(this,"请输入文案").show();
            return;
        }
        // At least one picture is required.
        if (selectList == null || selectList.size() < 1){
            Toasty.normal(this,"请选择图片").show();
            return;
        }

        List<File> mFiles=new ArrayList<>();
        if (selectList != null) {
            for (int i = 0; i < selectList.size(); i++) {
                // Uses the compressed file path, which the picker fills because compression is on.
                mFiles.add(new File(selectList.get(i).getCompressPath()));
            }

            mGoodOP.AddComment(mToken,mId,content,mFiles);
        }
    }


    /**
     * No loading indicator is shown for the upload.
     */
    @Override
    public void initLoadStart() {

    }


    @Override
    public void initLoadEnd() {

    }

    @Override
    public void initBindingView(Object mObject) {
        mPubStatusBean = (PubStatusBean) mObject;
        // Only errcode 1 shows the server message and closes the screen; any other code leaves it
        // open with nothing shown.
        if (mPubStatusBean.getErrcode()==1){
            Toasty.normal(this,mPubStatusBean.getMessage()).show();
            finish();
        }
    }
}
