/*
 * One row of the two-row gift display, with its own small state machine. bind fills the row's
 * views from a GiftMessage and leaves it OFFSCREEN_POPULATED. slideIn moves it to BOTTOM and
 * starts the hide timer, and slideOut lifts it, with an end action that marks it TOP. The hide
 * runnable fades it and calls reset, which returns it to OFFSCREEN_EMPTY. The message queue and
 * the partner row live on the parent view, which the end-of-animation runnables consult to choose
 * what moves next.
 */
package io.wondrous.sns.chat.ui.views;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;

import androidx.core.content.ContextCompat;

import com.meetme.util.Strings;

import io.wondrous.sns.data.model.gifts.ProductRequirementExtKt;
import io.wondrous.sns.data.model.levels.LevelGiftPillCategory;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.gifts.GiftAwardTextFormatter;

import sns.core.R;

public final class GiftMessageSlot {

    public final SnsAnimatingGiftMessagesView parentView;

    /**
     * RGB channel values, 0 to 255, that showMultiplier blends between for the multiplier text
     * colour as the count grows.
     */
    public final int[] startColors;
    public final int[] endColors;

    public final int index;
    public final ViewGroup rootView;

    public final TextView nameView;
    public final TextView multiplierView;
    public final TextView messageView;
    public final TextView awardView;
    public final ImageView avatarView;
    public final ImageView giftView;
    public final TextView viewerLevelView;
    public final RelativeLayout gradientView;

    /**
     * Set by bind and cleared by reset and by the hide runnable; enqueueMessage merges repeats
     * only into a populated row, and slideOut lifts only a populated row.
     */
    public boolean populated = false;
    public GiftMessageState state = GiftMessageState.OFFSCREEN_EMPTY;

    public GiftMessage currentMessage;
    public final GiftAwardTextFormatter awardFormatter;
    /**
     * Latest hide timer posted on the parent; each restart removes it before posting a new one.
     */
    public GiftMessageRunnable hideRunnable;

    public GiftMessageSlot(SnsAnimatingGiftMessagesView parent, int index, ViewGroup rootView) {
        this.startColors = new int[]{255, 255, 0};
        this.endColors = new int[]{255, 0, 204};
        this.parentView = parent;

        this.awardFormatter = new GiftAwardTextFormatter(parent.getContext());

        this.index = index;
        this.rootView = rootView;

        this.nameView = rootView.findViewById(R.id.lbl_name);
        this.multiplierView = rootView.findViewById(R.id.lbl_multiplier);
        this.messageView = rootView.findViewById(R.id.lbl_message);
        this.awardView = rootView.findViewById(R.id.lbl_award);
        this.avatarView = rootView.findViewById(R.id.img_avatar);
        this.giftView = rootView.findViewById(R.id.img_gift);
        this.viewerLevelView = rootView.findViewById(R.id.lbl_viewer_level);
        this.gradientView = rootView.findViewById(R.id.rl_gradient_view);
    }

    /**
     * Cancels the pending hide timer, stops animations and restores full alpha, no vertical offset
     * and INVISIBLE, so the row is ready to be bound and slid in again; slideIn sets the
     * horizontal offset itself.
     */
    public final void reset() {
        parentView.removeCallbacks(hideRunnable);
        rootView.clearAnimation();
        rootView.setAlpha(1);
        rootView.setVisibility(View.INVISIBLE);
        rootView.setTranslationY(0);
        this.state = GiftMessageState.OFFSCREEN_EMPTY;
        multiplierView.setVisibility(View.INVISIBLE);
        this.populated = false;
    }

