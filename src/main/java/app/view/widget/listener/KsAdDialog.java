/*
 * Builds a dialog for the given activity around an inflated BannerCardBinding layout and makes its
 * badge view close it. The constructor first creates and applies the DialogWrapper, then sets
 * whether it can be cancelled based on the activity's simple class name, and finally attaches the
 * click handler. That handler records the click through ClickTracker before dismissing the dialog.
 */
package app.view.widget.listener;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.track.ClickTracker;
import app.ui.binding2.BannerCardBinding;
import app.ui.picker.DialogWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class KsAdDialog {
    public DialogWrapper dialogHelper;
    public BannerCardBinding binding;

    public KsAdDialog(Activity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        BannerCardBinding inflate = BannerCardBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "DialogKsAdBinding.inflate(activity.layoutInflater)");
        binding = inflate;
        LinearLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        DialogWrapper dialog = new DialogWrapper(activity, root, 17);
        // The dialog starts non-cancelable before apply; the activity-name check below then sets
        // its final cancelability through setCancelable.
        dialog.cancelable = false;
        dialog.setSize(true, false);
        dialog.apply();
        dialogHelper = dialog;
        // Only the main screen allows the dialog to be cancelled
        if (!Intrinsics.areEqual(activity.getClass().getSimpleName(), "MainActivity")) {
            DialogWrapper dialog2 = dialogHelper;
            if (dialog2 != null) {
                dialog2.setCancelable(false);
            }
        } else {
            DialogWrapper dialog3 = dialogHelper;
            if (dialog3 != null) {
                dialog3.setCancelable(true);
            }
        }
        binding.badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The click is recorded before the dialog is dismissed. The null check is needed
                // because dialogHelper is a public, non-final field read when the click happens,
                // not a value captured at construction.
                ClickTracker.trackClick(view);
                DialogWrapper dialog = dialogHelper;
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
    }
}
