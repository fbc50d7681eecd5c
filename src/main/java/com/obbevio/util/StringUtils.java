/*
 * String helpers: HTML to plain text with anchor tags reduced to their href URL, a null-safe empty
 * check, a join that skips empty values, and a substring clamped to the string end.
 */
package com.obbevio.util;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {
    /**
     * Group 1 captures the href value, and the lazy quantifiers keep each match to a single anchor
     * when several appear.
     */
    public static final Pattern LINK_PATTERN = Pattern.compile("<a href=\"(.*?)\".*?</a>");

    /**
     * Convert html formatted string to a string with no html tags
     *
     * @param html - html text to convert to plain text
     * @return - plain text
     */
    @Nullable
    public static String toPlainText(String html) {
        if (TextUtils.isEmpty(html)) return "";
        Matcher matcher = LINK_PATTERN.matcher(html);
        // Each anchor is replaced by its URL before Html.fromHtml, so "<a href=\"x.com\">site</a>"
        // yields "x.com" and the link text is dropped.
        if (matcher.find()) {
            html = matcher.replaceAll("$1");
            return Html.fromHtml(html).toString();
        }
        return Html.fromHtml(html).toString();
    }

    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    @NonNull
    public static String join(@NonNull String delimiter, Object... args) {
        if (args == null || args.length <= 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object obj: args) {
            // Null values and values whose toString is empty are skipped and add no delimiter, so
            // join(",", "a", null, "", "b") gives "a,b".
            if (obj == null || isEmpty(obj.toString())) continue;
            if (first) {
                first = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(obj);
        }
        return sb.toString();
    }

    public static String safeSubstring(String string, int start, int end) {
        if (TextUtils.isEmpty(string)) return "";
        // A start equal to the length returns "", and an end past the length is clamped, so
        // ("hello", 2, 10) gives "llo".
        if (start > string.length()) return "";
        return string.substring(start, Math.min(string.length(), end));
    }
}
