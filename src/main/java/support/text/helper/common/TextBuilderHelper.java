/*
 * Concatenates three strings in order; a null argument appears as the text "null".
 */
package support.text.helper.common;

/**
 * Joins short texts.
 */
public final class TextBuilderHelper {

    private TextBuilderHelper() { }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
