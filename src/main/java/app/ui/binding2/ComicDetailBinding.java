package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.view.widget.DragFloatActionView;
import com.dravevel.comic.mvvm.view.widget.ShadowLayout;
import com.dravevel.comic.mvvm.view.widget.TextSwitchView;
import com.dravevel.comic.mvvm.view.widget.VipIconView;
import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

/**
 * Holds the views of one inflated comic detail layout so callers reach each child through a typed
 * field instead of repeated lookups.
 */
public final class ComicDetailBinding implements ViewBinding {
    /**
     * The outermost view of the layout; getRoot returns it, so it is what gets attached to a
     * parent or set as content.
     */
    public final FrameLayout root;
    public final ShadowLayout shadowLayout;
    public final DragFloatActionView dragActionView;
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final ImageView imageIcon1;
    public final ImageView imageIcon2;
    public final ImageView imageIcon3;
    public final ImageView imageIcon4;
    public final ImageView imageIcon5;
    public final ImageView imageIcon6;
    public final TextView titleText;
    public final SpringScrollView scrollView;
    public final TextView subtitleText;
    public final RoundImageView avatarImage;
    public final RecyclerView listView;
    public final SpringLayout springLayout;
    public final View dividerView;
    public final TextView textA;
    public final TextView textB;
    public final TextSwitchView switchView;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView textF;
    public final TextView textG;
    public final TextView textH;
    public final TextView textI;
    public final TextView textJ;
    public final TextView textK;
    public final TextView textL;
    public final TextView textM;
    public final RecyclerView gridList;
    public final View footerDivider;

    /**
     * Parameters named extra are accepted but never stored, so those views cannot be reached
     * through this binding. Arguments are matched by position, so callers must keep this exact
     * order even for unused slots.
     */
    public ComicDetailBinding(FrameLayout root, TextView extraText1, ShadowLayout shadowLayout, ConstraintLayout extraLayout, DragFloatActionView dragActionView, FrameLayout frameTop, FrameLayout frameBottom, VipIconView vipIcon1, VipIconView vipIcon2, VipIconView vipIcon3, VipIconView vipIcon4, VipIconView vipIcon5, ImageView extraImage1, ImageView imageIcon1, ImageView imageIcon2, ImageView imageIcon3, ImageView imageIcon4, ImageView imageIcon5, ImageView imageIcon6, TextView titleText, SpringScrollView scrollView, TextView subtitleText, TextView extraText2, RoundImageView avatarImage, RecyclerView listView, SpringLayout springLayout, TextView extraText3, View dividerView, TextView textA, TextView textB, ImageView extraImage2, TextView extraText4, TextSwitchView switchView, View extraView1, TextView extraText5, TextView extraText6, TextView extraText7, TextView textC, TextView textD, TextView textE, TextView textF, TextView textG, TextView textH, TextView textI, TextView textJ, TextView textK, TextView textL, TextView textM, TextView extraText8, TextView extraText9, RecyclerView gridList, View footerDivider, TextView extraText10, ImageView extraImage3, TextView extraText11) {
        this.root = root;
        this.shadowLayout = shadowLayout;
        this.dragActionView = dragActionView;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.imageIcon6 = imageIcon6;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.listView = listView;
        this.springLayout = springLayout;
        this.dividerView = dividerView;
        this.textA = textA;
        this.textB = textB;
        this.switchView = switchView;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
        this.textJ = textJ;
        this.textK = textK;
        this.textL = textL;
        this.textM = textM;
        this.gridList = gridList;
        this.footerDivider = footerDivider;
    }

    /**
     * Always returns the FrameLayout passed as root, never any other field.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
