// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.util;

import android.util.Log;

public final class ADSuyiLogUtil {
    private ADSuyiLogUtil() {
    }

    public static void d(String message) {
        Log.d("ADSuyi", String.valueOf(message));
    }
}
