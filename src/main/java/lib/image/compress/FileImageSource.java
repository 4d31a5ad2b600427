package lib.image.compress;

import java.io.File;

/** An image file on disk, queued on a builder. */
public final class FileImageSource implements ImageSource {
    /**
     * getFile uses only file; the builder is just kept.
     */
    public final Compressor.Builder builder;
    public final File file;

    public FileImageSource(Compressor.Builder builder, File file) {
        this.builder = builder;
        this.file = file;
    }

    @Override
    public File getFile() {
        return file;
    }
}
