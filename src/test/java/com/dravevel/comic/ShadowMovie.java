package com.dravevel.comic;

import android.graphics.Movie;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Test shadow: Robolectric decodes no GIF, so this gives a Movie the size and length its GIF blocks name. */
@Implements(Movie.class)
public class ShadowMovie {
    private int width;
    private int height;
    private int duration;

    @Implementation
    protected static Movie decodeStream(InputStream is) {
        byte[] b;
        try {
            b = is == null ? null : is.readAllBytes();
        } catch (IOException e) {
            return null;
        }
        // The 13 bytes are the header and the logical screen descriptor; anything shorter or not
        // starting with "GIF" gets null.
        if (b == null || b.length < 13 || b[0] != 'G' || b[1] != 'I' || b[2] != 'F') {
            return null;
        }
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
        ShadowMovie shadow = Shadow.extract(movie);
        // Little-endian 16-bit fields: width at offset 6, height at offset 8.
        shadow.width = u16(b, 6);
        shadow.height = u16(b, 8);
        // walk the blocks after the global colour table, adding each frame's delay (1/100 s)
        int p = 13 + table(b[10]);
        // Stops at the 0x3B trailer, at an unknown byte, or near the end of the data.
        while (p + 10 < b.length && b[p] != 0x3B) {
            if (b[p] == 0x21) {
                if ((b[p + 1] & 0xFF) == 0xF9) {
                    // The delay sits at p + 4 in hundredths of a second, so 5 gives 50 ms.
                    shadow.duration += u16(b, p + 4) * 10;
                }
                p = skip(b, p + 2);
            } else if (b[p] == 0x2C) {
                // The image descriptor is 10 bytes with its flags at +9. The local table and one
                // code-size byte follow, then the data sub-blocks.
                p = skip(b, p + 11 + table(b[p + 9]));
            } else {
                break;
            }
        }
        return movie;
    }

    private static int u16(byte[] b, int p) {
        // Low byte first: the bytes 0x40, 0x01 give 320.
        return (b[p] & 0xFF) | (b[p + 1] & 0xFF) << 8;
    }

    private static int table(byte flags) {
        // Three bytes per entry, 2^(n+1) entries: low bits 7 give 768 bytes, and 0 gives 6. With
        // the top bit clear there is no table.
        return (flags & 0x80) != 0 ? 3 << ((flags & 7) + 1) : 0;
    }

    /** Skips data sub-blocks to just past their zero terminator. */
    private static int skip(byte[] b, int p) {
        while (p < b.length && b[p] != 0) {
            p += (b[p] & 0xFF) + 1;
        }
        // It can return past the end of b; the loop in decodeStream checks the bounds before
        // reading.
        return p + 1;
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        return duration;
    }
}
