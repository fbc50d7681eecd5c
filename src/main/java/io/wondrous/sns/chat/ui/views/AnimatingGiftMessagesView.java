/*
 * Shows incoming gift messages in two stacked slots that slide in from the side, pop a multiplier
 * when the same sender repeats a gift, and fade out after a delay. addGiftMessageData does one of
 * four things with a gift: it merges it into a live slot or a queued entry, holds it while battle
 * reveals are queued, binds it to an empty slot, or leaves it waiting in pendingMessages. Each
 * slot moves through PositionState values. Animation end actions call the static advance,
 * advanceOffscreen and slideOffscreen helpers, which look at the paired slot to decide what shows
 * next or is pulled from the pending list. Slot data, the pending list and the held battle list
 * are shared mutable fields, and merges change counts in place.
 */
package io.wondrous.sns.chat.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meetme.util.Strings;
import com.meetme.util.android.PreferenceHelper;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelGiftPillCategory;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.gifts.GiftAwardTextFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import static io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView.PositionState.BOTTOM;
import static io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView.PositionState.OFFSCREEN_EMPTY;
import static io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView.PositionState.OFFSCREEN_POPULATED;
import static io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView.PositionState.TOP;

public class AnimatingGiftMessagesView extends RelativeLayout {
    /**
     * Exactly two slots. getPairedMessage pairs index 0 with 1, so the pairing logic depends on
     * this length staying 2, while the constructor loop and the minimum height scale with it.
     */
    public AnimatingGiftMessage[] messages = new AnimatingGiftMessage[2]; // for the top and bottom spots

    /**
     * Queue of messages waiting for a slot. The static helpers always take from index 0, while
     * mystery gifts are inserted ahead of non-mystery entries.
     */
    public ArrayList<GiftMessageData> pendingMessages = new ArrayList<>();

    /**
     * While set, new gift messages are held back here instead of being revealed: a battle's gifts
     * wait for the round to start. Clearing the flag reveals them in the order they came.
     */
    public boolean shouldQueueBattleGiftReveal;

    /**
     * Filled only through holdBattleMessage while the flag is set.
     * setShouldQueueBattleGiftReveal(false) moves it into pendingMessages, and clearAll empties
     * it.
     */
    public final ArrayList<GiftMessageData> heldBattleMessages = new ArrayList<>();

    @Nullable
    public onGiftMessageClickedListener listener;

    public SnsImageLoader.Options avatarOptions;

    public SnsImageLoader.Options giftOptions;

    @Inject
    public SnsImageLoader imageLoader;

    /**
     * The constructor overwrites this with the stored preference, which also falls back to 2000
     * ms. It is the delay from show, or from a count bump, until the fade-out starts.
     */
    public long messageDuration = 2000;
    /**
     * 0 slides messages in from the left and picks the left mini layout; any other value slides
     * them in from the right and picks the right one.
     */
    public int direction;

    public AnimatingGiftMessagesView(Context context) {
        this(context, null);
    }

    public AnimatingGiftMessagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatingGiftMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Avatars are round-cropped with a border, and both kinds of image show a placeholder
        // drawable while loading.
        SnsImageLoader.Options.Builder avatarBuilder = new SnsImageLoader.Options.Builder(SnsImageLoader.Options.ROUND_CROP_BORDERED);
        avatarBuilder.placeholderRes = R.drawable.sns_empty_avatar_round;
        avatarOptions = new SnsImageLoader.Options(avatarBuilder);

