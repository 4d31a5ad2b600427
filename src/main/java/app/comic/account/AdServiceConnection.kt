/*
 * Service connection for MainActivity's binding to AdService. On connect the binder is cast to
 * AdService.AdBinder, which throws for any other binder type; on disconnect the activity's stored
 * serviceConnection is unbound when it is set.
 */
package app.comic.account

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dravevel.comic.app.service.AdService
import com.dravevel.comic.mvvm.view.activity.MainActivity

class AdServiceConnection(private val activity: MainActivity) : ServiceConnection {


    override fun onServiceConnected(p0: ComponentName?, p1: IBinder?) {
        p1 as AdService.AdBinder
    }


    override fun onServiceDisconnected(p0: ComponentName?) {
        val serviceConnection = activity.serviceConnection
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection)
        }
    }
}
