/*
 * Builds one SpannableStringBuilder by appending pieces of text, each styled only over its own
 * range, with shortcuts for a colour and a font.
 */
package com.obbevio.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.obbevio.util.FontType;

/**
 * Appends pieces of text, each with its own spans, to one styled text.
 */
public class TaggedSpanBuilder {
    public final Context context;

    public final SpannableStringBuilder text;

    /** The same text as {@link #text}. */
    public final SpannableStringBuilder spannable;

    public TaggedSpanBuilder(Context context) {
        this(context, "");
    }

    public TaggedSpanBuilder(Context context, CharSequence start) {
        this.context = context;
        this.text = new SpannableStringBuilder(start);
        // text and spannable name the same builder, so a change made through either shows in both.
        this.spannable = this.text;
    }

    /**
     * Appends the text and lays every given span over just that text.
     */
    public TaggedSpanBuilder append(CharSequence value, Object... spans) {
        // start is taken before appending, so every span covers just the new piece: with "ab"
        // already there, appending "cd" spans 2 to 4. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends
        // out of the span.
        int start = text.length();
        text.append(value);
        for (Object span : spans) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public TaggedSpanBuilder append(CharSequence value, @ColorRes int color, FontType fontType) {
        // The colour resource is turned into a colour int using the builder's context.
        return append(value, new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                new CustomTypefaceSpan(context, fontType));
    }

    public TaggedSpanBuilder appendWithFont(CharSequence value, FontType fontType) {
        return append(value, new CustomTypefaceSpan(context, fontType));
    }

    public TaggedSpanBuilder appendWithFont(CharSequence value, @ColorRes int color, FontType fontType) {
        // Does the same as append with a colour and a font.
        return append(value, color, fontType);
    }
}
