/*
 * Builds a non-cancelable message dialog from dialog_ad_version_pay. The constructor binds the
 * layout's views into a HeaderItemBinding and wraps the root in a DialogWrapper. It then writes
 * the given message into the content text view and wires the close button. Clicking close
 * dismisses the dialog and then finishes the activity passed in, so leaving the dialog also leaves
 * that screen. The constructor configures the wrapper with apply but does not call show itself.
 */
package app.ads.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.R;

import app.track.ClickTracker;
import app.ui.binding2.HeaderItemBinding;
import app.ui.picker.DialogWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class VersionPayDialog {
    public HeaderItemBinding binding;
    public DialogWrapper dialogHelper;

    public VersionPayDialog(final Activity activity, String message) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View inflate = activity.getLayoutInflater().inflate(com.dravevel.comic.R.layout.dialog_ad_version_pay, null, false);
        // i tracks the ID being looked up, so the exception names the first missing view. content
        // and icon resolve through the ad SDK's R class; the other IDs resolve through the app's
        // own R class.
        int i = com.dravevel.comic.R.id.anchor;
        View view = inflate.findViewById(com.dravevel.comic.R.id.anchor);
        if (view != null) {
            i = R.id.content;
            TextView textView = inflate.findViewById(R.id.content);
            if (textView != null) {
                i = R.id.icon;
                ImageView imageView = inflate.findViewById(R.id.icon);
                if (imageView != null) {
                    i = com.dravevel.comic.R.id.tv_info;
                    TextView textView2 = inflate.findViewById(com.dravevel.comic.R.id.tv_info);
                    if (textView2 != null) {
                        i = com.dravevel.comic.R.id.v_bottom;
                        View view2 = inflate.findViewById(com.dravevel.comic.R.id.v_bottom);
                        if (view2 != null) {
                            FrameLayout root = (FrameLayout) inflate;
                            HeaderItemBinding headerItemBinding = new HeaderItemBinding(root, view, textView, imageView, textView2, view2);
                            Intrinsics.checkNotNullExpressionValue(headerItemBinding, "DialogAdVersionPayBindin\u2026(activity.layoutInflater)");
                            this.binding = headerItemBinding;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            DialogWrapper dialogWrapper = new DialogWrapper(activity, root, 17);
                            dialogWrapper.setSize(true, false);
                            // Cancelable is turned off both on the wrapper's field and through
                            // setCancelable before apply. That leaves the close button as the exit
                            // this code provides.
                            dialogWrapper.cancelable = false;
                            dialogWrapper.setCancelable(false);
                            dialogWrapper.apply();
                            this.dialogHelper = dialogWrapper;
                            TextView content = this.binding.textA;
                            Intrinsics.checkNotNullExpressionValue(content, "binding.content");
                            // The caller's message is shown as-is in the content view; no
                            // formatting is applied.
                            content.setText(message);
                            // Dismisses first, then finishes the activity captured by the
                            // constructor, so the dialog window closes before its owning activity
                            // goes away.
                            this.binding.closeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    ClickTracker.trackViewClick(v);
                                    VersionPayDialog.this.dialogHelper.dismiss();
                                    activity.finish();
                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The message carries the resource name of
        // the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
