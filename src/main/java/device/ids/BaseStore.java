package device.ids;

/** A key-value store in a chain: a removal is passed on to the next store. */
public abstract class BaseStore {
    /**
     * The store that a removal here is passed on to.
     */
    public BaseStore next;

    public abstract void remove(String key);

    public abstract void put(String key, String value);

    public abstract String get(String key);

    public abstract void putArray(String key, String[] values);

    public abstract String[] getArray(String key);
}
