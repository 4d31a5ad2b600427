/*
 * Opens RecommendListActivity for one Recommend section when its header is tapped, recording the
 * click first.
 */
package app.home.recommend;

import android.os.Bundle;
import android.view.View;

import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.dravevel.comic.mvvm.view.activity.RecommendListActivity;

import app.util.ActivityStack;

public final class OpenRecommendListClickListener implements View.OnClickListener {
    public final Recommend recommend;

    public OpenRecommendListClickListener(Recommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public final void onClick(View it) {
        app.track.ClickTracker.track(it);
        Bundle bundle = new Bundle();
        // The activity gets the section under the keys "title" and "id"; both are read at click
        // time, not when the listener was built.
        bundle.putString("title", this.recommend.getTitle());
        bundle.putString("id", this.recommend.getId());
        ActivityStack.startActivity(RecommendListActivity.class, bundle);
    }
}
