/*
 * Collects the views of a comic reading screen into final fields, supplied only through the
 * constructor since no bind or inflate method is present. Each stored field takes the argument of
 * the same name, and getRoot returns the FrameLayout given first. Arguments are matched purely by
 * position. Several neighbouring parameters share a type, so a misplaced one compiles but makes
 * its field refer to the wrong view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.dravevel.comic.mvvm.view.widget.DragFloatActionView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class ComicReaderBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final LinearLayout layoutC;
    public final LinearLayout layoutD;
    public final LinearLayout layoutE;
    public final ConstraintLayout constraint;
    public final ComicReadRecyclerView comicList;
    public final DragFloatActionView dragButton;
    public final EditText editText;
    public final FrameLayout frameA;
    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
    public final ImageView imageD;
    public final ImageView imageE;
    public final ImageView imageF;
    public final ImageView imageG;
    public final CardView cardView;
    public final FrameLayout frameB;
    public final FrameLayout frameC;
    public final ImageView imageH;
    public final RelativeLayout relativeLayout;
    public final SeekBar seekBarA;
    public final SeekBar seekBarB;
    public final SpringLayout springLayout;
    public final FrameLayout frameD;
    public final ImageView imageI;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;
    public final View viewA;
    public final View viewB;

    /**
     * extraImage1, extraImage2 and extraLayout are accepted but not stored. extraImage1 and
     * extraImage2 sit between frameA and imageA, so the first stored ImageView, imageA, is the
     * fourteenth argument.
     */
    public ComicReaderBinding(FrameLayout root, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC, LinearLayout layoutD, LinearLayout layoutE, ConstraintLayout constraint, ComicReadRecyclerView comicList, DragFloatActionView dragButton, EditText editText, FrameLayout frameA, ImageView extraImage1, ImageView extraImage2, ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD, ImageView imageE, ImageView imageF, ImageView imageG, CardView cardView, FrameLayout frameB, FrameLayout frameC, ImageView imageH, RelativeLayout relativeLayout, SeekBar seekBarA, SeekBar seekBarB, SpringLayout springLayout, LinearLayout extraLayout, FrameLayout frameD, ImageView imageI, TextView textA, TextView textB, TextView textC, TextView textD, View viewA, View viewB) {
        this.root = root;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.layoutD = layoutD;
        this.layoutE = layoutE;
        this.constraint = constraint;
        this.comicList = comicList;
        this.dragButton = dragButton;
        this.editText = editText;
        this.frameA = frameA;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.imageF = imageF;
        this.imageG = imageG;
        this.cardView = cardView;
        this.frameB = frameB;
        this.frameC = frameC;
        this.imageH = imageH;
        this.relativeLayout = relativeLayout;
        this.seekBarA = seekBarA;
        this.seekBarB = seekBarB;
        // The LinearLayout that follows springLayout in the parameter list, extraLayout, is
        // skipped, so frameD is the thirtieth argument.
        this.springLayout = springLayout;
        this.frameD = frameD;
        this.imageI = imageI;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.viewA = viewA;
        this.viewB = viewB;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
