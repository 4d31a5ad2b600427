/*
 * Wraps the views of a list row so code can fill them through typed fields. There is no inflate
 * here: callers pass an already inflated view to bind. bind checks each required child in a fixed
 * order, records the id only when a lookup fails, and throws with that resource name. Otherwise it
 * calls the constructor, which copies every argument into its field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;
import com.dravevel.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

public final class ChapterItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout frame;
    public final ImageView imageA;
    public final ImageView imageB;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final RoundImageView avatar;
    public final RecyclerView list;
    public final StretchTextView stretchText;
    public final TextView textA;
    public final TextView textB;
    public final TextView textTime;
    public final TextView textC;
    public final TextView textD;

    /**
     * Arguments are positional: layoutA comes fifth, and bind passes the root itself there, so
     * layoutA and root are the same LinearLayout.
     */
    public ChapterItemBinding(LinearLayout root, FrameLayout frame, ImageView imageA, ImageView imageB, LinearLayout layoutA, LinearLayout layoutB, RoundImageView avatar, RecyclerView list, StretchTextView stretchText, TextView textA, TextView textB, TextView textTime, TextView textC, TextView textD) {
        this.root = root;
        this.frame = frame;
        this.imageA = imageA;
        this.imageB = imageB;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.avatar = avatar;
        this.list = list;
        this.stretchText = stretchText;
        this.textA = textA;
        this.textB = textB;
        this.textTime = textTime;
        this.textC = textC;
        this.textD = textD;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * id is assigned only on each failing branch; the read after the block still compiles because
     * every break is preceded by an assignment.
     */
    public static ChapterItemBinding bind(View view) {
        int id;
        missingId:
        {
            FrameLayout frame = view.findViewById(R.id.fl_right);
            if (frame == null) {
                id = R.id.fl_right;
                break missingId;
            }
            ImageView imageA = view.findViewById(R.id.iv_bought);
            if (imageA == null) {
                id = R.id.iv_bought;
                break missingId;
            }
            ImageView imageB = view.findViewById(R.id.iv_new);
            if (imageB == null) {
                id = R.id.iv_new;
                break missingId;
            }
            // The root cast happens only after the first three lookups succeed, so a missing
            // fl_right, iv_bought or iv_new is reported before a wrong root type would raise
            // ClassCastException.
            LinearLayout root = (LinearLayout) view;
            LinearLayout layoutB = view.findViewById(R.id.ll_user);
            if (layoutB == null) {
                id = R.id.ll_user;
                break missingId;
            }
            RoundImageView avatar = view.findViewById(R.id.riv_avatar);
            if (avatar == null) {
                id = R.id.riv_avatar;
                break missingId;
            }
            RecyclerView list = view.findViewById(R.id.rv_list);
            if (list == null) {
                id = R.id.rv_list;
                break missingId;
            }
            StretchTextView stretchText = view.findViewById(R.id.stv_checker);
            if (stretchText == null) {
                id = R.id.stv_checker;
                break missingId;
            }
            TextView textA = view.findViewById(R.id.tv_checker);
            if (textA == null) {
                id = R.id.tv_checker;
                break missingId;
            }
            TextView textB = view.findViewById(R.id.tv_comment);
            if (textB == null) {
                id = R.id.tv_comment;
                break missingId;
            }
            // Unlike the other lookups, this id is qualified with a different package, and the
            // view found under tv_nick_name is stored in the field named textTime.
            TextView textTime = view.findViewById(com.dravevel.comic.R.id.tv_nick_name);
            if (textTime == null) {
                id = com.dravevel.comic.R.id.tv_nick_name;
                break missingId;
            }
            TextView textC = view.findViewById(R.id.tv_title);
            if (textC == null) {
                id = R.id.tv_title;
                break missingId;
            }
            // The view under tv_time goes into textD, not textTime, so field names here do not
            // follow the ids.
            TextView textD = view.findViewById(R.id.tv_time);
            if (textD == null) {
                id = R.id.tv_time;
                break missingId;
            }
            // root appears twice, filling both the root and the layoutA parameters.
            return new ChapterItemBinding(root, frame, imageA, imageB, root, layoutB, avatar, list, stretchText, textA, textB, textTime, textC, textD);
        }
        // Example: if rv_list is absent, the five lookups before it succeed, id is set to the
        // rv_list id, and the message ends with that id's full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
