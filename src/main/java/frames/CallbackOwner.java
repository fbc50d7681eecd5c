package frames;

/**
 * The values of a SETTINGS frame by setting identifier; a bit of `set` marks each one given.
 */
public final class CallbackOwner {
    public final int[] values = new int[10];
    public int set;

    public boolean isSet(int id) {
        return ((1 << id) & set) != 0;
    }
}
