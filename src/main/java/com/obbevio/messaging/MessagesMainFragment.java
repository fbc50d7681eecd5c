/*
 * Shows one conversation. onCreate reads the other user's id, registers a repeating pull of that
 * conversation and refreshes that user's profile. onViewCreated builds the list, the adapter and
 * the send bar, then starts three loaders that all share one MessagesDataDelegate. The delegate
 * calls back into onUserLoaded, onConversationLoaded, onMessagesLoaded and onAdapterReset. Those
 * callbacks use the adapter, the header and the send bar, so the loaders must start after those
 * views exist. Each message load refreshes the send bar's flags and scrolls to the newest message.
 */
package com.obbevio.messaging;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obbevio.R;
import com.obbevio.annotations.DeviceId;
import com.obbevio.api.v1.model.Conversation;
import com.obbevio.api.v1.model.Message;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.User;
import com.obbevio.di.graph.CasprModule;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.fragment.dialog.UploadPrimaryPhotoDialog;
import com.obbevio.messaging.base.MessagesDataDelegate;
import com.obbevio.messaging.v2.MessagesMainCallback;
import com.obbevio.messaging.v2.recycler.MessagesAdapterV2;
import com.obbevio.messaging.v2.sendbar.MessagesSendBarFragment;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.profile.IProfileService;
import com.obbevio.provider.Projection;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.FragmentBuilder;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.TaggedDialogBuilder;

import javax.inject.Inject;

/**
 * The conversation with one user, opened through MessagesContentBuilder with that user's id
 * (arg_user_id), the empty-state message (arg_message_res_id) and whether the profile view shows
 * (arg_profile_view).
 */
