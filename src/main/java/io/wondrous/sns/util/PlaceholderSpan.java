/*
 * A format token that swaps a delimited key in the text for the value stored under that key in the
 * placeholders map. It then reports the length of that value as its formatted length.
 */
package io.wondrous.sns.util;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import format.FormatToken;

import java.util.HashMap;

public final class PlaceholderSpan extends FormatToken {

    public final String key;
    public CharSequence value;

    public PlaceholderSpan(@NonNull FormatToken parent, @NonNull String key) {
        super(parent, 0);
        this.key = key;
    }

    @Override
    public final void apply(@NonNull SpannableStringBuilder builder, @NonNull HashMap placeholders) {
        value = (CharSequence) placeholders.get(key);
        // Example: the key "name" at formatted start 5 replaces characters 5 to 11. That is the
        // four key characters plus the two delimiters.
        int start = formattedStart();
        // Replaces the key together with its two delimiters.
        builder.replace(start, start + key.length() + 2, value);
    }

    @Override
    public final int formattedLength() {
        // This reads the value set in apply, so it must be called after apply has run.
        return value.length();
    }

}
