/*
 * Builds a dialog that cannot be canceled for one comic and shows it right away from the
 * constructor. Its positive button reports a download click for that comic and then dismisses the
 * dialog.
 */
package app.ads.dialog;

import android.app.Activity;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.report.ReportClient;
import app.track.ClickTracker;
import app.ui.binding2.DialogContentBinding;
import app.ui.picker.DialogWrapper;
import app.util.JsonUtil;

public final class DetailDownDialog {

    public final DialogContentBinding binding;

    public DialogWrapper dialog;



    public DetailDownDialog(Activity activity, final String comicId) {
        DialogContentBinding bind1 = DialogContentBinding.inflate(activity.getLayoutInflater());
        binding = bind1;
        DialogWrapper dialogWrapper = new DialogWrapper(activity, bind1.getRoot(), 17);
        // Cancelation is turned off through both the setter and the field before apply.
        dialogWrapper.setCancelable(false);
        dialogWrapper.cancelable = false;
        dialogWrapper.setSize(true, false);
        dialogWrapper.apply();
        this.dialog = dialogWrapper;
        bind1.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.trackClick(view);
                String clickedComicId = comicId;
                // The payload maps downloadClick to the comic id and is sent as a ComicDetialClick
                // report.
                Map map = new LinkedHashMap();
                map.put("downloadClick", clickedComicId);
                JSONObject jsonObject = new JSONObject(map);
                JsonUtil.toJson(jsonObject);
                ReportClient.report("ComicDetialClick", jsonObject, 0);
                DetailDownDialog.this.dialog.dismiss();
            }
        });
        // Showing is guarded, so building the object displays the dialog without a separate call.
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }
}
