/*
 * Shows a good's share text and pictures passed in by intent, three pictures to a row. Tapping a
 * picture records its position in mChecked and tells the adapter to mark it. The copy button puts
 * the text on the clipboard. The share button sends the chosen picture's address and the text
 * through the shared WeixinAPI, after checking that WeChat is installed.
 */
package com.quavifen.fanxiansheng.fragment1.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.fragment1.adapter.CreateShareAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import config.MyApplication;

import es.dmoral.toasty.Toasty;

import operation.ResultBean.GetThirdShareInfoBean;

/**
 * Share of a Pinduoduo ("type" 1) or Taobao ("type" 0) good from its share info ("bean"): copy
 * the text, pick one picture and send it to WeChat Moments.
 */
public class CreateShareActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private GetThirdShareInfoBean.DataBean mBean;
    private CreateShareAdapter mAdapter;
    /**
     * Position of the chosen picture; it is 0 until one is tapped, so a share with no tap sends
     * the first picture.
     */
    private int mChecked;

    @Override
    public int setLayout() {
        return R.layout.activity_create_share;
    }

    @Override
    public void init() {
        // A missing "type" extra defaults to 0, and any value but 1 gives the second title.
        tvTitle.setText(getIntent().getIntExtra("type", 0) == 1 ? "拼多多分享" : "淘宝分享");
        // The "bean" extra must be set, since its content is used on the next line.
        mBean = (GetThirdShareInfoBean.DataBean) getIntent().getSerializableExtra("bean");
        tvContent.setText(mBean.getContent());
        rvMain.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CreateShareAdapter(mBean.getImages());
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mChecked = position;
                mAdapter.setOnChecked(position);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_copy, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_copy:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, mBean.getContent()));
                Toasty.normal(this, "已复制到粘贴板").show();
                break;
            case R.id.tv_share:
                if (!MyApplication.WeixinAPI.isWXAppInstalled()) {
                    Toasty.normal(this, "请检查微信是否安装").show();
                    return;
                }
                WXWebpageObject page = new WXWebpageObject();
                // The picture's address goes as the page link; the text goes as the title, with an
                // empty description.
                page.webpageUrl = mBean.getImages().get(mChecked);
                WXMediaMessage msg = new WXMediaMessage(page);
                msg.title = mBean.getContent();
                msg.description = "";
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction tag is the current time in milliseconds, so taps a millisecond
                // or more apart get different tags.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneTimeline posts to Moments rather than to a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                MyApplication.WeixinAPI.sendReq(req);
                break;
        }
    }
}
