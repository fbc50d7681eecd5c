package com.fyber.utils;

/**
 * Stand-in for the Fyber SDK's string helper.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Whether the text has at least one character. */
    public static boolean notNullNorEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
