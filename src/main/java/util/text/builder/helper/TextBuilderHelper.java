/*
 * Two string steps: one starts a StringBuilder holding a text, the other joins two strings end to
 * end.
 */
package util.text.builder.helper;

/**
 * Builds short texts piece by piece.
 */
public final class TextBuilderHelper {

    private TextBuilderHelper() { }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        // Java string concatenation writes a null operand as "null".
        return first + second;
    }
}
