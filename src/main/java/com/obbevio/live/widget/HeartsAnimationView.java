/*
 * Animates small icons that rise from an anchor point, fading, scaling and swaying as they go, and
 * removes each one once its duration has passed. addHeart and burst add items at the current
 * anchor. Each onDraw advances every item by the real time since the last frame, capped at 50 ms,
 * draws it from its progress fraction, drops finished items and invalidates again while any
 * remain. The anchor comes from an AnchorProvider, which onDraw queries whenever anchorDirty is
 * set by a size change or a new provider. spawnCount limits new items to five between frames.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.obbevio.R;
import com.obbevio.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Random;

/**
 * Displays a floating hearts animation from bottom to top.
 *
 * Any view that needs a "like" on it can use {@link #setViewAnchor(View)} to
 * animate from the center of another view.
 */
public class HeartsAnimationView extends View {

    /**
     * These points pair progress 0, 0.05, 0.7 and 1 with alpha 0, 1, 1 and 0.
     */
    public static final LinearInterpolator alphaInterpolator = new LinearInterpolator(
        new float[]{0f, 0.05f, 0.7f, 1f}, new float[] { 0, 1f, 1f, 0f });

    /**
     * These points pair progress 0, 0.05, 0.1 and 1 with 0, 1.5, 1 and 0.5 times the bitmap size.
     */
    public static final LinearInterpolator scaleInterpolator = new LinearInterpolator(
        new float[]{0f, 0.05f, 0.1f, 1f}, new float[] { 0, 1.5f, 1f, 0.5f });

    /**
     * Sway weight points: 0 at the start and 1 from progress 0.1 on; onDraw multiplies the sine
     * sway by this weight.
     */
    public static final LinearInterpolator swayInterpolator = new LinearInterpolator(
        new float[]{0f, 0.1f, 1f}, new float[] { 0, 1f, 1f });

    /**
     * Each item gets one of these at random; getHeartBitmap decodes them all on first use.
     */
    public static final int[] HEART_DRAWABLES = {
        R.drawable.ic_like_green_24_px,
        R.drawable.ic_heart_purple_24_px,
        R.drawable.ic_heart_orange_24_px,
        R.drawable.ic_like_red_24_px,
        R.drawable.ic_heart_pink_24_px,
        R.drawable.ic_star_blue_24_px,
    };

    /**
     * One floating icon: startX and startY are its spawn point, x and y are its end point, and
     * elapsed over duration gives its progress.
     */
    public class AnimationItem {
        public float x, y, startX, startY;
        public Bitmap bitmap;
        public int elapsed;
        public int duration;
        public final RectF destRect = new RectF();
        public boolean needsLayout = true;
        /**
         * A random start angle for the sine sway, so that items spawned together do not move in
         * step.
         */
        public float phase = random.nextFloat() * (3.14f * 2);// ~2*PI

        public AnimationItem(float x, float y, int duration, Bitmap bitmap) {
            this.bitmap = bitmap;

            // randomInt(0, 40) yields 0 to 39 and randomInt(0, 3) yields 0 to 2, so two of three
            // items drift left; the end x is up to 39 px from the spawn x.
            int i = randomInt(0, 40);
            if (randomInt(0, 3) <= 1) i = -i;
            // The end y is height / 1.3 above the spawn point: in a 1300 px view the item rises
            // 1000 px. Height is read now, so an item made while height is still 0 does not rise.
            this.startX = x;
            this.startY = y;
            this.x = x + i;

            // above the figure:
            this.y = y - (HeartsAnimationView.this.height / 1.3f);

            this.duration = duration;
        }
    }

    /**
     * Upper bound on the time step per frame, in ms. Longer gaps, including the first frame when
     * lastFrameTime is 0, advance items by only this much, so a stall slows the animation instead
     * of skipping ahead.
     */
    private static final int TIME_INTERVAL = 50;
    public boolean attached;
    /**
     * Wall-clock time of the previous onDraw; 0 before the first frame.
     */
    public long lastFrameTime;

    /**
     * Decoded once on first use and shared by all items.
     */
    public Bitmap[] heartBitmaps;

    public Paint paint;
    /**
     * Live items. onDraw removes finished ones and stops invalidating once the list is empty.
     */
    public ArrayList<AnimationItem> items = new ArrayList<>();

    /**
     * Current view size. onMeasure only grows it, up to the display size, and onSizeChanged sets
     * it exactly.
     */
    public int width;
    public int height;
    /**
     * Display size read in init; it is the upper limit for the measured size.
     */
    public int maxWidth;
    public int maxHeight;
    public final Random random = new Random();
    /**
     * Set once the layout-editor preview has been seeded, so seeding happens only on the first
     * edit-mode draw.
     */
    public boolean editModeSeeded;

    public HeartsAnimationView(Context context) {
        super(context);
        init();
    }

