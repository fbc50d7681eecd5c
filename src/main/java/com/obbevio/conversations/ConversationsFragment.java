/*
 * Shows the signed-in user's conversation list. A loader reads the locally stored conversation
 * rows that have a user id and swaps them into ConversationsAdapter, while the paginator asks the
 * conversation service for more pages as the list scrolls or is pulled to refresh. Taps open a
 * conversation and long presses start the selection mode kept in MultiSelectActionMode. Swiped
 * rows wait in SwipeHandler and are deleted when another row is touched or the screen pauses. On
 * resume, a user id or broadcast id from the arguments routes once to a conversation or video
 * call, and the routed flag survives state saves.
 */
package com.obbevio.conversations;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import com.obbevio.util.pagination.PaginationCallback;
import androidx.recyclerview.widget.RecyclerView;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.util.FragmentState;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.CompositeAdapter;
import adapters.HeaderItem;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.obbevio.R;
import com.obbevio.ads.InlineAdAdapterFactory;
import com.obbevio.ads.adapter.InlineAdAdapter;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.api.v1.model.Conversation;
import com.obbevio.conversations.recycler.ConversationItemData;
import com.obbevio.conversations.recycler.ConversationViewHolder;
import com.obbevio.conversations.recycler.ConversationsAdapter;
import com.obbevio.conversations.recycler.SwipeHandler;
import com.obbevio.conversations.recycler.LiveMarqueeFragmentHostView;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fragment.PaginatedFragment;
import com.obbevio.fragment.content.MessageComposeContentBuilder;
import com.obbevio.fragment.content.MessagesContentBuilder;
import com.obbevio.fragment.dialog.MessageDialog;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.provider.QueryBuilder;
import com.obbevio.provider.contract.ConversationsContract;
import com.obbevio.recycler.TaggedRecyclerView;
import com.obbevio.service.StubCallback;
import com.obbevio.service.interfaces.IConversationService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.pagination.ConversationPaginator;
import com.obbevio.util.pagination.PaginationCursor;
import com.obbevio.util.pagination.PaginationRequest;
import com.obbevio.util.pagination.PaginationRecyclerScrollListener;
import com.obbevio.videocalling.VideoCallActivity;

import com.obbevio.view.recycler.DividerItemDecoration;

import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.model.userids.UserIds;
import io.wondrous.sns.marquee.MarqueeListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.obbevio.provider.contract.GenericQueryBuilder;

import app.realtime.UserStateProcessor;

import com.obbevio.recycler.adapter.DataSetChangeStrategyMyers;

