/*
 * Contract for an id source: an availability check and an Info holding an id and a limited flag.
 */
package device.ids;

import android.content.Context;

public abstract interface IdProvider {
    public abstract IdProvider.Info getInfo(Context context);

    public abstract boolean isAvailable(Context context);

    public static class Info {
        public String id;
        public boolean limited;
    }
}