        SnsImageLoader.Options.Builder giftBuilder = new SnsImageLoader.Options.Builder();
        giftBuilder.placeholderRes = R.drawable.sns_ic_gift_loading;
        giftOptions = new SnsImageLoader.Options(giftBuilder);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimatingGiftMessagesView, defStyleAttr, 0);
        int type = a.getInt(R.styleable.AnimatingGiftMessagesView_type, 0);
        direction = a.getInt(R.styleable.AnimatingGiftMessagesView_direction, 0);
        a.recycle();

        // Requests field injection for the @Inject imageLoader, which bind uses to load images, so
        // it has to run before any message is bound.
        SnsLiveLookup.get(context).inject(this);

        setGravity(Gravity.BOTTOM);

        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutRes;
        // The styleable type 0, 1 or 2 picks the slot layout; any other value makes construction
        // fail with IllegalStateException.
        switch (type) {
            case 0: // viewer
                layoutRes = R.layout.sns_streak_gift_message_viewer;
                break;
            case 1: // streamer mini
                layoutRes = direction == 0
                        ? R.layout.sns_streak_gift_message_mini_left
                        : R.layout.sns_streak_gift_message_mini_right;
                break;
            case 2: // streamer
                layoutRes = R.layout.sns_streak_gift_message_streamer;
                break;
            default:
                throw new IllegalStateException();
        }

        // inflate as many message views as needed
        for (int i = 0; i < messages.length; i++) {
            // Inflating with this view as parent, but not attached, gives the slot the
            // RelativeLayout params declared in its layout; addView then attaches it.
            ViewGroup view = (ViewGroup) inflater.inflate(layoutRes, this, false);
            addView(view);
            AnimatingGiftMessage message = new AnimatingGiftMessage(i, view);
            messages[i] = message;
            // A click reports data.giftKey, which GiftMessageData fills from the senderId given to
            // addGiftMessageData.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGiftMessageClicked(message.data.giftKey);
                    }
                }
            });
        }

        // Reserves room for every slot stacked vertically, using the height from the inflated
        // layout params; a 60 px slot gives a 120 px minimum. This relies on the layout declaring
        // a fixed height.
        setMinimumHeight(messages[0].root.getLayoutParams().height * messages.length);

        messageDuration = PreferenceHelper.getLongPreference(getContext(), "ANIMATING_GIFT_MESSAGE_DURATION", 2000L);
    }

    /**
     * Add a gift message with the default pill category and no award value, or update the count of an existing
     * message and re-animate the multiplier.
     *
     * @return the updated count if a matching message was bumped, otherwise 0
     */
    public int addGiftMessage(String senderName, String senderId, String senderPhotoUrl, String vipStatus, String giftUrl,
                              boolean mystery, @NonNull String groupKey, @Nullable Level level, Set<String> senderTags) {
        // Passes an award value of 0, so updateAward hides the award label, and a one-entry
        // category list holding the DEFAULT pill category.
        return addGiftMessageData(
                senderName,
                senderId,
                senderPhotoUrl,
                vipStatus,
                giftUrl,
                mystery,
                groupKey,
                level,
                senderTags,
                0,
                Collections.singletonList(LevelGiftPillCategory.DEFAULT.getCategory())
        );
    }

    /**
     * Add the requested {@link GiftMessageData} or update the count of an existing message and re-animate
     * the multiplier.
     *
     * @return the updated count if a matching message was bumped, otherwise 0
     */
    public int addGiftMessageData(String senderName, String senderId, String senderPhotoUrl, String vipStatus, String giftUrl,
                                  boolean mystery, @NonNull String groupKey, @Nullable Level level, Set<String> senderTags,
                                  int awardValue, List<String> categories) {
        // The vipStatus argument fills the message field, and bind shows that field in the message
        // label.
        GiftMessageData foundData = new GiftMessageData(
                senderName,
                senderId,
                senderPhotoUrl,
                vipStatus,
                giftUrl,
                mystery,
                groupKey,
                level,
                senderTags,
                awardValue,
                categories
        );

        // first find a message that belongs to the same sender and is a part of the same group and just bump its count
        // and rebind it
        int newCount = 0;
        boolean didIncrement = false;
        // A merge needs an active slot. A slot whose fade has started is inactive, so a repeat
        // gift then becomes a new message instead of bumping one that is disappearing.
        for (AnimatingGiftMessage message : messages) {
            if (message.active && message.data.matches(foundData)) {
                if (message.active) {
                    message.data.count++;
                    // A slot that is bound but not yet shown only gets its count raised, because
                    // show calls updateCount later. Visible slots re-animate the multiplier and
                    // restart their hide timer.
                    if (message.isInState(BOTTOM) || message.isInState(TOP)) {
                        message.updateCount();
                    }
                }
                newCount = message.data.count;
                didIncrement = true;
                break;
            }
        }

        if (!didIncrement) {
            // This check comes before the pending list and the free slots, so nothing new reaches
            // the screen while battle reveals are queued.
            if (shouldQueueBattleGiftReveal) {
                newCount = holdBattleMessage(foundData);
            } else if (!pendingMessages.isEmpty()) {
                // append it
                if (!mystery) { // no sticky
                    // Only the newest pending entry is tried for a merge, and an older matching
                    // entry further back stays separate. Mystery entries never match, so a mystery
                    // last entry always leads to an append.
                    GiftMessageData lastEntry = pendingMessages.get(pendingMessages.size() - 1);
                    if (lastEntry.matches(foundData)) {
                        newCount = ++lastEntry.count;
                    } else {
                        pendingMessages.add(foundData);
                    }
                } else { // sticky
                    // insert after the leading mystery entries
                    int addIndex = 0;
                    // For pending [M1, M2, A], a new mystery gift M3 lands at index 2, giving [M1,
                    // M2, M3, A]. Mystery gifts jump ahead of non-mystery ones but keep their own
                    // arrival order.
                    while (addIndex < pendingMessages.size() && pendingMessages.get(addIndex).mystery) {
                        addIndex++;
                    }
                    pendingMessages.add(addIndex, foundData);
                }
            } else if (findByState(OFFSCREEN_EMPTY) != null) { // bind it if there an empty slot
                AnimatingGiftMessage animatingGiftMessage = findByState(OFFSCREEN_EMPTY);
                AnimatingGiftMessage twinMessage = getPairedMessage(animatingGiftMessage);
                // The twin decides how this slot enters. If the twin is at BOTTOM or waiting off
                // screen, slideUp is asked to clear the bottom spot, and the slide's end action
                // shows this slot through advanceOffscreen. If the twin is at TOP or empty, the
                // bottom spot is free and this slot shows at once.
                animatingGiftMessage.bind(foundData);
                if (!twinMessage.isInState(TOP) && !twinMessage.isInState(OFFSCREEN_EMPTY)) {
                    twinMessage.slideUp();
                } else {
                    animatingGiftMessage.show();
                }
            } else { // add as pending
                // Both slots are busy and nothing is queued yet, so this starts the pending list.
                // The mystery ordering applies only once the list is non-empty.
                pendingMessages.add(foundData);
            }
        }

        return newCount;
    }

    /**
     * Holds a gift message back while battle gift reveals are queued; a repeat of the last held
     * message only bumps its count.
     *
     * @return the bumped count, or 0 for a newly held message
     */
    public int holdBattleMessage(GiftMessageData data) {
        if (!heldBattleMessages.isEmpty()) {
            // As in the non-mystery pending path, only the newest held entry is compared, and
            // mystery entries never merge.
            GiftMessageData last = heldBattleMessages.get(heldBattleMessages.size() - 1);
            if (last.matches(data)) {
                return ++last.count;
            }
        }
        heldBattleMessages.add(data);
        return 0;
    }

    /**
     * Queues (true) or releases (false) the reveal of battle gift messages. Releasing moves the
     * held messages behind those already waiting and starts the first one when a slot is free.
     */
    public void setShouldQueueBattleGiftReveal(boolean shouldQueue) {
        // Setting the flag returns early and leaves held messages in place. Releasing with nothing
        // held changes only the flag.
        shouldQueueBattleGiftReveal = shouldQueue;
        if (shouldQueue || heldBattleMessages.isEmpty()) {
            return;
        }
        pendingMessages.addAll(heldBattleMessages);
        heldBattleMessages.clear();
        // If no slot is empty, the moved messages wait until animation end actions reach advance
        // or its companions.
        AnimatingGiftMessage empty = findByState(OFFSCREEN_EMPTY);
        if (empty != null) {
            AnimatingGiftMessage twin = getPairedMessage(empty);
            // The removed entry is the head of pendingMessages. That is an older waiting message,
            // not a battle one, when the list was non-empty before the move.
            empty.bind(pendingMessages.remove(0));
            // As for a new message: a twin at the bottom moves up first, and the slot then shows.
            if (!twin.isInState(TOP) && !twin.isInState(OFFSCREEN_EMPTY)) {
                twin.slideUp();
            } else {
                empty.show();
            }
        }
    }

    /**
     * Drops both queues and returns each slot to OFFSCREEN_EMPTY with its hide timer cancelled;
     * the slots keep their last data object.
     */
    public void clearAll() {
        pendingMessages.clear();
        heldBattleMessages.clear();

        for (AnimatingGiftMessage message : messages) {
            message.reset();
        }
    }

    @Nullable
    public final AnimatingGiftMessage findByState(PositionState state) {
        for (AnimatingGiftMessage message : messages) {
            if (message.isInState(state)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Runs after a slot has faded and been reset, so message is OFFSCREEN_EMPTY. A waiting twin is
     * shown, and this slot is refilled to wait behind it. An empty twin takes the next pending
     * entry and shows. A twin at BOTTOM slides up after this slot is bound, and the slide's end
     * shows this slot. A twin at TOP leaves the bottom free, so this slot shows directly. With
     * nothing pending, a twin that is not waiting is left alone.
     */
    public static void advance(AnimatingGiftMessagesView view, AnimatingGiftMessage message) {
        AnimatingGiftMessage twinMessage = view.getPairedMessage(message);
        if (twinMessage.isInState(OFFSCREEN_POPULATED)) {
            twinMessage.show();
            // check for more messages
            if (!view.pendingMessages.isEmpty()) {
                message.bind(view.pendingMessages.remove(0));
            }
        } else if (twinMessage.isInState(OFFSCREEN_EMPTY) && !view.pendingMessages.isEmpty()) {
            twinMessage.bind(view.pendingMessages.remove(0));
            twinMessage.show();
        } else if (twinMessage.isInState(BOTTOM) && !view.pendingMessages.isEmpty()) {
            message.bind(view.pendingMessages.remove(0));
            twinMessage.slideUp();
        } else if (twinMessage.isInState(TOP) && !view.pendingMessages.isEmpty()) {
            message.bind(view.pendingMessages.remove(0));
            message.show();
        }
    }

    /**
     * Runs when message has finished sliding up to TOP. The bottom spot is now free, so a waiting
     * twin or the next pending entry enters there; otherwise only the top message stays until its
     * hide timer fires.
     */
    public static void advanceOffscreen(AnimatingGiftMessagesView view, AnimatingGiftMessage message) {
        AnimatingGiftMessage twinMessage = view.getPairedMessage(message);
        if (twinMessage.isInState(OFFSCREEN_POPULATED)) {
            twinMessage.show();
        } else if (twinMessage.isInState(OFFSCREEN_EMPTY) && !view.pendingMessages.isEmpty()) {
            twinMessage.bind(view.pendingMessages.remove(0));
            twinMessage.show();
        }
    }

    /**
     * Runs when message has finished sliding in at BOTTOM. It moves up only if something is ready
     * for the bottom spot: a waiting twin, or a pending entry bound to an empty twin first.
     * slideUp's end action then shows the twin; otherwise this message stays at BOTTOM until it
     * fades.
     */
    public static void slideOffscreen(AnimatingGiftMessagesView view, AnimatingGiftMessage message) {
        AnimatingGiftMessage twinMessage = view.getPairedMessage(message);
        if (twinMessage.isInState(OFFSCREEN_POPULATED)) {
            message.slideUp();
        } else if (twinMessage.isInState(OFFSCREEN_EMPTY) && !view.pendingMessages.isEmpty()) {
            twinMessage.bind(view.pendingMessages.remove(0));
            message.slideUp();
        }
    }

    public AnimatingGiftMessage getPairedMessage(@NonNull AnimatingGiftMessage message) {
        // Assumes exactly two slots: any index other than 0 maps to slot 0.
        return message.index == 0
                ? messages[1] // if trying to get the pair of the first message, return second one
                : messages[0]; // otherwise return the first one
    }

    public void setListener(@Nullable onGiftMessageClickedListener listener) {
        this.listener = listener;
    }

    // region AnimatingGiftMessage

    public enum PositionState {
        BOTTOM,
        TOP,
        OFFSCREEN_POPULATED,
        OFFSCREEN_EMPTY
    }

    public interface onGiftMessageClickedListener {
        void onGiftMessageClicked(String giftId);
    }

    /**
     * One slot wrapping an inflated layout. It owns its hide timer and position state, and calls
     * back into the outer view's static helpers from its animation end actions.
     */
    public class AnimatingGiftMessage {

        // final
        public final TextView multiplierLabel;
        /**
         * The nullable views may be missing from the chosen layout, so bind and updateAward test
         * them before use.
         */
        public final @Nullable TextView nameLabel;
        public final
        @Nullable TextView messageLabel;
        public final
        @Nullable ImageView avatarView;
        public final ImageView giftView;
        public final ViewGroup root;
        public final
        @Nullable TextView viewerLevelLabel;
        public final
        @Nullable RelativeLayout gradientView;
        public final
        @Nullable TextView awardLabel;
        /**
         * Either 0 or 1; getPairedMessage uses it to find the other slot.
         */
        public final int index;
        public GiftMessageData data;
        /**
         * The posted fade-out callback. show and updateCount replace it after removing the old
         * one, and reset cancels it, so at most one is pending per slot.
         */
        public Runnable hideRunnable;
        /**
         * True from bind until the fade starts. Only active slots take merges, and only an active
         * BOTTOM slot can slide up.
         */
        public boolean active = false;
        public PositionState state = OFFSCREEN_EMPTY;
        public GiftAwardTextFormatter awardFormatter = new GiftAwardTextFormatter(getContext());
        /**
         * RGB endpoints of the multiplier colour: small counts are close to topColors, and counts
         * of 50 or more use bottomColors.
         */
        public final int[] topColors = new int[]{255, 255, 0};
        public final int[] bottomColors = new int[]{255, 0, 204};
        public AnimatingGiftMessage(int index, ViewGroup root) {
            this.index = index;
            this.root = root;
            this.nameLabel = root.findViewById(R.id.lbl_name);
            this.multiplierLabel = root.findViewById(R.id.lbl_multiplier);
            this.messageLabel = root.findViewById(R.id.lbl_message);
            this.awardLabel = root.findViewById(R.id.lbl_award);
            this.avatarView = root.findViewById(R.id.img_avatar);
            this.giftView = root.findViewById(R.id.img_gift);
            this.viewerLevelLabel = root.findViewById(R.id.lbl_viewer_level);
            this.gradientView = root.findViewById(R.id.rl_gradient_view);

            // Each slot starts invisible and OFFSCREEN_EMPTY.
            reset();
        }

        public void show() {
            // The state becomes BOTTOM before the slide-in ends, so the twin logic already treats
            // the bottom spot as taken.
            state = BOTTOM;
            int rootWidth = root.getWidth();
            // The slot starts one full width off the side set by direction. Before layout the
            // width is 0, so the slot appears in place without sliding.
            float startTranslation = direction == 0
                    ? -1 * rootWidth
                    : rootWidth;
            root.setVisibility(VISIBLE);
            root.setTranslationX(startTranslation);
            root.animate()
                .translationX(0)
                .withEndAction(() -> AnimatingGiftMessagesView.slideOffscreen(AnimatingGiftMessagesView.this, this))
                .start();

            // updateCount posts its own timer when count is above 1. Removing callbacks right
            // after cancels that timer, so exactly one timer of messageDuration remains.
            updateCount();

            removeCallbacks(hideRunnable);
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    AnimatingGiftMessage message = AnimatingGiftMessage.this;
                    // Clearing active first keeps new repeats from merging into a message that is
                    // fading. After the fade, reset frees the slot and advance fills the spot.
                    message.active = false;
                    message.root.animate().alpha(0).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            AnimatingGiftMessage message = AnimatingGiftMessage.this;
                            message.reset();
                            advance(AnimatingGiftMessagesView.this, message);
                        }
                    }).start();
                }
            };
            postDelayed(hideRunnable, messageDuration);
        }

        public void updateCount() {
            // A count of 1 changes nothing, leaving the multiplier hidden as reset left it.
            if (data.count > 1) {
                multiplierLabel.setText("x" + data.count + " ");

                int progress = data.count;
                int[] gradientColors = new int[]{0,0,0};
                float size;

                // Example: count 25 gives 0.5, so the colour is (255, 127, 102) and the size is 31
                // sp. From count 50 on, the colour is fixed at bottomColors and the size at 36 sp.
                float percentage = (float) progress / 50;

                if (percentage >= 1f) {
                    gradientColors = bottomColors;
                    size = 36f;
                } else {
                    for (int i = 0; i < gradientColors.length; i++) {
                        gradientColors[i] = (int) ((bottomColors[i] - topColors[i]) * percentage + topColors[i]);
                    }
                    size = 26 + (10f * percentage);
                }

                multiplierLabel.setTextColor(Color.rgb(gradientColors[0], gradientColors[1], gradientColors[2]));
                multiplierLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

                multiplierLabel.setVisibility(VISIBLE);
                // The pivot is at the centre so the pop scales from the middle; the overshoot
                // interpolator briefly passes full size.
                multiplierLabel.setPivotX(multiplierLabel.getWidth() / 2);
                multiplierLabel.setPivotY(multiplierLabel.getHeight() / 2);
                multiplierLabel.setScaleX(0);
                multiplierLabel.setScaleY(0);
                multiplierLabel.animate()
                               .scaleX(1)
                               .scaleY(1)
                               .setDuration(300)
                               .setInterpolator(new OvershootInterpolator())
                               .start();

                // Each bump restarts the hide timer, so a streak stays visible until
                // messageDuration passes with no new repeat.
                removeCallbacks(hideRunnable);
                hideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        AnimatingGiftMessage message = AnimatingGiftMessage.this;
                        message.active = false;
                        message.root.animate().alpha(0).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                AnimatingGiftMessage message = AnimatingGiftMessage.this;
                                message.reset();
                                advance(AnimatingGiftMessagesView.this, message);
                            }
                        }).start();
                    }
                };
                postDelayed(hideRunnable, messageDuration);

                // Keeps the award total in step with the new count.
                updateAward();
            }
        }

        public void slideUp() {
            // Only an active slot at BOTTOM moves; calls for a slot at TOP, off screen or fading
            // do nothing. The state stays BOTTOM until the upward slide of one slot height ends.
            // It then becomes TOP, and advanceOffscreen fills the bottom spot.
            if (BOTTOM == state && active) {
                root.animate().translationY(-root.getHeight()).withEndAction(() -> {
                    state = TOP;
                    AnimatingGiftMessagesView.advanceOffscreen(AnimatingGiftMessagesView.this, AnimatingGiftMessage.this);
                }).start();
            }
        }

        public void reset() {
            // Undoes what show, slideUp and the fade changed (alpha, vertical offset, visibility)
            // and cancels the timer. data is kept until the next bind.
            removeCallbacks(hideRunnable);
            root.clearAnimation();
            root.setAlpha(1);
            root.setVisibility(INVISIBLE);
            root.setTranslationY(0);
            state = OFFSCREEN_EMPTY;
            multiplierLabel.setVisibility(INVISIBLE);
            active = false;
        }

        public void bind(GiftMessageData data) {
            // bind leaves the slot invisible, and the caller decides when to show it.
            this.data = data;

            try {
                if (avatarView != null) {
                    // If either load throws IllegalArgumentException, the remaining image is not
                    // loaded, but the rest of the message is still bound.
                    imageLoader.loadImage(data.avatarUrl, avatarView, avatarOptions);
                }
                imageLoader.loadImage(data.giftImageUrl, giftView, giftOptions);
            } catch (IllegalArgumentException e) {
                // the image loader rejected the request; bind the rest of the message without it
            }

            if (nameLabel != null) {
                nameLabel.setText(data.senderName);
            }

            if (messageLabel != null) {
                String message = data.message;
                // The message is formatted into a string resource, and an empty value uses the
                // unnamed resource instead.
                if (!Strings.isEmpty(message)) {
                    messageLabel.setText(getResources().getString(R.string.sns_broadcast_gift_animating_message, message));
                } else {
                    messageLabel.setText(getResources().getString(R.string.sns_broadcast_gift_animating_message_unnamed));
                }
            }

            updateAward();

            // Level styling runs only when the layout has both the avatar and the level label. The
            // backgrounds are cast to GradientDrawable and the gradient helpers use gradientView
            // directly, so such layouts must supply those.
            if (viewerLevelLabel != null && avatarView != null) {
                Level level = data.level;
                if (level != null) {
                    LevelGroup group = level.getLevelGroup();
                    ((GradientDrawable) avatarView.getBackground()).setColor(group.getColor());
                    // The exclusive gradient applies for the ALL category, or for EXCLUSIVE when
                    // the sender has at least one tag. Anything else, including EXCLUSIVE with no
                    // tags, uses the default gradient.
                    if (data.categories.contains(LevelGiftPillCategory.ALL.getCategory())) {
                        applyExclusiveGradient(group.getColor());
                    } else if (data.categories.contains(LevelGiftPillCategory.EXCLUSIVE.getCategory()) && !data.senderTags.isEmpty()) {
                        applyExclusiveGradient(group.getColor());
                    } else {
                        applyGradient();
                    }
                    if (level.getLevelGroup().isShowInChat()) {
                        ((GradientDrawable) viewerLevelLabel.getBackground()).setColor(group.getColor());
                        viewerLevelLabel.setText(level.getShortName());
                        viewerLevelLabel.setVisibility(VISIBLE);
                    } else {
                        viewerLevelLabel.setVisibility(GONE);
                    }
                } else {
                    ((GradientDrawable) avatarView.getBackground()).setColor(Color.TRANSPARENT);
                    applyGradient();
                    viewerLevelLabel.setVisibility(GONE);
                }
            }

            // Set last, so the slot is marked populated and active once its views are bound.
            this.state = OFFSCREEN_POPULATED;
            this.active = true;
        }

        public final void applyExclusiveGradient(int levelColor) {
            // mutate keeps the colour change on this view's drawable instead of a shared drawable
            // state; an alpha of 179 out of 255 is about 70% opacity.
            GradientDrawable drawable = (GradientDrawable) gradientView.getBackground().mutate();
            drawable.setColors(new int[]{levelColor, ContextCompat.getColor(getContext(), R.color.sns_gift_message_gradient_exclusive_end)});
            drawable.setAlpha(179);
        }

        public final void applyGradient() {
            // Sets the two default colour resources on the mutated background of the gradient
            // view.
            GradientDrawable drawable = (GradientDrawable) gradientView.getBackground().mutate();
            drawable.setColors(new int[]{
                    ContextCompat.getColor(getContext(), R.color.sns_gift_message_gradient_start),
                    ContextCompat.getColor(getContext(), R.color.sns_gift_message_gradient_end)
            });
        }

        /**
         * Shows the running total as value times count. For example, 10 per gift at x3 shows 30.
         * Values of 0 or less hide the label.
         */
        public final void updateAward() {
            if (awardLabel != null) {
                int awardValue = data.awardValue;
                if (awardValue > 0) {
                    awardLabel.setVisibility(VISIBLE);
                    awardValue *= data.count;
                    awardLabel.setText(awardFormatter.format(awardValue));
                } else {
                    awardLabel.setVisibility(GONE);
                }
            }
        }

        public boolean isInState(PositionState state) {
            return this.state == state;
        }
    }
    // endregion

    public static class GiftMessageData {
        public String senderName;
        /**
         * Filled from senderId; together with groupKey it decides matches and is what a click
         * reports.
         */
        public String giftKey;
        public String avatarUrl;
        public String message;
        public String giftImageUrl;
        public boolean mystery;
        /**
         * Starts at 1 for the gift that created the entry. Merges raise it in place, whether the
         * entry sits in a slot, pendingMessages or heldBattleMessages.
         */
        public int count = 1;
        @NonNull public String groupKey;
        @Nullable public Level level;
        public Set<String> senderTags;
        public int awardValue;
        public List<String> categories;

        public GiftMessageData(String senderName, String senderId, String senderPhotoUrl, String message, String giftImageUrl,
                        boolean mystery, @NonNull String groupKey, @Nullable Level level, Set<String> senderTags,
                        int awardValue, List<String> categories) {
            this.senderName = senderName;
            this.giftKey = senderId;
            this.avatarUrl = senderPhotoUrl;
            this.message = message;
            this.giftImageUrl = giftImageUrl;
            this.mystery = mystery;
            this.groupKey = groupKey;
            this.level = level;
            this.senderTags = senderTags;
            this.awardValue = awardValue;
            this.categories = categories;
        }

        /**
         * Mystery entries never absorb others, so each mystery gift stays its own message. Both
         * entries' flags are checked, and this entry's giftKey must be non-null.
         */
        public boolean matches(@NonNull GiftMessageData other) {
            if (mystery || other.mystery) {
                return false;
            } else {
                return giftKey.equals(other.giftKey) && groupKey.equals(other.groupKey);
            }
        }
    }
}
