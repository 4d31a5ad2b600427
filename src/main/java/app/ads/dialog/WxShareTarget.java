/*
 * Glide target that waits for a bitmap and then shares a webpage to WeChat. The link, title and
 * description come from the owner's outer object, and the bitmap becomes the message thumbnail.
 * The request goes out through the app's WeChat API for the stored scene.
 */
package app.ads.dialog;

import android.graphics.Bitmap;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dravevel.comic.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import kotlin.jvm.internal.Intrinsics;

public final class WxShareTarget extends SimpleTarget {
    public final ShareOwner owner;
    /**
     * A scene of 0 or 1 is copied to the request; any other value leaves the request's own default
     * scene.
     */
    public final int scene;

    public WxShareTarget(ShareOwner shareOwner, int i) {
        this.owner = shareOwner;
        this.scene = i;
    }

    @Override
    public void onResourceReady(Object obj, Transition glideAnimation) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        Intrinsics.checkNotNullParameter(glideAnimation, "glideAnimation");
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = this.owner.outer.url;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = this.owner.outer.title;
        wXMediaMessage.description = this.owner.outer.description;
        // Sending happens only in this callback, after Glide delivers the bitmap.
        wXMediaMessage.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = wXMediaMessage;
        int i = this.scene;
        if (i != 0) {
            if (i == 1) {
                req.scene = 1;
            }
        } else {
            req.scene = 0;
        }
        // The WeChat API is obtained from the owner's outer context each time a share is sent.
        App.getWxApi(this.owner.outer.context).sendReq(req);
    }
}
