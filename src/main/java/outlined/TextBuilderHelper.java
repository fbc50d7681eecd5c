package outlined;

import android.os.Bundle;

/**
 * Builds short texts and argument bundles piece by piece.
 */
public final class TextBuilderHelper {

    private TextBuilderHelper() { }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends each part to the builder in order and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * A bundle of the given key, value pairs, e.g. bundleOf("title", t, "message", m).
     */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
