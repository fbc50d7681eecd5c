package io.wondrous.sns.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import io.wondrous.sns.BroadcastCallback;
import io.wondrous.sns.ChatMessageAdapter;
import io.wondrous.sns.GiftChatMessage;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.chat.ChatViewModel;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.chat.ui.views.SnsAnimatingGiftMessagesView;
import io.wondrous.sns.chat.ui.views.SnsChatShoutoutsView;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsChat;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.battles.BattleStreamer;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.broadcast.chat.BattleEndChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.push.fcm.SnsMembersInjector;
import io.wondrous.sns.tracker.SnsTracker;

/**
 * The chat message list of the live screen. Messages are added by the broadcast screen through
 * addMessage; the list keeps the newest message in view.
 */
public class ChatMessagesFragment extends SnsDaggerFragment<ChatMessagesFragment> {

    public static final int REQUEST_CODE = 1;
    public static final int CLASS_INIT = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public SnsTracker tracker;
    public SnsImageLoader imageLoader;
    public ChatViewModel chatViewModel;

    @Nullable
    public BroadcastCallback callback;
    @Nullable
    public SnsVideo broadcast;
    @Nullable
    public SnsChat chat;
    public boolean bouncer;

    public ChatMessageAdapter adapter;
    public RecyclerView recyclerView;
    public View messagesView;
    public View messagesContainer;
    public View messagesLayout;
    public View overlayLayout;
    public View chatOverlayView;
    @Nullable
    public AnimatingGiftMessagesView animatingGiftMessagesView;
    @Nullable
    public SnsAnimatingGiftMessagesView giftMessagesView;
    public SnsChatShoutoutsView shoutoutsView;

    /** The message list's mode: in battle mode the chat view model knows a battle is on. */
    public final ChatMessagesView chatMessagesView = new ChatMessagesView();

    public final ChatState chatState = new ChatState();
    public final Participants participants = new Participants();

    /** The chat's messages that came before the chat itself: shown once it is known. */
    public final List<SnsChatMessage> earlyMessages = new ArrayList<>();

    public int messagesHeight;
    public boolean chatExpanded = true;
    public boolean layoutListenersDisabled;
    public boolean visibilityLocked;

    /**
     * Keeps the overlay as high as the message list on every layout pass.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = this::updateLayout;

    /**
     * Fills the view model factory, tracker and image loader from the fragment component's chat
     * messages component when the fragment attaches.
     */
    @Override
    public Injector<ChatMessagesFragment> createInjector() {
        return new SnsMembersInjector(this, 6);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatViewModel = new ViewModelProvider(this, viewModelFactory).get(ChatViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_chat_messages, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messagesLayout = view.findViewById(R.id.sns_chat_messages_layout);
        messagesContainer = view.findViewById(R.id.sns_chat_messages_container);
        recyclerView = view.findViewById(R.id.sns_chat_messages);
        messagesView = recyclerView;
        overlayLayout = view.findViewById(R.id.sns_chat_overlay_layout);
        chatOverlayView = view.findViewById(R.id.sns_chat_overlay);
        shoutoutsView = view.findViewById(R.id.sns_chat_shoutouts);
        messagesHeight = getResources().getDimensionPixelSize(R.dimen.sns_broadcast_chat_messages_height);
        messagesLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatMessageAdapter(null, imageLoader);
        recyclerView.setAdapter(adapter);

        chatViewModel.chatLiveData.observe(getViewLifecycleOwner(), c -> {
            chat = c;
            adapter.chatName = c == null ? null : c.getName();
            // The messages that came before the chat was known, which the screen matches against it
            List<SnsChatMessage> early = new ArrayList<>(earlyMessages);
            earlyMessages.clear();
            for (SnsChatMessage message : early) {
                showMessage(message);
            }
        });
        chatViewModel.chatMessages.observe(getViewLifecycleOwner(), pair -> {
            if (chat == null) {
                earlyMessages.add(pair.first);
            } else {
                showMessage(pair.first);
            }
        });
        // The join notices the screen posts for the chat's viewer events
        chatViewModel.joinMessages.observe(getViewLifecycleOwner(), this::addMessage);
        // The chat's gifts whose product was found, as gift rows named by the product
        chatViewModel.giftResults.observe(getViewLifecycleOwner(), result -> addMessage(new GiftChatMessage(
                result.messagePair.first, result.messagePair.second, result.data.getName(), result.data.getProductImageUrl())));
    }

    private void showMessage(SnsChatMessage message) {
        if (callback != null) {
            callback.showCensoredChatMessage(message);
        }
    }

    @Override
    public void onDestroyView() {
        messagesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        overlayLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        adapter.onDestroy();
        super.onDestroyView();
    }

    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView == null ? null : recyclerView.getLayoutManager();
    }

    public void setBroadcast(@NonNull SnsVideo broadcast, boolean bouncer) {
        updateBroadcast(broadcast, bouncer);
    }

    public void updateBroadcast(@Nullable SnsVideo broadcast, boolean bouncer) {
        this.broadcast = broadcast;
        this.bouncer = bouncer;
    }

    /**
     * Follows the chat of the given broadcast.
     */
    public void setBroadcastId(@NonNull String broadcastId) {
        chatViewModel.subscribeToChat(broadcastId);
    }

    /**
     * Leaves the current broadcast's chat: the list is emptied and the given broadcast is kept.
     */
    public void updateState(@Nullable SnsVideo broadcast, boolean bouncer) {
        clearMessages();
        earlyMessages.clear();
        chat = null;
        updateBroadcast(broadcast, bouncer);
    }

