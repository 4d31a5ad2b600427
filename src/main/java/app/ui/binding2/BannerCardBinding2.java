/*
 * Holds ready-made references to a card layout's root CardView, its banner widget and a second
 * card view, so callers reach them without lookups; getRoot hands back the root card for whatever
 * hosts the layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.melvitix.tools.widget.banner.Banner;

import androidx.viewbinding.ViewBinding;

public final class BannerCardBinding2 implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView;

  public BannerCardBinding2(@NonNull CardView rootView, @NonNull Banner banner,
      @NonNull CardView cardView) {
    this.root = rootView;
    this.banner = banner;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
