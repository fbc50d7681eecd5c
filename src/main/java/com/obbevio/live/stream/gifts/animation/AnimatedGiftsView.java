package com.obbevio.live.stream.gifts.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obbevio.R;
import com.obbevio.api.v1.model.room.GiftItem;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.util.ViewUtils;

import util.text.builder.helper.TextBuilderHelper;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This view is responsible for rendering gift animations and playing sounds for live stream.
 * It will only keep track of a fixed number of views in order to simulate an infinite list
 * using recycled views.
 * Loading of the gift's user photo, image and sound is done through a GiftItemInfoCache.
 */
public class AnimatedGiftsView extends SlidingUpViewGroup {

    // gifts that have been put on screen, keyed by gift item key
    public Map<String, GiftItemInfo> shownGifts = new LinkedHashMap<>();
    // collects info (async) about the gifts waiting to be displayed
    public GiftItemInfoCache infoCache;

    /**
     * Only the most recent multiplier animation is kept; it is cancelled on detach if it is still
     * running.
     */
    public ValueAnimator animator;

    public CountDownTimer tickTimer;

    // used to play the 'sound effect' for the currently displayed gift
    public MediaPlayer player;
    public boolean soundEnabled = true;

    public AnimatedGiftsView(Context context) {
        super(context);
    }

    public AnimatedGiftsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedGiftsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showGift(View giftItemView, GiftItemInfo giftItemInfo) {

        ((TextView) giftItemView.findViewById(R.id.user_name))
                .setText(giftItemInfo.giftItem.user().displayName());

        ((TextView) giftItemView.findViewById(R.id.sent_gift_text))
                .setText(giftItemInfo.giftItem.gift().name());

        ((ImageView) giftItemView.findViewById(R.id.user_image))
                .setImageBitmap(giftItemInfo.userPhoto);

        ((ImageView) giftItemView.findViewById(R.id.gift_image))
                .setImageBitmap(giftItemInfo.giftImage);

        // upToDate is false for a new gift or after a repeat raised count. Every tick calls
        // showGift for each tagged view, so this block runs once per change. Resetting shownAt
        // restarts that item's display time.
        if(!giftItemInfo.upToDate){
            giftItemInfo.shownAt = System.currentTimeMillis();
            giftItemInfo.upToDate = true;

            final TextView multiplierTxt = (TextView)
                    giftItemView.findViewById(R.id.sent_gift_multiplier);

            // The text never reads "x1". With count 1 it says "x2" but is hidden below; with count
            // 3 it reads "x3".
            multiplierTxt.setText(
                    TextBuilderHelper.startBuilder("x").append(Math.max(2, giftItemInfo.count)).toString()
            );

            // play an animation to show gift count
            // flip the animation to set correct final state
            animator = ValueAnimator.ofFloat(16f, 60f);
            animator.setDuration(300);
            animator.addUpdateListener(animation -> multiplierTxt.setTextSize((Float) animation.getAnimatedValue()));
            // reverse() plays from 60 down to 16 sp over 300 ms, so the text settles at the small
            // size.
            animator.reverse();

            ViewUtils.setVisibleOrInvisible(multiplierTxt, giftItemInfo.count > 1);
        }
    }

    /**
     * Add a gift item for display into the view
     */
    public void addGift(GiftItem giftItem) {
        // Gifts with the same key are merged into one entry, whether it is on screen or still
        // pending.
        if (shownGifts.containsKey(GiftItemInfo.keyOf(giftItem))) {
            // already on screen: increment the amount so the higher number is shown again
            GiftItemInfo giftItemInfo = shownGifts.get(GiftItemInfo.keyOf(giftItem));
            giftItemInfo.count += 1;
            // Clearing upToDate makes the next tick replay the count animation and extend the
            // display time.
            giftItemInfo.upToDate = false;
        } else {
            String key = GiftItemInfo.keyOf(giftItem);
            if (infoCache.pending.containsKey(key)) {
                // still waiting to be shown: increment the queued amount
                GiftItemInfo giftItemInfo = infoCache.pending.get(key);
                giftItemInfo.count += 1;
                giftItemInfo.upToDate = false;
            } else {
                // start loading the user photo, gift image and sound of a new gift
                GiftItemInfo giftItemInfo = new GiftItemInfo();
                giftItemInfo.giftItem = giftItem;
                // Three loads run asynchronously. A pending gift is picked up only once userPhoto,
                // giftImage and soundFile are all non-null.
                infoCache.imageLoader.loadUserPhoto(giftItem.user().photoTemplateUrl(),
                        new GiftItemInfoCache.UserPhotoCallback(infoCache, giftItemInfo));
                infoCache.imageLoader.load(infoCache.urlFormatter.resolve(giftItemInfo.giftItem.gift().imageTemplateUrl()))
                        .into(new GiftItemInfoCache.GiftImageCallback(infoCache, giftItemInfo));
                String sound = giftItemInfo.giftItem.gift().sound();
                if (TextUtils.isEmpty(sound)) {
                    // NO_SOUND counts as "loaded", so a gift without sound is not stuck waiting
                    // for soundFile.
                    giftItemInfo.soundFile = GiftItemInfo.NO_SOUND;
                } else {
                    Glide.with(infoCache.context).downloadOnly().load(sound).into(new GiftItemInfoCache.SoundFileTarget(infoCache, giftItemInfo));
                }
                infoCache.pending.put(key, giftItemInfo);
            }
        }
    }

