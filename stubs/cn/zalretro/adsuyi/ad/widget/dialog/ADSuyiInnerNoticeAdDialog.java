// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNoticeListener;
import cn.zalretro.adsuyi.ad.widget.notice.ADSuyiNoticeAdContainer;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

/**
 * An in-app notice: image, title and text in a bar, with a close button. It tells its listener of a click on the
 * bar, of the close button, and of going away by itself after AUTO_DISMISS_MS.
 */
public class ADSuyiInnerNoticeAdDialog extends Dialog {
    private static final long AUTO_DISMISS_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected final ADSuyiNoticeAdContainer container;
    protected final ImageView imageView;
    protected final TextView titleView;
    protected final TextView descView;
    protected final ImageView markView;
    protected ADSuyiNoticeListener listener;

    public ADSuyiInnerNoticeAdDialog(Activity activity) {
        this(activity, 0);
    }

    /** noticeStyle is the network's layout choice; the stand-in has one layout. */
    public ADSuyiInnerNoticeAdDialog(Activity activity, int noticeStyle) {
        super(activity);
        container = new ADSuyiNoticeAdContainer(activity);
        imageView = new ImageView(activity);
        titleView = new TextView(activity);
        descView = new TextView(activity);
        markView = new ImageView(activity);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(titleView);
        texts.addView(descView);
        TextView close = new TextView(activity);
        close.setText("×");
        close.setOnClickListener(v -> finish(false));
        container.addView(imageView);
        container.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        container.addView(markView);
        container.addView(close);
        container.setOnClickListener(v -> {
            if (listener != null) listener.onClick(false);
        });
        setContentView(container);
        setOnShowListener(d -> handler.postDelayed(() -> finish(true), AUTO_DISMISS_MS));
    }

    public ADSuyiNoticeAdContainer getNoticeAdContainer() {
        return container;
    }

    public void setNotificationListener(ADSuyiNoticeListener listener) {
        this.listener = listener;
    }

    public void render(String imageUrl, String title, String desc, String markImageUrl, ADSuyiImageLoaderCallback callback) {
        ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), imageUrl, imageView, callback);
        ADSuyiSdk.getInstance().getImageLoader().loadImage(getContext(), markImageUrl, markView, null);
        titleView.setText(title);
        descView.setText(desc);
    }

    private void finish(boolean auto) {
        if (!isShowing()) return;
        dismiss();
        if (listener == null) return;
        if (auto) listener.onAutoDismiss();
        else listener.onManuallyDismiss();
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    public void release() {
        listener = null;
        dismiss();
    }
}
