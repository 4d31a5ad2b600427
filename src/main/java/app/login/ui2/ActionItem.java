package app.login.ui2;

import android.view.View;

import app.login.sdk.listener.ItemClickListener;

/** A custom view added to the one-key login page. */
public class ActionItem {
    /**
     * The fields are public and not checked; itemView and listener stay null until they are set.
     */
    public boolean finishOnClick;
    public boolean enabled;
    public View itemView;
    public ItemClickListener listener;
}
