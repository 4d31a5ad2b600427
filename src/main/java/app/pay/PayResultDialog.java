/*
 * Shows a centered result dialog after a payment attempt and reports the user's answer through a
 * no-argument callback. The constructor inflates the layout, looks up each required view in turn,
 * throws naming the first one missing, then builds the binding and wraps the root in a
 * non-cancelable DialogWrapper. The pay-again and OK buttons share one handler: it runs callback,
 * if one is set, and then dismisses. showIfHidden opens the dialog without showing it a second
 * time.
 */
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

public final class PayResultDialog implements View.OnClickListener {
    /**
     * Assigned once in the constructor even though the field is not final.
     */
    public DialogWrapper dialog;
    public final StatsBinding binding;
    /**
     * Optional; when null, either button only dismisses the dialog.
     */
    public Function0<Unit> callback;

    public PayResultDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View rootView = activity.getLayoutInflater().inflate(com.dravevel.comic.R.layout.dialog_pay_result, null, false);
        // id tracks the view currently being looked up so the exception below can name whichever
        // view was missing.
        int id = com.dravevel.comic.R.id.anchor;
        TextView textView = rootView.findViewById(com.dravevel.comic.R.id.anchor);
        if (textView != null) {
            id = com.dravevel.comic.R.id.dialog_icon;
            ImageView imageView = rootView.findViewById(com.dravevel.comic.R.id.dialog_icon);
            if (imageView != null) {
                id = com.dravevel.comic.R.id.pay_result_desc;
                TextView textView2 = rootView.findViewById(com.dravevel.comic.R.id.pay_result_desc);
                if (textView2 != null) {
                    id = com.dravevel.comic.R.id.pay_result_title;
                    TextView textView3 = rootView.findViewById(com.dravevel.comic.R.id.pay_result_title);
                    if (textView3 != null) {
                        id = com.dravevel.comic.R.id.success_desc;
                        TextView textView4 = rootView.findViewById(com.dravevel.comic.R.id.success_desc);
                        if (textView4 != null) {
                            // The title view's id comes from the imported R class, unlike the
                            // other ids here, which come from the app's own R class.
                            id = R.id.title;
                            TextView titleView = rootView.findViewById(R.id.title);
                            if (titleView != null) {
                                id = com.dravevel.comic.R.id.tv_pay_again;
                                TextView textView5 = rootView.findViewById(com.dravevel.comic.R.id.tv_pay_again);
                                if (textView5 != null) {
                                    id = com.dravevel.comic.R.id.tv_pay_ok;
                                    TextView textView6 = rootView.findViewById(com.dravevel.comic.R.id.tv_pay_ok);
                                    if (textView6 != null) {
                                        id = com.dravevel.comic.R.id.v_bottom;
                                        View view = rootView.findViewById(com.dravevel.comic.R.id.v_bottom);
                                        if (view != null) {
                                            FrameLayout root = (FrameLayout) rootView;
                                            // Views go into the binding in the order they were
                                            // looked up, with the root first.
                                            StatsBinding binding = new StatsBinding(root, textView, imageView, textView2, textView3, textView4, titleView, textView5, textView6, view);
                                            Intrinsics.checkNotNullExpressionValue(binding, "DialogPayResultBinding.i\u2026(activity.layoutInflater)");
                                            this.binding = binding;

                                            DialogWrapper dialogWrapper = new DialogWrapper(activity, root, 17);
                                            dialogWrapper.setCancelable(false);
                                            dialogWrapper.cancelable = false;
                                            dialogWrapper.setSize(true, false);
                                            dialogWrapper.apply();
                                            this.dialog = dialogWrapper;

                                            // Only the two buttons get this listener; the other
                                            // views are for display and take no clicks.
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
        // Reached only when a lookup returned null; getResourceName turns the tracked id into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showIfHidden() {
        // Skips show() when the dialog is already visible, so repeated calls leave it open as it
        // is.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        // A null view gives a null id, and the click is then ignored after tracking.
        Integer valueOf = v == null ? null : v.getId();
        if (valueOf != null) {
            // Both buttons take the same path: callback runs first, while the dialog is still
            // showing, and then it is dismissed.
            if (valueOf == com.dravevel.comic.R.id.tv_pay_again || valueOf == com.dravevel.comic.R.id.tv_pay_ok) {
                if (callback != null) {
                    callback.invoke();
                }
                // Dismisses whether or not a callback was set, so the dialog never stays open
                // after either button is pressed.
                dialog.dismiss();
            }
        }
    }
}
