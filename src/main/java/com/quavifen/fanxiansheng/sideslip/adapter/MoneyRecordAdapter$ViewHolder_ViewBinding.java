/*
 * Looks up the info, money and time text views of a money-record row and stores them in the
 * holder. unbind detaches the holder, nulls the three fields, and throws on a second call.
 */
package com.quavifen.fanxiansheng.sideslip.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.fanxiansheng.R;

public class MoneyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoneyRecordAdapter.ViewHolder target;

  @UiThread
  public MoneyRecordAdapter$ViewHolder_ViewBinding(MoneyRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if item_money_record lacks this id or the view is not a
    // TextView.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
