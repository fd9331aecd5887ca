/*
 * Defers a ViewPager page's loading until the page is first visible with a view.
 * setUserVisibleHint is ignored until onViewCreated, which replays a visible hint itself.
 * visibleChange filters the changes into onFragmentVisibleChange and lets a hide through only
 * after a reported show.
 */
package com.quavifen.fanxiansheng.Pub;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavifen.fanxiansheng.Pub.Interface.ViewInterface;

/**
 * Description:懒加载Fragment基类，用于ViewPager的页面。页面第一次显示到屏幕时才加载数据
 */
public abstract class BaselazyFragment extends Fragment implements ViewInterface {
    /**
     * Set by the subclass once it has loaded for the current view, cleared in its onDestroyView.
     * While it is true, showing the page again does not load again.
     */
    protected boolean isFirst;
    protected BaseActivity activity;  //宿主Activity
    private boolean isViewCreated;  //视图是否已创建
    private boolean isShown;  //当前是否显示

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * 页面显示或隐藏时调用
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        // A subclass override must call super, or isShown stays false and no hide is ever
        // reported.
        isShown = isVisible;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        initView();
        // Hints that came before the view existed were dropped by setUserVisibleHint, so the
        // current hint is replayed here.
        if (getUserVisibleHint()) {
            visibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            visibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isShown = false;
    }

    private void visibleChange(boolean isVisible) {
        // Example: a show with isFirst false reports true and sets isShown; the subclass loads and
        // sets isFirst; a hide reports false. Later shows and hides report nothing until
        // onDestroyView runs and isFirst is cleared.
        if (isVisible && !isFirst) {
            onFragmentVisibleChange(true);
        } else if (!isVisible && isShown) {
            onFragmentVisibleChange(false);
        }
    }
}
