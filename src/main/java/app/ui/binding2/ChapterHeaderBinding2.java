/*
 * Binds the dialog_unlock_chapter layout. inflate creates the view tree with no parent and passes
 * it to bind, which looks up ten required children in order and throws on the first one missing.
 * The constructor assigns fields by argument position, so the view found under tv_title_tip
 * arrives as the titleText parameter and is stored in tvTitleTip.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class ChapterHeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView numberOfTimes;

  @NonNull
  public final TextView watchAd;

  /**
   * Parameters are matched by position only: the order in the bind call must match this list, or
   * views of the same type, such as the four TextViews, would silently swap.
   */
  public ChapterHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull View summaryDivider, @NonNull ImageView coverImage,
      @NonNull Group countGroup, @NonNull Guideline centerGuide, @NonNull ImageView flagImage,
      @NonNull TextView titleText, @NonNull TextView authorText,
      @NonNull TextView summaryText, @NonNull View summaryExpandDivider,
      @NonNull TextView dateText) {
    this.root = rootView;
    this.coverImage = coverImage;
    // Holds the tv_title_tip view, which bind passes as the titleText argument.
    this.tvTitleTip = titleText;
    // Holds the tv_content view, passed as authorText.
    this.tvContent = authorText;
    // number_of_times arrives as the summaryText argument and is stored here.
    this.numberOfTimes = summaryText;
    // Holds the watch_ad view, the last argument, passed as dateText.
    this.watchAd = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    @NonNull
    public static ChapterHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the result is detached and the
        // root's layout params from XML are not applied until a caller adds it to a parent.
        return bind(inflater.inflate(R.layout.dialog_unlock_chapter, null, false));
    }

    @NonNull
    public static ChapterHeaderBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.v_summary;
            View vSummary = rootView.findViewById(id);
            if (vSummary == null) {
                break missingId;
            }
            // A missing cover_image is reported only if v_summary was found, since the checks stop
            // at the first failure.
            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.group;
            // The view under this ID must be a Group, and the one under guideline a Guideline; any
            // other type throws ClassCastException at the assignment.
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.iv_flag;
            ImageView ivFlag = rootView.findViewById(id);
            if (ivFlag == null) {
                break missingId;
            }
            id = R.id.tv_title_tip;
            TextView tvTitleTip = rootView.findViewById(id);
            if (tvTitleTip == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.number_of_times;
            TextView numberOfTimes = rootView.findViewById(id);
            if (numberOfTimes == null) {
                break missingId;
            }
            id = R.id.v_expand;
            View vExpand = rootView.findViewById(id);
            if (vExpand == null) {
                break missingId;
            }
            id = R.id.watch_ad;
            TextView watchAd = rootView.findViewById(id);
            if (watchAd == null) {
                break missingId;
            }
            // The cast to ConstraintLayout happens only here, after every lookup succeeded, so a
            // wrong root type is reported last.
            return new ChapterHeaderBinding2((ConstraintLayout) rootView, vSummary, coverImage, group, guideline, ivFlag, tvTitleTip, tvContent, numberOfTimes, vExpand, watchAd);
        }
        // Builds the message from the resource name of the failed ID; for example, when only the
        // last lookup fails, the name ends in id/watch_ad.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
