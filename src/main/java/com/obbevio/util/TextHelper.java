package com.obbevio.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Common string helper functions.
 */
public final class TextHelper {
  private TextHelper() {
  }

  /**
   * Case-sensitive and unanchored. The host and extension must be lower case, so "JPG" or
   * upper-case hosts do not match. At least one path segment must come before the file name, and
   * the top-level domain must be 2–6 letters.
   */
  public static final Pattern imageUrlPattern =
    Pattern.compile("https?://(?:[a-z0-9\\-]+\\.)+[a-z]{2,6}(?:/[^/#?]+)+\\.(?:jpg|jpeg|png|bmp)");

  /**
   * Apply spans to a char sequence. Returns a new char sequence with the span applied.
   */
  public static CharSequence applySpans(CharSequence text, Object... spans) {
    // Null or empty text is returned unchanged, with no spans added.
    if (TextUtils.isEmpty(text)) {
      return text;
    }

    SpannableString spannableString = new SpannableString(text);
    for (Object span : spans) {
      spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    return spannableString;
  }

  /**
   * Returns the label followed by the numeric count in parentheses (ex. "Test (3)"), or only the
   * count if the label is null. If {@code capCount} is set and the count >= 100, it is shown as '99+'.
   */
  public static CharSequence formatCountLabel(String label, int count, boolean capCount) {
    String format;

    // A count of zero or less returns the label unchanged, even when it is null. With capCount on,
    // a count of 150 prints as "99+".
    if (count < 1) {
      return label;
    } else if (!capCount || count < 100) {
      format = "%2$d";
    } else {
      format = "%2$d+";
      count = 99;
    }

    if (label != null) {
      format = "%1$s (" + format + ")";
    }

    return String.format(format, label, count);
  }

  /**
   * Truncates a string to a maximum length, if exceeded appends an ellipsis to the end.
   */
  public static CharSequence truncateWithEllipsis(int maxLength, String text) {
    // maxLength must be at least 3 when text is longer than it, or the substring end goes negative
    // and throws. Example: maxLength 10 on a 12-character text keeps 7 characters plus "...",
    // giving 10.
    if (text.length() > maxLength) {
      return text.subSequence(0, maxLength - 3) + "...";
    }

    return text;
  }

  /**
   * Ellipsizes the whole text to the available width and, if it got shortened, returns the
   * ellipsized text from the position where {@code section} starts in the whole text.
   *
   * @param section  section whose ellipsized version is used
   * @param text     the whole piece of text
   * @param textView TextView needed for text dimensions
   * @param avail    available width (in pixels)
   * @return ellipsized text section
   */
  public static String ellipsizeTail(String section, String text, TextView textView,
          float avail) {
    // The TextView is used for measuring and is left showing the whole text.
    textView.setText(text);

    String ellipsizedWhole = TextUtils.ellipsize(textView.getText(), textView.getPaint(), avail,
            TextUtils.TruncateAt.END).toString();

    if (text.length() != ellipsizedWhole.length()) {
      // section must occur in text. Otherwise indexOf returns -1, and substring(-1) throws.
      int strideQuery = text.indexOf(section);
      if (strideQuery < ellipsizedWhole.length()) {
        section = ellipsizedWhole.substring(strideQuery);
      } else {
        section = "";
      }
    }

    return section;
  }

  /**
   * Set text and move cursor to the end of it.
   *
   * @param text will be set to the {@link EditText}
   */
  public static void setTextAndMoveCursorToEnd(EditText editText, String text) {
    editText.setText(text);
    // A null text puts the cursor at 0.
    editText.setSelection(text == null ? 0 : text.length());
  }

  public static String toJsonArrayString(String[] arr) {
    if (arr == null || arr.length == 0) {
      return "[]";
    }
    // Sorts the caller's array in place, and elements must be non-null. Sorting happens before
    // trimming, so {"b", " c", "a"} gives ["c","a","b"]. Blank entries are dropped.
    Arrays.sort(arr);
    JSONArray jsonArray = new JSONArray();
    for (String str : arr) {
      if (!TextUtils.isEmpty(str.trim())) {
        jsonArray.put(str.trim());
      }
    }
    return jsonArray.toString();
  }
}
