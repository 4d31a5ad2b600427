// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.entity;

import android.text.TextUtils;

/** The call-to-action text of an ad by its action type (2 = download). */
public final class ADSuyiActionType {
    private ADSuyiActionType() {
    }

    public static String getActionText(int actionType) {
        return 2 == actionType ? "立即下载" : "查看详情";
    }

    /** The network's own text when it has one. */
    public static String getActionText(int actionType, String networkText) {
        return TextUtils.isEmpty(networkText) ? getActionText(actionType) : networkText;
    }
}