    public void addMessage(@NonNull ChatMessage message) {
        chatState.cachedItems.add(message);
        if (adapter != null) {
            adapter.add(message);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void addChatMessage(@NonNull ChatMessage message) {
        addMessage(message);
    }

    public void clearMessages() {
        chatState.cachedItems.clear();
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Nullable
    public SnsChatParticipant findParticipant(@NonNull String userId) {
        return chatViewModel.findParticipant(userId);
    }

    /**
     * The newest message the given user sent in the list, or null.
     */
    @Nullable
    public ParticipantChatMessage findMessageByUser(@NonNull String userId) {
        List<ChatMessage> items = chatState.cachedItems;
        for (int i = items.size() - 1; i >= 0; i--) {
            ChatMessage item = items.get(i);
            if (item instanceof ParticipantChatMessage
                    && userId.equals(((ParticipantChatMessage) item).getParticipant().getUserId())) {
                return (ParticipantChatMessage) item;
            }
        }
        return null;
    }

    public void setChatExpanded(boolean expanded) {
        chatExpanded = expanded;
        updateLayout();
    }

    /**
     * A click on the chat folds it in or out.
     */
    public void handleClick() {
        setChatExpanded(!chatExpanded);
    }

    public void setChatVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        messagesLayout.setVisibility(visibility);
        overlayLayout.setVisibility(visibility);
    }

    /**
     * Shows or hides the whole chat. While it is hidden this way, setChatVisible is not called by
     * the screen.
     */
    public void setChatVisibility(int visibility) {
        visibilityLocked = visibility != View.VISIBLE;
        setChatVisible(visibility == View.VISIBLE);
    }

    public void setMessagesVisibility(int visibility) {
        messagesView.setVisibility(visibility);
    }

    public boolean isVisibilityLocked() {
        return visibilityLocked;
    }

    /**
     * Gives the message list its height (none while folded in) and the overlay the same height.
     */
    public void updateLayout() {
        if (messagesContainer == null) {
            return;
        }
        int height = chatExpanded ? messagesHeight : 0;
        ViewGroup.LayoutParams params = messagesContainer.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            messagesContainer.setLayoutParams(params);
        }
        ViewGroup.LayoutParams overlayParams = chatOverlayView.getLayoutParams();
        if (overlayParams.height != height) {
            overlayParams.height = height;
            chatOverlayView.setLayoutParams(overlayParams);
        }
    }

    /**
     * Puts the chat back to its standard height after a battle and posts the result line: the
     * shown streamer's win or loss. A 0-0 result, disabled battle chat or a lost battle without
     * points for the streamer posts nothing.
     */
    public void showBattleResult(@Nullable SnsBattle battle, @Nullable String winnerUserId, int leftScore, int rightScore) {
        messagesHeight = getResources().getDimensionPixelSize(R.dimen.sns_broadcast_chat_messages_height);
        ViewGroup.LayoutParams layoutParams = messagesView.getLayoutParams();
        layoutParams.height = messagesHeight;
        messagesView.setLayoutParams(layoutParams);
        chatViewModel.setInBattle(false);
        setChatExpanded(true);
        if ((leftScore == 0 && rightScore == 0) || !chatViewModel.battleChatEnabled || battle == null || callback == null) {
            return;
        }
        boolean broadcasting = callback.isBroadcasting();
        SnsVideo video = callback.getBroadcast();
        String tagName = battle.getTag().getDisplayName();
        BattleStreamer streamer;
        int ownScore = leftScore;
        int otherScore = rightScore;
        if (video.getObjectId().equals(battle.getLeftStreamer().getBroadcastId())) {
            streamer = battle.getLeftStreamer();
        } else {
            streamer = battle.getRightStreamer();
            ownScore = rightScore;
            otherScore = leftScore;
        }
        boolean won = winnerUserId != null
                ? winnerUserId.equals(streamer.getProfile().getObjectId())
                : ownScore > otherScore;
        String text;
        if (broadcasting) {
            if (ownScore <= 0 && !won) {
                return;
            }
            String score = NumberFormat.getInstance().format(ownScore);
            text = getString(won ? R.string.sns_battles_win_chat_streamer : R.string.sns_battles_lose_chat_streamer, score, tagName);
        } else {
            text = won
                    ? getString(R.string.sns_battles_win_chat_viewer, streamer.getProfile().getFirstName(), tagName)
                    : getString(R.string.sns_battles_lose_chat_viewer, tagName);
        }
        addMessage(new BattleEndChatMessage(text));
    }

    /**
     * The messages shown in the list, kept so a page can look up who wrote in chat.
     */
    public static class ChatState {

        public final List<ChatMessage> cachedItems = new ArrayList<>();

        @Nullable
        public SnsChatParticipant getParticipant(@Nullable String userId) {
            for (ChatMessage item : cachedItems) {
                if (item instanceof ParticipantChatMessage) {
                    SnsChatParticipant participant = ((ParticipantChatMessage) item).getParticipant();
                    if (participant.getUserId().equals(userId)) {
                        return participant;
                    }
                }
            }
            return null;
        }
    }

    /**
     * The mode of the message list: battle mode while a battle runs in the broadcast.
     */
    public class ChatMessagesView {

        public boolean battleMode;

        public void setBattleMode(boolean battleMode) {
            this.battleMode = battleMode;
            chatViewModel.setInBattle(battleMode);
        }
    }

    /**
     * The participants the chat has seen.
     */
    public class Participants {

        @Nullable
        public SnsChatParticipant findByUserId(@NonNull String userId) {
            for (SnsChatParticipant participant : chatViewModel.chatParticipants) {
                if (userId.equals(participant.getUserId())) {
                    return participant;
                }
            }
            return null;
        }
    }
}
