/*
 * Vertical, centered layout that inflates its promo layout into itself. It fills the title and
 * description texts from string resources, using Phrase to put the app name into each one's
 * {app_name} placeholder.
 */
package com.obbevio.live.stream.publish.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.phrase.Phrase;
import com.obbevio.R;

/**
 * Promo view used in stream publish create view.
 */
public class StreamPublishCreatePromoView extends LinearLayout {

    public StreamPublishCreatePromoView(Context context) {
        // The shorter constructors pass through to the three-argument one, so all inflation and
        // text setup happens there.
        this(context, null);
    }

    public StreamPublishCreatePromoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreamPublishCreatePromoView(
        Context context,
        AttributeSet attrs,
        int defStyle) {
        super(context, attrs, defStyle);
        LinearLayout.inflate(context, R.layout.stream_publish_create_promo, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        Phrase titlePhrase = Phrase.from(context.getResources(), R.string.streamer_create_promo_title);
        titlePhrase.put("app_name", context.getString(R.string.app_name));
        CharSequence title = titlePhrase.format();
        ((TextView)findViewById(R.id.streamer_promo_title)).setText(title);
        Phrase descriptionPhrase = Phrase.from(context.getResources(), R.string.streamer_create_promo_description);
        descriptionPhrase.put("app_name", context.getString(R.string.app_name));
        CharSequence description = descriptionPhrase.format();
        ((TextView)findViewById(R.id.streamer_promo_description)).setText(description);
    }

    /**
     * Only shows the view; hiding is left to callers, as the create view does by setting GONE when
     * the keyboard opens.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

}
