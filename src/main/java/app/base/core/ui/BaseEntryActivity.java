package app.base.core.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the screens that hand the user to an outside sign-in at once: no layout, startQqLogin() on create. */
public abstract class BaseEntryActivity extends AppCompatActivity {

    public abstract void startQqLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every create, including recreation after a configuration change, so the
        // sign-in can start again.
        startQqLogin();
    }

    public Activity getActivity() {
        return this;
    }
}
