package lib.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Compresses one image: decodes it scaled down by powers of two until its longer side is at most
 * 1280 px, writes it as JPEG (quality 60) into the cache folder and reports on the main thread.
 */
public final class CompressTask implements Runnable {
    public final Compressor compressor;
    public final Context context;
    public final ImageSource source;

    public CompressTask(Compressor compressor, Context context, ImageSource source) {
        this.compressor = compressor;
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        CompressListener listener = compressor.listener;
        if (listener != null) {
            // Posted to the same main handler before any work, so onStart always runs before
            // onSuccess or onError.
            main.post(listener::onStart);
        }
        try {
            String path = source.getFile().getAbsolutePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the size, not the pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // Halves the image until its longer side is 1280 or less. For 4000 x 3000: 4000 / 2 =
            // 2000, then 4000 / 4 = 1000, so inSampleSize is 4 and the result is 1000 x 750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + path);
            }
            // The file name is the current time in milliseconds.
            File out = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            }
            if (listener != null) {
                main.post(() -> listener.onSuccess(out));
            }
        } catch (Exception e) {
            if (listener != null) {
                main.post(() -> listener.onError(e));
            }
        }
    }
}
