/*
 * First withdrawal step. init reads the balance from the launching Intent and subscribes to
 * EventBus. A submit click opens PubDialog's amount input, and a valid amount launches
 * ALiAccountActivity. The screen stays on the stack until a 关闭 event finishes it or the user backs
 * out, and onDestroy removes the subscription.
 */
package com.quavifen.fanxiansheng.sideslip.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.fanxiansheng.Pub.BaseActivity;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialog;
import com.quavifen.fanxiansheng.Pub.pubdialog.PubDialogCallback;
import com.quavifen.fanxiansheng.R;

import es.dmoral.toasty.Toasty;

import open.dao.EventBusDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Withdrawal, step 1: shows the balance (extra "yue"), takes the amount and hands it as "money" to
 * ALiAccountActivity, which posts 关闭 once the withdrawal is done.
 */
public class WithdrawDepositActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Parsed once in init, this is the upper bound every entered amount is checked against; it is
     * 0 when the extra is missing.
     */
    private double mBalance;

    @Override
    public int setLayout() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void init() {
        tvTitle.setText("提现");
        String yue = getIntent().getStringExtra("yue");
        // A missing extra gives a balance of 0, which rejects every amount. A non-numeric extra
        // makes parseDouble throw NumberFormatException here.
        mBalance = yue == null ? 0 : Double.parseDouble(yue);
        tvBalance.setText("可提现余额：" + (yue == null ? "0" : yue));
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
            return;
        }
        new PubDialog(this).inputMoney(new PubDialogCallback() {
            @Override
            public void CallbackMoney(float money) {
                // Going through String.valueOf keeps the float's printed digits: 0.1f becomes 0.1,
                // whereas plain widening to double would give 0.10000000149011612.
                double amount = Double.parseDouble(String.valueOf(money));
                // With a balance of 50, an amount of 50 passes, while 0, a negative amount and
                // 50.01 are all rejected.
                if (amount <= 0 || amount > mBalance) {
                    Toasty.normal(WithdrawDepositActivity.this, "提现金额有误").show();
                    return;
                }
                Intent intent = new Intent(WithdrawDepositActivity.this, ALiAccountActivity.class);
                intent.putExtra("money", amount);
                startActivity(intent);
            }

            @Override
            public void CallbackYes() {
            }

            @Override
            public void CallbackNo() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusDao dao) {
        if (dao.getmEnumCode() == EventBusDao.EnumCode.关闭) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
