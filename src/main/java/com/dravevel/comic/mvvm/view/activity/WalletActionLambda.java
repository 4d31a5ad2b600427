/*
 * Wraps one of two no-argument actions of WalletActivity as a Kotlin Function0, so it can be
 * passed to Kotlin-style callbacks. Mode 0 opens WebViewActivity on the feedback page, and mode 1
 * calls onReset on the activity's checkout view model.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.os.Bundle;

import app.callback.ReaderActions;
import app.ad.StringDecoder;
import app.ad.store.AdStore;
import app.util.ActivityStack;
import com.dravevel.comic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletActionLambda extends Lambda implements Function0 {
    /**
     * Picks the action in invoke; only 0 and 1 are handled.
     */
    public final int mode;
    public final WalletActivity activity;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Bundle bundle = new Bundle();
                String title = activity.getString(R.string.feedback);
                String msg = "";
                if (title != null) {
                    msg = StringDecoder.decodeWithSalt(title, "");
                }
                bundle.putString("title", msg);
                bundle.putString("url", AdStore.feedbackUrl);
                bundle.putString("base", "true");
                ActivityStack.startActivity(WebViewActivity.class, bundle);
                return Unit.INSTANCE;
            case 1:
                // Goes through WalletActivity.getViewModel, which throws
                // UninitializedPropertyAccessException if initView2 has not yet assigned the view
                // model.
                ReaderActions viewModel = WalletActivity.getViewModel(activity);
                viewModel.onReset();
                return Unit.INSTANCE;
            default:
                // throw null raises a NullPointerException for any other mode.
                throw null;
        }
    }

    public WalletActionLambda(int mode, WalletActivity activity) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }
}
