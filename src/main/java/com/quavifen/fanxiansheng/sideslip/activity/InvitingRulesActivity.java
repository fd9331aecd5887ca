/*
 * Shows the invitation rules page by loading Urls.InvitingRules into the web view under a fixed
 * title; the back layout closes the screen.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.R;
import com.tencent.smtt.sdk.WebView;

import config.Urls;

/**
 * Shows the invitation rules article (article 1) in a web view.
 */
public class InvitingRulesActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tbs_content)
    WebView tbsContent;

    @Override
    public int setLayout() {
        return R.layout.activity_inviting_rules;
    }

    @Override
    public void init() {
        tvTitle.setText("邀请规则");
        // This web view is the one from com.tencent.smtt.sdk, not android.webkit.
        tbsContent.loadUrl(Urls.InvitingRules);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
