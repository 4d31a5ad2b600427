package app.util;

import kotlin.text.StringsKt;

/** Text searches in the (text, other, startIndex / ignoreCase, defaults mask) form the callers use. */
public final class StringSearchUtils {
    private StringSearchUtils() {
    }

    /** Index of the first {@code other} in {@code text} from {@code startIndex}, or -1. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** Whether {@code text} holds {@code other}; a null text holds nothing. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return text != null && StringsKt.contains(text, other, ignoreCase);
    }
}
