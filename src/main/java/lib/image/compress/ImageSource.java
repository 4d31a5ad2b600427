package lib.image.compress;

import java.io.File;

/** An image to compress. */
public interface ImageSource {
    /**
     * CompressTask decodes from this file's absolute path; a failure there reaches onError.
     */
    File getFile();
}
