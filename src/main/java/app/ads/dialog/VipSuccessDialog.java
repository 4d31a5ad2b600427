/*
 * Builds a cancelable success dialog whose two images and title depend on mode. Mode 0 uses the
 * VIP-opened images and vip_success_text, and any other mode uses the wallet images and
 * vip_success_text_2. The title is decoded with StringDecoder.decodeWithSalt. Unlike the other
 * dialogs here, it does not show itself: callers call show(), which returns the instance for
 * chaining. Closing it calls listener.onDismissed, so listener has to be assigned before the
 * dialog closes.
 */
package app.ads.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.track.ClickTracker;
import app.ui.binding2.ImageTextBinding;
import app.ui.picker.DialogWrapper;
import app.ad.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class VipSuccessDialog {
    public DialogWrapper dialog;
    /**
     * Must be non-null by the time the dialog is dismissed, because the dismiss handler runs
     * checkNotNull on it before calling it.
     */
    public DismissCallback listener;
    public ImageTextBinding binding;

    public VipSuccessDialog(Activity activity, final int mode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The field is null on a fresh instance, so the binding and wrapper are created here and
        // kept for the life of the object.
        if (dialog == null) {
            ImageTextBinding binding = ImageTextBinding.inflate(activity.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(binding, "DialogVipSuccessBinding.\u2026(activity.layoutInflater)");
            this.binding = binding;
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            DialogWrapper instance = new DialogWrapper(activity, binding.getRoot(), 80);
            instance.setSize(true, false);
            instance.cancelable = true;
            instance.setCancelable(true);
            instance.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    // Throws if no listener was assigned, so every path that closes the dialog
                    // depends on the caller having set one.
                    Intrinsics.checkNotNull(listener);
                    listener.onDismissed();
                }
            });
            instance.apply();
            this.dialog = instance;
        }
        ImageTextBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only 0 selects the VIP images. For example, mode 1 or -1 both give the wallet images.
        binding.image1.setImageResource(mode == 0 ? R.mipmap.icon_open_vip_uccess : R.mipmap.icon_wallet_success);
        ImageTextBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.image2.setImageResource(mode == 0 ? R.mipmap.icon_vip_open_success_title : R.mipmap.icon_wallet_success_title);
        ImageTextBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding3.text2;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        
        // Starts empty, so a null resource string leaves the title blank instead of reaching the
        // decoder.
        String title = "";
        String encoded2 = "";
        if (mode == 0) {
            encoded2 = activity.getString(R.string.vip_success_text);
            if (encoded2 != null) {
                title = StringDecoder.decodeWithSalt(encoded2, "");
            }
        } else {
            encoded2 = activity.getString(R.string.vip_success_text_2);
            if (encoded2 != null) {
                title = StringDecoder.decodeWithSalt(encoded2, "");
            }
        }
        textView.setText(title);
        ImageTextBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ClickTracker.track(v);
                // Read through the outer instance at click time and null-checked before
                // dismissing, which in turn triggers listener.onDismissed.
                DialogWrapper dialog = VipSuccessDialog.this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public final VipSuccessDialog show() {
        // Shows only when a wrapper exists and is not already showing. In both cases it returns
        // this, so calls like show() can be chained safely.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            return this;
        } else {
            return this;
        }
    }

    /**
     * Implemented by the caller and invoked from the wrapper's dismiss listener each time the
     * dialog closes.
     */
    public interface DismissCallback {
        void onDismissed();
    }
}
