package com.obbevio.live.stream.gifts.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

/**
 * Base for stacks of gift views. Subclasses show a gift, and their end listeners lower
 * activeCount.
 */
public abstract class SlidingUpViewGroup extends LinearLayout {

    /**
     * 2000 ms.
     */
    public final static long DURATION = TimeUnit.SECONDS.toMillis(2);

    /**
     * Running animation count, decremented by the end listeners SlidingUpViewGroup$1 and $2.
     */
    public int activeCount;

    public GiftItemInfo currentGift = null;

    public SlidingUpViewGroup(Context context) {
        super(context);
    }

    public SlidingUpViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void showGift(View v, GiftItemInfo gift);
}
