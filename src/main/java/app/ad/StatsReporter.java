/*
 * Turns ad, page and blind-box events into small JSON payloads and passes them to
 * ReportClient.report under fixed event names. Each report method checks the incoming name against
 * its own fixed list. A match becomes the single map entry, keyed by that same name, and any other
 * name produces an empty JSON object. The ad and page methods build and report their JSON inline,
 * while the blind-box methods go through sendEvent, which does the same conversion and report with
 * a caller-supplied event name. All methods are static and keep no state between calls.
 */
package app.ad;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.report.ReportClient;
import app.util.JsonUtil;

public final class StatsReporter {
    /**
     * Wraps the caller's entries in a JSONObject and reports them under the event name str. It is
     * the common sending path for reportBlindBoxClick and reportDialogShow.
     */
    public static final void sendEvent(final String str, final LinkedHashMap<String, String> map) {
        JSONObject jsonObject = new JSONObject(map);
        JsonUtil.instance.getClass();
        JsonUtil.toJson(jsonObject);
        ReportClient.report(str, jsonObject, 0);
    }

    /**
     * Reports an ad request for placement str under the event name KsAdRequest; for example
     * "readFeedAd" is sent as {"readFeedAd":"readFeedAd"}. A switch on a String calls hashCode on
     * it, so a null str throws NullPointerException before anything is reported.
     */
    public static final void reportAdRequest(String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String key = null;
        // Each case assigns the placement name to itself, so the switch only filters str against
        // the eleven known placements.
        switch (str) {
            case "launcherAd" : {
                key = "launcherAd";
                break;
            }
            case "readFeedAd" : {
                key = "readFeedAd";
                break;
            }
            case "readBannerAd" : {
                key = "readBannerAd";
                break;
            }
            case "readVideoAdByUnlock" : {
                key = "readVideoAdByUnlock";
                break;
            }
            case "VipInstertitialAd" : {
                key = "VipInstertitialAd";
                break;
            }
            case "freeVideoAd" : {
                key = "freeVideoAd";
                break;
            }
            case "comicDetialInstertitialAd" : {
                key = "comicDetialInstertitialAd";
                break;
            }
            case "shelfInstertitialAd" : {
                key = "shelfInstertitialAd";
                break;
            }
            case "recommendInstertitialAd" : {
                key = "recommendInstertitialAd";
                break;
            }
            case "bookStoreInstertitialAd" : {
                key = "bookStoreInstertitialAd";
                break;
            }
            case "hotInstertitialAd" : {
                key = "hotInstertitialAd";
                break;
            }
        }
        // Unknown locations are reported with an empty payload
        if (key != null) {
            // Key and value are the same string, because key is only ever set by the case that
            // matched str.
            linkedHashMap.put(key, str);
        }
        JSONObject jsonObject = new JSONObject(linkedHashMap);
        JsonUtil.instance.getClass();
        JsonUtil.toJson(jsonObject);
        // The event name KsAdRequest separates these records from the KsAdShow records sent by
        // reportAdShow, which checks the same placement list.
        ReportClient.report("KsAdRequest", jsonObject, 0);
    }

    /**
     * Reports that an ad was shown at placement str under KsAdShow, with the same matching as
     * reportAdRequest: a known placement P becomes {P:P}, any other name an empty object, and null
     * throws in the switch.
     */
    public static final void reportAdShow(final String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String key = null;
        switch (str) {
            case "launcherAd" : {
                key = "launcherAd";
                break;
            }
            case "readFeedAd" : {
                key = "readFeedAd";
                break;
            }
            case "readBannerAd" : {
                key = "readBannerAd";
                break;
            }
            case "readVideoAdByUnlock" : {
                key = "readVideoAdByUnlock";
                break;
            }
            case "VipInstertitialAd" : {
                key = "VipInstertitialAd";
                break;
            }
            case "freeVideoAd" : {
                key = "freeVideoAd";
                break;
            }
            case "comicDetialInstertitialAd" : {
                key = "comicDetialInstertitialAd";
                break;
            }
            case "shelfInstertitialAd" : {
                key = "shelfInstertitialAd";
                break;
            }
            case "recommendInstertitialAd" : {
                key = "recommendInstertitialAd";
                break;
            }
            case "bookStoreInstertitialAd" : {
                key = "bookStoreInstertitialAd";
                break;
            }
            case "hotInstertitialAd" : {
                key = "hotInstertitialAd";
                break;
            }
        }
        // An unknown placement leaves key null, so an empty JSON object is still reported.
        if (key != null) {
            linkedHashMap.put(key, str);
        }
        JSONObject jsonObject = new JSONObject(linkedHashMap);
        JsonUtil.instance.getClass();
        JsonUtil.toJson(jsonObject);
        ReportClient.report("KsAdShow", jsonObject, 0);
    }

