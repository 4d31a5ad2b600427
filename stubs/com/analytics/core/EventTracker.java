// Stand-in for the analytics SDK's event tracker (the outside SDK is not available): logs each event.
package com.analytics.core;

import android.util.Log;

import org.json.JSONObject;

public final class EventTracker {
    private EventTracker() {
    }

    public static void onEvent(String event, JSONObject params, int level) {
        Log.d("EventTracker", event + " " + params + " (" + level + ")");
    }
}