public class ConversationsFragment extends PaginatedFragment<Cursor, String>
        implements ConversationsAdapter.ConversationsListener, MessageDialog.MessageDialogListener, SwipeHandler.Callback,
        MarqueeListener {
    // Constants
    public static final int DEFAULT_POSITION = 0;
    /**
     * Two seconds, the wait before showVipPromoRunnable runs after onViewCreated for a user who is
     * not VIP.
     */
    public static final long VIP_PROMO_DELAY_MS = TimeUnit.SECONDS.toMillis(2);

    /**
     * The arguments that open this screen in the home content area.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(ConversationsFragment.class, null);
    }

    /**
     * Built in onViewCreated; onLoadFinished and onLoaderReset use it without a null check, so the
     * loader started in onActivityCreated must deliver after the view exists.
     */
    public ConversationsAdapter adapter;
    /**
     * Created in onCreate and registered for the local notification action only between onStart
     * and onStop.
     */
    public NotificationReceiver mNotificationReceiver;
    /**
     * Posted from onViewCreated only when the user is not VIP and no promo view has been inflated
     * yet.
     */
    public final ConversationsCallback showVipPromoRunnable = new ConversationsCallback(this, 2);

    /**
     * All injected fields are filled in onCreate before super.onCreate, so they are set by the
     * time any later lifecycle method reads them.
     */
    @Inject public IConversationService mConversationService;
    @Inject public IMeetmeService mMeetmeService;
    @Inject public IFriendRequestService mFriendRequestService;
    @Inject public InlineAdAdapterFactory adFactory;
    @Inject public @Nullable UserStateProcessor adLoader;
    @Inject public StreamExperiments streamExperiments;
    @Inject public AppExperiments appExperiments;
    @Inject public ConversationsMarqueeViewModel marqueeViewModel;
    @Inject public SnsAppSpecifics snsAppSpecifics;
    @Inject public ChatStateProcessor chatStateProcessor;
    @Inject public MoPubNativeRequestFactory moPubNativeRequestFactory;
    @Inject public AdInterstitial adInterstitial;

    /**
     * Set by createPaginationHelper; onViewCreated builds the scroll listener around it and
     * onPaginateRequest reads its cursor and limit for each page.
     */
    public ConversationPaginator paginator;
    public MultiSelectActionMode multiSelectMode;
    /**
     * Read from the fragment arguments in onCreate; a non-empty value makes onResume route once.
     */
    public String userId, broadcastId;

    public CompositeAdapter contentAdapter;

    // Views
    public View vipPromoView;
    public LinearLayoutManager layoutManager;

    /**
     * True once routing from the arguments has happened; saved under state_is_routed so a
     * recreated fragment does not open the same conversation or call again.
     */
    public boolean routed;

    /**
     * Holds swipe-pending deletions keyed by view holder; onPause and onHolderTouched send them at
     * once.
     */
    public SwipeHandler recyclerHelper;
    public TaggedRecyclerView recyclerView;

    /**
     * Cleared in onDestroyView; marqueeHostView is null-checked before each use in refresh,
     * onStart and onSaveInstanceState.
     */
    public HeaderItem marqueeFragmentTop, marqueeFragmentBottom;
    public LiveMarqueeFragmentHostView marqueeHostView;

    @Override
    public PaginationCursor createPaginationHelper() {
        // Kept in the field as well as returned, because onViewCreated and onPaginateRequest read
        // it directly.
        paginator = new ConversationPaginator(this);
        return paginator;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_messaging;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPosition(DEFAULT_POSITION);
        // Id 0 is the only loader started, and onCreateLoader ignores the id, so one query backs
        // the list; refresh then also refreshes the marquee when present.
        getLoaderManager().initLoader(0, null, this);
        refresh();
    }

    @Override
    public void onCreate(Bundle savedState) {
        ((FragmentUserLocalComponent) fragmentUserLocalComponent()).inject(this);
        super.onCreate(savedState);

        // Restores the flag written in onSaveInstanceState so routing is not repeated after
        // recreation.
        routed = BundleUtils.getBoolean(savedState, "state_is_routed");
        userId = BundleUtils.getStringOrDefault(getArguments(), "arg_user_id", null);
        broadcastId = BundleUtils.getStringOrDefault(getArguments(), "arg_broadcast_id", null);
        mNotificationReceiver = new NotificationReceiver();

        setHasOptionsMenu(true);
        // The ConversationsCallback given here is run by MultiSelectActionMode each time its
        // action mode is destroyed and after a saved selection is restored.
        multiSelectMode = new MultiSelectActionMode(this, mConversationService, new ConversationsCallback(this, 1),
                getPrimaryUserId());
        registerLifeCycleFromOnCreate(multiSelectMode, savedState);
    }

    @Override
    public View onCreateContentView(
            LayoutInflater inflater,
            ViewGroup parent,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.conversations_fragment, parent, false);
    }

    @Override public Loader onCreateLoader(int id, Bundle args) {
        GenericQueryBuilder queryBuilder = contract().conversations.query();
        // Only rows with a user id are loaded; the selection has no placeholders, so the argument
        // array is empty.
        queryBuilder.selection = ConversationsContract.usersIdColumn + " IS NOT NULL";
        queryBuilder.selectionArgs = new String[0];
        return queryBuilder.createLoader(getContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.conversations, menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Everything here runs only when onViewCreated built a content adapter; the ad adapter, if
        // it is a MoPubRecyclerAdapter, is destroyed with the view, and the marquee references and
        // the empty-state marquee child fragment are dropped.
        if (contentAdapter != null) {
            RecyclerView.Adapter<?> adapter = contentAdapter.innerAdapter;
            if (adapter instanceof MoPubRecyclerAdapter) {
                ((MoPubRecyclerAdapter) adapter).destroy();
            }
            marqueeHostView = null;
            marqueeFragmentTop = null;
            marqueeFragmentBottom = null;
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentUtils.removeFragment(childFragmentManager,
                    childFragmentManager.findFragmentByTag("chat_empty_live_marquee_fragment_empty"));
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The title is set again each time the fragment becomes visible.
        getActivity().setTitle(R.string.title_activity_messaging);
    }

    @Override
    public void onLoadFinished(Loader loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);

        int loaderId = loader.getId();
        // The new cursor replaces the old one; the layout callback needs a view, so it is only
        // scheduled while getView is non-null.
        adapter.swapCursor(cursor);
        if (getView() != null) {
            ViewUtils.doOnLayout(getView(), new ConversationsCallback(this, 0));
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        super.onLoaderReset(loader);
        int loaderId = loader.getId();
        // Swapping in null empties the list when the loader drops its data.
        adapter.swapCursor(null);
    }

    @Override public void onMessageDialogPositiveClick(DialogFragment dialog, Bundle result) {
        // The dialog passes the conversation under dialog_arg_conversations; a null result or
        // missing item does nothing.
        Conversation item = (Conversation) (result != null ? result.get("dialog_arg_conversations") : null);
        if (item == null) return;
        final String userId = item.getUser().userId();
        final long messageTime = item.getMessageTimestamp();
        final int cachedMessageCount = item.getUnreadCount();
        // Message type 7 goes through hideMatch; every other type deletes the conversation,
        // passing its timestamp and unread count, the same split deleteConversationAt uses.
        if (7 == item.getMessageType()) {
            mMeetmeService.hideMatch(getPrimaryUserId(), userId, null);
        } else {
            mConversationService.deleteConversation(getPrimaryUserId(), userId, messageTime, cachedMessageCount, null);
        }
    }
    @Override
    public void onMessageDialogNegativeClick(DialogFragment dialog, Bundle result) {
        ;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.compose) {
            // The compose screen replaces the current content rather than being added on top.
            new MessageComposeContentBuilder(contentManager(), getPrimaryUserId(), R.string.title_activity_messaging).replace();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPaginateCancel() {
        super.onPaginateCancel();
        // Cancel and complete both stop the spinner and re-enable pulling, undoing what
        // onPaginateRequest set.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onPaginateComplete(
            String topCursor,
            boolean hasNextPage,
            boolean clearExisting,
            boolean postEmpty,
            Bundle data
    ) {
        super.onPaginateComplete(
                topCursor,
                hasNextPage,
                clearExisting,
                postEmpty,
                data
        );
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onPaginateRequest(PaginationRequest request) {
        super.onPaginateRequest(request);
        // While a page loads the spinner shows and pull-to-refresh is disabled, so a second pull
        // cannot start another request.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setEnabled(false);
        // The page is fetched from the paginator's current cursor with its limit and the ALL
        // filter; PaginationCallback wraps the request for the service's reply.
        mConversationService
                .getConversations(getPrimaryUserId(), (String) paginator.cursor,
                                  paginator.limit, IConversationService.Filter.ALL,
                                  new PaginationCallback(request)
                );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each swiped row still waiting is deleted now: its delayed runnable is removed from the
        // handler so it cannot fire later, the delete is sent, and the map is emptied afterwards.
        if (recyclerHelper != null) {
            HashMap pendingDeletes = recyclerHelper.pendingDeletions;
            for (Map.Entry entry : (Set<Map.Entry>) pendingDeletes.entrySet()) {
                if (entry.getValue() != null) {
                    recyclerHelper.handler.removeCallbacks((Runnable) entry.getValue());
                }
                ConversationViewHolder holder = (ConversationViewHolder) entry.getKey();
                ((ConversationsFragment) recyclerHelper.callback).deleteConversationAt(holder);
            }
            pendingDeletes.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(AlertType.MESSAGES.ordinal());
        getAlerts();
        // A broadcast id wins: starting the call also sets routed, so the user id check below is
        // skipped. For example, with userId u1 and broadcastId b1, only startVideoCall runs.
        if (!TextUtils.isEmpty(broadcastId) && !routed) {
            routed = true;
            startVideoCall(userId, broadcastId);
        }

        // With a user id but no broadcast id, the conversation with that user opens once.
        if (!TextUtils.isEmpty(userId) && !routed) {
            routed = true;
            MessagesContentBuilder request = contentManager().createMessagesBuilder();
            request.setUserId(userId);
            request.add();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean("state_is_routed", routed);
        // The marquee fragment is removed on save and added back in onStart.
        if (marqueeHostView != null) {
            marqueeHostView.removeFragment();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so NotificationReceiver only hears pushes
        // while the fragment is started.
        IntentFilter filter = new IntentFilter("com.obbevio.notification");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mNotificationReceiver, filter);
        // Asks for friend requests from offset 0, up to 20, with a StubCallback, so nothing in
        // this class uses the reply.
        mFriendRequestService.getRequests(getPrimaryUserId(), 0, 20, "l", new StubCallback<>() );
        if (marqueeHostView != null) {
            marqueeHostView.addFragment();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mNotificationReceiver);
    }

    /**
     * Opens the conversation with the user first, then starts VideoCallActivity on top with the
     * call id and the broadcast id.
     */
    public final void startVideoCall(String userId, String broadcastId) {
        MessagesContentBuilder request = contentManager().createMessagesBuilder();
        request.setUserId(userId);
        request.add();
        // The call id is the user id namespaced with "tagged"
        String callID = UserIds.toUserId(userId, "tagged");

        startActivity(VideoCallActivity.createIntent(requireContext(),  callID, broadcastId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(new ConversationsRefreshListener(this));

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(false);

        // listView comes from the base class and must be a TaggedRecyclerView, or this cast
        // throws.
        recyclerView = (TaggedRecyclerView) listView;

        PaginationRecyclerScrollListener.Builder scrollListenerBuilder = new PaginationRecyclerScrollListener.Builder();
        // This reads the paginator field, so createPaginationHelper must have run before the view is
        // created.
        scrollListenerBuilder.helper = paginator;
        recyclerView.addOnScrollListener(scrollListenerBuilder.build());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(),
                R.drawable.conversations_divider_v2,
                LinearLayoutManager.VERTICAL
        ));
        // The fragment is the swipe callback; onPause casts recyclerHelper.callback back to this
        // class to reach deleteConversationAt.
        recyclerHelper = new SwipeHandler(recyclerView, this);
        contentAdapter = new CompositeAdapter();

        // The promo is inflated once; because vipPromoView is not cleared in onDestroyView, a
        // recreated view neither inflates nor posts it again.
        if (!(mVipSync.isVip()) && vipPromoView == null) {
            vipPromoView = ViewUtils.inflate(getActivity(), R.layout.conversations_vip_promo, (ViewGroup) getView(), false);
            vipPromoView.setOnClickListener(new VipPromoClickListener(this));
            postDelayed(showVipPromoRunnable, VIP_PROMO_DELAY_MS);
        }

        boolean giftsInChatSupported = appExperiments.giftsInChat().isSupported();
        adapter = new ConversationsAdapter(
                getImageLoader(),
                R.drawable.conversation_item_unread_selector,
                this,
                multiSelectMode,
                chatStateProcessor,
                giftsInChatSupported,
                snsAppSpecifics
        );
        // Cursor swaps go through the Myers diff strategy, with the change projection set to the
        // id, type, message content and unread count columns.
        adapter.setDataSetChangeStrategy(new DataSetChangeStrategyMyers(adapter));
        adapter.setChangeProjection(
                "_id",
                "type",
                "message_content",
                "unread_count");
        // The envelope flag is set after construction, so notifyDataSetChanged rebinds rows with
        // it.
        adapter.showEnvelope = mVipSync.isVip();
        adapter.notifyDataSetChanged();
        adapter.inboxSentVariant = Experiments.INBOX_SENT.getVariant(getExperimentsManager());
        // With inline ads on, the ad adapter wraps the conversations adapter and only the wrapper
        // joins the composite; otherwise the plain adapter goes in. The composite always holds
        // exactly one of the two.
        if (adSwitches().inboxShowInline()) {
            mAdIds.inboxInlineId();
            InlineAdAdapter inlineAdAdapter = adFactory.create(
                    adapter,
                    1,
                    mMrecCache);
            contentAdapter.addAdapter(inlineAdAdapter);
        } else {
            contentAdapter.addAdapter(adapter);
        }
        setAdapter(contentAdapter);

        // Observing with the view lifecycle owner ties the marquee config updates to this view,
        // not to the fragment.
        marqueeViewModel.getMarqueeConfig().observe(getViewLifecycleOwner(), new MarqueeConfigObserver(this));
        ViewUtils.applyInsets((View) view.getParent());
    }

    /**
     * Selections are keyed by the other user's id, so toggling the same user twice removes it. The
     * timestamp and unread count are kept for the later delete. For example, select A and B,
     * toggle A and the count shows 1, then toggle B and the map is empty, so the mode finishes.
     */
    public final void toggleSelection(int row, Conversation convo) {
        String key = convo.getUser().userId();
        long messageTimestamp = convo.getMessageTimestamp();
        int unreadCount = convo.getUnreadCount();
        HashMap<String, SelectedConversation> selectedItems = multiSelectMode.selectedItems;
        if (selectedItems.containsKey(key)) {
            selectedItems.remove(key);
        } else {
            selectedItems.put(key, new SelectedConversation(messageTimestamp, unreadCount));
        }

        if (selectedItems.isEmpty()) {
            ActionMode actionMode = multiSelectMode.actionMode;
            if (actionMode != null) {
                // Finishing leads to onDestroyActionMode, which also clears the selection and runs
                // onFinished.
                actionMode.finish();
            }
            multiSelectMode.actionMode = null;
        } else if (multiSelectMode.actionMode != null) {
            multiSelectMode.updateSelectionCount();
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // Redraws just the toggled row so its selected state shows.
            recyclerView.getAdapter().notifyItemRangeChanged(row, 1);
        }
    }

    public final void deleteConversationAt(ConversationViewHolder holder) {
        if (recyclerHelper == null || holder == null) {
            return;
        }

        // The conversation comes from the holder's bound ConversationItemData; a holder without
        // one sends nothing.
        final Conversation item = ((ConversationItemData) holder.holder).conversation;
        if (item != null) {
            final String userId = item.getUser().userId();
            final long messageTime = item.getMessageTimestamp();
            final int cachedMessageCount = item.getUnreadCount();
            int position = holder.getAdapterPosition();
            // Same split as the dialog path: type 7 is hidden as a match, any other type is
            // deleted.
            if (7 == item.getMessageType()) {
                mMeetmeService.hideMatch(getPrimaryUserId(), userId, null);
            } else {
                mConversationService.deleteConversation(getPrimaryUserId(), userId, messageTime, cachedMessageCount, null);
            }
        }
    }

    @Override
    public void deleteHolderConversation(ConversationViewHolder deletedViewHolder) {
        deleteConversationAt(deletedViewHolder);
    }

    @Override
    public void onRebind(int position) {
        // Notifies through the recycler's current adapter, which with inline ads is the composite.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void onConversationClick(Conversation conversation, int position) {
        // While the selection mode runs, a tap selects; otherwise it opens the conversation.
        if (multiSelectMode.actionMode != null) {
            toggleSelection(position, conversation);
            return;
        }
        MessagesContentBuilder request = contentManager().createMessagesBuilder();
        request.setUserId(conversation.getUser().userId());
        request.add();
    }

    @Override
    public void onConversationLongClick(Conversation conversation, int position) {
        // Starts the mode if none is running, so the first long press both opens the mode and
        // selects the row.
        if (multiSelectMode.actionMode == null) {
            multiSelectMode.actionMode = multiSelectMode.activity.startActionMode(multiSelectMode);
        }
        toggleSelection(position, conversation);
    }

    @Override
    public void onHolderTouched(ConversationViewHolder viewHolder) {
        // A touch on another row deletes the swiped rows at once, as leaving the screen does.
        if (recyclerHelper == null) {
            return;
        }
        HashMap<ConversationViewHolder, Runnable> pendingDeletes = recyclerHelper.pendingDeletions;
        // The keys are copied because entries are removed during the loop; the touched holder's
        // own pending delete is left to run.
        for (ConversationViewHolder holder : new java.util.ArrayList<>(pendingDeletes.keySet())) {
            if (holder != viewHolder) {
                recyclerHelper.handler.removeCallbacks(pendingDeletes.remove(holder));
                deleteConversationAt(holder);
            }
        }
    }

    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("message".equals(intent.getStringExtra("type"))) {
                // Refreshes only while resumed; a push at any other time is recorded to
                // Crashlytics with a dump of the fragment instead of touching the list.
                if (isResumed()) {
                    refresh();
                } else {
                    String fragmentState = FragmentUtils.dumpFragment(ConversationsFragment.this);
                    FirebaseCrashlytics.getInstance().setCustomKey("Fragment state", fragmentState);
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Received push outside of view lifecycle"));
                }
            }
        }
    }

    @Override
    public void refresh() {
        // The marquee is refreshed along with the list whenever the host view exists.
        if (marqueeHostView != null) {
            marqueeHostView.refresh();
        }
        super.refresh();
    }
}
