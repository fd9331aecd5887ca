/*
 * Shows the app's modal prompts on top of a Context. Each public method inflates its own layout,
 * binds it through one of the nested holder classes, sets the texts, wires clicks to the caller's
 * callback and shows the dialog. initSetWindow then centres the AlertDialog prompts and narrows
 * them to 70% of the screen width after they are shown. The password prompt is instead a
 * full-width Dialog pinned to the bottom. Only remindBack and remindBack1 store their dialog in
 * the shared field, so dismiss() closes the latest of those and nothing else.
 */
package com.quavifen.fanxiansheng.Pub.pubdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.fanxiansheng.R;
import com.quavifen.fanxiansheng.sideslip.activity.EditDealPwdActivity;

import es.dmoral.toasty.Toasty;

import view.PasswordInputView;

/**
 * Description:dialog
 */
public class PubDialog implements PubDialogInterface {

    /**
     * Context used for inflating layouts, building dialogs, reading screen metrics and starting
     * the password-edit screen.
     */
    private Context mContext;
    /**
     * Holds the latest remindBack or remindBack1 dialog, the only one dismiss() can close; it
     * stays null until one of them runs.
     */
    private AlertDialog dialog = null;
    /**
     * Holder for the pub_remind layout; ButterKnife fills its four fields through the matching
     * _ViewBinding class when it is constructed.
     */
    static class ViewHolderRemind {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_cotent) TextView tvCotent;
        @BindView(R.id.tv_click) TextView tvClick;
        @BindView(R.id.ll_main) LinearLayout llMain;


