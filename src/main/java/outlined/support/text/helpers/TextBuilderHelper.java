package outlined.support.text.helpers;

import android.os.Bundle;

/**
 * Builds short texts and bundles piece by piece.
 */
public final class TextBuilderHelper {

    private TextBuilderHelper() { }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * A bundle holding one string under the given key.
     */
    public static Bundle stringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
