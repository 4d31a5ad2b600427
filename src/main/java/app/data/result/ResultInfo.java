package app.data.result;

/** A result handed to a {@link ResultCallback}: its id, a tag and a message. */
public final class ResultInfo {
    /**
     * Every field is final, so a result cannot change once it is made.
     */
    public final int id;
    public final String tag;
    public final String message;

    public ResultInfo(int id, String tag, String message) {
        this.id = id;
        this.tag = tag;
        this.message = message;
    }
}
