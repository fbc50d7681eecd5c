/*
 * Builds the replays counter text by filling the count placeholder of a string resource with the
 * number as formatted by DecimalFormatter, using the context captured at construction.
 */
package com.obbevio.live.profile.secondary.adapter;

import android.content.Context;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.live.text.formater.DecimalFormatter;

/**
 * Formats text for secondary profile replays counter.
 */

public class ReplaysCounterFormatter {
    public final DecimalFormatter decimalFormatter;

    public final Context context;

    public ReplaysCounterFormatter(Context context) {
        this.context = context;
        decimalFormatter = new DecimalFormatter();
    }

    /**
     * Creates a fresh Phrase on each call, so the formatter keeps no state between counts.
     */
    public CharSequence formatCount(int count) {
        Phrase phrase = Phrase.from(context, R.string.streamer_replays_phrase);
        phrase.put("count", decimalFormatter.format(count));
        return phrase.format();
    }
}
