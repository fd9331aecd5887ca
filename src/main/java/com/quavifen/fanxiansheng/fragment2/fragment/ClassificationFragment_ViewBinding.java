/*
 * Connects ClassificationFragment to its layout for ButterKnife: the constructor finds
 * R.id.rv_main in the given view and stores it in rvMain, and unbind clears that field.
 */
package com.quavifen.fanxiansheng.fragment2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
    private ClassificationFragment target;

    @UiThread
    public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
        this.target = target;

        // Throws if the view has no rv_main or if it is not a RecyclerView.
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so a later call fails the null check above.
        this.target = null;

        target.rvMain = null;
    }
}
