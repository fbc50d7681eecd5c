/*
 * Turns a list of chat messages into RecyclerView rows, with one layout and holder kind per
 * message class. getItemViewType inspects the item at a position and picks an integer view type
 * from the constants. onCreateViewHolder maps that type to an inflated layout and a ChatHolder
 * subclass, and onBindViewHolder then hands the item to that holder's renderChatMessage. The
 * callback and image loader given at construction are passed into the holders that need them, and
 * onDestroy drops the callback so that holders created later get null.
 */
package io.wondrous.sns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetor.widget.adapter.ArrayListRecyclerAdapter;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.broadcast.chat.BannedChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.BattleEndChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ContentWarningChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.DateNightEventChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ModbotChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.StreamDescriptionChatMessage;
import io.wondrous.sns.livechat.BannedChatMessageHolder;
import io.wondrous.sns.livechat.BouncerJoinHolder;
import io.wondrous.sns.livechat.BouncerMessageHolder;
import io.wondrous.sns.livechat.ChatHolder;
import io.wondrous.sns.livechat.CondensedParticipantHolder;
import io.wondrous.sns.livechat.DateNightEventHolder;
import io.wondrous.sns.livechat.NonParticipantHolder;
import io.wondrous.sns.livechat.ParticipantHolder;
import io.wondrous.sns.livechat.StreamDescriptionHolder;
import io.wondrous.sns.livechat.TipMessageHolder;
import io.wondrous.sns.livechat.TopGifterJoinHolder;
import io.wondrous.sns.livechat.UnknownMessageHolder;
import io.wondrous.sns.livechat.ViewerJoinHolder;
import io.wondrous.sns.livechat.ViewerLevelUpHolder;
import io.wondrous.sns.ui.adapters.IAdapterCallback;