    /**
     * If the loader throws IllegalArgumentException, the remaining image is not loaded, but the
     * rest of the message is still bound.
     */
    public final void bind(GiftMessage message) {
        currentMessage = message;

        try {
            if (avatarView != null) {
                parentView.imageLoader.loadImage(message.avatarUrl, avatarView, parentView.avatarOptions);
            }
            parentView.imageLoader.loadImage(message.giftImageUrl, giftView, parentView.giftImageOptions);
        } catch (IllegalArgumentException e) {
            // The images cannot be loaded; bind the rest of the message without them
        }
        if (nameView != null) {
            nameView.setText(message.name);
        }
        if (messageView != null) {
            String giftTo = message.senderName;
            String giftMessage;
            // The named text is used unless Strings.isEmpty returns true for the sender name.
            if (!Strings.isEmpty(giftTo)) {
                giftMessage = parentView.getResources().getString(R.string.sns_broadcast_gift_animating_message, giftTo);
            } else {
                giftMessage = parentView.getResources().getString(R.string.sns_broadcast_gift_animating_message_unnamed);
            }
            messageView.setText(giftMessage);
        }

        if (awardView != null) {
            int unitValue = currentMessage.unitValue;
            // Shows the gem value times the count, e.g. 5 × 3 = 15. A zero value hides the award
            // view.
            if (unitValue > 0) {
                int value = unitValue * currentMessage.count;
                awardView.setVisibility(View.VISIBLE);
                awardView.setText(awardFormatter.format(value));
            } else {
                awardView.setVisibility(View.GONE);
            }
        }

        // Gradient and level work needs both the level pill and the avatar view, since the avatar
        // background takes the level group's colour; a row lacking either keeps its previous
        // gradient.
        if (viewerLevelView != null && avatarView != null && message.level != null) {
            LevelGroup levelGroup = message.level.getLevelGroup();

            ((GradientDrawable) avatarView.getBackground()).setColor(levelGroup.getColor());

            // A message carrying the ALL category's key gets the level-coloured gradient. One
            // carrying the EXCLUSIVE key gets it only when hasRequirements returns true for its
            // requirements. All others get the default gradient.
            String exclusiveGiftKey = LevelGiftPillCategory.ALL.getCategory();
            String premiumOnlyGiftKey = LevelGiftPillCategory.EXCLUSIVE.getCategory();

            if (message.categories.contains(exclusiveGiftKey)) {
                applyExclusiveGradient(levelGroup.getColor());
            } else if (message.categories.contains(premiumOnlyGiftKey)) {
                if (ProductRequirementExtKt.hasRequirements(message.requirements)) {
                    applyExclusiveGradient(levelGroup.getColor());
                } else {
                    applyDefaultGradient();
                }
            } else {
                applyDefaultGradient();
            }

            // The pill shows the level's short name only when the level group is flagged to show
            // in chat; otherwise GONE removes it from layout.
            if (message.level.getLevelGroup().isShowInChat()) {
                ((GradientDrawable) viewerLevelView.getBackground()).setColor(levelGroup.getColor());
                viewerLevelView.setText(message.level.getShortName());
                viewerLevelView.setVisibility(View.VISIBLE);
            } else {
                viewerLevelView.setVisibility(View.GONE);
            }
        } else if (viewerLevelView != null && avatarView != null && message.level == null) {
            ((GradientDrawable) avatarView.getBackground()).setColor(Color.TRANSPARENT);
            // With no level, the avatar background was cleared to transparent just above, and the
            // row uses the default gradient without a pill.
            applyDefaultGradient();
            viewerLevelView.setVisibility(View.GONE);
        }

        // This is the state that enqueueMessage and the slide and hide runnables check before
        // calling slideIn.
        state = GiftMessageState.OFFSCREEN_POPULATED;
        this.populated = true;
    }

    public final void applyDefaultGradient() {
        // mutate gives this row its own drawable state, so recolouring it does not change other
        // views that share the same background drawable.
        GradientDrawable gradientBackground = (GradientDrawable) gradientView.getBackground().mutate();
        gradientBackground.setColors(new int[]{
                ContextCompat.getColor(parentView.getContext(), R.color.sns_gift_message_gradient_start),
                ContextCompat.getColor(parentView.getContext(), R.color.sns_gift_message_gradient_end)
        });
    }

    public final void applyExclusiveGradient(@ColorInt int startColor) {
        GradientDrawable gradientBackground = (GradientDrawable) gradientView.getBackground().mutate();
        gradientBackground.setColors(new int[]{
                startColor,
                ContextCompat.getColor(parentView.getContext(), R.color.sns_gift_message_gradient_exclusive_end)
        });
        // An alpha of 179 out of 255 draws the exclusive gradient at roughly 70 percent opacity.
        gradientBackground.setAlpha(179);
    }

    public final boolean isState(GiftMessageState state) {
        return this.state == state;
    }

