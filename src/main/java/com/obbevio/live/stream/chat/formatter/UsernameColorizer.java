/*
 * Builds a username span colored from a resource id, resolved against the held Context, and set in
 * bold; the gift and join formatters each create one from their Context.
 */
package com.obbevio.live.stream.chat.formatter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Shows a username in bold and in the given color, for the chat rows built from a phrase.
 */
public class UsernameColorizer {
    public final Context context;

    public UsernameColorizer(Context context) {
        this.context = context;
    }

    public CharSequence colorize(String username, @ColorRes int colorRes) {
        // Each call builds a new SpannableString, so results never share spans.
        SpannableString text = new SpannableString(username);
        // Both spans cover the whole name; EXCLUSIVE_EXCLUSIVE keeps text added at either edge
        // unstyled.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0,
                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
