/*
 * Binds the fragment_myself layout, whose root is a SpringLayout. inflate builds it without a
 * parent. bind then resolves thirty-five required children in a fixed order and throws a
 * NullPointerException naming the first missing ID. On success it passes all of them, in order, to
 * the constructor, which assigns the fields. The bind call's argument list and the constructor's
 * parameter list must therefore stay in the same order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class ProfileBinding implements ViewBinding {
  /**
   * The SpringLayout passed in as rootView; getRoot returns it to the host.
   */
  @NonNull
  public final SpringLayout root;

  /**
   * Nine section layouts follow, each a required ConstraintLayout found by its own ID.
   */
  @NonNull
  public final ConstraintLayout sectionOneLayout;

  @NonNull
  public final ConstraintLayout sectionTwoLayout;

  /**
   * Holds the view found under the vTeenager ID, not under an ID named after this field.
   */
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

  /**
   * A second SpringLayout, found by the scrollLayout ID; findViewById also matches the root
   * itself, so if the root carries that ID, root and scrollLayout are the same object.
   */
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

  /**
   * Holds the view under dividerView, a separate ID from barPwdDivider, which is looked up first.
   */
  @NonNull
  public final View dividerView;

  /**
   * Thirty-six parameters are filled by position. Many neighbours have the same type, such as the
   * nine section layouts and the seven moreNImage views, so a reordered argument list in bind
   * would compile and cross the references without warning. Parameter names match the local names
   * in bind, which keeps the pairing easy to check.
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
    // Assignments pair each parameter with the field of the same name; parameters without a
    // matching field are not assigned here.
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

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the SpringLayout root comes back detached and its XML
        // layout params apply only once a caller adds it to a parent.
        return bind(inflater.inflate(R.layout.fragment_myself, null, false));
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // The bar's divider and register text are checked first, so a missing barPwdDivider is
            // reported before any section or image.
            id = R.id.barPwdDivider;
            View barPwdDivider = rootView.findViewById(id);
            if (barPwdDivider == null) {
                break missingId;
            }
            id = R.id.barRegisterText;
            TextView barRegisterText = rootView.findViewById(id);
            if (barRegisterText == null) {
                break missingId;
            }
            // The nine section lookups run from one to nine; if several sections are absent, the
            // lowest-numbered one is reported, except that the third is looked up under vTeenager.
            id = R.id.sectionOneLayout;
            ConstraintLayout sectionOneLayout = rootView.findViewById(id);
            if (sectionOneLayout == null) {
                break missingId;
            }
            id = R.id.sectionTwoLayout;
            ConstraintLayout sectionTwoLayout = rootView.findViewById(id);
            if (sectionTwoLayout == null) {
                break missingId;
            }
            // The third section is fetched under the vTeenager ID; if that layout ID is renamed,
            // this lookup must be changed to match, or binding fails here.
            id = R.id.vTeenager;
            ConstraintLayout sectionThreeLayout = rootView.findViewById(id);
            if (sectionThreeLayout == null) {
                break missingId;
            }
            id = R.id.sectionFourLayout;
            ConstraintLayout sectionFourLayout = rootView.findViewById(id);
            if (sectionFourLayout == null) {
                break missingId;
            }
            id = R.id.sectionFiveLayout;
            ConstraintLayout sectionFiveLayout = rootView.findViewById(id);
            if (sectionFiveLayout == null) {
                break missingId;
            }
            id = R.id.sectionSixLayout;
            ConstraintLayout sectionSixLayout = rootView.findViewById(id);
            if (sectionSixLayout == null) {
                break missingId;
            }
            id = R.id.sectionSevenLayout;
            ConstraintLayout sectionSevenLayout = rootView.findViewById(id);
            if (sectionSevenLayout == null) {
                break missingId;
            }
            id = R.id.sectionEightLayout;
            ConstraintLayout sectionEightLayout = rootView.findViewById(id);
            if (sectionEightLayout == null) {
                break missingId;
            }
            id = R.id.sectionNineLayout;
            ConstraintLayout sectionNineLayout = rootView.findViewById(id);
            if (sectionNineLayout == null) {
                break missingId;
            }
            // Image lookups run in this order: the avatar, then the count, money, calendar, time
            // and tag icons, then more0Image through more6Image, then arrowImage. Each must be an
            // ImageView.
            id = R.id.avatarImage;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.countImage;
            ImageView countImage = rootView.findViewById(id);
            if (countImage == null) {
                break missingId;
            }
            id = R.id.moneyImage;
            ImageView moneyImage = rootView.findViewById(id);
            if (moneyImage == null) {
                break missingId;
            }
            id = R.id.calendarImage;
            ImageView calendarImage = rootView.findViewById(id);
            if (calendarImage == null) {
                break missingId;
            }
            id = R.id.timeImage;
            ImageView timeImage = rootView.findViewById(id);
            if (timeImage == null) {
                break missingId;
            }
            id = R.id.tagImage;
            ImageView tagImage = rootView.findViewById(id);
            if (tagImage == null) {
                break missingId;
            }
            // The seven more images are required one by one; if more3Image is missing, the message
            // names it, since more0 to more2 already passed.
            id = R.id.more0Image;
            ImageView more0Image = rootView.findViewById(id);
            if (more0Image == null) {
                break missingId;
            }
            id = R.id.more1Image;
            ImageView more1Image = rootView.findViewById(id);
            if (more1Image == null) {
                break missingId;
            }
            id = R.id.more2Image;
            ImageView more2Image = rootView.findViewById(id);
            if (more2Image == null) {
                break missingId;
            }
            id = R.id.more3Image;
            ImageView more3Image = rootView.findViewById(id);
            if (more3Image == null) {
                break missingId;
            }
            id = R.id.more4Image;
            ImageView more4Image = rootView.findViewById(id);
            if (more4Image == null) {
                break missingId;
            }
            id = R.id.more5Image;
            ImageView more5Image = rootView.findViewById(id);
            if (more5Image == null) {
                break missingId;
            }
            id = R.id.more6Image;
            ImageView more6Image = rootView.findViewById(id);
            if (more6Image == null) {
                break missingId;
            }
            id = R.id.arrowImage;
            ImageView arrowImage = rootView.findViewById(id);
            if (arrowImage == null) {
                break missingId;
            }
            // scrollLayout is looked up inside the root SpringLayout; because findViewById also
            // checks the root itself, a root with this ID would be returned here.
            id = R.id.scrollLayout;
            SpringLayout scrollLayout = rootView.findViewById(id);
            if (scrollLayout == null) {
                break missingId;
            }
            // Eight text lookups come next, each needing a TextView, or the implicit cast throws
            // ClassCastException rather than the missing-ID exception.
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.levelText;
            TextView levelText = rootView.findViewById(id);
            if (levelText == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.tagText;
            TextView tagText = rootView.findViewById(id);
            if (tagText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }
            // dividerView is the last lookup; getting past it means all thirty-five required views
            // exist.
            id = R.id.dividerView;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }
            // The root is cast to SpringLayout only here, after every lookup. The argument order
            // must match the constructor's parameter list exactly, since several neighbouring
            // arguments share a type.
            return new ProfileBinding((SpringLayout) rootView, barPwdDivider, barRegisterText, sectionOneLayout, sectionTwoLayout, sectionThreeLayout, sectionFourLayout, sectionFiveLayout, sectionSixLayout, sectionSevenLayout, sectionEightLayout, sectionNineLayout, avatarImage, countImage, moneyImage, calendarImage, timeImage, tagImage, more0Image, more1Image, more2Image, more3Image, more4Image, more5Image, more6Image, arrowImage, scrollLayout, titleText, nameText, levelText, countText, priceText, dateText, tagText, descriptionText, dividerView);
        }
        // Example: a layout lacking only tagText gets a message ending in id/tagText, because
        // every earlier check passed and id was set to R.id.tagText just before the failing
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
