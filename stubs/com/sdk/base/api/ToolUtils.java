// Stand-in for the China Unicom sign-in SDK (not on any registry). It keeps no sign-in cache, so there is none to clear.
package com.sdk.base.api;

import android.content.Context;

public final class ToolUtils {
    private ToolUtils() {
    }

    public static void clearCache(Context context) {
    }
}
