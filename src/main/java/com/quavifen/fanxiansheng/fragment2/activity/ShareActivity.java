/*
 * Shows a product's share texts on a wheel and its share images in a horizontal list, then shares
 * the chosen text and image to QQ Zone, WeChat Moments or Weibo. Data arrive through the
 * ViewInterface callbacks. init asks GoodsOP for the texts of goods_id, and initBindingView fills
 * the wheel and, through initView, asks for the images of the selected text. Each later wheel
 * selection asks for images again. The WeChat and Weibo paths first download the selected image
 * with Picasso and save it under path, then read it back from there, so both depend on that file.
 * Weibo results return through onNewIntent into the WbShareCallback methods, and onDestroy empties
 * the image folder.
 */
package com.quavifen.fanxiansheng.fragment2.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment2.adapter.ImgAdapter;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tzg.wheelrecyclerView.WRView;
import com.wx.wheelview.widget.WheelView;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import open.dao.BindingViewBean;

import operation.GoodsOP;
import operation.ResultBean.ShareBean;
import operation.ResultBean.ShareImgBean;

import tool.FileUtil;
import tool.PUB;

/**
 * Acts as the view for GoodsOP (loading dialog and results), as the long-click handler that starts
 * a Weibo share, and as the receiver of Weibo share results.
 */
