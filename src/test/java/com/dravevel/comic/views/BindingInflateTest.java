package com.dravevel.comic.views;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding in app.ui.binding2 inflates its layout: each id is there, with the view type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        // Lists the compiled classes of the package. This needs the package as a directory on the
        // classpath; a jar URI makes new File throw.
        File dir = new File(getClass().getClassLoader().getResource("app/ui/binding2").toURI());
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            // Skips nested and anonymous classes, whose names contain '$'.
            if (!file.endsWith(".class") || file.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName("app.ui.binding2." + file.replace(".class", ""));
            for (Method m : type.getMethods()) {
                if (!m.getName().equals("inflate")) {
                    continue;
                }
                // Only the two inflate overloads are called. Any other inflate signature is
                // skipped.
                boolean full = Arrays.equals(m.getParameterTypes(), new Class<?>[] {LayoutInflater.class, ViewGroup.class, boolean.class});
                if (!full && !Arrays.equals(m.getParameterTypes(), new Class<?>[] {LayoutInflater.class})) {
                    continue;
                }
                count++;
                try {
                    // A static call, so the receiver is null. There is no parent and no attach.
                    m.invoke(null, full ? new Object[] {inflater, null, false} : new Object[] {inflater});
                } catch (InvocationTargetException e) {
                    // The failure is wrapped, so the cause is reported. All bindings still run,
                    // and the failures are listed together.
                    failed.add(type.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // Guards against passing with nothing checked, for example when no classes are found.
        assertTrue("no bindings found", count > 0);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
