package unnamed;

import android.view.View;

import com.dravevel.comic.mvvm.view.activity.LoginPasswordActivity;
import com.dravevel.comic.mvvm.view.activity.LoginSmsActivity;
import com.dravevel.comic.mvvm.view.activity.QQEntryActivity;

import app.track.ClickTracker;
import app.util.ActivityStack;

/**
 * The other-login entries of the login pages; mode picks the page: 0 SMS login, 1 QQ login,
 * 2 password login.
 */
public final class LoginEntryClickListener implements View.OnClickListener {
    /**
     * These shared instances hold nothing but mode, so one instance can serve any number of views.
     */
    public static final LoginEntryClickListener smsLogin = new LoginEntryClickListener(0);
    public static final LoginEntryClickListener qqLogin = new LoginEntryClickListener(1);
    public static final LoginEntryClickListener passwordLogin = new LoginEntryClickListener(2);

    public final int mode;

    public LoginEntryClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // The click is tracked before the page opens.
        ClickTracker.trackClick(v);
        switch (mode) {
            case 0:
                ActivityStack.startActivity(LoginSmsActivity.class);
                break;
            case 1:
                ActivityStack.startActivity(QQEntryActivity.class);
                break;
            // Any mode other than 0 or 1 opens password login.
            default:
                ActivityStack.startActivity(LoginPasswordActivity.class);
                break;
        }
    }
}
