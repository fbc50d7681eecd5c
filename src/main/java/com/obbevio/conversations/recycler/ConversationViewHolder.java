/*
 * Renders one row of the conversation list from a cursor and turns input on it into listener
 * callbacks. bindCursor maps the row through its ConversationItemData, then sets unread styling,
 * the multi-select highlight, the match badge, online and live state, a preview chosen by message
 * type, either the timestamp or the unseen-gift marker, the read checkmark and the photo. Each
 * bind also builds a chat state listener for the other user, which the adapter registers with the
 * shared ChatStateProcessor while the row is attached; typing events then swap the preview for a
 * pulsing indicator. Clicks and long clicks are passed on with the adapter position, retried later
 * while that position is unknown.
 */
package com.obbevio.conversations.recycler;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.api.v1.model.Conversation;
import com.obbevio.api.v1.model.User;
import com.obbevio.conversations.MultiSelectActionMode;
import com.obbevio.experiments.variant.InboxSentVariant;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.messaging.MessagesType;
import com.obbevio.messaging.v2.recycler.MessagesUtil;
import com.obbevio.recycler.viewholder.CursorViewHolder;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.util.AnimationUtils;
import com.obbevio.util.DateUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.TypefaceUtil;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.CustomFontTextView;
import com.obbevio.view.EmojiAwareEditText;
import com.obbevio.view.EmojiAwareTextView;
import com.obbevio.view.ProfileImageView;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;

