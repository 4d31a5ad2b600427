/*
 * Turns resource names into layout views or view ids by looking them up in the application's own
 * package. getInstance creates one shared resolver from the application context on its first
 * successful call, and later calls return that resolver whatever context they pass.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutResolver {

    public static volatile LayoutResolver instance;

    public Context context = null;
    public Resources resources;
    public LayoutInflater inflater;

    /**
     * If construction throws, the exception is printed, null is returned and the next call tries
     * again.
     */
    public static LayoutResolver getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new LayoutResolver(context);
            } catch (Exception e) {
                e.printStackTrace();
                e.toString();
                int qq = ErrorCodes.code;
            }
        }

        return instance;
    }

    /**
     * With a null context, this.context stays null and the getResources call throws
     * NullPointerException, which getInstance catches.
     */
    public LayoutResolver(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.resources = this.context.getResources();
        this.inflater = LayoutInflater.from(this.context);
    }

    public View inflateLayout(String str) {
        Resources resources = this.resources;
        if (resources != null) {
            // getIdentifier returns 0 when no resource of that name and type exists.
            int i = resources.getIdentifier(str, "layout", this.context.getPackageName());
            LayoutInflater layoutInflater = this.inflater;
            // An unknown name gives null rather than an exception; inflating with a null root
            // leaves the view without parent layout params.
            if (!(layoutInflater == null || i == 0)) {
                return layoutInflater.inflate(i, null);
            }
        }
        return null;
    }

    public int findViewId(String str) {
        Resources resources = this.resources;
        if (resources != null) {
            // Returns 0, the no-resource id, both for an unknown name and when resources is null.
            return resources.getIdentifier(str, "id", this.context.getPackageName());
        }
        return 0;
    }

}
