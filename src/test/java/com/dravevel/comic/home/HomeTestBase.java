package com.dravevel.comic.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravevel.comic.app.App;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A page hosted in an activity, or a screen started with its extras, against the replacement server. */
@Config(application = App.class)
public abstract class HomeTestBase extends com.dravevel.comic.ServerTestBase {
    /**
     * commitNow runs the add at once, so the fragment's views exist when it is returned.
     */
    static <F extends Fragment> F show(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * With null extras the intent carries none. setup() runs create, start and resume before the
     * activity is returned.
     */
    static <A extends android.app.Activity> A start(Class<A> cls, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
