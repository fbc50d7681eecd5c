package support.text.builder.util;

/**
 * Builds log and SQL text piece by piece.
 */
public final class TextBuilderHelper {

    private TextBuilderHelper() { }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends each part to the builder in order and returns the whole text.
     */
    public static String concatenate(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
