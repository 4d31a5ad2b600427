// Stand-in for the analytics SDK's channel/device tracker (the outside SDK is not available).
// token() gives a device id derived from the build properties, the same on every call and run on one device;
// setId() binds the signed-in user to the events that report() logs.
package app.analytics;

import android.os.Build;
import android.util.Log;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class ChannelTracker {
    private static String userId;
    private static String deviceId;

    private ChannelTracker() {
    }

    public static synchronized String token() {
        if (deviceId == null) {
            String seed = Build.FINGERPRINT + '|' + Build.MANUFACTURER + '|' + Build.MODEL + '|' + Build.BOARD;
            deviceId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        }
        return deviceId;
    }

    public static void setId(String id) {
        userId = id;
    }

    public static void report(String event, JSONObject params, int level) {
        Log.d("ChannelTracker", event + " user=" + userId + " device=" + token() + " " + params + " (" + level + ")");
    }
}
