/*
 * Loads each banner image with Glide into the given ImageView, showing the pic_placeholder_16_9
 * mipmap until the image arrives; RecommendBannerItem installs it on its Banner.
 */
package app.home.recommend;

import android.content.Context;
import android.widget.ImageView;

import app.base.ui.widget.banner.ImageViewLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class BannerImageLoader implements ImageViewLoader {
    @Override
    public void load(Context context, Object path, ImageView imageView) {
        // Each check throws on a null argument before any Glide request is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        RequestBuilder<Drawable> request = Glide.with(context).load(path);
        request.placeholder(R.mipmap.pic_placeholder_16_9);
        request.into(imageView);
    }
}
