package com.obbevio.pets.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Announcement;
import com.obbevio.store.gold.GoldPromoView;

/**
 * Pets home card promoting a gold bonus. It shows while the announcement carries a bonus and has
 * not ended, and hides itself when the end time passes while it is resumed.
 */
public class PetsGoldPromoCard extends GoldPromoView {

    @Nullable
    public Announcement announcement;

    public final Runnable hideAtEnd = () -> setVisibility(View.GONE);

    public PetsGoldPromoCard(Context context) {
        this(context, null);
    }

    public PetsGoldPromoCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PetsGoldPromoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    public void resume() {
        removeCallbacks(hideAtEnd);
        long remainingMs = announcement == null ? 0L : announcement.getEndTime() - System.currentTimeMillis();
        if (announcement == null || !announcement.shouldShowGoldPromotion() || remainingMs <= 0L) {
            setVisibility(View.GONE);
            return;
        }
        setMessage(announcement.getText());
        setVisibility(View.VISIBLE);
        postDelayed(hideAtEnd, remainingMs);
    }

    public void pause() {
        removeCallbacks(hideAtEnd);
    }
}