    /**
     * State turns BOTTOM before the animation starts, so the row accepts clicks and counts as on
     * screen for merges while it slides. Example: a width of 300 starts at translationX -300 for
     * direction 0 and +300 otherwise, then animates to 0. The end action then decides whether the
     * row moves up.
     */
    public final void slideIn() {
        // Slide in from the left or the right depending on the message direction
        this.state = GiftMessageState.BOTTOM;
        int width = rootView.getWidth();
        int startPoint = parentView.messageDirection == 0 ? width * -1 : width;
        rootView.setVisibility(View.VISIBLE);
        rootView.setTranslationX(startPoint);
        rootView.animate().translationX(0).withEndAction(new GiftMessageSlideRunnable(this, 0)).start();

        showMultiplier();

        // Restart the hide timer
        parentView.removeCallbacks(hideRunnable);
        // showMultiplier may already have posted a timer; removing it first keeps a single hide
        // pending, displayDuration ms after the slide starts.
        parentView.postDelayed(hideRunnable = new GiftMessageRunnable(this, 1), parentView.displayDuration);
    }

    /**
     * Only a BOTTOM, populated row moves; a row that is offscreen, already at TOP, or whose hide
     * timer has cleared populated is left alone. The end action marks the row TOP and brings the
     * partner in.
     */
    public final void slideOut() {
        if (GiftMessageState.BOTTOM == this.state && this.populated) {
            // Note: Vertical translation. Be sure to use an accessor or method suffixed with 'Y'
            rootView.animate().translationY(-rootView.getHeight())
                    .withEndAction(new GiftMessageSlideRunnable(this, 1))
                    .start();
        }
    }

    /**
     * Shows the xN badge only for counts above 1. Colour and maximum text size follow count / 50,
     * capped at 1. Count 10 gives 0.2, so each channel is start + 0.2 * (end - start), which gives
     * (255, 204, 40) and a 28 sp maximum. Counts of 50 or more use the end colour and 36 sp.
     */
    public final void showMultiplier() {
        if (currentMessage.count > 1) {
            multiplierView.setText("x" + currentMessage.count + " ");

            // Float division keeps the fraction; with ints, every count under 50 would give 0.
            float progress = currentMessage.count / 50f;
            int[] endColor = {0, 0, 0};
            float textSize;
            if (progress >= 1) {
                System.arraycopy(endColors, 0, endColor, 0, 3);
                textSize = 36;
            } else {
                for (int i = 0; i < endColor.length; i++) {
                    int range = endColors[i] - startColors[i];
                    endColor[i] = (int) (range * progress + startColors[i]);
                }
                textSize = 26 + 10 * progress;
            }

            multiplierView.setTextColor(Color.rgb(endColor[0], endColor[1], endColor[2]));
            int maxTextSize = (int) textSize;
            // API 27 and up go through TextViewCompat. Below that, only an AutoSizeableTextView gets
            // auto-size, from 16 sp up to the max size in 1 sp steps.
            if (Build.VERSION.SDK_INT >= 27) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(multiplierView, 16, maxTextSize, 1, TypedValue.COMPLEX_UNIT_SP);
            } else if (multiplierView instanceof AutoSizeableTextView) {
                ((AutoSizeableTextView) multiplierView).setAutoSizeTextTypeUniformWithConfiguration(16, maxTextSize, 1, TypedValue.COMPLEX_UNIT_SP);
            }

            multiplierView.setVisibility(View.VISIBLE);
            // The pivot sits at the centre so the scale from 0 grows from the middle, overshooting
            // slightly over 300 ms.
            multiplierView.setPivotX(multiplierView.getWidth() / 2);
            multiplierView.setPivotY(multiplierView.getHeight() / 2);
            multiplierView.setScaleX(0);
            multiplierView.setScaleY(0);
            multiplierView.animate().scaleX(1).scaleY(1).setDuration(300).setInterpolator(new OvershootInterpolator()).start();
            // Each repeat restarts the hide timer, so the row stays on screen displayDuration ms
            // after the latest repeat.
            parentView.removeCallbacks(hideRunnable);
            parentView.postDelayed(hideRunnable = new GiftMessageRunnable(this, 1), parentView.displayDuration);

            // Refreshes the total for the new count; unlike bind, a zero unit value leaves the
            // award view untouched.
            if (awardView != null) {
                int unitValue = currentMessage.unitValue;
                if (unitValue > 0) {
                    int value = unitValue * currentMessage.count;
                    awardView.setVisibility(View.VISIBLE);
                    awardView.setText(awardFormatter.format(value));
                }
            }
        }
    }
}
