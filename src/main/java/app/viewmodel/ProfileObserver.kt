/*
 * Forwards a LiveData value to one of two UserProfileViewModel view callbacks, chosen by index;
 * any other index throws NullPointerException on the first change.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import com.melvitix.tools.bean.Bean

// index 0 forwards the uploadHead result, index 1 the editUserInfo result
class ProfileObserver<T>(val index: Int, val viewModel: UserProfileViewModel):Observer<Any?> {
    override fun onChanged(data: Any?) {
        when(index){
            0 -> viewModel.view?.onSaved(data as Bean<Any?>)
            1 -> viewModel.view?.onSuccess3(data as Bean<Any?>)
            else -> throw NullPointerException()
        }
    }

}
