// Stand-in for the analytics SDK's event reporter (the outside SDK is not available): logs each event.
package app.report;

import android.util.Log;

import org.json.JSONObject;

public final class ReportClient {
    private ReportClient() {
    }

    public static void report(String event, JSONObject params, int level) {
        Log.d("ReportClient", event + " " + params + " (" + level + ")");
    }
}