public class ShareActivity extends BaseActivity implements ViewInterface, View.OnLongClickListener
        , WbShareCallback {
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
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.ll_share2)
    LinearLayout llShare2;
    @BindView(R.id.ll_share3)
    LinearLayout llShare3;
    @BindView(R.id.wheelview)
    WheelView wheelview;
    /**
     * Wheel holding the share texts; its selected index picks both the text kept in content and
     * the comment id used to fetch that text's images.
     */
    @BindView(R.id.wheel_main)
    WRView wheelMain;
    /**
     * Horizontal image list; the share buttons read the chosen image's URL from its adapter.
     */
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    /**
     * Created in init with this as both context and view, so its loads report back through
     * initLoadStart, initLoadEnd and initBindingView.
     */
    private GoodsOP mGoodsOP;
    private ShareBean mBasicsJsonBean;
    /**
     * Texts from the server, each with a content string and a comment id; mData2 holds just the
     * strings in the same order, so wheel index i maps to mData.get(i).
     */
    private List<ShareBean.DataBean.ContentBean> mData;
    private List<String> mData2;
    private ImgAdapter adapter;
    private int position = 0;
    /**
     * Folder on external storage where download saves the share image, which shareWeChat and
     * shareWeiBo then read back as path + "/wxfx.png"; onDestroy empties it.
     */
    private String path = Environment.getExternalStorageDirectory().getPath()
            + "/fanxiansheng/img/";
    /**
     * Created in initWBSDK during init; onNewIntent and shareWeiBo rely on init having run.
     */
    private WbShareHandler shareHandler;
    /**
     * The image load's target. Picasso holds its target weakly, so this field keeps it until the
     * load ends.
     */
    private Target target;
    /**
     * Read from the intent extra "id", 0 when absent, and sent with every GoodsOP request.
     */
    private int goods_id;
    private PubDialogLoading mPubDialogLoading;
    /**
     * Text used by every share; set from the wheel's initial index and then from each wheel
     * selection.
     */
    private String content;
    /**
     * Link attached to the QQ Zone and WeChat shares; replaced by the URL in the base data
     * response.
     */
    private String mUrl = "";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together, with REQUEST_EXTERNAL_STORAGE as the request code.
     */
    private static String[] PERMISSIONS_STORAGE = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public int setLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void init() {
        //动态获取权限
        verifyStoragePermissions(this);
        tvTitle.setText("一键分享");
        goods_id = getIntent().getIntExtra("id", 0);
        mPubDialogLoading = new PubDialogLoading(this, false);
        mGoodsOP = new GoodsOP(this, this);
        // The response arrives later in initBindingView, so mData, mData2 and content stay unset
        // until then.
        mGoodsOP.Share(goods_id);
        rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImg.setHasFixedSize(true);
        // Starts with no data; setNewData fills it when an image list arrives.
        adapter = new ImgAdapter(null);
        rvImg.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the outer field because the parameter named adapter shadows it; records the
                // tapped image as the adapter's selection.
                ShareActivity.this.adapter.setSelect(position);
            }
        });
        initWBSDK();
    }

    /**
     * 初始化微博SDK
     */
    private void initWBSDK() {
        // Installs the Weibo SDK with the app key, redirect URL and scope list, then creates and
        // registers the handler that sends messages and parses results in onNewIntent.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY"
                , "http://api.weibo.com/oauth2/default.html"
                , "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        WbSdk.install(this, authInfo);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    private void initView() {
        // Fetches images for the preselected text p, which is 1 when there is more than one text
        // and 0 otherwise; mData and p must be set before this runs.
        mGoodsOP.ShareImg(goods_id, mData.get(p).getComment_id());
        wheelMain.setOnSelectListener(new WRView.OnSelectListener() {
            @Override
            public void onSelect(int selectedPosition, String selectedTitle) {
                Log.d("setOnSelectListener", "onSelect>>>position=" + selectedPosition + " data=" + selectedTitle);
                content = selectedTitle;
                // Every selection refetches images; the response replaces the adapter's data in
                // the second case of initBindingView.
                mGoodsOP.ShareImg(goods_id, mData.get(selectedPosition).getComment_id());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and click handlers through ShareActivity_ViewBinding; those
        // fields are null before this.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_share1, R.id.ll_share2, R.id.ll_share3})
    public void onViewClicked(View view) {
        // ll_share1 shares the image URL directly; ll_share2 and ll_share3 first download the
        // image, with 1 leading to WeChat Moments and 0 to Weibo.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_share1:
                shareQZNE(content, adapter.getImgUrl());
                break;
            case R.id.ll_share2:
                download(adapter.getImgUrl(), 1);
                break;
            case R.id.ll_share3:
                download(adapter.getImgUrl(), 0);
                break;
        }
    }

    /**
     * 微博
     */
    private void shareWeiBo(String content) {
        // The text is always sent; the saved image is attached only when PUB.isWeiboInstalled
        // returns true.
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = content;
        message.textObject = textObject;
        //如果是分享图片需判断是否安装了微博客户端
        if (PUB.isWeiboInstalled(this)) {
            ImageObject imageObject = new ImageObject();
            // Reads the file written by download, so this share expects a download to have
            // finished first.
            Bitmap bitmap = BitmapFactory.decodeFile(path + "/wxfx.png");
            imageObject.setImageObject(bitmap);
            message.imageObject = imageObject;
        }
        shareHandler.shareMessage(message, false);
    }


    /**
     * 微信
     */
    private void shareWeChat(String descripts, boolean isTimelineCb) {
        // Sends a webpage message that links to mUrl, titled with descripts and carrying a 50 by
        // 50 thumbnail of the saved image.
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = mUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        Bitmap bitmap = BitmapFactory.decodeFile(path + "/wxfx.png");
        msg.mediaObject = webPage;
        msg.title = descripts;
        msg.description = "";
        // Only the thumbnail is used afterwards, so the full bitmap is recycled right away to free
        // its memory.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        bitmap.recycle();

        // Passing true recycles the thumbnail once its PNG bytes are taken.
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 1 = 朋友圈, 0 = 会话
        req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Sent through the app-wide WeChat API object kept in MyApplication.
        MyApplication.WeixinAPI.sendReq(req);
    }


    /**
     * qq
     */
    private void shareQQ(String content, String imgUrl) {
        // Builds the same fields as shareQZNE, but for QQ and without a result listener or image
        // check.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("返先生");
        sp.setTitleUrl(mUrl); // 标题的超链接
        sp.setText(content);
        sp.setImageUrl(imgUrl);
        sp.setSite("返先生app");
        sp.setSiteUrl("发布分享网站的地址");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }


    /**
     * qq空间
     */
    private void shareQZNE(String content, String imgUrl) {
        // A null image URL is refused with a prompt to pick an image, before any share parameters
        // are built.
        if (imgUrl == null) {
            Toasty.normal(activity, "请选择分享的图片").show();
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("返先生");
        sp.setTitleUrl(mUrl); // 标题的超链接
        sp.setText(content);
        sp.setImageUrl(imgUrl);
        sp.setSite("返先生app");
        // Both the title link and the site link point to mUrl.
        sp.setSiteUrl(mUrl);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        // Reports completion, error or cancel with a toast; the activity stays open in every case.
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Toasty.normal(activity, "QQ空间分享成功").show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toasty.normal(activity, "QQ空间分享失败").show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toasty.normal(activity, "取消QQ空间分享").show();
            }
        });
        qzone.share(sp);
    }

    @Override
    public void initLoadStart() {
        // Shown around each GoodsOP request and dismissed in initLoadEnd.
        mPubDialogLoading.show();
    }

    @Override
    public void initLoadEnd() {
        mPubDialogLoading.dismiss();
    }

    /**
     * Index of the text preselected on the wheel; initView uses it for the first image request.
     */
    int p = 0;

    @Override
    public void initBindingView(Object object) {
        // The first case handles the text list of goods_id and the second the image list for one
        // text.
        BindingViewBean viewBean = (BindingViewBean) object;
        switch (viewBean.getmEnumStatus()) {
            case 加载基础数据:
                Logger.i("加载基础数据");
                mBasicsJsonBean = (ShareBean) viewBean.getBean();
                mData = mBasicsJsonBean.getData().getContent();
                // This link is used by later QQ Zone and WeChat shares.
                mUrl = mBasicsJsonBean.getData().getUrl();
                // Without texts there is nothing to share or to pick on the wheel.
                if (mData.isEmpty()) {
                    Toasty.normal(this, "暂无热门文案").show();
                    break;
                }
                mData2 = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    mData2.add(mData.get(i).getContent());
                }
                wheelMain.setData(mData2);
                if (mData2.size() > 1) {
                    // With more than one text the wheel starts on the second one.
                    p = 1;
                    wheelMain.setPosition(p);
                }
                // Runs only after mData and p are set, because initView reads mData.get(p).
                initView();
                // content follows p. For example, with 3 texts p is 1 and content is
                // mData2.get(1); with 1 text both use index 0.
                if (mData2.size() > 1) {
                    content = mData2.get(1);
                } else {
                    content = mData2.get(0);
                }
                break;
            case 一键分享图片:
                ShareImgBean bean = (ShareImgBean) viewBean.getBean();
                // Replaces the whole list with the images for the text just selected.
                adapter.setNewData(bean.getData());
                break;
        }
    }

    /**
     * 将图片转成byte数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close; closing a ByteArrayOutputStream does not affect
        // them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 加载图片
     */
    private void download(String mImgUrl, int isCb) {
        // A null URL means no image is selected, so the share is refused with a prompt, as for QQ
        // Zone.
        if (mImgUrl == null) {
            Toasty.normal(activity, "请选择分享的图片").show();
            return;
        }
        // Shown here and dismissed once the image has been saved and shared, or when loading or
        // saving fails.
        showDialog();
        // On load the bitmap is saved as wxfx.png, then isCb 1 shares to WeChat Moments and any
        // other value to Weibo.
        target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                File picture = FileUtil.getDCIMFile(path, "wxfx.png");
                try {
                    FileOutputStream fos = new FileOutputStream(picture);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    if (isCb == 1) {
                        shareWeChat(content, true);
                    } else {
                        // onLongClick ignores its view argument and only calls shareWeiBo with
                        // content.
                        onLongClick(llShare3);
                    }
                    selectorDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    selectorDialog.dismiss();
                    Toasty.normal(activity, "分享失败").show();
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed load only closes the dialog; no share and no message follow.
                selectorDialog.dismiss();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(this).load(mImgUrl).into(target);
    }


    /**
     * 动态获取内存存储权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        //检测是否有写的权限
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request is asynchronous, so init goes on without waiting for the user's answer.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 只分享微博
     */
    @Override
    public boolean onLongClick(View v) {
        // Shares the current text, with the saved image when the Weibo client is installed.
        shareWeiBo(content);
        return true;
    }

    @Override
    public void onWbShareSuccess() {
        // Only a successful share closes the activity; cancel and failure leave it open.
        Toasty.normal(this, "分享成功").show();
        finish();
    }


    @Override
    public void onWbShareCancel() {
        Toasty.normal(this, "分享取消").show();
    }

    @Override
    public void onWbShareFail() {
        Toasty.normal(this, "分享失败").show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the returned intent to the Weibo handler, which reports the outcome through this
        // activity's WbShareCallback methods.
        shareHandler.doResultIntent(intent, this);
    }

    /**
     * 删除本地存储的分享图片
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the saved share image and any other files under path.
        deleteFile(new File(path));
    }

    /**
     * Recurses into directories and deletes only files, so the folders stay. For example,
     * path/wxfx.png is removed while path itself remains.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        } else if (file.exists()) {
            file.delete();
        }
    }
}
