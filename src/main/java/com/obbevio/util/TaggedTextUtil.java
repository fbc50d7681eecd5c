/*
 * Text helpers for views: wrapping text in spans, appending capped counts, truncating by
 * characters or by lines with a colored show-more tail, finding how much of a suffix stays visible
 * after ellipsizing, applying the regular font, building sorted JSON arrays, and loading four
 * color state lists. The methods do not depend on each other. Several of them read resources or
 * measure text through the Context or TextView passed in.
 */
package com.obbevio.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class TaggedTextUtil {
    /**
     * Matches http or https URLs with lower-case host labels, a 2-6 letter top label, at least one
     * path segment, and a jpg, jpeg, png or bmp extension. The match is case-sensitive.
     */
    public static final Pattern IMAGE_URL_PATTERN = Pattern.compile("https?://(?:[a-z0-9\\-]+\\.)+[a-z]{2,6}(?:/[^/#?]+)+\\.(?:jpg|jpeg|png|bmp)");

    public static CharSequence applySpans(CharSequence text, Object... spans) {
        // Null or empty text is returned as is, with no spans.
        if(TextUtils.isEmpty(text)) {
            return text;
        }
        SpannableString spannableString = new SpannableString(text);
        for(Object span:spans) {
            // Each span covers the whole text, and the inclusive-inclusive flags make it also
            // cover text inserted later at either end.
            spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    public static CharSequence formatCount(CharSequence text, int amount) {
        return formatCountCapped(text, amount, true);
    }

    public static CharSequence formatCountCapped(CharSequence text, int amount, boolean capped) {
        String countFormat;
        // Zero or negative counts return the text unchanged. Capped counts of 100 or more show as
        // "99+", so ("Likes", 150) gives "Likes (99+)" and ("Likes", 7) gives "Likes (7)".
        if (amount < 1) {
            return text;
        } else if (capped && amount >= 100) {
            amount = 99;
            countFormat = "%2$d+";
        } else {
            countFormat = "%2$d";
        }

        // With null text the format drops the label, and the positional %2$d still picks the
        // amount, giving just "7" or "99+".
        return String.format(text != null ? "%1$s (" + countFormat + ")" : countFormat, text, amount);
    }

    public static CharSequence truncateWithEllipsis(CharSequence text, int maxDisplayChars) {
        // The cut keeps maxDisplayChars-3 chars plus three dots, so the result is exactly
        // maxDisplayChars long: a limit of 8 on "abcdefghij" gives "abcde...". The string
        // concatenation returns a plain String, so spans are dropped.
        return text.length() > maxDisplayChars? text.subSequence(0, maxDisplayChars-3) + "...":text;
    }

    public static String getVisibleSuffix(String suffix, String text, TextView textView, float maxWidth) {

        // Sets the full text on the view so that ellipsizing measures it with the view's own
        // paint. The view keeps this text afterwards.
        textView.setText(text);
        String visibleText = TextUtils.ellipsize(textView.getText(), textView.getPaint(), maxWidth, TextUtils.TruncateAt.END).toString();

        String visibleSuffix = suffix;
        // Equal lengths mean nothing was cut, so the whole suffix is visible. Otherwise the suffix
        // is taken from its start in the full text to the end of the ellipsized text, and a suffix
        // starting at or beyond the visible length gives "".
        if(text.length() != visibleText.length()) {
            final int suffixOffset = text.indexOf(suffix);
            visibleSuffix = suffixOffset < visibleText.length() ? visibleText.substring(suffixOffset) : "";
        }

        return visibleSuffix;
    }

    public static CharSequence getRegularString(Context context, int resId) {
        String tag = context.getString(resId);
        return TypefaceUtil.applyFontToText(context, tag, FontType.REGULAR);
    }

    public static CharSequence applyRegularFont(Context context, CharSequence charSequence) {
        return TypefaceUtil.applyFontToText(context, charSequence, FontType.REGULAR);
    }


    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Joins the non-empty values with glue between them
     * @param glue characters between each value
     * @param values values to join
     * @return joined string
     */
    @NonNull
    public static String joinNonEmpty(@NonNull String glue, Object... values) {
        return StringUtils.join(glue, values);
    }

    /**
     * Set text to edit text and move cursor to the text end
     *
     * @param editText textbox to set
     * @param text     text to set
     */
    public static void setTextAndCursorToEnd(@NonNull EditText editText, @Nullable String text) {
        editText.setText(text);
        // Puts the cursor after the last char, or at 0 when the text is null.
        editText.setSelection(text == null ? 0 : text.length());
    }


    public static CharSequence truncateLinesWithShowMore(@NonNull Context ctx,
                                                         @NonNull CharSequence text,
                                                         int charLimit, int lineLimit) {

        final SpannableString showMoreString = new SpannableString(
                ctx.getResources().getString(R.string.show_more));

        // A zero or negative lineLimit skips line counting, so the text is truncated by charLimit
        // alone.
        if (lineLimit > 0) {
            // Iterate until line limit reached or no more lines
            int nextLineBreak = text.toString().indexOf("\n");
            // Trace with lineLimit 2 on "a\nb\nc": the first newline is at 1, the loop runs once
            // and finds the next at 3, and 3 becomes the cut when it is below charLimit, keeping
            // "a\nb". With lineLimit 1 the loop does not run, and the first newline position is
            // used.
            while (--lineLimit > 0 && nextLineBreak >= 0) {
                nextLineBreak = text.toString().indexOf("\n", nextLineBreak + 1);
                if (nextLineBreak == -1) {
                    // Nothing more; return full text
                    nextLineBreak = text.length();
                    break;
                }
            }

            // If we iterated passed the line limit, truncate
            // Otherwise, the text is under the line limit and doesn't need to be truncated,
            // so default to using the existing charLimit as the new limit
            if (nextLineBreak >= 0 && nextLineBreak < charLimit) {
                charLimit = nextLineBreak;
            }
        }

        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                ctx.getResources().getColor(R.color.dark_gray));
        showMoreString.setSpan(colorSpan, 0, showMoreString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The prefix and "... " are joined as a plain string, so spans in the prefix are lost and
        // only the show-more part carries a color. The tail is appended even when the text was not
        // shortened, and charLimit must not exceed the text length.
        return TextUtils.concat(text.subSequence(0, charLimit) + "... ", showMoreString);
    }

    public static String toSortedJsonArray(String[] array) {
        if (array == null || array.length == 0) {
            return "[]";
        }

        // Sorts the caller's array in place by the untrimmed values. Entries that are blank after
        // trimming are then dropped, and the rest are stored trimmed.
        Arrays.sort(array);

        JSONArray jsonArray = new JSONArray();
        for (String content : array) {
            if(!TextUtils.isEmpty(content.trim())) {
                jsonArray.put(content.trim());
            }
        }

        return jsonArray.toString();
    }

    @Nullable
    public static String toStringOrNull(@Nullable Object input) {
        return input == null ? null : input.toString();
    }

    public static void loadColorStateLists(TextView textView, ColorStateList[] outStateLists, @ColorRes int normalId, @ColorRes int pressedId, @ColorRes int focusedId, @ColorRes int disabledId) {
        // Each non-zero id fills a fixed slot: 0 normal, 1 pressed, 2 focused, 3 disabled. A zero
        // id leaves its slot untouched, so outStateLists needs at least four elements. If loading
        // throws UnsupportedOperationException, it is reported to Crashlytics and the slots not
        // yet reached keep their old values.
        try {
            final Resources resources = textView.getContext().getResources();
            final Resources.Theme theme = textView.getContext().getTheme();

            if(normalId != 0) {
                outStateLists[0] = ResourcesCompat.getColorStateList(resources, normalId, theme);
            }
            if(pressedId != 0) {
                outStateLists[1] = ResourcesCompat.getColorStateList(resources, pressedId, theme);
            }
            if(focusedId != 0) {
                outStateLists[2] = ResourcesCompat.getColorStateList(resources, focusedId, theme);
            }
            if(disabledId != 0) {
                outStateLists[3] = ResourcesCompat.getColorStateList(resources, disabledId, theme);
            }
        } catch (UnsupportedOperationException uoe) {
            FirebaseCrashlytics.getInstance().recordException(uoe);
        }
    }
}
