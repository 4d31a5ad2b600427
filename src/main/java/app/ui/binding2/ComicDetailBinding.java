/*
 * Holds references to the views of a detail screen and is built only through its constructor,
 * because no bind or inflate method is present. The constructor takes a long positional list and
 * keeps a subset of it. Many fields have names that differ from their parameter names, and the
 * remaining arguments are dropped. Callers need the exact parameter order, since a misplaced
 * argument of the same type compiles but points a field at the wrong view. getRoot returns the
 * FrameLayout passed first.
 */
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

public final class ComicDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final ShadowLayout shadowLayout;
    public final DragFloatActionView dragActionView;
    public final FrameLayout fl;
    public final FrameLayout flTopBlack;
    public final ImageView imageIcon1;
    public final ImageView imageIcon2;
    public final ImageView imageIcon3;
    public final ImageView ivNameplateVip;
    public final ImageView imageIcon5;
    public final ImageView ivTop;
    public final TextView titleText;
    public final SpringScrollView scrollView;
    public final TextView originalPrice;
    public final RoundImageView avatarImage;
    public final RecyclerView rv;
    public final SpringLayout sl;
    public final View dividerView;
    public final TextView svipItemSubtitle;
    public final TextView svipItemTitle;
    public final TextSwitchView switchView;
    public final TextView tvDiscount;
    public final TextView textD;
    public final TextView tvNickName;
    public final TextView tvPay;
    public final TextView tvPayContent;
    public final TextView money;
    public final ConstraintLayout bgUserContent;
    public final TextView tvPrice;
    public final TextView textI;
    public final TextView tvSvipSuggestions;
    public final TextView tvTime;
    public final TextView tvTips;
    public final TextView tvUid;
    public final RecyclerView userRv;
    public final View footerDivider;

    /**
     * None of the five VipIconView arguments is stored. Of the extra-prefixed arguments, only
     * extraLayout and extraText4 are kept; everything else passed here is discarded after
     * construction.
     */
    public ComicDetailBinding(FrameLayout root, TextView extraText1, ShadowLayout shadowLayout, ConstraintLayout extraLayout, DragFloatActionView dragActionView, FrameLayout frameTop, FrameLayout frameBottom, VipIconView vipIcon1, VipIconView vipIcon2, VipIconView vipIcon3, VipIconView vipIcon4, VipIconView vipIcon5, ImageView extraImage1, ImageView imageIcon1, ImageView imageIcon2, ImageView imageIcon3, ImageView imageIcon4, ImageView imageIcon5, ImageView imageIcon6, TextView titleText, SpringScrollView scrollView, TextView subtitleText, TextView extraText2, RoundImageView avatarImage, RecyclerView listView, SpringLayout springLayout, TextView extraText3, View dividerView, TextView textA, TextView textB, ImageView extraImage2, TextView extraText4, TextSwitchView switchView, View extraView1, TextView extraText5, TextView extraText6, TextView extraText7, TextView textC, TextView textD, TextView textE, TextView textF, TextView textG, TextView textH, TextView textI, TextView textJ, TextView textK, TextView textL, TextView textM, TextView extraText8, TextView extraText9, RecyclerView gridList, View footerDivider, TextView extraText10, ImageView extraImage3, TextView extraText11) {
        this.root = root;
        this.shadowLayout = shadowLayout;
        this.dragActionView = dragActionView;
        // fl receives frameTop and flTopBlack receives frameBottom. Swapping those two arguments
        // would not fail, since both are FrameLayouts.
        this.fl = frameTop;
        this.flTopBlack = frameBottom;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        // imageIcon4 is stored as ivNameplateVip and imageIcon6 as ivTop, while the other icons
        // keep their parameter names.
        this.ivNameplateVip = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.ivTop = imageIcon6;
        this.titleText = titleText;
        this.scrollView = scrollView;
        // originalPrice holds the view passed as subtitleText.
        this.originalPrice = subtitleText;
        this.avatarImage = avatarImage;
        this.rv = listView;
        this.sl = springLayout;
        this.dividerView = dividerView;
        // textA and textB land in svipItemSubtitle and svipItemTitle, in that order.
        this.svipItemSubtitle = textA;
        this.svipItemTitle = textB;
        this.switchView = switchView;
        // textC through textM fill the tv fields in parameter order, except textD and textI, which
        // keep their own names.
        this.tvDiscount = textC;
        this.textD = textD;
        this.tvNickName = textE;
        this.tvPay = textF;
        this.tvPayContent = textG;
        // money is the extraText4 argument, and bgUserContent, assigned next, is extraLayout, the
        // fourth argument.
        this.money = extraText4;
        this.bgUserContent = extraLayout;
        this.tvPrice = textH;
        this.textI = textI;
        this.tvSvipSuggestions = textJ;
        this.tvTime = textK;
        this.tvTips = textL;
        this.tvUid = textM;
        // userRv is the gridList argument, distinct from rv, which holds listView.
        this.userRv = gridList;
        this.footerDivider = footerDivider;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
