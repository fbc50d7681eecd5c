/*
 * Gold-backed card that inflates the super like layout into itself and exposes the photo view for
 * the caller to load an image into.
 */
package com.obbevio.meetme.game.buttons.superlike;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.obbevio.R;
import com.obbevio.view.TaggedCardView;

public class GoldSuperLikeCard extends TaggedCardView {

    public final ImageView superLikePhoto;

    public GoldSuperLikeCard(Context context) {
        this(context, null);
    }

    public GoldSuperLikeCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here with defStyleAttr 0, so the background and inflation
     * are applied in this one constructor.
     */
    public GoldSuperLikeCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.gold_header_card_view);
        View.inflate(getContext(), R.layout.gold_super_like_view, this);

        superLikePhoto = findViewById(R.id.gold_superlike_photo);
    }
}
