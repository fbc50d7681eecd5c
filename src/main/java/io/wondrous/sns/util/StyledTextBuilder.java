/*
 * Builds styled text by appending strings and opening and closing spans in stack order. Each close
 * covers the text from where the matching open was made up to the current end. build() closes any
 * spans still open, innermost first.
 */
package io.wondrous.sns.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.ArrayDeque;

public final class StyledTextBuilder {

    public final SpannableStringBuilder text = new SpannableStringBuilder();

    public final ArrayDeque<SpanMark> spanStack = new ArrayDeque<>();

    public final void append(String string) {
        text.append(string);
    }

    public final void openSpan(CharacterStyle span) {
        spanStack.addLast(new SpanMark(text.length(), span));
    }

    public final void closeSpan() {
        // Calling this with no open span throws NoSuchElementException from ArrayDeque.
        final SpanMark mark = spanStack.removeLast();
        // Example: open a bold span at 0, append "hi" and close it, and bold covers 0 to 2. Text
        // inserted later at the start takes the style, but text added at the end does not.
        text.setSpan(mark.span, mark.start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns the text without closing any open spans, so styles opened but not yet closed are
     * missing from it.
     */
    public final SpannableStringBuilder getSpannableBuilder() {
        return text;
    }

    public final SpannableStringBuilder build() {
        while (!spanStack.isEmpty()) {
            closeSpan();
        }
        return text;
    }
}
