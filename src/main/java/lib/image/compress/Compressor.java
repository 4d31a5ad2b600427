package lib.image.compress;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A batch of images to compress; the builder collects them and the listener. */
public final class Compressor {
    public final List<ImageSource> sources;
    public final CompressListener listener;

    public Compressor(Builder builder, Object marker) {
        // The copy means sources added to the builder later do not reach this batch.
        this.sources = new ArrayList<>(builder.sources);
        // It may be null; its tasks then report nothing.
        this.listener = builder.listener;
    }

    public static final class Builder {
        public final Context context;
        public final List<ImageSource> sources = new ArrayList<>();
        public CompressListener listener;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
