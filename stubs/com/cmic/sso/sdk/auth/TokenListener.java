// Stand-in for the China Mobile one-key login SDK (not on any registry): the token result listener.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
