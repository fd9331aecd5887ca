/*
 * Sends a request for an SMS code as soon as it is constructed, and starts counting down on the
 * button only when that request reports success. One object is both the countdown timer and the
 * listener of its own request, so each instance serves one request. The button stays disabled
 * during the countdown, and onFinish enables it again.
 */
package view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import es.dmoral.toasty.Toasty;

import operation.CurrencyOP;
import operation.Helper.OkGoFinishAllListener;

/**
 * Description:获取短信验证码。手机号取自按钮的tag，发送成功后按钮开始倒计时
 */
public class GetMobileCode extends CountDownTimer implements OkGoFinishAllListener {
    private Activity mActivity;
    private TextView mButton;

    /**
     * @param scene 短信场景：1注册 2绑定手机 3忘记密码 4修改密码 5更换手机号
     */
    public GetMobileCode(Activity activity, TextView button, long millisInFuture, long countDownInterval, int scene) {
        super(millisInFuture, countDownInterval);
        mActivity = activity;
        mButton = button;
        // The tag may be a String or the EditText's Editable.
        String mobile = button.getTag().toString().trim();
        // The request starts here, so creating an instance sends it. Its result comes back later
        // through onSuccess or onError.
        new CurrencyOP(activity).CurrencySendsms(this, mobile, scene);
    }

    @Override
    public void onSuccess(String body, Object bean) {
        Toasty.normal(mActivity, "验证码已发送").show();
        // Disabling the button blocks another request until the timer finishes.
        mButton.setEnabled(false);
        start();
    }

    @Override
    public void onError(String message) {
        // CurrencyOP has already shown the server's message; the button stays as it is.
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the seconds, so 59999 ms left shows 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取验证码");
        mButton.setEnabled(true);
    }
}
