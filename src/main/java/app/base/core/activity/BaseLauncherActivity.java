package app.base.core.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the start screen: no layout of its own; onCreate calls initData(). */
public abstract class BaseLauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No setContentView happens here, so a subclass sets any layout itself, in initData or
        // later.
        initData();
    }

    public abstract void initData();

    public Activity getActivity() {
        return this;
    }
}
