/*
 * Gold card that inflates the boost layout into itself and exposes its description text and photo
 * as public fields for callers to fill.
 */
package com.obbevio.store.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.view.TaggedCardView;

public class GoldBoostCard extends TaggedCardView {

    public final TextView descriptionText;
    public final ImageView photoImage;

    public GoldBoostCard(Context context) {
        this(context, null);
    }

    public GoldBoostCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldBoostCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.gold_header_card_view);

        // The layout is attached to this view, so the two lookups below search its children.
        View.inflate(getContext(), R.layout.gold_boost_view, this);

        descriptionText = findViewById(R.id.gold_boost_description);
        photoImage = findViewById(R.id.gold_boost_photo);
    }
}
