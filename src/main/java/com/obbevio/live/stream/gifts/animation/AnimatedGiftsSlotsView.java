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

/**
 * Cycles three item views, sliding one in or out at a time. isAnimating blocks new work until the
 * running animation ends.
 */
public class AnimatedGiftsSlotsView extends LinearLayout {
    // used to "tick" time while the view is attached
    public Handler handler;
    public int slideDistance;

    public boolean isAnimating;
    public HashMap<View, Long> lastShownTimes = new HashMap<View, Long>();
    public ArrayList<View> unboundViews = new ArrayList<View>();
    /**
     * INVISIBLE keeps each hidden view's slot in the vertical layout.
     */
    public int hiddenVisibility = View.INVISIBLE;

    public AnimatedGiftsSlotsView(Context context) {
        super(context);
    }

    public AnimatedGiftsSlotsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedGiftsSlotsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // around 20% chance of triggering for now
            tryShowGift(Math.random() < 0.2 ? "data" : null);

            // Once detach nulls handler, the ticker stops posting itself again.
            if(handler != null) {
                handler.postDelayed(ticker, 500);
            }
        }
    };

    // returns the last child that is not showing a gift
    private View getBestUnboundView() {
        View bestView = null;

        // Searching from the end returns the bottom-most free view.
        for(int i = getChildCount() - 1; i >= 0; --i){
            View child = getChildAt(i);
            if(unboundViews.contains(child)) {
                // found one
                bestView = child;
                break;
            }
        }

        return bestView;
    }

    private int getNumBound() {
        return getChildCount() - getNumUnbound();
    }

    private int getNumUnbound() {
        return unboundViews.size();
    }

    public boolean tryShowGift(String gift) {
        // While animating, both the timeout check and new gifts are skipped for this tick.
        if(isAnimating){
            // animations are running, don't show a new gift
            return false;
        }

        // update animation states for each of the views
        // if a view needs to be hidden move it out
        // it shouldn't be too big of a deal to loop because there shouldn't be too many views
        long currentTime = System.currentTimeMillis();
        View child;

        for(int i = getChildCount() - 1; i >= 0; --i){
            child = getChildAt(i);
            if(child.getVisibility() == VISIBLE) {
                // collect the last time the view was shown
                // if it hasn't been shown, just pick the oldest timestamp
                long lastShownTime = 0;
                Long lastShownTimesObj = lastShownTimes.get(child);

                if(lastShownTimesObj != null){
                    lastShownTime = lastShownTimesObj;
                }

                // last time view was shown + 7 sec (animation + static time) should occur before current time
                // to trigger hiding the view
                if(currentTime > lastShownTime + 7000){
                    isAnimating = true;
                    child.animate()
                            .translationX(-slideDistance)
                            .setDuration(500)
                            .setListener(new AnimatedGiftsSlotsView.HideViewAfterAnimationListener(this, child));
                }
            }
        }

        if(gift != null){
            // wants to display a gift
            // find a view to put it in
            child = getBestUnboundView();
            // All three views are in use, so this gift is dropped.
            if(child == null){
                // couldn't find a view to use
                return false;
            }

            isAnimating = true;
            child.setVisibility(VISIBLE);
            child.setTranslationX(-slideDistance);
            // perform animation to put it in
            child.animate()
                    .translationX(0)
                    .setDuration(500)
                    .setListener(new AnimatedGiftsSlotsView.OnAnimationFinishedListener(this));

            // log when the view was shown
            // and mark it so it can't be used again
            lastShownTimes.put(child, currentTime);

            // The view becomes available again only when its hide animation ends.
            setUnbound(child, false);
            return true;
        }

        // didn't display a gift
        return false;
    }

    /**
     * Adding is idempotent, so a view is never listed twice.
     */
    public final void setUnbound(View child, boolean unbound) {
        if(unbound){
            if(!unboundViews.contains(child)) {
                unboundViews.add(child);
            }
        } else {
            unboundViews.remove(child);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final int slideDistance = ViewUtils.dpToPx(getContext(), 206);
        ViewUtils.dpToPx(getContext(), 52);

        this.slideDistance = slideDistance;
        // The views are rebuilt on each attach, so there are always exactly three.
        removeAllViews();
        unboundViews.clear();
        lastShownTimes.clear();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // create the buffer of views that will form the simulated list
        for (int i = 0;i < 3; i++) {
            View v = inflater.inflate(R.layout.stream_gift_anim_item, this, false);
            v.setVisibility(hiddenVisibility);
            addView(v);
            setUnbound(v, true);

            TextView nameView = ((TextView)v.findViewById(R.id.user_name));
            nameView.setText("Item " + i);
        }

        setOrientation(LinearLayout.VERTICAL);

        // setup the post for recursive feed updates
        handler = getHandler();
        // getHandler() is available here because the view is attached. The first tick runs after
        // 100 ms.
        handler.postDelayed(ticker, 100);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // clear the recursive delay
        handler.removeCallbacks(ticker);
        handler = null;
    }

    static class OnAnimationFinishedListener extends AnimatorListenerAdapter {
        private final AnimatedGiftsSlotsView BASE;

        public OnAnimationFinishedListener(AnimatedGiftsSlotsView base) {
            this.BASE = base;
        }

        @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            BASE.isAnimating = false;
        }
    }

    static class HideViewAfterAnimationListener extends AnimatorListenerAdapter {
        private final AnimatedGiftsSlotsView BASE;
        private final View view;

        public HideViewAfterAnimationListener(AnimatedGiftsSlotsView base, View view) {
            this.BASE = base;
            this.view = view;
        }

        @Override public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // Hides the view again, ends the animating state and frees the view for a new gift.
            view.setVisibility(BASE.hiddenVisibility);
            BASE.isAnimating = false;
            BASE.setUnbound(view, true);
        }

    }

}
