/*
 * Opens the comic details screen when a grid item is tapped. The item's data is cast to Comic, its
 * id is put under the "id" key of a Bundle, and ActivityStack starts ComicDetailsActivity with
 * that Bundle.
 */
package app.comic.home;

import android.os.Bundle;
import android.view.View;

import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;

import app.ui.base.BaseListAdapter;
import app.util.ActivityStack;

public final class ComicClickListener implements BaseListAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View itemView, Object binding, Object data, int position) {
        Comic comic = (Comic) data;
        Bundle bundle = new Bundle();
        bundle.putString("id", comic.getId());
        ActivityStack.startActivity(ComicDetailsActivity.class, bundle);
    }
}
