// Plain stand-in of the outside ad SDK (ADmobile, admsdk.library): it is not available; only the members the ADSuyi adapters call.
package admsdk.library.ad.model;

import android.view.View;

import java.util.List;

public interface IAdmNativeAd {
    String getTitle();

    String getContent();

    String getImageUrl();

    String getIconUrl();

    String getButtonText();

    List<String> getImageList();

    /** 2 = image ad. */
    int getMaterialType();

    boolean isVideo();

    void adExposure(View view);

    void adClick(View view);

    void adClick(View view, boolean isButton);

    void readyTouch(View view);

    void destroy();

    int getNoticeStyle();

    String getNoticeMarkImage();

    String getNoticeMarkDarkImage();
}
