/*
 * Routes sign-in LiveData values to the presenter's view: type 0 goes to onSignInStatus, type 1
 * goes to onSignIn, and any other type throws when a value arrives.
 */
package app.viewmodel

import androidx.lifecycle.Observer
import com.dravevel.comic.mvvm.model.bean.SignIn
import com.melvitix.tools.bean.Bean

class ResultCallback<T>(
    private val type: Int,
    private val presenter: SignInPresenter
) : Observer<T> {
    override fun onChanged(t: T) {
        when (type) {
            0 -> {
                val list = t as Bean<SignIn>
                presenter.view!!.onSignInStatus(list)
            }
            1 -> {
                val list = t as Bean<SignIn>
                presenter.view!!.onSignIn(list)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

}
