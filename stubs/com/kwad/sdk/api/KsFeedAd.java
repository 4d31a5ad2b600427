// Stand-in for the Kuaishou ad SDK feed ad (com.kwad.sdk is not on any registry); the stand-in never fills one.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    View getFeedView(Context context);
}