public class ConversationViewHolder extends CursorViewHolder<View, ConversationItemData>
        implements View.OnTouchListener {

    public final ProfileImageView photoView;
    public final EmojiAwareTextView nameView;
    public final CustomFontTextView ageView;
    public final EmojiAwareEditText messagePreviewView;
    public final ImageView messageStatusView;
    public final TextView timeAgoView;
    public final View matchBadgeView;
    public final View multiSelectionIndicatorView;
    public final ImageView unseenGiftView;
    public final boolean giftsEnabled;
    public final Context context;
    /**
     * Background for rows with unread messages; read rows switch to the conversation item
     * selector, and selected rows to the multi-select background.
     */
    @DrawableRes
    public final int defaultBackgroundRes;
    public final TaggedImageLoader imageLoader;
    public final boolean showEnvelope;
    /**
     * The adapter sets this after construction; onClick, onItemLongClick and onTouch all call
     * through it, so it must be set before the row takes input.
     */
    public ConversationsAdapter.ConversationsListener listener;
    public final View typingIndicatorView;
    public final MultiSelectActionMode multiSelectActionMode;
    public final InboxSentVariant inboxSentVariant;
    public final SnsAppSpecifics appSpecifics;

    /**
     * Resolved once against the context's theme so binds don't look them up again: charcoal is the
     * unread text color, dark gray the read one, and the gift color is for previews with an unread
     * gift.
     */
    public final int charcoalColor;
    public final int darkGrayColor;
    public final int unreadGiftColor;

    /**
     * The adapter's processor; its attach and detach hooks register the chat state listener with it.
     */
    @Nullable
    public final ChatStateProcessor chatStateProcessor;
    /**
     * Replaced on every bind by a listener for the current other user's id; the adapter adds and
     * removes whichever instance this field holds at attach and detach.
     */
    public ChatStateProcessor.ChatStateListener chatStateListener;
    /**
     * setTypingIndicatorVisible cancels and replaces this pulse animator, and leaves it null while
     * the indicator is hidden.
     */
    public Animator typingAnimator;

    public ConversationViewHolder(View itemView,
                                  boolean showEnvelope,
                                  @DrawableRes int defaultBackgroundRes,
                                  TaggedImageLoader imageLoader,
                                  MultiSelectActionMode multiSelectActionMode,
                                  InboxSentVariant inboxSentVariant,
                                  boolean giftsEnabled,
                                  SnsAppSpecifics appSpecifics,
                                  @Nullable ChatStateProcessor chatStateProcessor) {

        // Each holder owns one ConversationItemData, refilled on every bind rather than replaced.
        super(itemView, new ConversationItemData());
        context = itemView.getContext();
        photoView = itemView.findViewById(R.id.photoImageView);
        multiSelectionIndicatorView = itemView.findViewById(R.id.multiSelectionIndicator);
        nameView = itemView.findViewById(R.id.conversationNameView);
        ageView = itemView.findViewById(R.id.conversationAgeView);
        messagePreviewView = itemView.findViewById(R.id.conversationMessagePreview);
        timeAgoView = itemView.findViewById(R.id.timeAgo);
        unseenGiftView = itemView.findViewById(R.id.unseenGiftIndicator);
        messageStatusView = itemView.findViewById(R.id.messageStatus);
        matchBadgeView = itemView.findViewById(R.id.itemMatchBadge);
        typingIndicatorView = itemView.findViewById(R.id.typingIndicator);
        this.giftsEnabled = giftsEnabled;
        this.appSpecifics = appSpecifics;
        charcoalColor = ResourcesCompat.getColor(context.getResources(), R.color.charcoal, context.getTheme());
        darkGrayColor = ResourcesCompat.getColor(context.getResources(), R.color.dark_gray, context.getTheme());
        unreadGiftColor = ResourcesCompat.getColor(context.getResources(), R.color.conversation_unread_gift, context.getTheme());

        this.showEnvelope = showEnvelope;
        this.defaultBackgroundRes = defaultBackgroundRes;
        this.imageLoader = imageLoader;
        this.inboxSentVariant = inboxSentVariant;

        // The holder handles click, long click and touch for the whole row.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        itemView.setOnTouchListener(this);

        this.multiSelectActionMode = multiSelectActionMode;
        this.chatStateProcessor = chatStateProcessor;
        // The typing indicator must be a LinearLayout for this cast; the animator made here is
        // cancelled by the first setTypingIndicatorVisible call.
        typingAnimator = AnimationUtils.createPulseAnimation((LinearLayout) typingIndicatorView);
    }

    @Override
    public void bindCursor(Cursor c) {
        // Refills the shared holder first; the live-broadcast click listener reads
        // holder.conversation at tap time, so it sees the latest bound row.
        holder.from(c);

        Conversation conversation = holder.conversation;
        User otherUser = conversation.getUser();
        int messageType = conversation.getMessageType();

        // The defaults are for unread rows: charcoal text, semibold time and the default
        // background. A zero unread count switches to dark gray, regular weight and the selector
        // background; an unread count of 2 keeps the defaults.
        int textColor = charcoalColor;
        int backgroundRes = defaultBackgroundRes;
        FontType timeFontType = FontType.SEMIBOLD;
        if (conversation.getUnreadCount() == 0) {
            textColor = darkGrayColor;
            timeFontType = FontType.REGULAR;
            backgroundRes = R.drawable.conversation_item_selector;
        }

        // Selection is keyed by the other user's id, and the multi-select background overrides
        // both the unread and the read background.
        if (multiSelectActionMode.selectedItems.containsKey(conversation.getUser().userId())) {
            backgroundRes = R.drawable.conversation_item_multi_selector;
        }

        ViewUtils.setVisible(multiSelectionIndicatorView,
                multiSelectActionMode.selectedItems.containsKey(conversation.getUser().userId()));

        view.setBackgroundResource(backgroundRes);

        nameView.setTextColor(textColor);
        ageView.setTextColor(textColor);
        timeAgoView.setTextColor(textColor);
        TypefaceUtil.applyFontToView(timeAgoView, timeFontType);
        // An unread gift recolors only the preview, and only when gifts are enabled; name, age and
        // time keep the unread or read color.
        if (giftsEnabled && conversation.hasUnreadGift()) {
            messagePreviewView.setTextColor(unreadGiftColor);
        } else {
            messagePreviewView.setTextColor(textColor);
        }

        // message type 7 is a match
        final boolean isMatch =
                7 == messageType;

        ViewUtils.setVisible(matchBadgeView, isMatch);

        // Matches never show the online dot, even when the other user is online.
        boolean online = !isMatch && otherUser.isOnline();
        photoView.setOnline(online);
        // Live users get a tappable photo that opens their broadcast. Otherwise the listener is
        // cleared and clickability is turned off explicitly, because setOnClickListener makes a
        // view clickable and passing null does not undo that on a recycled row.
        if (otherUser.isLive()) {
            photoView.setLive(otherUser.isLive());
            photoView.setOnClickListener(liveBroadcastClickListener);
        } else {
            photoView.setLive(false);
            photoView.setOnClickListener(null);
            photoView.setClickable(false);
        }

        // The name carries a trailing comma and space so that it reads as name, age next to the
        // separate age view.
        String nameFormatted = otherUser.displayName() + ", ";
        nameView.setTextWithEmoji(nameFormatted);

        ageView.setText(String.valueOf(otherUser.age()));

        // Matches show a fixed match string instead of any message text.
        if (messageType == 7) {
            messagePreviewView.setText(R.string.conversation_match);
        } else {
            // The display type is worked out from the stored type, the text and the direction;
            // with gifts disabled it is mapped once more through toMessageType before the switch.
            MessagesType type =
                    MessagesUtil.resolveMessageType(
                            conversation.getMessageType(),
                            conversation.getMessageText(),
                            conversation.isIncoming());

            if (!giftsEnabled) {
                type = MessagesUtil.toMessageType(type);
            }

            String textToSet;
            // cases are MessagesType ordinals
            switch (type.ordinal()) {
                // Ordinal 1 shows the message text, wrapped in the sent-preview string when the
                // inbox sent variant has chat on, and plain otherwise.
                case 1:
                    textToSet = inboxSentVariant.isChatOn()
                            ? view.getContext().getString(R.string.inbox_sent_preview_prefix, conversation.getMessageText())
                            : conversation.getMessageText();
                    break;

                case 0:
                    textToSet = conversation.getMessageText();
                    break;

                // Ordinal 10 shows a fixed gift string; every other type shows its own
                // notification string, so each such type needs a valid mNotificationStringResId.
                case 10:
                    textToSet = view.getContext().getString(R.string.conversation_gift_incoming);
                    break;

                default:
                    textToSet = view.getContext().getString(type.mNotificationStringResId);
                    break;
            }
            messagePreviewView.setText(textToSet);
        }

        // An unread gift replaces the relative time with the gift icon. Both visibilities are set
        // in each branch so a recycled row never shows both or neither.
        if (conversation.hasUnreadGift()) {
            unseenGiftView.setVisibility(View.VISIBLE);
            timeAgoView.setVisibility(View.GONE);
        } else {
            CharSequence timeAgoText = DateUtils.formatRelativeDate(context,
                    conversation.getMessageTimestamp());
            timeAgoView.setText(timeAgoText);
            timeAgoView.setVisibility(View.VISIBLE);
            unseenGiftView.setVisibility(View.GONE);
        }

        // With the envelope on, a message the other user has read shows a checkmark; an unread one
        // clears the image (resource 0) but keeps a closed description for accessibility. With the
        // envelope off only the image is cleared.
        if (showEnvelope) {
            if (conversation.getOtherRead()) {
                messageStatusView.setImageResource(R.drawable.ic_checkmark);
                messageStatusView.setContentDescription(context.getString(R.string.envelope_opened_desc));
            } else {
                messageStatusView.setImageResource(0);
                messageStatusView.setContentDescription(context.getString(R.string.envelope_closed_desc));
            }
        } else {
            messageStatusView.setImageResource(0);
        }

        // Loads from the other user's photo template url into the profile image view.
        imageLoader.loadUserPhoto(otherUser.photoTemplateUrl(), photoView);

        // A new listener for each bind, tied to the other user's id; its callbacks toggle the
        // typing indicator on this holder. The adapter registers it on attach, not this method.
        chatStateListener = new ChatStateProcessor.ChatStateListener(otherUser.userId()) {
            @Override
            public void onComposingStarted(String userId) {
                setTypingIndicatorVisible(ConversationViewHolder.this, true);
            }

            @Override
            public void onComposingStopped(String userId) {
                setTypingIndicatorVisible(ConversationViewHolder.this, false);
            }
        };
    }

    @Override
    public void onClick(View v, ConversationItemData holder) {
        // While the adapter position is unknown, the click is re-posted to the view's message
        // queue until a position is available or the row has left the window.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.onConversationClick(holder.conversation, position);
        } else if (v.isAttachedToWindow()) {
            v.post(() -> onClick(v, holder));
        }
    }

    /**
     * Same rule as onClick: pass on the current adapter position, or re-post while the row is
     * attached and has no position yet.
     */
    @Override
    public void onItemLongClick(View v, ConversationItemData holder) {
        if (this.getAdapterPosition() != RecyclerView.NO_POSITION) {
            this.listener.onConversationLongClick(holder.conversation, this.getAdapterPosition());
        } else if (v.isAttachedToWindow()) {
            v.post(() -> this.onItemLongClick(v, holder));
        }
    }

    /**
     * Takes the holder explicitly and shows either the typing indicator or the message preview,
     * never both; INVISIBLE keeps each view's layout space, so the swap does not resize the row.
     */
    public static void setTypingIndicatorVisible(ConversationViewHolder holder, boolean visible) {
        holder.typingIndicatorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        holder.messagePreviewView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        // Any existing pulse is cancelled and dropped before a new one is made, so at most one
        // animator is held; hiding leaves the field null.
        if (holder.typingAnimator != null) {
            holder.typingAnimator.cancel();
            holder.typingAnimator = null;
        }
        if (visible) {
            holder.typingAnimator = AnimationUtils.createPulseAnimation((LinearLayout) holder.typingIndicatorView);
        }
    }

    /**
     * Only ACTION_DOWN reports the touched holder to the listener; returning false leaves the
     * event unconsumed, so click and long-click handling still run.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            listener.onHolderTouched(ConversationViewHolder.this);
        }
        return false;
    }

    /**
     * Opens the other user's live broadcast from the photo; it reads holder at tap time, so it
     * targets the last bound conversation.
     */
    public View.OnClickListener liveBroadcastClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (holder != null) {
                final String broadcastId = holder.conversation.getUser().liveBroadcastId();
                if (broadcastId != null) {
                    LiveBroadcastIntentBuilder builder =
                            new LiveBroadcastIntentBuilder(v.getContext(), appSpecifics);
                    builder.validateNotBroadcaster();
                    // The broadcast id and a chat source go into the builder's intent as extras
                    // before build produces the intent that is started.
                    builder.intent.putExtra("broadcast_id", broadcastId);
                    builder.intent.putExtra("source", "chat");
                    Intent intent = builder.build();
                    v.getContext().startActivity(intent);
                } else {
                    // A user marked live with no broadcast id gets the photo tap turned off after
                    // this tap, the same way bind does for users who are not live.
                    photoView.setOnClickListener(null);
                    photoView.setClickable(false);
                }
            }
        }
    };
}
