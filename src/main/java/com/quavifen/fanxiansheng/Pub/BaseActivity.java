/*
 * Base for activities: onCreate sets the layout from setLayout(), binds the annotated fields and
 * clicks, creates selectorDialog, and only then calls init(). A subclass's init() can therefore
 * use its bound views, the activity field and showDialog().
 */
package com.quavifen.fanxiansheng.Pub;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.quavifen.fanxiansheng.Pub.Enum.EnumPubDialogLoading;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogLoading;

/**
 * Description:Activity基类。setLayout()给出布局，init()在视图绑定之后运行
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    /**
     * Secondary loading dialog. It exists from onCreate, and dismiss() does nothing while it is
     * not showing.
     */
    public PubDialogLoading selectorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before binding, since binding looks the views up in the window's
        // decor view.
        setContentView(setLayout());
        ButterKnife.bind(this);
        activity = this;
        selectorDialog = new PubDialogLoading(this, EnumPubDialogLoading.覆盖显示);
        init();
    }

    public abstract int setLayout();  //布局

    public abstract void init();  //初始化

    /**
     * 显示加载框
     */
    public void showDialog() {
        selectorDialog.show();
    }
}
