/*
 * Text view that shows a live duration label. setDuration formats the duration, wraps it in a
 * regular-font typeface span, and substitutes it into the streamer_live_label_phrase resource
 * under the duration key. The span and the formatter are created once per view and reused on every
 * call.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.live.text.formater.DurationFormatter;
import com.obbevio.text.CustomTypefaceSpan;
import com.obbevio.util.FontType;
import com.obbevio.util.Truss;
import com.obbevio.view.CustomFontTextView;

public class LiveLabelView extends CustomFontTextView {

    public CustomTypefaceSpan typefaceSpan;
    public DurationFormatter durationFormatter = new DurationFormatter();

    public LiveLabelView(Context context) {
        this(context, null);
    }

    public LiveLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.liveLabelViewStyle);
    }

    public LiveLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typefaceSpan = new CustomTypefaceSpan(context, FontType.REGULAR);
    }

    public void setDuration(long duration) {
        Truss truss = new Truss();
        truss.pushSpan(typefaceSpan);
        CharSequence durationString = durationFormatter.format(duration);
        truss.builder.append(durationString);
        durationString = truss.build();

        Phrase phrase = Phrase.from(getContext(), R.string.streamer_live_label_phrase);
        // Phrase fails when the pattern has no duration key, and format() fails when a key in the
        // pattern is left without a value.
        phrase.put("duration", durationString);
        CharSequence text = phrase.format();
        setText(text);
    }
}
