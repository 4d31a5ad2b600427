/*
 * Fills a JSON object with carrier details and two device identifiers, clientudid and openudid,
 * then drops google_aid when ad tracking is limited. Each identifier is resolved at most once per
 * process while resolution succeeds: a static cache on DeviceIdStore is checked first, then shared
 * preferences, and only when no valid id is found is a new one made and reconciled with a file
 * copy through the store's sync methods. The chosen id gets the store's suffix appended and is
 * cached, so later calls skip storage entirely.
 */
package device.ids;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;


import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdCollector extends BaseLoader {

    public final Context context;
    public final JsonHelper params;

    @Override
    public boolean collect( final JSONObject json) throws JSONException {
        String clientUDID;
        String openUDID;



        // Carrier name and operator code are added only when the telephony service exists.
        TelephonyManager telm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);

        if (telm != null) {

            JsonHelper.put(json, "carrier", telm.getNetworkOperatorName());

            JsonHelper.put(json, "mcc_mnc", telm.getNetworkOperator());
        }


        // The cast sits outside any try, so a store that is not a DeviceIdStore throws
        // ClassCastException out of collect.
        DeviceIdStore clientStore = (DeviceIdStore) params.store;
        if (!TextUtils.isEmpty(DeviceIdStore.cachedClientUdid)) {
            clientUDID = DeviceIdStore.cachedClientUdid;
        } else {
            try {
                SharedPreferences prefs = clientStore.context.getSharedPreferences("snssdk_openudid", 0);
                clientUDID = prefs.getString("clientudid", null);
                // A missing or invalid preferences value is replaced by a random UUID, which has
                // 36 characters and passes isValidUdid; a valid result from the sync overrides it.
                if (!isValidUdid(clientUDID)) {
                    clientUDID = UUID.randomUUID().toString();
                    String stored = DeviceIdStore.readFromFile("clientudid.dat", null);
                    String synced = clientStore.storage.syncClientUdid(stored, clientUDID);
                    if (isValidUdid(synced)) {
                        clientUDID = synced;
                    }
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("clientudid", clientUDID);
                    editor.commit();
                } else {
                    // With a valid stored id, the sync gets it plus a null candidate, and its
                    // result is ignored.
                    clientStore.storage.syncClientUdid(clientUDID, null);
                }
                if (!TextUtils.isEmpty(clientUDID)) {
                    // The suffix is added before caching, so both the cache and the JSON carry it.
                    clientUDID = clientUDID + clientStore.udidSuffix;
                }
                DeviceIdStore.cachedClientUdid = clientUDID;
            } catch (Exception e) {
                // Nothing is cached on failure, so the next collect retries; this call reports an
                // empty string.
                ErrorLogger.log("", e);
                clientUDID = "";
            }
        }
        JsonHelper.put(json, "clientudid", clientUDID);

        DeviceIdStore openStore = (DeviceIdStore) params.store;
        if (!TextUtils.isEmpty(DeviceIdStore.cachedOpenUdid)) {
            openUDID = DeviceIdStore.cachedOpenUdid;
        } else {
            Context storeContext = openStore.context;
            try {
                openUDID = Settings.Secure.getString(storeContext.getContentResolver(), "android_id");
            } catch (Exception e) {
                ErrorLogger.log("", e);
                openUDID = null;
            }
            try {
                // the Android ID is used unless it is invalid or this fixed value; otherwise a random id is generated
                if (isValidUdid(openUDID) && !"9774d56d682e549c".equals(openUDID)) {
                    // A usable Android ID skips preferences entirely; whatever the sync returns
                    // becomes the id, unchecked.
                    openUDID = openStore.androidIdStorage.syncOpenUdid(null, openUDID);
                } else {
                    SharedPreferences prefs = openStore.context.getSharedPreferences("snssdk_openudid", 0);
                    String generated = prefs.getString("openudid", null);
                    if (!isValidUdid(generated)) {
                        SecureRandom random = new SecureRandom();
                        // 80 random bits in hex give at most 20 digits, fewer when leading digits
                        // are zero, hence the padding below.
                        generated = new BigInteger(80, random).toString(16);
                        if (generated.charAt(0) == '-') {
                            generated = generated.substring(1);
                        }
                        // left-pad with 'F' up to 13 characters
                        int padding = 13 - generated.length();
                        // Example: an 11-digit result gets two 'F's, reaching 13 characters, the
                        // minimum isValidUdid accepts.
                        if (padding > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (; padding > 0; padding--) {
                                builder.append('F');
                            }
                            generated = builder.append(generated).toString();
                        }
                        // The copy in openudid.dat is passed to the sync with the new id; a valid
                        // sync result wins over the generated one.
                        String stored = DeviceIdStore.readFromFile("openudid.dat", null);
                        String synced = openStore.storage.syncOpenUdid(stored, generated);
                        if (isValidUdid(synced)) {
                            generated = synced;
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("openudid", generated);
                        editor.commit();
                    } else {
                        openStore.storage.syncOpenUdid(generated, null);
                    }
                    openUDID = generated;
                }
            } catch (Exception e) {
                // A failure here leaves openUDID as the Android ID read above, or null, rather
                // than any generated value.
                ErrorLogger.log("", e);
            }
            if (!TextUtils.isEmpty(openUDID)) {
                openUDID = new StringBuilder().append(openUDID).append(openStore.udidSuffix).toString();
            }
            // Only a non-empty id is cached, so an empty or null result is looked up again next
            // time.
            if (!TextUtils.isEmpty(openUDID)) {
                DeviceIdStore.cachedOpenUdid = openUDID;
            }
        }
        JsonHelper.put(json, "openudid", openUDID);

        if(AdTrackingChecker.isLimited(context)){
            // Only a google_aid already present in json is affected.
            json.remove("google_aid");
        }
        return true;
    }

    public DeviceIdCollector(Context context, JsonHelper params) {
        super(false, false);
        this.context = context;
        this.params = params;
    }

    /** A usable device id: 13 to 128 characters of hex digits and dashes. */
    static boolean isValidUdid(String id) {
        // Example: a 36-character UUID passes; an id shorter than 13 characters or containing
        // letters past f fails.
        return id != null && id.length() >= 13 && id.length() <= 128 && id.matches("[0-9a-fA-F-]+");
    }
}
