// Stand-in for the Kuaishou ad SDK video play options (com.kwad.sdk is not on any registry).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean videoSoundEnable;
    private final boolean showLandscape;

    KsVideoPlayConfig(boolean videoSoundEnable, boolean showLandscape) {
        this.videoSoundEnable = videoSoundEnable;
        this.showLandscape = showLandscape;
    }

    public static class Builder {
        private boolean videoSoundEnable = true;
        private boolean showLandscape;

        public Builder videoSoundEnable(boolean enable) {
            videoSoundEnable = enable;
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(videoSoundEnable, showLandscape);
        }
    }
}
