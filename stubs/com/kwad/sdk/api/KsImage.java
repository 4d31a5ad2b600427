// Stand-in for the Kuaishou ad SDK ad image (com.kwad.sdk is not on any registry).
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();

    boolean isValid();
}
