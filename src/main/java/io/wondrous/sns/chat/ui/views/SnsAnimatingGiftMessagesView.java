/*
 * Two-row gift display that binds each new gift to a free row or queues it. enqueueMessage first
 * tries to merge a repeat of the same gift from the same sender into a populated row or the queue
 * tail. Otherwise it binds the message to an empty row and starts its slide, or queues it. After
 * that, the rows and their animation and hide runnables take messages from the front of
 * messageQueue as they move up or fade out. The constructor reads the view type and direction
 * attributes, inflates both rows and loads the display time from preferences.
 */
package io.wondrous.sns.chat.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.meetme.util.android.PreferenceHelper;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.ImageOptions;
import io.wondrous.sns.ImageOptionsBuilder;
import io.wondrous.sns.data.model.gifts.ProductRequirements;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelGiftPillCategory;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsLiveLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import sns.common.ui.R;

/**
 * Shows gift messages in two slots. A message slides in at the bottom, moves up to the top row
 * and fades out; messages that arrive while no slot is free are queued.
 */
public class SnsAnimatingGiftMessagesView extends RelativeLayout {

    public static final int FIRST_SLOT = 0;
    /**
     * getOtherSlot pairs index 0 with index 1, so the rest of the code assumes exactly two rows.
     */
    private static final int N_SLOTS = 2;

    // Notified when a gift message is clicked
    public @Nullable GiftMessageClickListener listener;

    /**
     * Messages are taken from the front with remove(0); entries with collapsible set are inserted
     * ahead of the first entry without it.
     */
    public final ArrayList<GiftMessage> messageQueue = new ArrayList<>();
    public final GiftMessageSlot[] slots = new GiftMessageSlot[N_SLOTS];

    /**
     * A value of 0 slides rows in from the left and selects the left mini layout; any other value
     * uses the right side.
     */
    public final int messageDirection;

    @Inject
    ImageLoader imageLoader;

    public final ImageOptions avatarOptions;
    public final ImageOptions giftImageOptions;

    // Milliseconds the view should remain static before moving to the next gift
    public long displayDuration = 2_000L;

    public SnsAnimatingGiftMessagesView(Context context) {
        this(context, null);
    }

    public SnsAnimatingGiftMessagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnsAnimatingGiftMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Avatar options copy the defaults and add a round placeholder; gift options come from a
        // fresh builder with only a loading placeholder.
        ImageOptions defaultOptions = ImageOptions.DEFAULT;
        ImageOptionsBuilder avatarBuilder = new ImageOptionsBuilder(defaultOptions);
        avatarBuilder.placeholder = R.drawable.sns_empty_avatar_round;
        avatarOptions = new ImageOptions(avatarBuilder);
        ImageOptionsBuilder giftImageBuilder = new ImageOptionsBuilder();
        giftImageBuilder.placeholder = sns.core.R.drawable.sns_ic_gift_loading;
        giftImageOptions = new ImageOptions(giftImageBuilder);

        int layoutId;

