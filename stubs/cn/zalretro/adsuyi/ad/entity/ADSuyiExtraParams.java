// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): per-request options.
package cn.zalretro.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    private final ADSuyiAdSize adSize;
    private final ADSuyiAdNativeStyle nativeStyle;
    private final boolean videoWithMute;
    private final boolean nativeAdPlayWithMute;

    ADSuyiExtraParams(Builder builder) {
        adSize = builder.adSize;
        nativeStyle = builder.nativeStyle;
        videoWithMute = builder.videoWithMute;
        nativeAdPlayWithMute = builder.nativeAdPlayWithMute;
    }

    public ADSuyiAdNativeStyle getNativeStyle() {
        return nativeStyle;
    }

    public ADSuyiAdSize getAdSize() {
        return adSize;
    }

    public static class Builder {
        private ADSuyiAdSize adSize;
        private ADSuyiAdNativeStyle nativeStyle;
        private boolean videoWithMute;
        private boolean nativeAdPlayWithMute;

        public Builder adSize(ADSuyiAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder setVideoWithMute(boolean mute) {
            videoWithMute = mute;
            return this;
        }

        public Builder nativeAdPlayWithMute(boolean mute) {
            nativeAdPlayWithMute = mute;
            return this;
        }

        public Builder nativeStyle(ADSuyiAdNativeStyle nativeStyle) {
            this.nativeStyle = nativeStyle;
            return this;
        }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams(this);
        }
    }
}
