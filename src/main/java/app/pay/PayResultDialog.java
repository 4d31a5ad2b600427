package app.pay;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.track.ClickTracker;

import app.ui.picker.DialogWrapper;
import app.ui.binding2.StatsBinding;

/**
 * Payment result dialog. Either of its two buttons runs callback and then closes the dialog.
 */
public final class PayResultDialog implements View.OnClickListener {
    public DialogWrapper dialog;
    public final StatsBinding binding;
    public Function0<Unit> callback;

    public PayResultDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Each required view is looked up in turn, and id is updated before each lookup so the
        // exception below can name the first missing view.
        View rootView = activity.getLayoutInflater().inflate(2131427462, null, false);
        int id = 2131230882;
        TextView textView = rootView.findViewById(2131230882);
        if (textView != null) {
            id = 2131231029;
            ImageView imageView = rootView.findViewById(2131231029);
            if (imageView != null) {
                id = 2131231854;
                TextView textView2 = rootView.findViewById(2131231854);
                if (textView2 != null) {
                    id = 2131231855;
                    TextView textView3 = rootView.findViewById(2131231855);
                    if (textView3 != null) {
                        id = 2131232003;
                        TextView textView4 = rootView.findViewById(2131232003);
                        if (textView4 != null) {
                            id = R.id.title;
                            TextView titleView = rootView.findViewById(R.id.title);
                            if (titleView != null) {
                                id = 2131232185;
                                TextView textView5 = rootView.findViewById(2131232185);
                                if (textView5 != null) {
                                    id = 2131232188;
                                    TextView textView6 = rootView.findViewById(2131232188);
                                    if (textView6 != null) {
                                        id = 2131232255;
                                        View view = rootView.findViewById(2131232255);
                                        if (view != null) {
                                            FrameLayout root = (FrameLayout) rootView;
                                            StatsBinding binding = new StatsBinding(root, textView, imageView, textView2, textView3, textView4, titleView, textView5, textView6, view);
                                            Intrinsics.checkNotNullExpressionValue(binding, "DialogPayResultBinding.i\u2026(activity.layoutInflater)");
                                            this.binding = binding;

                                            DialogWrapper dialogWrapper = new DialogWrapper(activity, root, 17);
                                            // Back press and outside taps are both disabled, so
                                            // the user has to choose one of the two buttons.
                                            dialogWrapper.setCancelable(false);
                                            dialogWrapper.cancelable = false;
                                            dialogWrapper.setSize(true, false);
                                            dialogWrapper.apply();
                                            this.dialog = dialogWrapper;

                                            textView5.setOnClickListener(this);
                                            textView6.setOnClickListener(this);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a required view is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The check avoids calling show again on a dialog that is already visible.
     */
    public final void showIfHidden() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        // A null view is ignored rather than throwing.
        Integer valueOf = v == null ? null : v.getId();
        if (valueOf != null) {
            // Both buttons do the same thing, so the result cannot be told apart by which one was
            // pressed.
            if (valueOf == 2131232185 || valueOf == 2131232188) {
                if (callback != null) {
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    callback.invoke();
                }
                dialog.dismiss();
            }
        }
    }
}