    public HeartsAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeartsAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Bitmap getHeartBitmap() {
        if (heartBitmaps == null) {
            heartBitmaps = new Bitmap[HEART_DRAWABLES.length];
            for (int i = 0; i < HEART_DRAWABLES.length; i++) {
                heartBitmaps[i] = BitmapFactory.decodeResource(getResources(), HEART_DRAWABLES[i]);
            }
        }
        // With min 0, randomInt returns 0 to length - 1, which is always a valid index.
        return heartBitmaps[randomInt(0, HEART_DRAWABLES.length)];
    }

    /**
     * Items added since the last frame; onDraw resets it to 0, and addHeart stops at five.
     */
    public int spawnCount;
    /**
     * Spawn point for new items, written by the anchor provider; it stays (-1, -1) until a
     * provider first succeeds.
     */
    public final Point anchorPoint = new Point(-1, -1);

    public void addHeart() {
        // Two limits apply: at most five new items per frame, and the add is refused once the list
        // holds 199 items.
        if (spawnCount < 5) {
            if (items.size() + 1 < 200) {
                items.add(new AnimationItem(anchorPoint.x, anchorPoint.y, 3500, getHeartBitmap()));
                spawnCount++;
                // Starts the draw loop if it was idle.
                invalidate();
            } else {
                // Too much stuff, stop.
            }
        }
    }

    /**
     * Spreads numItems hearts over random delays from 0 up to maxDelay ms. Each posted runnable
     * calls addHeart, so the limit of five per frame still applies when many fire together. With
     * no handler yet, as before attach, all are added at once and only the first five fit until
     * the next frame.
     */
    public void burst(int numItems, int maxDelay) {
        Handler handler = getHandler();
        int i = numItems;
        while (i --> 0) {
            if (handler != null) {
                handler.postDelayed(invalidateRunnable, (int) (random.nextFloat() * maxDelay));
            } else {
                // no handler yet: add hearts right away
                addHeart();
            }
        }
    }

