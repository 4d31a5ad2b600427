package app.util2;

/** Result codes of the one-key login flow; the code reads them only to touch the class. */
public final class ErrorCodes {
    /** Success of a login step. */
    public static final int code = 1000;
    /** Nothing happened yet. */
    public static final int DEFAULT = 0;

    /**
     * Holds constants only, so the class is never instantiated.
     */
    private ErrorCodes() {
    }
}