    /**
     * Reports a blind-box click: a key matching one of the eight listed names becomes the single
     * entry mapped to str. For example ("openAnotherOne", "x") sends {"openAnotherOne":"x"} as
     * event blindBoxClick. An unrecognised key sends an empty object, and a null key throws in the
     * switch.
     */
    public static final void reportBlindBoxClick(final String key, String str) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        switch (key) {
            case "receiverNowClick" : {
                linkedHashMap.put("receiverNowClick", str);
                break;
            }
            case "payOneMoneyClick" : {
                linkedHashMap.put("payOneMoneyClick", str);
                break;
            }
            case "watchAdOpenBoxClick" : {
                linkedHashMap.put("watchAdOpenBoxClick", str);
                break;
            }
            case "payErrorWatchAdClick" : {
                linkedHashMap.put("payErrorWatchAdClick", str);
                break;
            }
            case "openAnotherOne" : {
                linkedHashMap.put("openAnotherOne", str);
                break;
            }
            case "findNoteClick" : {
                linkedHashMap.put("findNoteClick", str);
                break;
            }
            case "comitNoteClick" : {
                linkedHashMap.put("comitNoteClick", str);
                break;
            }
            case "createNoteClick" : {
                linkedHashMap.put("createNoteClick", str);
                break;
            }
        }
        // Unlike the ad methods, the payload is handed to sendEvent, which performs the same
        // conversion and report.
        sendEvent("blindBoxClick", linkedHashMap);
    }

    /**
     * Reports a dialog being shown, using the same key-to-str scheme as reportBlindBoxClick over
     * eight dialog names. Every dialog goes out under the single event name blindBoxShow, so only
     * the key inside the payload tells them apart.
     */
    public static final void reportDialogShow(final String key, String str) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        switch (key) {
            case "blindBoxShow" : {
                linkedHashMap.put("blindBoxShow", str);
                break;
            }
            case "createNoteShow" : {
                linkedHashMap.put("createNoteShow", str);
                break;
            }
            case "createNoteSuccessDialogShow" : {
                linkedHashMap.put("createNoteSuccessDialogShow", str);
                break;
            }
            case "noteDetailShow" : {
                linkedHashMap.put("noteDetailShow", str);
                break;
            }
            case "findNoteSuccessDialogShow" : {
                linkedHashMap.put("findNoteSuccessDialogShow", str);
                break;
            }
            case "payErrorDialogShow" : {
                linkedHashMap.put("payErrorDialogShow", str);
                break;
            }
            case "createNoteSexDialogShow" : {
                linkedHashMap.put("createNoteSexDialogShow", str);
                break;
            }
            case "openBoxDialogShow" : {
                linkedHashMap.put("openBoxDialogShow", str);
                break;
            }
        }
        sendEvent("blindBoxShow", linkedHashMap);
    }

    /**
     * Reports a page display under PageShow. A known page name becomes the key with the fixed
     * value "showSuccess", so "hotShow" sends {"hotShow":"showSuccess"}; an unknown name sends an
     * empty object.
     */
    public static final void reportPageShow(final String key) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String key2 = null;
        switch (key) {
            case "launcherShow" : {
                key2 = "launcherShow";
                break;
            }
            case "recommendShow" : {
                key2 = "recommendShow";
                break;
            }
            case "VIPShow" : {
                key2 = "VIPShow";
                break;
            }
            case "onLineServiceShow" : {
                key2 = "onLineServiceShow";
                break;
            }
            case "hotShow" : {
                key2 = "hotShow";
                break;
            }
            case "bookStoreShow" : {
                key2 = "bookStoreShow";
                break;
            }
            case "specialEventShow" : {
                key2 = "specialEventShow";
                break;
            }
            case "ageShow" : {
                key2 = "ageShow";
                break;
            }
        }
        if (key2 != null) {
            linkedHashMap.put(key2, "showSuccess");
        }
        JSONObject jsonObject = new JSONObject(linkedHashMap);
        JsonUtil.instance.getClass();
        JsonUtil.toJson(jsonObject);
        ReportClient.report("PageShow", jsonObject, 0);
    }
}
