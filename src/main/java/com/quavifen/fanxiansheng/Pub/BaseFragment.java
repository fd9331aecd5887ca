/*
 * Base for fragments: it inflates setLayout() without attaching it to the container, binds this
 * fragment's annotated fields to the new view, and calls init() from onViewCreated once the view
 * exists. ViewInterface's callbacks are left to subclasses.
 */
package com.quavifen.fanxiansheng.Pub;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;

/**
 * Description:Fragment基类。onCreateView返回已绑定的布局，init()在视图创建之后运行
 */
public abstract class BaseFragment extends Fragment implements ViewInterface {

    public abstract int setLayout();  //布局

    public abstract void init();  //初始化

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        // Binding must use the inflated view because getView() is still null inside onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after onCreateView has returned, so a subclass that binds again there is bound too.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}
