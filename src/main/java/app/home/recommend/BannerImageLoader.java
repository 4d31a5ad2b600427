package app.home.recommend;

import android.content.Context;
import android.widget.ImageView;

import app.base.ui.widget.banner.ImageViewLoader;
import kotlin.jvm.internal.Intrinsics;

public final class BannerImageLoader implements ImageViewLoader {
    @Override
    public void load(Context context, Object path, ImageView imageView) {
        Intrinsics.ᾓ(context, "context");
        Intrinsics.ᾓ(path, "path");
        Intrinsics.ᾓ(imageView, "imageView");
        u1f93.u1e31.u1f24.u1c6d request = u1f93.u1e31.u1f24.u1eba.Ẻ(context).Ⅷ(path);
        // Sets a drawable resource on the request before loading; it is a field on the image
        // request.
        request.ᝏ = 2131493173;
        request.Ἆ(imageView);
    }
}
