/*
 * Runs the screen for changing the password with an SMS code. Text watchers on the code and
 * new-password fields each set a validity flag, and updateFinishButton enables the finish button
 * only when both flags hold. Tapping finish passes the password and code to the password view
 * model and sets submitting, which ignores further taps until onSuccess or onError clears it.
 * Tapping resend asks the SMS view model for a new code for the mobile number from the launch
 * extras and starts a countdown timer, which onDestroy cancels. Both view models are assigned in
 * initView, and the finish and resend branches throw while they are still unset.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding2.EditFormBinding;
import app.callback.DeleteCallback;
import app.callback.IndexedStringCallback;
import app.callback.ItemCallback;
import app.callback.StringPairCallback;
import app.comic.account.ResendCodeTimer;
import app.ad.StringDecoder;
import app.ad.ToastUtils;
import app.viewmodel.LoginSmsViewModel;
import app.viewmodel.SafeChangePasswordViewModel;
import app.ad.store.AdStore;
import app.ui.base.BaseActivity;
import app.ui.base.ViewModelHelper;
import app.ui.event.ErrorEvent;
import com.dravevel.comic.R;

public final class SafeChangePasswordActivity extends BaseActivity implements DeleteCallback, ItemCallback {
    public static final int FLAG_NONE = 0;

    /**
     * Receives the (password, code) pair when finish is tapped. initView assigns it from
     * SafeChangePasswordViewModel.
     */
    public StringPairCallback safeChangePasswordViewModel;
    public IndexedStringCallback verifyViewModel;
    /**
     * Null until the first resend tap assigns it. onDestroy cancels the timer it holds at that
     * point.
     */
    public CountDownTimer resendTimer;
    public final long countdownMillis = 60000L;
    /**
     * Read from the launch extras under the key "mobile". It stays null when there are no extras,
     * and then a resend tap sends no code request but still starts the countdown.
     */
    public String mobile;
    /**
     * Set by the watchers in initData. The flag holds when the code has at least 4 characters and
     * passwordValid holds when the password has at least 6.
     */
    public boolean codeValid;
    public boolean passwordValid;
    /**
     * True from a submit until onSuccess or onError clears it, so double taps on finish send one
     * request.
     */
    public boolean submitting;

    /**
     * Called after every edit of either field. For example, with code "123" and password "abcdef",
     * codeValid is false, so the button keeps the disabled background and secondary text color and
     * cannot be tapped.
     */
    private void updateFinishButton() {
        if (this.codeValid && this.passwordValid) {
            ((EditFormBinding) this.getBinding()).label1.setBackgroundResource(R.drawable.btn_theme);
            ((EditFormBinding) this.getBinding()).label1.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.text_on_accent));
            TextView finishView = ((EditFormBinding) this.getBinding()).label1;
            Intrinsics.checkNotNullExpressionValue(finishView, "binding.tvFinish");
            finishView.setEnabled(true);
        } else {
            ((EditFormBinding) this.getBinding()).label1.setBackgroundResource(R.drawable.btn_form_disabled);
            ((EditFormBinding) this.getBinding()).label1.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.text_secondary));
            TextView finishView = ((EditFormBinding) this.getBinding()).label1;
            Intrinsics.checkNotNullExpressionValue(finishView, "binding.tvFinish");
            finishView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_password_clear:
                ((EditFormBinding) this.getBinding()).input1.setText("");
                break;
            case R.id.tv_finish:
                // While a request is in flight the tap is ignored. Only the two result callbacks
                // reset this flag.
                if (!this.submitting) {
                    StringPairCallback viewModel = this.safeChangePasswordViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("safeChangePasswordViewModel");
                    }

                    EditText passwordInput = ((EditFormBinding) this.getBinding()).input1;
                    Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.etPassword");
                    String password = passwordInput.getText().toString();
                    EditText codeInput = ((EditFormBinding) this.getBinding()).input2;
                    Intrinsics.checkNotNullExpressionValue(codeInput, "binding.etVerifyCode");
                    viewModel.onStringPair(password, codeInput.getText().toString());
                    // Set only after the request is handed off. If the view model was unset, the
                    // throw above leaves the flag false.
                    this.submitting = true;
                }
                break;
            case R.id.tv_resend:
                String mobileNumber = this.mobile;
                // The countdown below runs even when no number was passed in.
                if (mobileNumber != null) {
                    IndexedStringCallback viewModel = this.verifyViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("verifyViewModel");
                    }

                    viewModel.onIndexedItem(mobileNumber, 4);
                }

                // countdownMillis is a final 60000, so this block runs on every resend tap. It
                // records the number and the current time in AdStore.
                if (60000L == this.countdownMillis) {
                    AdStore.instance.setSmsMobile(String.valueOf(this.mobile));
                    AdStore.lastRequestTime = System.currentTimeMillis();
                }

                // A new timer is created on each tap. The resend button is disabled and greyed
                // right after, so it cannot be tapped again from here while the timer runs.
                this.resendTimer = (CountDownTimer) (new ResendCodeTimer(this, 60000L, 60000L, 1000L));
                TextView resendView = ((EditFormBinding) this.getBinding()).label3;
                Intrinsics.checkNotNullExpressionValue(resendView, "binding.tvResend");
                resendView.setEnabled(false);
                ((EditFormBinding) this.getBinding()).label3.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
                CountDownTimer timer = this.resendTimer;
                if (timer != null) {
                    timer.start();
                }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = this.resendTimer;
        // Cancelling stops a running countdown from ticking into this activity after it has been
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    public void initView() {
        FrameLayout frame = ((EditFormBinding) this.getBinding()).frame;
        Intrinsics.checkNotNullExpressionValue(frame, "binding.fl");
        // Push the header below the status bar
        int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform's status_bar_height dimension so the header sits below the status
        // bar. If the lookup returns 0, the top padding is -1.
        frame.setPadding(0, identifier > 0 ? this.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        this.setLightStatusBar(true);
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        // Without extras, mobile stays null and the mobile label keeps its layout text.
        if (extras != null) {
            this.mobile = extras.getString("mobile");
            TextView mobileView = ((EditFormBinding) this.getBinding()).label2;
            Intrinsics.checkNotNullExpressionValue(mobileView, "binding.tvMobile");
            mobileView.setText((CharSequence) this.mobile);
        }

        // Both view models are fetched here, so onClick depends on initView having run first.
        this.verifyViewModel = (IndexedStringCallback) ViewModelHelper.getViewModel((BaseActivity) this, LoginSmsViewModel.class);
        this.safeChangePasswordViewModel = (StringPairCallback) ViewModelHelper.getViewModel((BaseActivity) this, SafeChangePasswordViewModel.class);
    }

    @Override
    public ViewBinding createBinding() {
        EditFormBinding inflate = EditFormBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivitySafeChangePasswo\u2026g.inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void initData() {
        ((EditFormBinding) this.getBinding()).icon1.setOnClickListener(this);
        ((EditFormBinding) this.getBinding()).input2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // The code only needs a minimum length; for example, "1234" and "123456" both
                // count as valid.
                SafeChangePasswordActivity.this.codeValid = code.length() >= 4;
                SafeChangePasswordActivity.this.updateFinishButton();
            }
        });
        ((EditFormBinding) this.getBinding()).input1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // Besides the length check, any non-empty text shows the clear icon. Tapping that
                // icon empties the field, which fires this watcher again and hides the icon.
                SafeChangePasswordActivity.this.passwordValid = password.length() >= 6;
                if (password.length() > 0) {
                    ImageView clearView = ((EditFormBinding) SafeChangePasswordActivity.this.getBinding()).icon2;
                    Intrinsics.checkNotNullExpressionValue(clearView, "binding.ivPasswordClear");
                    clearView.setVisibility(View.VISIBLE);
                } else {
                    ImageView clearView = ((EditFormBinding) SafeChangePasswordActivity.this.getBinding()).icon2;
                    Intrinsics.checkNotNullExpressionValue(clearView, "binding.ivPasswordClear");
                    clearView.setVisibility(View.GONE);
                }

                SafeChangePasswordActivity.this.updateFinishButton();
            }
        });
        ((EditFormBinding) this.getBinding()).label3.setOnClickListener(this);
        ((EditFormBinding) this.getBinding()).icon2.setOnClickListener(this);
        ((EditFormBinding) this.getBinding()).label1.setOnClickListener(this);
    }

    @Override
    public void onSuccess(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.submitting = false;
        // Only code 200 counts as success. It shows the decoded success toast, posts an ErrorEvent
        // with code 116 and no payload, and then closes the screen.
        if (bean.getCode() == 200) {
            Activity activity = this.getActivity();
            String message = this.getString(R.string.safe_change_password_toast_2);
            ToastUtils.showToast(activity, message != null ? StringDecoder.decodeWithSalt(message, "") : "");
            EventBus.getDefault().post(new ErrorEvent<>(116, null));
            this.finish();
        } else {
            // Any other code shows the server's message and leaves the screen open, so the user
            // can edit and submit again.
            ToastUtils.showMessage(bean.getMsg());
        }

    }

    @Override
    public void onSuccess2(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200) {
            Activity activity = this.getActivity();
            String message = this.getString(R.string.safe_change_password_toast);
            ToastUtils.showToast(activity, message != null ? StringDecoder.decodeWithSalt(message, "") : "");
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Clearing the flag on failure re-allows the finish button; nothing is shown to the user
        // here.
        this.submitting = false;
    }
}