        int viewType = 0;
        int messageDirection = 0;

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                sns.core.R.styleable.snsAnimatingGiftMessagesView,
                defStyleAttr,
                0
        );

        // Missing attributes keep viewType 0, the viewer layout, and direction 0.
        viewType = a.getInt(sns.core.R.styleable.snsAnimatingGiftMessagesView_snsViewType, viewType);
        this.messageDirection = a.getInt(sns.core.R.styleable.snsAnimatingGiftMessagesView_snsMessageDirection, messageDirection);

        a.recycle();

        // In the layout editor, the app's dependency lookup is skipped, so imageLoader stays unset
        // and the rows are not reset.
        if (!isInEditMode()) {
            ImageLoader loader = ((SnsAppModule) SnsLiveLookup.from(context).dependencies).imageLoader;
            dagger.internal.Preconditions.checkNotNullFromComponent(loader);
            imageLoader = loader;
        }

        setGravity(Gravity.BOTTOM);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Initialize views
        switch (viewType) {
            // Any viewType other than 0, 1 or 2 throws IllegalStateException from the constructor.
            case 2:
                layoutId = sns.core.R.layout.sns_streak_gift_message_streamer;
                break;
            case 1:
                layoutId = (this.messageDirection == 0
                        ? sns.core.R.layout.sns_streak_gift_message_mini_left
                        : sns.core.R.layout.sns_streak_gift_message_mini_right);
                break;
            case 0:
                layoutId = sns.core.R.layout.sns_streak_gift_message_viewer;
                break;
            default:
                throw new IllegalStateException();
        }

        for (int i = 0; i < N_SLOTS; i++) {
            // Inflating against this layout without attaching gives the row layout params, which
            // the minimum-height line below reads.
            ViewGroup view = (ViewGroup) inflater.inflate(layoutId, this, false);
            addView(view);
            GiftMessageSlot slot = new GiftMessageSlot(this, i, view);
            if (!isInEditMode()) {
                slot.reset();
            }
            slots[i] = slot;

            view.setOnClickListener(v -> {
                        // Taps count only while the row is at BOTTOM and a listener is set.
                        if (listener != null && slot.state == GiftMessageState.BOTTOM) {
                            listener.onGiftMessageClicked(slot.currentMessage.senderId);
                        }
                    }
            );
        }

        // Have a minimum height in pixels
        setMinimumHeight(slots[FIRST_SLOT].rootView.getLayoutParams().height * N_SLOTS);

        // Reads ANIMATING_GIFT_MESSAGE_DURATION with 2000 ms passed as the default, replacing the
        // field's initial value.
        displayDuration = PreferenceHelper.getLong(
                2_000L,
                "ANIMATING_GIFT_MESSAGE_DURATION",
                getContext()
        );
    }

    public void setListener(@Nullable GiftMessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reset this view.
     */
    public final void resetSlots() {
        // Drops every queued message; then each row cancels its hide timer and returns to
        // OFFSCREEN_EMPTY.
        messageQueue.clear();
        for (GiftMessageSlot slot : slots) {
            slot.reset();
        }
    }

    /**
     * Any index other than 0 maps to slot 0.
     */
    public final GiftMessageSlot getOtherSlot(GiftMessageSlot slot) {
        return slot.index == 0 ? slots[1] : slots[0];
    }


    /**
     * Enqueues a gift with no name, avatar or level, a zero gem value so that bind hides the
     * award, and only the DEFAULT category key.
     */
    public final int enqueueDefaultMessage(String giftId, String senderName, String giftImageUrl, boolean collapsible, String senderId, ProductRequirements requirements) {
        return enqueueMessage(null,
                giftId,
                null, senderName, giftImageUrl, collapsible, senderId, null, requirements, 0, Collections.singletonList(LevelGiftPillCategory.DEFAULT.getCategory()));
    }

    /**
     * Returns the new count when the gift merges into an existing message, and 0 when it is bound
     * or queued as a new one.
     */
    public final int enqueueMessage(String name, String giftId, String avatarUrl, String senderName, String giftImageUrl, boolean collapsible, String senderId, Level senderLevel, ProductRequirements requirements, int gemUnitValue, List<String> categories) {

        int count = 0;
        GiftMessage incomingMessage = new GiftMessage(name, giftId, avatarUrl, senderName, giftImageUrl, collapsible, senderId, senderLevel, requirements, gemUnitValue, categories);

        // Check for current gift animation in slots
        for (GiftMessageSlot otherSlot : slots) {
            // A merge needs both messages to have collapsible unset, plus equal gift and sender
            // ids. A row that is offscreen but bound gets its count raised now and shows the badge
            // later, when slideIn calls showMultiplier. A fading row has populated cleared, so a
            // repeat then becomes a new message.
            if (otherSlot.populated
                    && !otherSlot.currentMessage.collapsible
                    && !incomingMessage.collapsible
                    && otherSlot.currentMessage.giftId.equals(incomingMessage.giftId)
                    && otherSlot.currentMessage.senderId.equals(incomingMessage.senderId)) {
                if (otherSlot.populated) {
                    otherSlot.currentMessage.count++;
                    if (otherSlot.isState(GiftMessageState.BOTTOM) || otherSlot.isState(GiftMessageState.TOP)) {
                        otherSlot.showMultiplier();
                    }
                }
                return otherSlot.currentMessage.count;
            }
        }

        // Check for other gifts still queued
        if (!messageQueue.isEmpty()) {
            // Once anything is queued, a new message is merged or queued here and is never bound
            // directly.
            if (!collapsible) {
                // Look at the queue to see if we can combine instead
                GiftMessage lastQueuedMessage = messageQueue.get(messageQueue.size() - 1);
                // Only the last queued entry is compared, so a repeat can merge only with that
                // entry.
                if (!lastQueuedMessage.collapsible
                        && lastQueuedMessage.giftId.equals(incomingMessage.giftId)
                        && lastQueuedMessage.senderId.equals(incomingMessage.senderId)) {
                    lastQueuedMessage.count++;
                    count = lastQueuedMessage.count;
                } else {
                    messageQueue.add(incomingMessage);
                }
            } else {
                int i;
                // Insert after the leading queued messages that have the same flag set
                for (i = 0; i < messageQueue.size(); i++) {
                    if (!messageQueue.get(i).collapsible) {
                        break;
                    }
                }
                // Example: with queue [C, C, N], where the C entries have collapsible set and N
                // does not, i stops at 2 and the new message goes before N.
                messageQueue.add(i, incomingMessage);
            }
            return count;
        }

        // Get the first offscreen empty slot, if present
        GiftMessageState offscreenEmpty = GiftMessageState.OFFSCREEN_EMPTY;
        GiftMessageSlot target = null;
        for (GiftMessageSlot slot : slots) {
            if (slot.isState(offscreenEmpty)) {
                target = slot;
                break;
            }
        }

        // If there is an empty slot and no queue...
        if (target != null) {
            // Iterate and get the target again
            for (GiftMessageSlot slot : slots) {
                if (slot.isState(offscreenEmpty)) {
                    target = slot;
                    break;
                }
            }

            GiftMessageSlot otherSlot = getOtherSlot(target);

            // bind leaves the target OFFSCREEN_POPULATED. If the partner is at TOP or empty, the
            // target slides in now. If the partner is at BOTTOM, it is lifted and its end action
            // slides the target in. If the partner is fading at BOTTOM, slideOut does nothing, and
            // the hide runnable slides the target in after resetting the partner.
            target.bind(incomingMessage);

            if (otherSlot.isState(GiftMessageState.TOP) || otherSlot.isState(offscreenEmpty)) {
                // Slide the new gift in
                target.slideIn();
            } else {
                // Otherwise move the other slot up first
                otherSlot.slideOut();
            }
        } else {
            // Enqueue new gift
            messageQueue.add(incomingMessage);
        }
        return count;
    }
}
