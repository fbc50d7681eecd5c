/*
 * Records a span together with the text offset at which StyledTextBuilder opened it, so the span
 * can be placed when it closes.
 */
package io.wondrous.sns.util;

import android.text.style.CharacterStyle;

public final class SpanMark {
    public final int start;
    public final Object span;

    public SpanMark(int start, CharacterStyle span) {
        this.start = start;
        this.span = span;
    }
}
