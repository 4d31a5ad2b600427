// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi;

import android.content.res.Configuration;
import android.content.res.Resources;

import cn.zalretro.adsuyi.imageloader.ADSuyiImageLoader;

/** The aggregator's entry: its image loader and the night-mode setting the ad views follow. */
public final class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();
    private final ADSuyiImageLoader imageLoader = new ADSuyiImageLoader();

    private ADSuyiSdk() {
    }

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public ADSuyiImageLoader getImageLoader() {
        return imageLoader;
    }

    public boolean isDarkMode() {
        int night = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