        ViewHolderRemind(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by remindBack and remindBack1, so both of their layouts must contain all five ids,
     * including tv_cotent, even though remindBack1 never sets that text.
     */
    static class ViewHolderBack {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_cotent) TextView tvCotent;
        @BindView(R.id.tv_click) TextView tvClick;
        @BindView(R.id.tv_click_back) TextView tvClickBack;
        @BindView(R.id.ll_main) LinearLayout llMain;


        ViewHolderBack(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSuccessNoBtn {
        @BindView(R.id.tv_cotent) TextView tvCotent;
        @BindView(R.id.ll_main) LinearLayout llMain;


        ViewHolderSuccessNoBtn(View view) {
            ButterKnife.bind(this, view);
        }
    }
    static class ViewHolderinputMoney {
        @BindView(R.id.edt_money)
        EditText edtMoney;
        @BindView(R.id.tv_click) TextView tvClick;
        @BindView(R.id.ll_main) LinearLayout llMain;


        ViewHolderinputMoney(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for the bottom password sheet; its fields are usable as soon as the constructor
     * returns.
     */
    static class ViewHolderPay {
        @BindView(R.id.tv_forget) TextView tvForget;
        @BindView(R.id.img_close)
        ImageView imgClose;
        @BindView(R.id.piv_payinput)
        PasswordInputView pivPayinput;

        ViewHolderPay(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public PubDialog(Context context) {
        mContext = context;
    }

    @Override
    public void remind(PubDialogCallback callback, String title, String cotent,String click) {
        View v = View.inflate(mContext, R.layout.pub_remind, null);
        // Builder.show() both creates and displays the dialog, and setCancelable(false) stops the
        // back key from closing it. The holder is therefore bound and the texts are set on a
        // dialog already on screen.
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AlertDialog)
                .setView(v)
                .setCancelable(false)
                .show();
        ViewHolderRemind mViewHolder = new ViewHolderRemind(v);
        mViewHolder.tvTitle.setText(title);
        mViewHolder.tvCotent.setText(cotent);
        mViewHolder.tvClick.setText(click);

        // The callback is optional: when it is null, the button only closes the prompt. The
        // listener captures the local dialog, so it closes this prompt even if another one is
        // opened later.
        mViewHolder.tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    callback.CallbackYes();
                }
                dialog.dismiss();
            }
        });

        // Resizing runs after show() has created the dialog's window, leaving it centred at 70% of
        // the screen width.
        initSetWindow(dialog);

    }

    /**
     * Two-button prompt. Each button notifies the callback and then closes its own prompt. This
     * overwrites the dialog field, so an earlier prompt can no longer be reached through dismiss().
     */
    @Override
    public void remindBack(PubDialogCallback callback, String title, String cotent, String trueclick,String cancoleclick) {
        View v = View.inflate(mContext, R.layout.pub_remindback, null);
        // The chained assignment puts one reference in the local, which the listeners use, and one
        // in the field, which dismiss() uses.
        AlertDialog dialog = this.dialog = new AlertDialog.Builder(mContext, R.style.AlertDialog)
                .setView(v)
                .setCancelable(false)
                .show();
        ViewHolderBack mViewHolder = new ViewHolderBack(v);
        mViewHolder.tvTitle.setText(title);
        mViewHolder.tvCotent.setText(cotent);
        mViewHolder.tvClick.setText(trueclick);
        mViewHolder.tvClickBack.setText(cancoleclick);

        mViewHolder.tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    callback.CallbackYes();
                }
                dialog.dismiss();
            }
        });
        // Cancel mirrors confirm but reports CallbackNo; either button closes only this prompt.
        mViewHolder.tvClickBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    callback.CallbackNo();
                }
                dialog.dismiss();
            }
        });

        initSetWindow(dialog);

    }
    @Override
    public void remindBack1(PubDialogCallback callback, String title,  String trueclick,String cancoleclick) {
        // Follows the same flow as remindBack, but shows only the title, with no content text.
        View v = View.inflate(mContext, R.layout.pub_remindback1, null);
        AlertDialog dialog = this.dialog = new AlertDialog.Builder(mContext, R.style.AlertDialog)
                .setView(v)
                .setCancelable(false)
                .show();
        ViewHolderBack mViewHolder = new ViewHolderBack(v);
        mViewHolder.tvTitle.setText(title);
        mViewHolder.tvClick.setText(trueclick);
        mViewHolder.tvClickBack.setText(cancoleclick);

        mViewHolder.tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    callback.CallbackYes();
                }
                dialog.dismiss();
            }
        });
        mViewHolder.tvClickBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    callback.CallbackNo();
                }
                dialog.dismiss();
            }
        });

        initSetWindow(dialog);

    }
    @Override
    public void inputMoney(PubDialogCallback callback) {
        View v = View.inflate(mContext, R.layout.pub_money, null);
        // This builder passes no R.style.AlertDialog, so the default AlertDialog theme applies,
        // but initSetWindow still resizes the window.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(v)
                .setCancelable(false)
                .show();
        ViewHolderinputMoney mViewHolder = new ViewHolderinputMoney(v);

        mViewHolder.tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, and text that is not a number (a lone
                // ".") is refused. Each shows a toast and leaves the dialog open.
                if(TextUtils.isEmpty(mViewHolder.edtMoney.getEditableText().toString().trim())){
                    Toasty.info(mContext,"金额不能为空").show();
                }else {
                    float money;
                    try {
                        // Parses the same trimmed text the empty check saw. For example, the input
                        // " 12.5 " gives 12.5f, and Float.parseFloat also accepts forms such as
                        // "1e3", which gives 1000.0.
                        money = Float.parseFloat(mViewHolder.edtMoney.getEditableText().toString().trim());
                    } catch (NumberFormatException e) {
                        Toasty.info(mContext,"请输入正确的金额").show();
                        return;
                    }
                    if (callback!=null){
                        // A null callback is skipped, but the dialog still closes once an amount
                        // has parsed.
                        callback.CallbackMoney(money);
                    }
                    dialog.dismiss();
                }
            }
        });

        initSetWindow(dialog);

    }
    @Override
    public void payInputPassword(PubPayCallback callback) {
        // A plain Dialog with the BottomDialog style, not an AlertDialog. It is never stored in
        // the dialog field, so dismiss() cannot reach it.
        final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View v = LayoutInflater.from(mContext).inflate(R.layout.pub_pay, null);

        ViewHolderPay mViewHolder = new ViewHolderPay(v);


        mViewHolder.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        mViewHolder.tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts EditDealPwdActivity from mContext and leaves the sheet open behind it.
                mContext.startActivity(new Intent(mContext, EditDealPwdActivity.class));
            }
        });
        mViewHolder.pivPayinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change. Once the length is exactly 6, for example after the
                // sixth digit is typed, the whole string goes to the callback and the sheet
                // closes. The callback must be non-null, since it is called without a check.
                if (s.length() == 6) {
                    callback.CallbackPwd(s.toString());
                    bottomDialog.dismiss();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        bottomDialog.setContentView(v);
        // Layout params are read only after setContentView, because an inflated view with no
        // parent has none before it is attached. The width is then set to the full screen width in
        // pixels, for example 1080.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels ;
        v.setLayoutParams(layoutParams);
        // Gravity is set before show() so that the sheet first appears at the bottom.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();


    }
    /**
     * Centres the window and sets its width to 70% of the screen width, truncated to an int. On a
     * screen 1080 pixels wide, params.width becomes 756; the height is left as the window had it.
     */
    private void initSetWindow(AlertDialog alertDialog) {
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        int mWidth = mDisplayMetrics.widthPixels;
        // Only logs the width, height and density; nothing else reads these values.
        Log.i("PubDialog","屏幕尺寸：宽度 = "+mWidth+"高度 = "+mDisplayMetrics.heightPixels
                +"密度 = "+mDisplayMetrics.densityDpi);
        params.width = (int) (mWidth * 0.7);
        window.setAttributes(params);
    }

    /**
     * Closes the last dialog stored by remindBack or remindBack1, if there is one. It does nothing
     * when neither has run, and calling it on an already dismissed dialog has no further effect.
     */
    public void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }

}
