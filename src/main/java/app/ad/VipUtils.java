/*
 * Derives a yes-or-no flag from the isvip code of the user cached in AdStore.
 */
package app.ad;

import com.dravevel.comic.mvvm.model.bean.UserInfo;

import app.ad.store.AdStore;

public final class VipUtils {

    private VipUtils() {
    }

    /**
     * Returns false only when isvip is 2, 3, 4, 5, 7 or 10; a missing user, a null code or any
     * other value, such as 1, gives true.
     */
    public static final boolean isVip() {
        UserInfo userInfo = AdStore.userInfo;
        Integer isvip;
        if (userInfo != null) {
            isvip = userInfo.getIsvip();
        } else {
            isvip = null;
        }
        return ((isvip == null || isvip.intValue() != 2) && (isvip == null || isvip.intValue() != 3) && (isvip == null || isvip.intValue() != 4) && (isvip == null || isvip.intValue() != 5) && (isvip == null || isvip.intValue() != 7)) && (isvip == null || isvip.intValue() != 10);
    }
}
