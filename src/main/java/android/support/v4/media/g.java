package android.support.v4.media;

/**
 * Shared checks the callbacks call before a branch that never returns.
 */
public final class g {
    private g() {
    }

    /**
     * Fails with NullPointerException when the callback was handed no value.
     */
    public static void B(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
