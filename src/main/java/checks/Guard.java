package checks;

/**
 * Argument checks.
 */
public final class Guard {
    private Guard() {
    }

    /**
     * Throws NullPointerException naming the argument when it is null.
     */
    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
