/*
 * Builds a non-cancelable dialog that offers VIP access for a comic. The layout must contain a
 * banner, a close icon and an open icon; if one is absent, the constructor throws
 * NullPointerException naming the first one not found. Close dismisses the dialog and finishes the
 * owning activity. Open starts VipActivity with the comic id and leaves the dialog up. Nothing
 * here shows the dialog, so showing it is left to whoever holds the dialog field.
 */
package app.ads.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.picker.DialogWrapper;
import app.util.ActivityStack;
import app.track.ClickTracker;

import com.fenneLin.R;
import com.dravevel.comic.mvvm.view.activity.VipActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VipUnlockDialog {
    public DialogWrapper dialog;

    public VipUnlockDialog(final Activity activity, final String str) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(str, "comicId");
        View view = activity.getLayoutInflater().inflate(com.dravevel.comic.R.layout.dialog_vip_unlock, null, false);
        // Id of the child view looked up last, reported when it is missing.
        int missingId = com.dravevel.comic.R.id.iv_banner;
        // The banner is only checked for presence; no listener or image is attached to it.
        if (((ImageView) view.findViewById(com.dravevel.comic.R.id.iv_banner)) != null) {
            missingId = R.id.iv_close;
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            if (ivClose != null) {
                missingId = com.dravevel.comic.R.id.iv_open;
                ImageView ivAction = (ImageView) view.findViewById(com.dravevel.comic.R.id.iv_open);
                if (ivAction != null) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                    DialogWrapper dialogWrapper = new DialogWrapper(activity, frameLayout, 17);
                    dialogWrapper.setSize(true, false);
                    // Cancelling is disabled both ways, so within this class only the close icon
                    // dismisses the dialog.
                    dialogWrapper.setCancelable(false);
                    dialogWrapper.cancelable = false;
                    dialogWrapper.apply();
                    this.dialog = dialogWrapper;
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ClickTracker.track(view);
                            DialogWrapper dialogWrapper = VipUnlockDialog.this.dialog;
                            if (dialogWrapper != null) {
                                dialogWrapper.dismiss();
                            }
                            activity.finish();
                        }
                    });
                    // Open neither dismisses the dialog nor finishes the activity; the extras
                    // carry the comic id and the value "vipComic" under the key "form".
                    ivAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ClickTracker.track(view);
                            Bundle bundle = new Bundle();
                            bundle.putString("comicId", str);
                            bundle.putString("form", "vipComic");
                            ActivityStack.startActivity(VipActivity.class, bundle);
                        }
                    });
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