    /**
     * Call this before the view is attached and before addGift, because both the tick and addGift
     * use infoCache. numberOfViews must be at least 1, since the tick reads the last child.
     */
    public void setupViews(TaggedImageLoader imageLoader, int numberOfViews, @LayoutRes int giftItemView) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM);

        infoCache = new GiftItemInfoCache(getContext(), imageLoader);

        // create the buffer of views that will form the simulated list
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0;i < numberOfViews; i++) {
            View v = inflater.inflate(giftItemView, this, false);
            // Views use INVISIBLE rather than GONE: they keep their slot, and the tick looks for
            // INVISIBLE views to reuse.
            v.setVisibility(View.INVISIBLE);
            addView(v);
        }
    }

    /**
     * Called on playback completion. The argument is ignored and the field is released. Nulling
     * player lets the tick start the next gift.
     */
    public void releasePlayer(MediaPlayer __releasedMediaPlayer) {
        player.reset();
        player.release();
        player = null;
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ///////////////////////////////////////////////////
        /// TIMER TICK ////////////////////////////////////
        ///////////////////////////////////////////////////
        tickTimer = new CountDownTimer(Long.MAX_VALUE, 100) {
            @Override public void onTick(long timeLeft) {
                if (currentGift == null) {
                    // take the first gift whose photo, image and sound have all been loaded;
                    // if there is none, no new gift will be shown on this tick
                    GiftItemInfo nextGift = null;
                    Iterator<GiftItemInfo> iterator = infoCache.pending.values().iterator();
                    while (iterator.hasNext()) {
                        GiftItemInfo info = iterator.next();
                        if (info.userPhoto != null && info.giftImage != null && info.soundFile != null) {
                            // The loop breaks right after the removal and the iterator is never
                            // used again, so no ConcurrentModificationException occurs.
                            infoCache.pending.remove(info.getKey());
                            nextGift = info;
                            break;
                        }
                    }
                    currentGift = nextGift;

                    if (currentGift != null) {
                        shownGifts.put(currentGift.getKey(), currentGift);
                    }
                }

                // update the text / status of currently visible gift items
                for (int i = 0; i < getChildCount(); i++) {
                    View v = getChildAt(i);
                    // Only views that have shown a gift carry a tag.
                    GiftItemInfo g = (GiftItemInfo) v.getTag();
                    if (g != null) {
                        showGift(v, g);
                    }
                }

                // While any counted slide animation is running, nothing new is hidden or shown on
                // this tick.
                if (activeCount > 0) {
                    return;
                }

                for (int i = 0; i < getChildCount(); i++) {
                    View v = getChildAt(i);
                    if (v.getVisibility() != View.VISIBLE) {
                        continue;
                    }

                    GiftItemInfo g = (GiftItemInfo) v.getTag();
                    // Once shownAt is Long.MAX_VALUE, now minus shownAt is negative, so a hiding
                    // item never passes this test again.
                    if (System.currentTimeMillis() - g.shownAt > DURATION) {
                        // mark as hiding so the item is not animated out again
                        g.shownAt = Long.MAX_VALUE;

                        // Several items can start hiding on the same tick; each one is counted.
                        activeCount++;

                        v.setTranslationY(0f);
                        v.setTranslationX(0f);

                        v.animate()
                                .translationX(-getMeasuredWidth())
                                .setDuration(500L)
                                .setListener(new HideEndListener(AnimatedGiftsView.this, v));
                    }
                }

                // A new gift is shown only when no sound is playing, so gift sounds never overlap.
                if (!(player != null && player.isPlaying())) {
                    // if the last view is in use, move a hidden view to the end of the view list
                    // allowing for the simulation of having an infinite list of gift items
                    if (getChildAt(getChildCount() - 1).getVisibility() != INVISIBLE) {
                        if (currentGift != null) {
                            // Searching backwards from the second-to-last view picks the hidden
                            // view nearest the bottom. If none is hidden, the gift stays in
                            // currentGift for a later tick.
                            for (int i = getChildCount() - 2; i >= 0; i--) {
                                View v = getChildAt(i);
                                if (v.getVisibility() == INVISIBLE) {
                                    removeView(v);
                                    addView(v, getChildCount());
                                    break;
                                }
                            }
                        }
                    }

                    if (currentGift != null) {
                        View v = getChildAt(getChildCount() - 1);
                        if (v.getVisibility() == INVISIBLE) {
                            showGift(v, currentGift);

                            if (soundEnabled) {
                                File mediaSrc = currentGift.soundFile;

                                if (!GiftItemInfo.NO_SOUND.equals(mediaSrc)) {
                                    Uri mediaSrcUri = Uri.fromFile(mediaSrc);
                                    player = MediaPlayer.create(getContext(), mediaSrcUri);
                                    if (player != null) {
                                        player.setOnCompletionListener(AnimatedGiftsView.this::releasePlayer);
                                        player.start();
                                    }
                                }
                            }
                            // store the gift info on the gift view
                            v.setTag(currentGift);

                            activeCount++;

                            v.setVisibility(VISIBLE);
                            v.setTranslationX(-getMeasuredWidth());
                            v.setTranslationY(0f);

                            // slide item from left to right
                            v.animate()
                                    .translationX(0f)
                                    .setDuration(500L)
                                    .setListener(new ShowEndListener(AnimatedGiftsView.this));

                            // Cleared only when the gift was actually placed. Otherwise it stays
                            // set and no other pending gift is taken.
                            currentGift = null;
                        }
                    }
                }
            }
            @Override public void onFinish() {}
        }.start();
    }


    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        tickTimer.cancel();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (player != null) {
            releasePlayer(player);
        }
    }

    public void setSoundEnabled(boolean __soundEnabled) {
        soundEnabled = __soundEnabled;
    }

}
