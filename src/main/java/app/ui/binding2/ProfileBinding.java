package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import common.binding.RootBinding;

/**
 * Holds the views of the profile screen, where both root and scrollLayout are SpringLayout
 * instances passed separately.
 */
public final class ProfileBinding implements RootBinding {
  @NonNull
  public final SpringLayout root;

  @NonNull
  public final ConstraintLayout sectionOneLayout;

  @NonNull
  public final ConstraintLayout sectionTwoLayout;

  @NonNull
  public final ConstraintLayout sectionThreeLayout;

  @NonNull
  public final ConstraintLayout sectionFourLayout;

  @NonNull
  public final ConstraintLayout sectionFiveLayout;

  @NonNull
  public final ConstraintLayout sectionSixLayout;

  @NonNull
  public final ConstraintLayout sectionSevenLayout;

  @NonNull
  public final ConstraintLayout sectionEightLayout;

  @NonNull
  public final ConstraintLayout sectionNineLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final SpringLayout scrollLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View dividerView;

  /**
   * Arguments are positional and many share a type, so swapping two ConstraintLayout or TextView
   * arguments still compiles but binds the wrong views.
   */
  public ProfileBinding(@NonNull SpringLayout rootView,
      @NonNull View barPwdDivider, @NonNull TextView barRegisterText,
      @NonNull ConstraintLayout sectionOneLayout, @NonNull ConstraintLayout sectionTwoLayout,
      @NonNull ConstraintLayout sectionThreeLayout, @NonNull ConstraintLayout sectionFourLayout,
      @NonNull ConstraintLayout sectionFiveLayout, @NonNull ConstraintLayout sectionSixLayout,
      @NonNull ConstraintLayout sectionSevenLayout, @NonNull ConstraintLayout sectionEightLayout,
      @NonNull ConstraintLayout sectionNineLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView countImage, @NonNull ImageView moneyImage, @NonNull ImageView calendarImage,
      @NonNull ImageView timeImage, @NonNull ImageView tagImage, @NonNull ImageView more0Image,
      @NonNull ImageView more1Image, @NonNull ImageView more2Image, @NonNull ImageView more3Image,
      @NonNull ImageView more4Image, @NonNull ImageView more5Image, @NonNull ImageView more6Image,
      @NonNull ImageView arrowImage,
      @NonNull SpringLayout scrollLayout, @NonNull TextView titleText, @NonNull TextView nameText,
      @NonNull TextView levelText, @NonNull TextView countText, @NonNull TextView priceText,
      @NonNull TextView dateText, @NonNull TextView tagText,
      @NonNull TextView descriptionText, @NonNull View dividerView) {
    // root and scrollLayout are separate references; passing the same view for both is not
    // prevented here.
    this.root = rootView;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionTwoLayout = sectionTwoLayout;
    this.sectionThreeLayout = sectionThreeLayout;
    this.sectionFourLayout = sectionFourLayout;
    this.sectionFiveLayout = sectionFiveLayout;
    this.sectionSixLayout = sectionSixLayout;
    this.sectionSevenLayout = sectionSevenLayout;
    this.sectionEightLayout = sectionEightLayout;
    this.sectionNineLayout = sectionNineLayout;
    this.avatarImage = avatarImage;
    this.arrowImage = arrowImage;
    this.scrollLayout = scrollLayout;
    this.titleText = titleText;
    this.nameText = nameText;
    this.levelText = levelText;
    this.countText = countText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.tagText = tagText;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
