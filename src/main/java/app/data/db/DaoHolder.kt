package app.data.db

import com.dravevel.comic.mvvm.model.bean.dto.DaoSession

/** The one greendao session (reading history), opened in App.onCreate. */
object DaoHolder {
    /**
     * Null until App.onCreate opens the session; anyone reading it earlier gets null.
     */
    @JvmField
    var daoSession: DaoSession? = null
}
