/*
 * Seek-bar listener for reader brightness. While the thumb moves, each progress value is only
 * stored in the activity's pageNumber field. On release, that value is applied to the window,
 * saved to preferences, and the night-mode icon is refreshed.
 */
package app.comic.account;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import app.track.ClickTracker;
import app.core.util.text.MessageUtils;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ComicReadActivityV2 activity;

    public BrightnessSeekListener(ComicReadActivityV2 activity) {
        super();
        this.activity = activity;
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Only the field changes here; the window is not touched until onStopTrackingTouch.
        this.activity.pageNumber = progress;
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        ClickTracker.track(seekBar);
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // A brightness mode of 0 is switched to 1 and saved before the manual value is applied;
        // other modes are left as they are.
        if(this.activity.brightnessMode == 0) {
            this.activity.brightnessMode = 1;
            MessageUtils.savePreferenceInt(this.activity.getActivity(), "context", "brightnessMode", "title", "brightnessMode", 0, "brightnessMode", this.activity.brightnessMode);
        }
        Activity hostActivity = this.activity.getActivity();
        int brightness = this.activity.pageNumber;
        Intrinsics.checkNotNullParameter(hostActivity, "activity");
        Window window = hostActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Progress is divided by 255 to give the 0–1 window brightness: progress 128 gives about
        // 0.502, and 255 gives 1.0, so the bar's range must not exceed 255.
        layoutParams.screenBrightness = ((float)brightness) / 255.0f;
        window.setAttributes(layoutParams);
        // The raw progress value, not the 0–1 fraction, is what gets saved.
        MessageUtils.savePreferenceInt(this.activity.getActivity(), "context", "brightness", "title", "brightness", 0, "brightness", this.activity.pageNumber);
        this.activity.updateNightModeIcon();
    }
}
