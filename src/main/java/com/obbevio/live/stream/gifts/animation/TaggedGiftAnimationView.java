/*
 * Plays gift animations one at a time from a FIFO queue on a Lottie view. enqueue accepts only
 * gifts that have a high or medium asset or inline JSON. A 100 ms timer started in init starts the
 * head once nothing is playing and marks it played, and the end listener then removes it and hides
 * the view. The head stays queued while it plays, so the timer does not start another gift;
 * cancelAnimation empties the queue and stops the timer.
 */
package com.obbevio.live.stream.gifts.animation;

import android.animation.Animator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.obbevio.api.v1.model.StreamGift;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.live.util.HighLottieGifts;
import com.obbevio.live.util.MediumLottieGifts;
import com.obbevio.util.ViewUtils;

import java.util.LinkedList;

public class TaggedGiftAnimationView extends LottieAnimationView {

    /**
     * The head is the gift playing or the next to play; GiftTracker.played tells the two apart.
     */
    public final LinkedList<GiftTracker> queue = new LinkedList<>();

    public CountDownTimer tickTimer;

    /**
     * Duration written to the animator at start: 3500 ms for high and inline-JSON gifts, 3000 ms
     * for medium gifts.
     */
    public int mAnimDuration = 3000;

    public TaggedGiftAnimationView(Context context) {
        super(context);
        init();
    }

    /**
     * Builds the static name map lazily, then checks the gift's name against it; isMediumGift does
     * the same with its own map.
     */
    public boolean isHighGift(GiftItem giftItem) {
        String giftName = giftItem.gift().name();
        if (HighLottieGifts.sGiftMap == null) {
            HighLottieGifts.initGiftMap();
        }
        return HighLottieGifts.sGiftMap.containsKey(giftName);
    }

    public boolean isMediumGift(GiftItem giftItem) {
        String giftName = giftItem.gift().name();
        if (MediumLottieGifts.sGiftMap == null) {
            MediumLottieGifts.initGiftMap();
        }
        return MediumLottieGifts.sGiftMap.containsKey(giftName);
    }

    public void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                TaggedGiftAnimationView.GiftTracker peek = queue.peek();
                // Removes the head only if it was started, so an end event while the head is
                // unplayed leaves the queue alone.
                if (peek != null && peek.played) {
                    queue.poll();//next
                    ViewUtils.setVisible(TaggedGiftAnimationView.this, false);//hide
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                ViewUtils.setVisible(TaggedGiftAnimationView.this, true);
                // Both values are written to the animator that just started, replacing Lottie's
                // own duration with mAnimDuration.
                animation.setStartDelay(3000);//delay 3 seconds
                animation.setDuration(mAnimDuration);//reset duration
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Polls the queue and starts the next gift once nothing is playing
        tickTimer = new CountDownTimer(Long.MAX_VALUE, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer's total time is Long.MAX_VALUE, so it keeps ticking every 100 ms until
                // cancelAnimation cancels it.
                TaggedGiftAnimationView.GiftTracker peek = queue.peek();
                if (peek != null && !peek.played && !TaggedGiftAnimationView.this.isAnimating()) {
                    GiftItem gift = peek.gift;
                    // Sources are tried in the same order as in enqueue: high map, medium map,
                    // then inline JSON; playGift still prefers inline JSON when a gift has it.
                    if (isHighGift(gift)) {
                        mAnimDuration = 3500;
                        if (HighLottieGifts.sGiftMap == null) {
                            HighLottieGifts.initGiftMap();
                        }
                        playGift(gift.gift(), HighLottieGifts.sGiftMap.get(gift.gift().name()));
                    } else if(isMediumGift(gift)) {
                        mAnimDuration = 3000;
                        if (MediumLottieGifts.sGiftMap == null) {
                            MediumLottieGifts.initGiftMap();
                        }
                        playGift(gift.gift(), MediumLottieGifts.sGiftMap.get(gift.gift().name()));
                    } else if(gift.gift().animationJson() != null) {
                        mAnimDuration = 3500;
                        setAnimationFromJson(gift.gift().animationJson().toString());
                    }
                    playAnimation();
                    // Marking the gift played keeps later ticks from restarting it and lets the
                    // end listener dequeue it.
                    peek.played = true;
                }
            }

            @Override
            public void onFinish() {

            }
        };
        tickTimer.start();
    }

    @Override
    public void cancelAnimation() {
        // The timer is started only in init, so in this class no later gift plays after this call.
        queue.clear();
        super.cancelAnimation();
        tickTimer.cancel();
        ViewUtils.setVisible(TaggedGiftAnimationView.this, false);
    }

    /**
     * Inline JSON takes precedence; otherwise giftAnimation is loaded as an asset name.
     */
    public final void playGift(StreamGift gift, String giftAnimation) {
        if (gift.animationJson() == null){
            setAnimation(giftAnimation);
        } else {
            setAnimationFromJson(gift.animationJson().toString());
        }
    }

    /**
     * Pairs a gift with whether its playback has started.
     */
    public static class GiftTracker {
        public GiftItem gift;
        public boolean played;

        public GiftTracker(GiftItem gift, boolean played) {
            this.gift = gift;
            this.played = played;
        }
    }

    public void enqueue(GiftItem gift) {
        // Gifts with none of the three animation sources are dropped and never queued.
        if (isHighGift(gift) || isMediumGift(gift) || gift.gift().animationJson() != null) {
            TaggedGiftAnimationView.GiftTracker tracker = new TaggedGiftAnimationView.GiftTracker(gift, false);
            queue.add(tracker);
        }
    }

    public TaggedGiftAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TaggedGiftAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