    /**
     * Adds one heart each time it runs; burst posts it once per requested item.
     */
    public final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            HeartsAnimationView.this.addHeart();
        }
    };

    /**
     * Draws nextInt(max), which is 0 to max - 1, takes it modulo max - min + 1 and adds min. With
     * min 0 the modulo never changes the value, so randomInt(0, 6) gives 0 to 5.
     */
    public int randomInt(int min, int max) {
        return (random.nextInt(max) % (max - min + 1)) + min;
    }

    public void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setFilterBitmap(true);

        setFocusable(true);

        Point size = new Point();
        // Caps the measured size at the display size, so onMeasure never grows the view beyond the
        // screen.
        LiveGLSurfaceView.getDisplaySize(getContext(), size);
        maxWidth = size.x;
        maxHeight = size.y;
    }

    public static interface AnchorProvider {
        /**
         * Gets anchor position
         * @param width Width of parent view
         * @param height Height of parent view in px
         * @param point Filled by implementing class with the anchor point
         * @return True if point is valid
         */
        boolean getAnchor(int width, int height, Point point);
    }

    /**
     * The default anchor is 80% of the way across, at the bottom edge: a 1000 by 1600 px view
     * gives (800, 1600).
     */
    public AnchorProvider anchorProvider = new RelativeAnchorProvider(0.8f, 1f);

    public AnchorProvider getAnchorProvider() {
        return anchorProvider;
    }

    public static class RelativeAnchorProvider implements AnchorProvider {

        public final float ratio;

        public RelativeAnchorProvider(float xRatio, float yRatio) {
            ratio = xRatio;
        }

        @Override
        public boolean getAnchor(int width, int height, Point point) {
            point.set(Math.round(width * ratio), height);
            return true;
        }
    }

    /**
     * Anchors on the centre of another view, in window coordinates, and follows that view through
     * layout changes.
     */
    public static class ViewAnchorProvider implements AnchorProvider {

        public final View anchorView;
        public final int[] location = new int[2];

        /**
         * The point last passed to getAnchor, which is the hearts view's shared anchorPoint; later
         * layout changes of the anchor view write straight into it.
         */
        public Point anchorPoint;

        private final OnLayoutChangeListener layoutListener;

        public ViewAnchorProvider(View anchorView) {
            if (anchorView == null) throw new NullPointerException();
            this.anchorView = anchorView;
            layoutListener = new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    updateAnchor();
                }
            };
            // Removed by setAnchorProvider when this provider is replaced.
            anchorView.addOnLayoutChangeListener(layoutListener);
        }

        /**
         * Returns false and leaves the point unchanged while no point has been given yet or the
         * anchor view is not VISIBLE.
         */
        public final boolean updateAnchor() {
            if (anchorPoint != null && anchorView.getVisibility() == VISIBLE) {
                anchorView.getLocationInWindow(location);
                anchorPoint.set(
                    Math.round(location[0] + anchorView.getWidth()/2),
                    Math.round(location[1] + anchorView.getHeight()/2));
                return true;
            }
            return false;
        }

        @Override
        public boolean getAnchor(int width, int height, Point point) {
            anchorPoint = point;
            return updateAnchor();
        }
    }

    public void setAnchorProvider(AnchorProvider anchorProvider) {
        // Unhooks the old view's listener so it stops moving the shared anchorPoint.
        if (this.anchorProvider instanceof ViewAnchorProvider) {
            ViewAnchorProvider old = (ViewAnchorProvider) this.anchorProvider;
            old.anchorView.removeOnLayoutChangeListener(old.layoutListener);
        }
        this.anchorProvider = anchorProvider;
        // The new provider is queried on the next draw.
        anchorDirty = true;
    }

    public void setViewAnchor(View anchorView) {
        setAnchorProvider(new ViewAnchorProvider(anchorView));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        isInEditMode();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        isInEditMode();
    }

    public boolean anchorDirty;

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn while detached; a later invalidate restarts the loop.
        if (!attached) {
            return;
        }

        long now = System.currentTimeMillis();
        // Negative gaps from a clock change and long gaps are both clamped to 50 ms.
        int elapsed = (int) (now - lastFrameTime);
        if (elapsed < 0 || elapsed > TIME_INTERVAL) {
            elapsed = TIME_INTERVAL;
        }
        lastFrameTime = now;

        // Preview only: simulates 100 steps of 50 ms, adding a heart in about 40% of the steps, so
        // the layout editor shows hearts mid-flight.
        if (isInEditMode() && !editModeSeeded) {
            int i = 100;
            while (i --> 0) {
                AnimationItem item;
                if (Math.random() > 0.6f) {
                    addHeart();
                }
                spawnCount = 0;

                if (items.size() > 0) {
                    invalidate();
                }

                for (int j = 0; j < items.size(); j++) {
                    item = items.get(j);
                    item.elapsed += TIME_INTERVAL;
                    item.needsLayout = true;
                }
            }
            editModeSeeded = true;
        }

        if (anchorDirty) {
            // anchorDirty stays set until the provider reports success, so a hidden anchor view is
            // retried on every draw.
            if (anchorProvider != null && anchorProvider.getAnchor(width, height, anchorPoint)) {
                anchorDirty = false;
            }
        }

        int s = items.size();
        for (int i = 0; i < s; i++) {
            AnimationItem ai = items.get(i);
            if (ai != null) {

                // Progress fraction: 1750 ms into a 3500 ms life gives 0.5.
                float transValue = ai.elapsed / (float) ai.duration;

                paint.setAlpha((int) (alphaInterpolator.interpolate(transValue) * 255.0));

                Bitmap bm = ai.bitmap;
                if (ai.needsLayout) {
                    // Linear path from the spawn point to the end point: at 0.5, with startY 1600
                    // and y 600, ty is 1100.
                    float tx = (ai.x - ai.startX) * transValue + ai.startX;
                    float ty = (ai.y - ai.startY) * transValue + ai.startY;
                    float scale = scaleInterpolator.interpolate(transValue);

                    float targetWidth = ai.bitmap.getWidth() * scale;
                    float targetHeight = ai.bitmap.getHeight() * scale;

                    float swayInterpolation = swayInterpolator.interpolate(transValue);
                    // Horizontal wobble of up to 0.6 of the scaled width each way, about 7 radians
                    // of sine over the item's life, weighted by swayInterpolator.
                    float sway = 0.6f * targetWidth * (float) Math.sin(transValue * 7 + ai.phase) * swayInterpolation;

                    // Centres the scaled bitmap on the path point shifted by the sway; the next
                    // two lines set right and bottom from the width and height.
                    ai.destRect.set(tx - (targetWidth / 2) + sway, ty - (targetHeight / 2), 0, 0);
                    ai.destRect.right = ai.destRect.left + targetWidth;
                    ai.destRect.bottom = ai.destRect.top + targetHeight;
                    ai.needsLayout = false;
                }
                canvas.drawBitmap(bm, null, ai.destRect, paint);

                // Time advances after drawing, so this frame shows the state before the step.
                ai.elapsed += elapsed;
                // Makes the next frame recompute the position.
                ai.needsLayout = true;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            AnimationItem ai = items.get(i);
            if (ai != null) {
                if (ai.elapsed > ai.duration) {
                    items.remove(i);
                    // Steps the index back after a removal, so the item that shifted into slot i
                    // is not skipped.
                    i --;
                }
            }
        }

        // Allows up to five new items before the next frame.
        spawnCount = 0;

        // Keeps drawing frames only while items remain.
        if (items.size() > 0) {
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);

        // The size grows to the largest spec seen, never shrinks and never exceeds the display:
        // with maxWidth 1080, specs of 500 then 1200 give 500 then 1080.
        width = Math.min(maxWidth, Math.max(width, w));
        height = Math.min(maxHeight, Math.max(height, h));
        // Measured EXACTLY at that size, whatever the parent asked for.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
     }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // A new size moves the relative anchor, so the anchor is resolved again on the next draw.
        anchorDirty = true;
    }
}
