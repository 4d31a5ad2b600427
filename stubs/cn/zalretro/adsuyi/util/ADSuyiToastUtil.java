// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.util;

import android.content.Context;
import android.widget.Toast;

public final class ADSuyiToastUtil {
    private ADSuyiToastUtil() {
    }

    public static void show(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