public class MessagesMainFragment extends TaggedAuthFragment
        implements MessagesMainCallback, MessagesDataDelegate.DataCallback {

    /**
     * Passed to the repeating pull, together with the messages service built from the caspr
     * adapter.
     */
    @DeviceId @Inject public String mDeviceId;

    @Inject public IProfileService mProfileService;

    @Inject public IPhotosService mPhotosService;

    /** The other user of the conversation. */
    public String userId;

    /**
     * Null until onUserLoaded first runs; it is handed to the adapter as well.
     */
    @Nullable public User user;

    /**
     * The last conversation loaded, kept only to compare unread counts in onConversationLoaded;
     * null before the first load.
     */
    @Nullable public Conversation conversation;

    public RecyclerView messagesView;

    public TextView headerView;

    public MessagesAdapterV2 adapter;

    public MessagesSendBarFragment sendBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; requireArguments throws if the fragment was created without
        // arguments.
        userId = requireArguments().getString("arg_user_id");
        // While the conversation is started, its latest messages are pulled from the server.
        MessagesRepeatingPullLifeCycle pull = new MessagesRepeatingPullLifeCycle(this, mNetworkManager,
                CasprModule.provideMessagesService(mCasprAdapter), mDeviceId, 30);
        pull.conversationUserId = userId;
        // The saved state is passed along with the pull, so registering it can take account of a
        // recreated fragment.
        registerLifeCycleFromOnCreate(pull, savedInstanceState);
        // The other user's profile is fetched and stored, so the send bar has someone to send to.
        mProfileService.refreshProfile(getPrimaryUserId(), userId, null);
    }

    @Override
    public boolean onBackPressed() {
        // Back returns to the screen the conversation was opened over.
        return contentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to the container.
        return inflater.inflate(R.layout.messages_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerView = view.findViewById(R.id.messages_header);
        // getBoolean gives false when the argument is missing, so the header stays hidden unless
        // asked for.
        ViewUtils.setVisible(headerView, requireArguments().getBoolean("arg_profile_view"));
        messagesView = view.findViewById(R.id.messages_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The newest message is at the bottom, over the send bar.
        layoutManager.setStackFromEnd(true);
        messagesView.setLayoutManager(layoutManager);
        adapter = new MessagesAdapterV2(CasprModule.providesGiphyService(mCasprAdapter), getPrimaryUserId(),
                getImageLoader(), Glide.with(this), mAnalyticsManager, true);
        messagesView.setAdapter(adapter);

        // The send bar sends to the same user; its text starts as the empty-state message.
        sendBar = new FragmentBuilder().fromFragment(this)
                .withState(MessagesSendBarFragment.newInstance(userId, requireArguments().getInt("arg_message_res_id")))
                .addFragment(R.id.messages_send_bar_container);

        MessagesDataDelegate data = new MessagesDataDelegate(requireActivity(), mContract, userId,
                Projection.messagesProjection, this, false);
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        // initLoader reuses a loader that already has this id, so a recreated view gets its latest
        // data again rather than a new query.
        loaderManager.initLoader(1, null, data);
        loaderManager.initLoader(2, null, data);
        loaderManager.initLoader(3, null, data);
    }

    @Override
    public void onAdapterReset() {
        // Drops the cursor when the loader resets, so the adapter stops reading from a cursor that
        // is being released.
        adapter.swapCursor(null);
    }

    @Override
    public void onUserLoaded(User user) {
        this.user = user;
        adapter.user = user;
        // Redraws the rows, since the adapter renders messages with the user it now holds.
        adapter.notifyDataSetChanged();
        headerView.setText(user.displayName());
    }

    @Override
    public void onConversationLoaded(Conversation conversation) {
        // Opening a conversation reads its unread messages: the server is told once per new
        // unread count.
        int unread = conversation.getUnreadCount();
        // Worked case: loads with 3 unread, then 3 again, then 5, then 0 make two calls, one for 3
        // and one for 5. A null previous conversation counts as a change.
        if (unread > 0 && (this.conversation == null || this.conversation.getUnreadCount() != unread)) {
            CasprModule.provideConversationService(mCasprAdapter).markAsRead(getPrimaryUserId(), userId, unread, null);
        }
        this.conversation = conversation;
    }

    @Override
    public void onMessagesLoaded(Cursor data) {
        adapter.swapCursor(data);
        // Photos, camera and video calls open only once the other user has written.
        boolean farUserHasSent = false;
        // Scans from the first row and stops at the first message from the other user. For rows
        // sent by the primary user, the primary user, then the other user, the scan ends true on
        // the third row. A null or empty cursor leaves it false.
        if (data != null && data.moveToFirst()) {
            do {
                farUserHasSent = userId.equals(data.getString(data.getColumnIndexOrThrow("from_user_id")));
            } while (!farUserHasSent && data.moveToNext());
        }
        // Without a send bar model, the flags are not updated on this load.
        if (sendBar.model != null) {
            sendBar.model.setFarUserHasSentMessages(farUserHasSent);
            // A null cursor and a cursor with zero rows both count as an empty conversation.
            sendBar.model.setConversationIsEmpty(data == null || data.getCount() == 0);
        }
        showLastMessage();
    }

    /** MessagesMainCallback */
    @Override
    public boolean hasProfilePhoto() {
        // Try-with-resources closes the cursor, and skips the close when the query returns null.
        try (Cursor cursor = mContract.contentResolver.query(
                mContract.usersContract.itemUri(getPrimaryUserId()), null, null, null, null)) {
            // True only if the primary user's row exists and carries a photo template URL.
            return cursor != null && cursor.moveToFirst() && UserCursorMapper.fromCursor(cursor).photoTemplateUrl() != null;
        }
    }

    @Override
    public void onPrimaryUserMissingProfilePicture() {
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        UploadPrimaryPhotoDialog.show(getChildFragmentManager(), R.string.friend_request_upload_photo);
    }

    @Override
    public void showLastMessage() {
        // messagesView is null before onViewCreated, and an empty list has no last position to
        // scroll to. With 12 items, the scroll goes to position 11.
        if (messagesView != null && adapter.getItemCount() > 0) {
            messagesView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onMessageSent(Message message) {
        // The stored message reaches the list through the messages loader.
        showLastMessage();
    }

    @Override
    public void hideHeader() {
        ViewUtils.setVisible(headerView, false);
    }

    @Override
    public void onPinched(Profile profile) {
        // The profile is not used; the same fixed popular-user notice is shown every time.
        new TaggedDialogBuilder(requireContext())
                .title(R.string.popular_user_title)
                .content(R.string.popular_user_message)
                .positiveText(R.string.okay)
                .show();
    }
}
