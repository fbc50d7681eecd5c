/*
 * Extends SlideInUpAnimator with a settable starting alpha, a height-scaled start offset, an
 * optional fixed add duration and chainable duration setters.
 */
package io.wondrous.sns.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class CustomSlideUpInAnimator extends SlideInUpAnimator {

    public float initialAlpha = 0.0f;
    public float translationYFactor = 1.0f;

    /**
     * Long.MIN_VALUE marks that no override is set, so c falls back to the superclass value.
     */
    public long addDurationOverride = Long.MIN_VALUE;
    @Override
    public long c(RecyclerView.ViewHolder holder) {
        return addDurationOverride == Long.MIN_VALUE ? super.c(holder) : addDurationOverride;
    }

    @Override
    public void e(RecyclerView.ViewHolder holder) {
        // The offset scales with item height: a factor of 1.0 on a 120 px row passes 120.
        ViewCompat.w0(holder.itemView, translationYFactor * holder.itemView.getHeight());
        holder.itemView.setAlpha(initialAlpha);
    }

    /**
     * Returns this so that calls can be chained.
     */
    public CustomSlideUpInAnimator withMoveDuration(long duration) {
        super.setMoveDuration(duration);
        return this;
    }

    public CustomSlideUpInAnimator withAddDuration(long duration) {
        super.setAddDuration(duration);
        return this;
    }
}
