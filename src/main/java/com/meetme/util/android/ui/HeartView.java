/*
 * Draws an optional line of text at the bottom center and animates hearts that rise from the
 * bottom to the top over two seconds while fading out. add only queues Heart records stamped with
 * start times on the uptime clock, and onDraw works out each heart's position from the elapsed
 * time. onDraw drops finished hearts and asks for the next frame while any remain, so the view
 * drives its own animation without an animator. Each heart is drawn from the near or far bitmap
 * when one is set, otherwise as a filled path in pink or white.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The like counter of a live broadcast: its text at the bottom, and hearts that float up from it
 * and fade, the viewer's own ("near") in one icon and everyone else's ("far") in another.
 */
public class HeartView extends View {

    /**
     * Length of one heart's rise: progress runs from 0 to 1 over these 2000 ms.
     */
    private static final long FLOAT_MILLIS = 2000L;

    private static final int DEFAULT_MAX_HEARTS = 20;

    /**
     * Filled by add and drained by onDraw; entries whose start time is still in the future wait
     * here undrawn.
     */
    private final List<Heart> hearts = new ArrayList<>();

    private final Random random = new Random();

    private final Paint heartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path heartPath = new Path();

    private final float heartSize;

    @Nullable
    private Bitmap nearIcon;

    @Nullable
    private Bitmap farIcon;

    private final int nearColor = Color.rgb(0xFF, 0x40, 0x81);

    private final int farColor = Color.WHITE;

    /**
     * Caps the list in add: with 18 hearts queued, add(5, ...) queues only 2.
     */
    private final int maxHearts = DEFAULT_MAX_HEARTS;

    private boolean continuous;

    @Nullable
    private String text;

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Edge of the square each heart fills, 24dp in pixels; the rise also uses it so a heart
        // begins with its bottom on the view's bottom.
        heartSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setNearIcon(@Nullable Bitmap icon) {
        nearIcon = icon;
        invalidate();
    }

    public void setFarIcon(@Nullable Bitmap icon) {
        farIcon = icon;
        invalidate();
    }

    /** The most hearts floating at once; more are dropped. */
    public int getMaxHearts() {
        return maxHearts;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        invalidate();
    }

    /**
     * Sends {@code count} hearts up: the viewer's own when {@code near}, else someone else's.
     */
    public void add(int count, boolean fromTap, boolean near) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < count && hearts.size() < maxHearts; i++) {
            // Hearts of one burst leave one after another, and each drifts its own way.
            hearts.add(new Heart(near, now + i * 100L, (random.nextFloat() - 0.5f) * 2f));
        }
        // Requests a frame so that onDraw runs and its self-rescheduling loop begins.
        postInvalidateOnAnimation();
    }

    public void addHearts(int count, boolean fromTap, boolean near) {
        add(count, fromTap, near);
    }

    /** Drops the floating hearts; {@code redraw} clears them from the screen at once. */
    public void clear(boolean redraw) {
        // Without a redraw the last frame stays on screen until something else invalidates the
        // view; the next onDraw finds an empty list and stops rescheduling.
        hearts.clear();
        if (redraw) {
            invalidate();
        }
    }

    /** Stops the floating hearts where they are, dropping them. */
    public void stopAnimation(boolean redraw) {
        continuous = false;
        clear(redraw);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (text != null) {
            // Baseline sits one descent above the bottom, so descenders just reach the bottom
            // edge.
            canvas.drawText(text, width / 2f, height - textPaint.descent(), textPaint);
        }
        long now = SystemClock.uptimeMillis();
        Iterator<Heart> iterator = hearts.iterator();
        while (iterator.hasNext()) {
            Heart heart = iterator.next();
            // A heart started 500 ms ago gives 0.25; later hearts of a burst have future start
            // times and so a negative progress.
            float progress = (now - heart.startTime) / (float) FLOAT_MILLIS;
            if (progress >= 1f) {
                // Removed through the iterator so the list can shrink during the loop.
                iterator.remove();
                continue;
            }
            // Not started yet: kept for a later frame but not drawn.
            if (progress < 0f) {
                continue;
            }
            // Drift in [-1, 1) moves a heart up to a quarter width sideways by the end; width 400,
            // drift 1, progress 0.5 gives 200 + 50 = 250.
            float x = width / 2f + heart.drift * progress * width / 4f;
            // Height 300 and heartSize 72 at progress 0.25 gives a top of 228 × 0.75 = 171; at
            // progress 1 the top would be 0.
            float y = (height - heartSize) * (1f - progress);
            // Alpha falls linearly from 255; at progress 0.25 it is 191.
            drawHeart(canvas, heart.near, x, y, (int) (255 * (1f - progress)));
        }
        // Waiting hearts count too, so a staggered burst keeps frames coming until its last heart
        // finishes.
        if (!hearts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private void drawHeart(Canvas canvas, boolean near, float centerX, float top, int alpha) {
        Bitmap icon = near ? nearIcon : farIcon;
        // drawBitmap takes its transparency from the paint, so alpha is set before the bitmap
        // branch.
        heartPaint.setAlpha(alpha);
        float left = centerX - heartSize / 2f;
        if (icon != null) {
            canvas.drawBitmap(icon, null, new RectF(left, top, left + heartSize, top + heartSize), heartPaint);
            return;
        }
        heartPaint.setColor(near ? nearColor : farColor);
        // setColor replaces the whole ARGB value, alpha included, so the fade alpha is set again
        // after it.
        heartPaint.setAlpha(alpha);
        float s = heartSize;
        heartPath.reset();
        // Two mirrored cubic curves around centerX run from the bottom point at 0.9 of the size,
        // through the lobes, to the notch at 0.3, and back.
        heartPath.moveTo(centerX, top + s * 0.9f);
        heartPath.cubicTo(left - s * 0.1f, top + s * 0.5f, left + s * 0.15f, top, centerX, top + s * 0.3f);
        heartPath.cubicTo(left + s * 0.85f, top, left + s * 1.1f, top + s * 0.5f, centerX, top + s * 0.9f);
        heartPath.close();
        canvas.drawPath(heartPath, heartPaint);
    }

    private static final class Heart {
        final boolean near;
        final long startTime;
        /**
         * Horizontal direction and strength, in [-1, 1) as add computes it.
         */
        final float drift;

        Heart(boolean near, long startTime, float drift) {
            this.near = near;
            this.startTime = startTime;
            this.drift = drift;
        }
    }
}
