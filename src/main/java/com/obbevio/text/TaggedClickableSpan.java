/*
 * A clickable span that draws without an underline and hands each click, with the span itself, to
 * an optional listener.
 */
package com.obbevio.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TaggedClickableSpan extends ClickableSpan {

    public interface OnSpanClick {
        void onSpanClick(View widget, ClickableSpan clickableSpan);
    }

    @Nullable
    public final OnSpanClick listener;

    public TaggedClickableSpan() {
        this.listener = null;
    }

    public TaggedClickableSpan(@Nullable OnSpanClick listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With no listener a click does nothing.
        if (listener != null) {
            // Passing this lets one listener shared by many spans tell which span was clicked.
            listener.onSpanClick(widget, this);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after the base style so the link color stays but the underline is removed.
        ds.setUnderlineText(false);
    }
}
