/*
 * Formats a duration as the word LIVE in a semibold typeface, followed by a space and the
 * DurationFormatter text for the same value.
 */
package com.obbevio.live.text.formater;

import android.content.Context;

import com.obbevio.text.CustomTypefaceSpan;
import com.obbevio.util.FontType;
import com.obbevio.util.Truss;

public class LiveDurationFormatter implements NumberFormatter {

    public final Context context;
    public final DurationFormatter durationFormatter;
    public final CustomTypefaceSpan semiboldSpan;

    public LiveDurationFormatter(Context context) {
        this.context = context;
        this.durationFormatter = new DurationFormatter();
        this.semiboldSpan = new CustomTypefaceSpan(this.context, FontType.SEMIBOLD);
    }

    @Override
    public CharSequence format(Number value) {
        long duration = value.longValue();
        Truss truss = new Truss();
        truss.pushSpan(semiboldSpan);
        truss.builder.append("LIVE");
        // Popped before the space so only LIVE is semibold and the duration keeps the default
        // typeface.
        truss.popSpan();
        truss.builder.append(" ");
        truss.builder.append(durationFormatter.format(duration));
        return truss.build();
    }
}