public class ChatMessageAdapter extends ArrayListRecyclerAdapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct, and they are not listed in numeric order.
     */
    public static final int PARTICIPANT = 1;
    public static final int PARTICIPANT_BANNED = 2;
    public static final int NON_PARTICIPANT_BANNED = 3;
    public static final int NON_PARTICIPANT_CONTENT_WARNING = 4;
    public static final int NON_PARTICIPANT_MODBOT = 5;
    public static final int NON_PARTICIPANT_TIP = 6;
    public static final int NON_PARTICIPANT_FOLLOW = 7;
    public static final int PARTICIPANT_BOUNCER_MESSAGE = 8;
    public static final int NON_PARTICIPANT_UNKNOWN = 9;
    public static final int TYPE_STREAM_DESCRIPTION = 10;
    public static final int TYPE_TOP_GIFTER_MESSAGE = 16;
    public static final int TYPE_BATTLE_ENDED_MESSAGE = 15;
    public static final int TYPE_VIEWER_LEVEL_UP = 17;
    public static final int BOUNCER_JOIN_EVENT = 14;
    public static final int JOIN_EVENT = 13;
    public static final int DATE_NIGHT_EVENT = 18;

    /**
     * Handed to holders at creation and set to null by onDestroy; it may also be null from the
     * start, since the constructor accepts null.
     */
    @Nullable
    public IAdapterCallback mCallback;
    public final SnsImageLoader imageLoader;
    /**
     * Read only by toString in this adapter, where it names the chat in debug output.
     */
    @Nullable
    public String chatName;
    /** Whether the chat is restricted, kept in step with the broadcast screen. */
    public boolean restricted;
    /** Whether the viewer favorited the streamer (the broadcast's favorite event). */
    public boolean favorite;

    public ChatMessageAdapter(@Nullable IAdapterCallback callback, SnsImageLoader imageLoader) {
        this.mCallback = callback;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item is cast to ChatMessage, so the list must hold only ChatMessage instances or
        // this throws ClassCastException.
        ChatMessage message = (ChatMessage) getItem(position);
        // The first four branches store into type and fall through to the final return; every
        // later branch returns at once.
        int type;
        // Tests run in order and the first match wins, so when a message is an instance of several
        // tested classes the earlier check decides its row; moving a branch can change which
        // layout a message gets.
        if (message instanceof BouncerJoinChatMessage) {
            type = BOUNCER_JOIN_EVENT;
        } else if (message instanceof TopGifterJoinChatMessage) {
            type = TYPE_TOP_GIFTER_MESSAGE;
        } else if (message instanceof JoinChatMessage) {
            type = JOIN_EVENT;
        } else if (message instanceof BouncerChatMessage) {
            type = PARTICIPANT_BOUNCER_MESSAGE;
        } else if (message instanceof FollowChatMessage) {
            // Follow and participant messages split on isBanned: a banned one gets
            // PARTICIPANT_BANNED, so a banned FollowChatMessage renders with the banned holder,
            // not the condensed follow row.
            return ((FollowChatMessage) message).isBanned() ? PARTICIPANT_BANNED : NON_PARTICIPANT_FOLLOW;
        } else if (message instanceof ViewerLevelUpMessage) {
            return TYPE_VIEWER_LEVEL_UP;
        } else if (message instanceof ParticipantChatMessage) {
            return ((ParticipantChatMessage) message).isBanned()
                    ? PARTICIPANT_BANNED
                    : PARTICIPANT;
        } else if (message instanceof BannedChatMessage) {
            return NON_PARTICIPANT_BANNED;
        } else if (message instanceof ContentWarningChatMessage) {
            return NON_PARTICIPANT_CONTENT_WARNING;
        } else if (message instanceof ModbotChatMessage) {
            return NON_PARTICIPANT_MODBOT;
        } else if (message instanceof ChatTipChatMessage) {
            return NON_PARTICIPANT_TIP;
        } else if (message instanceof StreamDescriptionChatMessage) {
            return TYPE_STREAM_DESCRIPTION;
        } else if (message instanceof BattleEndChatMessage) {
            return TYPE_BATTLE_ENDED_MESSAGE;
        } else if (message instanceof DateNightEventChatMessage) {
            return DATE_NIGHT_EVENT;
        } else {
            return NON_PARTICIPANT_UNKNOWN;
        }
        return type;
    }

    /**
     * Relies on every holder from onCreateViewHolder being a ChatHolder; the holder's
     * renderChatMessage does all binding for the item at the position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ChatHolder) holder).renderChatMessage((ChatMessage) getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Copied into locals once per call. Holders keep the callback reference that existed when
        // they were created, so clearing mCallback later does not reach them.
        IAdapterCallback callback = mCallback;
        SnsImageLoader imageLoader = this.imageLoader;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every case, including default, assigns holder before breaking, which is what lets the
        // compiler accept the final return.
        ChatHolder holder;
        switch (viewType) {
            case NON_PARTICIPANT_BANNED:
                View nonParticipantBannedView = inflater.inflate(R.layout.sns_broadcast_chat_item_banned, parent, false);
                holder = new NonParticipantHolder<>(nonParticipantBannedView);
                break;
            case NON_PARTICIPANT_CONTENT_WARNING:
                View nonParticipantContentWarningView = inflater.inflate(R.layout.sns_broadcast_chat_item_content_warning, parent, false);
                holder = new NonParticipantHolder<>(nonParticipantContentWarningView);
                break;
            case NON_PARTICIPANT_MODBOT:
                View nonParticipantModbotView = inflater.inflate(R.layout.sns_broadcast_chat_item_modbot, parent, false);
                holder = new NonParticipantHolder<>(nonParticipantModbotView);
                break;
            case NON_PARTICIPANT_TIP:
                View nonParticipantTipView = inflater.inflate(R.layout.sns_broadcast_chat_item_tip, parent, false);
                holder = new TipMessageHolder(nonParticipantTipView);
                break;
            case NON_PARTICIPANT_FOLLOW:
                View userFollowView = inflater.inflate(R.layout.sns_broadcast_chat_item_condensed, parent, false);
                holder = new CondensedParticipantHolder<>(userFollowView, imageLoader, callback);
                break;
            // Shares the sns_broadcast_chat_item layout with PARTICIPANT; only the holder class
            // differs, and this one gets no callback.
            case PARTICIPANT_BANNED:
                View participantBannedView = inflater.inflate(R.layout.sns_broadcast_chat_item, parent, false);
                holder = new BannedChatMessageHolder(participantBannedView, imageLoader);
                break;
            case PARTICIPANT_BOUNCER_MESSAGE:
                View participantBouncerMessageView = inflater.inflate(R.layout.sns_broadcast_chat_item_bouncer_kick, parent, false);
                holder = new BouncerMessageHolder<>(participantBouncerMessageView, callback);
                break;
            // Default sits beside NON_PARTICIPANT_UNKNOWN, so any view type not listed, such as 11
            // or 12, gets the unknown layout. Its position in the middle of the switch does not
            // matter, because default is only taken when no case label matches.
            case NON_PARTICIPANT_UNKNOWN:
            default:
                View unknownMessageView = inflater.inflate(R.layout.sns_broadcast_chat_item_unknown, parent, false);
                holder = new UnknownMessageHolder(unknownMessageView);
                break;
            case TYPE_STREAM_DESCRIPTION:
                View streamDescriptionView = inflater.inflate(R.layout.sns_broadcast_chat_item_stream_description, parent, false);
                holder = new StreamDescriptionHolder(streamDescriptionView, imageLoader);
                break;
            case TYPE_BATTLE_ENDED_MESSAGE:
                // Battle-end rows use the plain NonParticipantHolder with their own layout and
                // receive neither the image loader nor the callback.
                holder = new NonParticipantHolder<>(inflater.inflate(R.layout.sns_battles_end_chat_msg, parent, false));
                break;
            case BOUNCER_JOIN_EVENT:
                View bouncerJoinMessageView = inflater.inflate(R.layout.sns_broadcast_chat_item_bouncer_join, parent, false);
                holder = new BouncerJoinHolder<>(bouncerJoinMessageView, imageLoader, callback);
                break;
            case TYPE_TOP_GIFTER_MESSAGE:
                View topGifterMessageView = inflater.inflate(R.layout.sns_broadcast_chat_item_top_gifter_join, parent, false);
                holder = new TopGifterJoinHolder<>(topGifterMessageView, imageLoader, callback);
                break;
            case TYPE_VIEWER_LEVEL_UP:
                View viewerLevelUpView = inflater.inflate(R.layout.sns_broadcast_chat_item_viewer_levelup, parent, false);
                holder = new ViewerLevelUpHolder<>(viewerLevelUpView, imageLoader, callback);
                break;
            // Reuses the bouncer join layout, but binds it with ViewerJoinHolder instead of
            // BouncerJoinHolder.
            case JOIN_EVENT:
                View userJoinView = inflater.inflate(R.layout.sns_broadcast_chat_item_bouncer_join, parent, false);
                holder = new ViewerJoinHolder<>(userJoinView, imageLoader, callback);
                break;
            case DATE_NIGHT_EVENT:
                View dateNightMessageView = inflater.inflate(R.layout.sns_broadcast_chat_date_night_msg, parent, false);
                holder = new DateNightEventHolder<>(dateNightMessageView, callback);
                break;
            case PARTICIPANT:
                View participantView = inflater.inflate(R.layout.sns_broadcast_chat_item, parent, false);
                holder = new ParticipantHolder<>(participantView, callback, imageLoader);
                break;
        }
        return holder;
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // After this, later onCreateViewHolder calls pass null into the holders that take a
        // callback.
        mCallback = null;
    }

    @Override
    public String toString() {
        // With a null chatName and no items, this yields the super string followed by "
        // {chatName=null, size=0}".
        return super.toString() + " {chatName=" + chatName + ", size=" + getItemCount() + "}";
    }
}
