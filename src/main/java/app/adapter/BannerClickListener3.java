/*
 * Handles a click on one banner image: it records the click with the tracker, then forwards the
 * view, row binding, banner and row position to the adapter's item listener. The listener is read
 * from the adapter at click time, so one set after binding still receives the click.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;

import app.track.ClickTracker;
import app.ui.binding2.BookCardBinding2;

public final class BannerClickListener3 implements View.OnClickListener {

    public final BannerAdapter adapter;
    public final BookCardBinding2 binding;
    public final BannerInfo banner;
    public final int position;

    public BannerClickListener3(@NonNull BannerAdapter adapter, @NonNull BookCardBinding2 binding, @NonNull BannerInfo banner, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public final void onClick(@NonNull View v) {
        // Tracking runs before the null check, so the click is recorded even when no listener is
        // registered.
        ClickTracker.trackClick(v);
        // 图片点击事件
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(v, binding, banner, position);
        }
    }

}
