/*
 * Binds each @BindView field of OrderDetailsActivity to its view in the layout and routes clicks
 * on the back link, both bottom buttons and the order-time text to onViewClicked. The constructor
 * looks the views up under a source view and writes them straight into the activity's fields.
 * unbind later nulls those fields and removes the four click listeners, so the activity no longer
 * holds the views. Both steps run on the UI thread, and unbind may be called only once per
 * binding.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private OrderDetailsActivity target;

    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    private View llBackView;
    private View tvLeftSubmitView;
    private View tvRightSubmitView;
    private View tvTimeView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent or the view has another type; the quoted text
        // names the field in that error message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Found without a cast first, so the same view can both fill the field and receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops repeat clicks that arrive before the first has been
        // handled, and passes the clicked view to onViewClicked, whose id selects the branch
        // there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.lTitle = Utils.findRequiredViewAsType(source, R.id.l_title, "field 'lTitle'", LinearLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.rlWriteAddress = Utils.findRequiredViewAsType(source, R.id.rl_write_address, "field 'rlWriteAddress'", RelativeLayout.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
        target.tvAllNum1 = Utils.findRequiredViewAsType(source, R.id.tv_all_num1, "field 'tvAllNum1'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // Same pattern as the back link: the view fills the field, is kept for unbind, and gets a
        // listener that calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_left_submit, "field 'tvLeftSubmit' and method 'onViewClicked'");
        target.tvLeftSubmit = Utils.castView(view, R.id.tv_left_submit, "field 'tvLeftSubmit'", TextView.class);
        tvLeftSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_submit, "field 'tvRightSubmit' and method 'onViewClicked'");
        target.tvRightSubmit = Utils.castView(view, R.id.tv_right_submit, "field 'tvRightSubmit'", TextView.class);
        tvRightSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order-time text is clickable as well; onViewClicked copies its text to the
        // clipboard.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom bar whose visibility initBindingView switches off for status 3 and for
        // unknown statuses.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    /**
     * Reads the target into a local variable and clears the field first, so a second call fails at
     * once. It then nulls every bound field and drops the four listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind throws here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.llBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivR = null;
        target.llRight = null;
        target.lTitle = null;
        target.tvOrderNumber = null;
        target.tvOrderState = null;
        target.ivLocation = null;
        target.tvConsigneeName = null;
        target.tvPhoneNumber = null;
        target.tvLocation = null;
        target.rlWriteAddress = null;
        target.rvMain = null;
        target.tvAllNum1 = null;
        target.tvPrice1 = null;
        target.tvFreight = null;
        target.tvTotalPrice = null;
        target.tvLeftSubmit = null;
        target.tvRightSubmit = null;
        target.tvTime = null;
        target.llBottom = null;

        // Each listener is removed before its view reference is dropped, so the views stop calling
        // back into the released activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvLeftSubmitView.setOnClickListener(null);
        tvLeftSubmitView = null;
        tvRightSubmitView.setOnClickListener(null);
        tvRightSubmitView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
    }
}
