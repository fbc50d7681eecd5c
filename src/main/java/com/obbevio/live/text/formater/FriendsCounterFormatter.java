/*
 * Builds a friends counter text in which the number uses a charcoal colour span and the rest of
 * the phrase uses dark gray. The plural string is picked for the count and wrapped in its span.
 * Phrase then replaces its {count} key with the separately styled number, so the number keeps its
 * own colour inside the phrase.
 */
package com.obbevio.live.text.formater;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.ForegroundColorSpan;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.util.Truss;

public class FriendsCounterFormatter implements NumberFormatter {

    public final DecimalFormatter decimalFormatter;
    /**
     * Both span instances are created once and shared by every string that format returns.
     */
    public final ForegroundColorSpan charcoalSpan;
    public final ForegroundColorSpan darkGraySpan;
    public final Resources resources;

    public FriendsCounterFormatter(final Context context, DecimalFormatter decimalFormatter) {
        this.resources = context.getResources();
        this.decimalFormatter = decimalFormatter;
        this.charcoalSpan = new ForegroundColorSpan(resources.getColor(R.color.charcoal));
        this.darkGraySpan = new ForegroundColorSpan(resources.getColor(com.obbevio.live.R.color.dark_gray));
    }

    @Override
    public CharSequence format(Number value) {
        long count = value.longValue();
        Truss numberTruss = new Truss();
        numberTruss.pushSpan(charcoalSpan);
        numberTruss.builder.append(decimalFormatter.formatLong(count));
        CharSequence numberString = numberTruss.build();

        Truss phraseTruss = new Truss();
        phraseTruss.pushSpan(darkGraySpan);
        // The plural form is chosen by the count narrowed to int, while the shown number uses the
        // full long.
        phraseTruss.builder.append(resources.getQuantityString(R.plurals.friends_phrase, (int)count));
        CharSequence phraseString = phraseTruss.build();

        Phrase phrase = Phrase.from(phraseString);
        // Phrase rejects a key that the pattern lacks, so every friends_phrase quantity string
        // must contain {count}.
        phrase.put("count", numberString);
        return phrase.format();
    }
}
