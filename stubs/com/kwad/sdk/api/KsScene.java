// Stand-in for the Kuaishou ad SDK request scene (com.kwad.sdk is not on any registry): position id, ad count, width.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private final int adNum;
    private final int width;

    KsScene(Builder builder) {
        posId = builder.posId;
        adNum = builder.adNum;
        width = builder.width;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
