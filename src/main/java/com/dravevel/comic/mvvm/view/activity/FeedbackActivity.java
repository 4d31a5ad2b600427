/*
 * Collects user feedback. A back icon closes the screen, and a send button checks that the content
 * has at least 10 characters and the contact at least 6. If both pass, it hands the two strings to
 * the view model's onRenamed; otherwise it shows a toast for the first check that fails. The reply
 * arrives through the ReplyCallback methods, where only code 200 shows the feedback_toast_3
 * message and closes the screen. A wordCount label is visible only while the content field is
 * empty.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravevel.comic.R;
import com.melvitix.tools.bean.Bean;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base.BaseActivity;
import app.ui.base.ViewModelHelper;
import app.ui.binding2.SearchBarBinding4;
import app.viewmodel.FeedbackViewModel;
import app.callback.RenameCallback;
import app.callback.ReplyCallback;
import app.ad.StringDecoder;
import app.ad.ToastUtils;

public final class FeedbackActivity extends BaseActivity implements ReplyCallback {

    /**
     * Set in initView2; onClick throws an uninitialized-property exception if this is still null
     * when a valid send is made.
     */
    public RenameCallback viewModel;

    @Override
    public void initView2() {
        Activity activity = getActivity();
        FrameLayout frameLayout = ((SearchBarBinding4) getBinding()).fl;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.fl");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(frameLayout, "view");
        Intrinsics.checkNotNullParameter(activity, "context");
        // Resources.getIdentifier returns 0 when the platform has no status_bar_height dimension,
        // which selects the fallback padding below.
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // push the content below the status bar; -1 when its height cannot be resolved
        frameLayout.setPadding(0, identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
        // The FeedbackViewModel instance is kept only through its RenameCallback type, and onClick
        // sends through it.
        this.viewModel = (RenameCallback) ViewModelHelper.getViewModel(this, FeedbackViewModel.class);
    }

    @Override
    public ViewBinding createBinding() {
        SearchBarBinding4 binding = SearchBarBinding4.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "ActivityFeedbackBinding.inflate(layoutInflater)");
        return binding;
    }

    /**
     * Wires the back icon and the send text to this activity's onClick, and ties the wordCount
     * label to whether the content field is empty.
     */
    @Override
    public void initData() {
        ((SearchBarBinding4) getBinding()).imageIcon.setOnClickListener(this);
        ((SearchBarBinding4) getBinding()).textA.setOnClickListener(this);
        ((SearchBarBinding4) getBinding()).etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "editable");
                // Only emptiness matters, not length: typing "a" hides wordCount, and deleting it
                // shows the label again.
                if (editable.toString().length() > 0) {
                    TextView textView = ((SearchBarBinding4) FeedbackActivity.this.getBinding()).wordCount;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.wordCount");
                    textView.setVisibility(View.GONE);
                    return;
                }
                TextView textView2 = ((SearchBarBinding4) FeedbackActivity.this.getBinding()).wordCount;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.wordCount");
                textView2.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // image_icon closes the screen, and any id other than image_icon or text_a is ignored.
        if (id == R.id.image_icon) {
            finish();
            return;
        }
        if (id != R.id.text_a) {
            return;
        }
        EditText etContent = ((SearchBarBinding4) getBinding()).etContent;
        Intrinsics.checkNotNullExpressionValue(etContent, "binding.etContent");
        String string = etContent.getText().toString();
        // Length is taken from the raw text with no trimming, so spaces count: "too short" is 9
        // characters and is rejected.
        if (string.length() < 10) {
            String message = getString(R.string.feedback_toast);
            ToastUtils.show(getActivity(), message != null ? StringDecoder.decodeWithSalt(message, "") : "");
            return;
        }
        EditText etContact = ((SearchBarBinding4) getBinding()).etContact;
        Intrinsics.checkNotNullExpressionValue(etContact, "binding.etContact");
        String string2 = etContact.getText().toString();
        // The contact is read only after the content passes, so one tap shows at most one toast;
        // for example "abc12" (5 characters) is rejected here.
        if (string2.length() < 6) {
            String message = getString(R.string.feedback_toast_2);
            ToastUtils.show(getActivity(), message != null ? StringDecoder.decodeWithSalt(message, "") : "");
            return;
        }
        RenameCallback renameCallback = this.viewModel;
        if (renameCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            renameCallback = null;
        }
        // Content goes first and contact second.
        renameCallback.onRenamed(string, string2);
    }

    @Override
    public void onSuccess(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Any other code leaves the screen open and shows no message.
        if (bean.getCode() == 200) {
            String message = getString(R.string.feedback_toast_3);
            ToastUtils.show(getActivity(), message != null ? StringDecoder.decodeWithSalt(message, "") : "");
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only null-checked, so the screen stays open and shows nothing.
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
