/*
 * Runs a customer-service screen with two tappable entries, one leading to ReimburseActivity and
 * one to ServiceChatActivity. Each tap reports a TabClick event whose single mainTabClick value
 * names the entry, then opens the target screen through ActivityStack. initView pads the header by
 * the status-bar height and reports a page-show event. It also shows the view group only when the
 * app config's refund flag is set.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.ListFooterBinding;
import app.ad.StatsReporter;
import app.ad.store.AdStore;
import app.report.ReportClient;
import app.ui.base.BaseActivity;
import app.util.ActivityStack;
import app.util.JsonUtil;
import com.dravevel.comic.R;

public final class ServiceActivity extends BaseActivity {
   
   @Override
   public void onClick(View v) {
      // Dispatch is by view id. initData registers this activity as the listener on the image,
      // divider and footer views.
      Intrinsics.checkNotNullParameter(v, "v");
      switch(v.getId()) {
         case R.id.iv_back:
            
            this.finish();
            break;
         case R.id.v_footer_divider:
            
            Intrinsics.checkNotNullParameter("reimburseClick", "location");
            // The map holds one key, mainTabClick, and is wrapped into the JSON object that is
            // sent with the TabClick report.
            Map params = new LinkedHashMap();
            params.put("mainTabClick", "reimburseClick");
            JSONObject json = new JSONObject(params);
            JsonUtil.instance.toJson(json);
            ReportClient.report("TabClick", json, 0);
            // The report is issued before the navigation, so the click is recorded even if the
            // target screen fails to open.
            ActivityStack.instance.startActivity(ReimburseActivity.class);
            break;
         case R.id.v_footer_service:
            
            Intrinsics.checkNotNullParameter("onLineServiceClick", "location");
            // Same shape as the reimburse branch, but with the value onLineServiceClick, so both
            // entries share one event name and differ only by this value.
            Map serviceParams = new LinkedHashMap();
            serviceParams.put("mainTabClick", "onLineServiceClick");
            JSONObject serviceJson = new JSONObject(serviceParams);
            JsonUtil.instance.toJson(serviceJson);
            ReportClient.report("TabClick", serviceJson, 0);
            ActivityStack.instance.startActivity(ServiceChatActivity.class);
      }
   }
   
   @Override
   public void initView() {
      Activity activity = this.getActivity();
      FrameLayout frame = ((ListFooterBinding) this.getBinding()).frame;
      Intrinsics.checkNotNullExpressionValue(frame, "binding.fl");
      // Push the header below the status bar
      int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
      // As in other headers, a missing status_bar_height resource gives a top padding of -1
      // instead of the bar height.
      frame.setPadding(0, identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
      this.setLightStatusBar(true);
      StatsReporter.reportPageShow("onLineServiceShow");
      Group group = ((ListFooterBinding) this.getBinding()).group;
      Intrinsics.checkNotNullExpressionValue(group, "binding.group");
      int visibility = View.VISIBLE;
      
      // getRefund decides the group's visibility on each initView: false gives GONE, true keeps
      // VISIBLE.
      if (!AdStore.appConfig.getRefund()) {
         visibility = View.GONE;
      }
      
      group.setVisibility(visibility);
   }
   
   @Override
   public ViewBinding createBinding() {
      ListFooterBinding inflate = ListFooterBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflate, "ActivityServiceBinding.inflate(layoutInflater)");
      return inflate;
   }
   
   @Override
   public void initData() {
      ((ListFooterBinding) this.getBinding()).image.setOnClickListener(this);
      ((ListFooterBinding) this.getBinding()).divider.setOnClickListener(this);
      ((ListFooterBinding) this.getBinding()).footer.setOnClickListener(this);
   }
}
