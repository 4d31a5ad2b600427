package lib.image.compress;

import java.io.File;

/** Hears how one image compression goes. */
public interface CompressListener {
    /**
     * CompressTask calls all three on the main thread, onStart before the outcome.
     */
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
