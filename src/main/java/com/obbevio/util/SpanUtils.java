/*
 * Adds or strips spans on a Spannable: one method places a CharSpan of the given color on the last
 * character of each run whose lengths come from a tally array, and the other removes every span of
 * a given class.
 */
package com.obbevio.util;

import android.text.Spannable;

import androidx.annotation.NonNull;

import com.obbevio.text.CharSpan;

public final class SpanUtils {

  public static void setCharSpans(
      @NonNull Spannable spannable,
      @NonNull String hexColor,
      @NonNull int[] tally) {
    int fullLen = spannable.length();
    int totalLength = 0;
    // Trace with text length 7 and tally {3,2,2}: running totals 3, 5 and 7 put spans on [2,3) and
    // [4,5). The final total equals the length, so the last char gets none, and any total past the
    // length stops the loop.
    for (int i = 0, length = tally.length; i < length; i++) {
      totalLength += tally[i];
      if (i == length - 1 && totalLength == fullLen) continue;
      if (totalLength >= fullLen) break;
      spannable.setSpan(new CharSpan(hexColor), totalLength - 1, totalLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  public static void removeSpansOfType(@NonNull Spannable spannable, @NonNull Class clazz) {
    Object[] spans = spannable.getSpans(0, spannable.length(), clazz);
    for (Object span: spans) {
      spannable.removeSpan(span);
    }
  }
}
