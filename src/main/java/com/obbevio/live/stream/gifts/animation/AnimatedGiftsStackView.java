/*
 * Runs a self-driving stack of four gift rows: a handler tick every 500 ms calls tryShowGift. That
 * call slides the top row out after it has been visible for 7 seconds, shifts the other visible
 * rows up, and slides a hidden row in from the left when data is given. Rows move between shown
 * and a hidden pool kept in unboundViews, with show times kept in visibleSince. One animating flag
 * blocks new calls while a slide runs, and the loop starts in onAttachedToWindow and stops in
 * onDetachedFromWindow.
 */
package com.obbevio.live.stream.gifts.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AnimatedGiftsStackView extends LinearLayout {

    /**
     * Set from getHandler() on attach and nulled on detach; tickRunnable reposts itself only while
     * this is non-null.
     */
    public Handler handler;

    /**
     * Shared by every slide in tryShowGift; whichever animation ends first clears it, and while it
     * is true tryShowGift returns false at once.
     */
    public boolean animating;

    /**
     * Horizontal slide distance in pixels (206 dp, converted in onAttachedToWindow); rows exit to
     * -slideX and enter from -slideX.
     */
    public int slideX;

    /**
     * Vertical shift in pixels (52 dp) applied to rows moving up when the top row leaves.
     */
    public int slideY;

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // About one tick in five passes data; the rest pass null, which can still expire the
            // top row but never shows a new one.
            boolean showGift = Math.random() < 0.2;
            tryShowGift(showGift ? "data" : null);

            Handler h = handler;
            if (h != null) {
                h.postDelayed(tickRunnable, 500);
            }
        }
    };

    /**
     * Time in ms when each row was last shown; a row with no entry counts as shown at 0, so it can
     * be hidden at once.
     */
    public HashMap<View, Long> visibleSince = new HashMap<>();

    /**
     * Rows that are hidden and free to show a gift; setUnbound keeps duplicates out.
     */
    public ArrayList<View> unboundViews = new ArrayList<>();

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the vertical layout.
     */
    public int hiddenVisibility = View.GONE;

    private int getNumBound() {
        return getChildCount() - getNumUnbound();
    }

    private int getNumUnbound() {
        return unboundViews.size();
    }

    /**
     * Returns true only when a row was started sliding in; a false result may still have started
     * the top row's exit.
     */
    public boolean tryShowGift(String giftData) {
        if (animating) {
            return false;
        }
        int numBound = 0;

        // Relies on at least one child, which onAttachedToWindow provides by creating four.
        View firstGift = getChildAt(0);
        View lastUnbound = null;

        long now = System.currentTimeMillis();
        boolean hidTop = false;

        if (firstGift.getVisibility() == View.VISIBLE) {
            Long visibleSince = this.visibleSince.get(firstGift);
            // Example: shown at 10000 with now at 17001 gives 17001 > 17000, so the row leaves; at
            // exactly 17000 it stays.
            boolean enoughTime  = now > (visibleSince != null ? visibleSince : 0) + 7000;
            if (enoughTime) {
                hidTop = true;
                animating = true;
                firstGift.animate()
                        .translationX(-slideX)
                        .setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Hiding the row and re-adding it recycles it as the last child
                                // and returns it to the pool, so the next row becomes child 0.
                                firstGift.setVisibility(hiddenVisibility);
                                // move to bottom of list.
                                removeView(firstGift);
                                addView(firstGift);
                                animating = false;
                                setUnbound(firstGift, true);
                            }
                        });
            }

        } else {
            // A hidden top row is the first slot to fill.
            lastUnbound = firstGift;
        }

        // Slide the remaining visible gifts up once the top one leaves
        for (int i = 1, n = getChildCount() - 1; i < n; i++) {
            // Only children 1 to count-2 are checked, so the last child is neither shifted nor
            // picked here; it serves as the fallback slot below.
            View gift = getChildAt(i);
            if (gift.getVisibility() == View.VISIBLE) {
                if (hidTop) {
                    animating = true;
                    // Starting from 0 and animating to -slideY moves the row up by one slot; the
                    // offset is cleared when the animation ends.
                    gift.setTranslationY(0);
                    gift.animate()
                            .translationY(-slideY)
                            .setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    gift.setTranslationY(0);
                                    animating = false;
                                }
                            });
                    // Counts rows moving up; it stays 0 when the top row is not leaving.
                    numBound++;
                }

            } else if (lastUnbound == null) {
                lastUnbound = gift;
            }
        }

        // Goes on only with data and either a leaving top row with at least one row moving up, or
        // more than one row in the pool. Example: at start all four rows are pooled, so the first
        // data tick fills child 0.
        if (giftData == null || !((hidTop && numBound > 0) || getNumUnbound() > 1)) {
            return false;
        }

        // The first hidden row found wins; if there is none, the last child is used, and the pool
        // check below still guards it.
        View gift = lastUnbound != null ? lastUnbound : getChildAt(getChildCount() - 1);

        // Rejects a row that is already showing a gift.
        if (!unboundViews.contains(gift)) {
            return false;
        }

        boolean countsAsBound = numBound > 0;
        animating = true;
        gift.setVisibility(View.VISIBLE);
        gift.setTranslationX(-slideX);
        // When rows are moving up, the new row also starts at -slideY to line up with them; only X
        // is animated, and Y is reset to 0 at the end.
        gift.setTranslationY(countsAsBound ? -slideY : 0);
        gift.animate()
                .translationX(0)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        gift.setTranslationY(0);
                        animating = false;
                    }
                });
        // Records the show time that the 7 s check reads once this row reaches the top.
        visibleSince.put(gift, now);
        setUnbound(gift, false);

        return true;
    }

    /**
     * Adds without duplicates; removing a row that is not in the pool does nothing.
     */
    public final void setUnbound(View v, boolean unbound) {
        if (unbound) {
            if (!unboundViews.contains(v)) {
                unboundViews.add(v);
            }
        } else {
            unboundViews.remove(v);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The pixel distances depend on display density, so they are converted from dp through the
        // context.
        slideX = ViewUtils.dpToPx(getContext(), 206);
        slideY = ViewUtils.dpToPx(getContext(), 52);

        // Clears the rows and all bookkeeping so each attach starts with four fresh, hidden,
        // pooled rows.
        removeAllViews();
        unboundViews.clear();
        visibleSince.clear();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        int n = 4;
        for (int i = 0; i < n; i++) {
            // Inflated with attachToRoot false so this parent supplies the layout params, and
            // addView then attaches the row explicitly.
            View gift = inflater.inflate(R.layout.stream_gift_anim_item, this, false);
            gift.setVisibility(hiddenVisibility);
            addView(gift);
            setUnbound(gift, true);

            ((TextView) gift.findViewById(R.id.user_name)).setText("Item " + i);
        }

        setOrientation(LinearLayout.VERTICAL);

        // getHandler() is available while attached; the first tick runs 100 ms later.
        handler = getHandler();
        handler.postDelayed(tickRunnable, 100);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Nulling the handler stops a tick that is already running from reposting.
        handler.removeCallbacks(tickRunnable);
        handler = null;
    }

    public AnimatedGiftsStackView(Context context) {
        super(context);
    }

    public AnimatedGiftsStackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedGiftsStackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
