// Stand-in for the unified-pay SDK's result message builder (an outside billing SDK, not on any registry).
package app.pay.unify.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayMessages {
    private PayMessages() {
    }

    /** The result info handed to PayCallback: {"errMsg", "errDetail", "data"} as JSON text. */
    public static String build(String errMsg, String errDetail, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("errMsg", errMsg);
            json.put("errDetail", errDetail);
            json.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
