/*
 * Handles a tap on a comic shelf item. Outside checked mode, it builds a Bundle holding the comic
 * id, a fade flag and any saved chapter id from the greenDAO history table. It then copies the
 * cover image and posts it, with the cover's screen position, as a BitmapBundle on the default
 * EventBus. In checked mode it flips the item's checked flag instead. In both modes the adapter's
 * optional item listener is called last.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.dto.DaoSession;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import app.track.ClickTracker;
import app.data.db.DaoHolder;
import app.share.image.BitmapBundle;
import app.ui.binding2.BookListItemBinding;
import app.ad.store.AdStore;

public final class ComicClickListener2 implements View.OnClickListener {

    public final CollectionShelfAdapter adapter;
    public final Comic comic;
    public final BookListItemBinding holder;
    public final int position;

    public ComicClickListener2(CollectionShelfAdapter adapter, Comic comic, BookListItemBinding holder, int position) {
        this.adapter = adapter;
        this.comic = comic;
        this.holder = holder;
        this.position = position;
    }

    @Override public final void onClick(View v) {
        ClickTracker.trackClick(v);
        // The adapter owns checkedMode and checkedList, so this listener reads the adapter's
        // current mode at click time rather than at bind time.
        if (!adapter.checkedMode) {
            Bundle bundle = new Bundle();
            bundle.putString("comicId", comic.getId());
            String comicId = comic.getId();
            DtoComicHistory comicHistory;
            try {
                DaoSession daoSession = DaoHolder.daoSession;
                QueryBuilder<DtoComicHistory> queryBuilder = daoSession.getDtoComicHistoryDao().queryBuilder();
                // history of this comic stored for the current user or with an empty user id
                queryBuilder.where(DtoComicHistoryDao.Properties.Id.eq(comicId),
                        queryBuilder.or(DtoComicHistoryDao.Properties.Uid.eq(AdStore.token),
                                DtoComicHistoryDao.Properties.Uid.eq("")));
                // unique() gives null when no row matches and throws when more than one matches;
                // that case, like any other lookup failure, lands in the catch, and the bundle
                // then carries no chapter id.
                comicHistory = queryBuilder.build().unique();
            } catch (Exception e) {
                e.printStackTrace();
                comicHistory = null;
            }
            if (comicHistory!=null) {
                //赋值历史章节id
                bundle.putString("chapterId", comicHistory.getChapterId());
            }
            bundle.putBoolean("fade", true);
            int[] location = new int[2];
            // The cover's screen coordinates travel with the bitmap in the BitmapBundle, so the
            // receiver gets both the image and where it sits on screen.
            holder.iconImage.getLocationOnScreen(location);
            Log.d("getLocationOnScreen", " x = " + location[0] + " y = " + location[1]);
            // snapshot of the cover image
            View cover = holder.iconImage;
            // The drawing cache is switched on only for the copy below and switched off again
            // straight after it.
            cover.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(cover.getDrawingCache());
            cover.setDrawingCacheEnabled(false);
            BitmapBundle bitmapBundle = new BitmapBundle(bitmap, location[0], location[1], bundle);
            EventBus.getDefault().post(bitmapBundle);
        } else {
            // Flips the stored flag at this row's position, e.g. false becomes true, and redraws
            // only that row.
            adapter.checkedList.set(position, !adapter.checkedList.get(position));
            adapter.notifyItemChanged(position);
        }
        // This runs after either branch, so the listener sees the click after the open event has
        // been posted or after the toggle.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(v, holder, comic, position);
        }
    }
}
