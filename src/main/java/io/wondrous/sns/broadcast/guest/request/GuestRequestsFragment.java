/*
 * Shows the broadcaster a bottom sheet listing pending guest-broadcast requests and lets them
 * accept one. The requests come from the GuestRequestsCallback, which must be set with setCallback
 * before the view is created. onViewCreated resolves the broadcast from the arguments and then
 * either shows the empty view or runs loadRequests, which builds a GuestBroadcastRequestsAdapter
 * over the callback's requests. Tapping join goes straight to acceptRequest, or first through a
 * replace-guest confirmation whose answer comes back in onActivityResult. Dismissing the sheet
 * always forwards RESULT_OK with the shared result intent to the target fragment.
 */
package io.wondrous.sns.broadcast.guest.request;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meetme.util.android.Displays;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.PreferenceHelper;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Toaster;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.SnsVideoViewerPaginatedCollection;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment;
import io.wondrous.sns.ui.adapters.GuestBroadcastRequestsAdapter;
import io.wondrous.sns.ui.adapters.ViewerAdapter;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import io.wondrous.sns.util.MiniProfileViewManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * Bottom sheet that shows a list of current guest broadcast
 * requests for the broadcaster to accept.
 */
public class GuestRequestsFragment extends SnsBottomSheetDialogFragment implements GuestBroadcastRequestsAdapter.Callback {

    /**
     * Callback that supplies the guest requests and accepts the chosen one.
     */
    public interface GuestRequestsCallback {

        /**
         * Returns a list of current requests
         */
        @NonNull
        List<SnsVideoGuestBroadcast> getRequests();

        /**
         * Returns the current request, or null
         * @return null or a guest request
         */
        @Nullable
        SnsVideoGuestBroadcast getCurrentRequest();

        /**
         * Accept the request
         * @param request to accept
         */
        void acceptRequest(@NonNull SnsVideoGuestBroadcast request);

    }

    /**
     * Told when the guest requests changed through this sheet.
     */
    public interface Listener {
        /**
         * Called from acceptRequest after the callback has accepted a request and before the sheet
         * dismisses.
         */
        void onGuestRequestsChanged();
    }

    /**
     * Told when the sheet's state changes.
     */
    public interface StateListener {
        /**
         * Receives BottomSheetBehavior state constants unchanged from the behavior's callback set
         * up in onCreateDialog.
         */
        void onStateChanged(int newState);
    }

    /**
     * Fills the target's injected fields through the host's fragment component.
     */
    public static void injectMembers(GuestRequestsFragment fragment, GuestRequestsFragment instance) {
        ((GuestRequestsComponent) fragment.fragmentComponent()).inject(instance);
    }

    /**
     * A pull to refresh loads the requests again.
     */
    public static void onRefreshRequested(GuestRequestsFragment fragment) {
        // The list is reloaded even when the callback now has no requests, so the adapter is
        // rebuilt over an empty list instead of switching to the empty view.
        fragment.loadRequests();
    }

    /**
     * The requests changed: the list is loaded again (or shown empty) while the sheet has a view.
     */
    public static void onRequestsPairChanged(GuestRequestsFragment fragment, Pair pair) {
        // The pair argument is not read. The view references are non-null only between
        // onViewCreated and onDestroyView, so changes that arrive while the sheet has no view are
        // dropped.
        if (fragment.recyclerView != null && fragment.callback != null) {
            if (fragment.callback.getRequests().isEmpty()) {
                // Passing true hides the list and the loader and shows the empty view.
                fragment.setContentVisible(true);
            } else {
                fragment.loadRequests();
            }
        }
    }


    /**
     * Only the broadcast's id goes into the arguments; onViewCreated resolves the full object
     * again from the repository.
     */
    private static final String KEY_BROADCAST_ID = "KEY_BROADCAST_ID";
    private static final String KEY_IS_BOUNCER = "KEY_IS_BOUNCER";
    /**
     * Preference key that holds the wall-clock time, in milliseconds, at which the sheet was last
     * opened.
     */
    private static final String KEY_LAST_TIME_GUEST_REQUESTS_SEEN = "KEY_LAST_TIME_GUEST_REQUESTS_SEEN";

    /**
     * The injected fields below are filled by injectMembers in onCreate, so they are not set
     * before that call.
     */
    @Inject
    public VideoRepository videoRepository;
    @Inject
    public ConfigRepository configRepository;
    @Inject
    public ProfileRepository profileRepository;

    @Inject
    public SnsImageLoader imageLoader;

    @Inject
    public MiniProfileViewManager miniProfileViewManager;

    /**
     * Created lazily by getResultIntent and forwarded as is on dismiss, even when nothing was
     * added to it.
     */
    private Intent resultIntent;
    private GuestBroadcastRequestsAdapter adapter;
    private ProgressBar loader;
    private RecyclerView recyclerView;
    private View emptyView;
    /**
     * The timestamp of the previous opening, read before onViewCreated overwrites the stored
     * value; it is 0 the first time.
     */
    private long lastSeenTime;
    private GuestRequestsCallback callback;
    /** Told when a request was accepted, so the host refreshes its guest state. */
    @Nullable
    public Listener listener;
    /** Told of each state change of the sheet (a BottomSheetBehavior state). */
    @Nullable
    public StateListener stateListener;

    /**
     * Set only in onViewCreated from the arguments; loadRequests reads its id and onItemClicked
     * passes it along.
     */
    private SnsVideo broadcast;
    /**
     * Taken from the arguments and passed on to the mini profile that startGuestBroadcast opens.
     */
    private boolean isBouncer;
    /**
     * Kept in memory between the join tap and the confirmation result, so onActivityResult can
     * accept the same request.
     */
    private SnsVideoGuestBroadcast selectedRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the repositories are set before any later
        // lifecycle step such as onViewCreated uses them.
        injectMembers(this, this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The sheet leaves the broadcast behind it undimmed and draws under a translucent status
        // bar.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The sheet's container view exists only once the dialog is shown, so its behavior is set
        // up in the show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = ((BottomSheetDialog) dialog)
                        .findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // The peek height matches the 80% height that onResume gives the content, so the
                // sheet opens fully to that size.
                behavior.setPeekHeight(computeDialogHeight());
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View sheet, int newState) {
                        if (stateListener != null) {
                            stateListener.onStateChanged(newState);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View sheet, float slideOffset) {
                    }
                });
            }
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_guest_requests_fragment, container, false);
    }

    /**
     * The height is the screen height minus 20% of it, truncated. For example, 2000 px gives 2000
     * - 400 = 1600, and 1999 px gives 1999 - (int) 399.8 = 1999 - 399 = 1600.
     */
    private int computeDialogHeight() {
        // The dialog takes 80% of the screen height.
        int fullScreenHeight = Displays.getScreenHeight(getActivity());
        return fullScreenHeight - (int) (0.2F * fullScreenHeight);
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            // Disposes the adapter's own subscriptions before it is dropped, so none of them
            // outlive the view.
            adapter.disposables.dispose();
            adapter = null;
        }

        super.onDestroyView();

        // Clearing the view references after super makes onRequestsPairChanged ignore later
        // changes until a new view exists.
        this.recyclerView = null;
        this.emptyView = null;
        this.loader = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal, whether by accept, back, or an error, reports RESULT_OK; the contents
        // of the intent are all that tells the target anything.
        FragmentUtils.forwardActivityResult(this, Activity.RESULT_OK, getResultIntent());
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view's height is set on each resume to the same 80% value as the peek height, which
        // keeps the two consistent after a return to the screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getView().getLayoutParams();
        params.height = computeDialogHeight();
        getView().setLayoutParams(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The old timestamp is read before the new one is written, so the adapter compares
        // requests against the previous visit. If the order were swapped, every request would look
        // already seen.
        lastSeenTime = getLastSeenTimestamp(getActivity());
        PreferenceHelper.putLong(getContext(), KEY_LAST_TIME_GUEST_REQUESTS_SEEN, System.currentTimeMillis());

        loader = view.findViewById(R.id.sns_guest_requests_loader);
        emptyView = view.findViewById(R.id.sns_guest_requests_ev);
        recyclerView = view.findViewById(R.id.sns_guest_requests_rv);
        // An existing layout manager is reused, so a new one is created only the first time.
        recyclerView.setLayoutManager(getOrCreateLayoutManager());

        // The broadcast as the repository holds it, or (the streamer's own, which the repository never
        // loaded) by its id; without one the sheet closes before anything is loaded or subscribed.
        Bundle args = getArguments();
        if (args != null) {
            String broadcastId = args.getString(KEY_BROADCAST_ID);
            SnsVideo video = videoRepository.getCachedVideo(broadcastId);
            if (video == null) {
                video = videoRepository.createBroadcastObject(broadcastId);
            }
            if (video == null) {
                dismiss();
                return;
            }

            broadcast = video;
            // When there are no arguments, broadcast and isBouncer keep their previous values.
            isBouncer = args.getBoolean(KEY_IS_BOUNCER);
        }

        // callback is read without a null check here, so setCallback must run before the
        // fragment's view is created.
        if (callback.getRequests().isEmpty()) {
            setContentVisible(true);
        } else {
            loadRequests();
        }

        // Subscribed last, and skipped when dismiss returned early for a missing broadcast.
        subscribeToBouncerConfig();
    }

    /**
     * Set the content as visible
     *
     * @param isEmpty true if the content is empty and should show, false otherwise
     */
    protected void setContentVisible(boolean isEmpty) {
        // Only true changes anything; false leaves the current visibility of every view as it is.
        if (isEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * The same lazily created intent is shared by every caller, so anything a caller puts on it
     * reaches the target on dismiss.
     */
    public Intent getResultIntent() {
        if (resultIntent == null) {
            this.resultIntent = new Intent();
        }

        return resultIntent;
    }

    protected void loadRequests() {
        // The loader stays visible and the list hidden until the request below completes.
        loader.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // Queries the broadcast's viewers from offset "0" with up to 1000 entries, restricted to
        // the user ids of the pending requests. The subscription is registered through
        // addDisposable.
        addDisposable(videoRepository.getViewers(broadcast.getObjectId(), "0", getRequestUserIds(), 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<SnsVideoViewerPaginatedCollection, Throwable>() {
                    @Override
                    public void accept(SnsVideoViewerPaginatedCollection _ignored, Throwable throwable) {
                        // Only TemporarilyUnavailableException closes the sheet with a maintenance
                        // toast. Success, or any other error, falls into the branch that shows the
                        // list.
                        if (throwable instanceof TemporarilyUnavailableException) {
                            Toaster.show(getActivity(), R.string.sns_guest_maintenance_error);
                            dismiss();
                        } else {
                            // A new adapter replaces the previous one on each load; it receives
                            // the previous visit's timestamp to compare requests against.
                            adapter = new GuestBroadcastRequestsAdapter(
                                    getCallback().getRequests(),
                                    GuestRequestsFragment.this,
                                    getViewerLayout(),
                                    getLastSeenTime(),
                                    imageLoader
                            );

                            getRecyclerView().setAdapter(adapter);

                            getEmptyView().setVisibility(View.GONE);
                            getRecyclerView().setVisibility(View.VISIBLE);
                            loader.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    public static long getLastSeenTimestamp(Context context) {
        // Defaults to 0 when the sheet has never been opened on this device, so every request
        // counts as newer than the last visit.
        return PreferenceHelper.getLong(context, KEY_LAST_TIME_GUEST_REQUESTS_SEEN, 0L);
    }

    private long getLastSeenTime() {
        return lastSeenTime;
    }

    protected GuestRequestsCallback getCallback() {
        return callback;
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected View getEmptyView() {
        return emptyView;
    }

    /**
     * Returns one id per request in the callback's order; duplicates are kept and an empty request
     * list yields an empty list.
     */
    private List<String> getRequestUserIds() {
        List<String> userIds = new ArrayList<>();
        List<SnsVideoGuestBroadcast> viewers = getCallback().getRequests();
        for (SnsVideoGuestBroadcast viewer : viewers) {
            // Each request must carry a viewer with user details and a user, because the chain is
            // dereferenced without null checks.
            userIds.add(viewer.getVideoViewer().getUserDetails().getUser().getObjectId());
        }

        return userIds;
    }

    @NonNull
    protected RecyclerView.LayoutManager getOrCreateLayoutManager() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        return manager == null
                ? new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)
                : manager;
    }

    @NonNull
    protected ViewerAdapter.ViewerLayout getViewerLayout() {
        return ViewerAdapter.ViewerLayout.createDefault();
    }

    /**
     * Only the id and the flag are stored, which keeps the arguments small and restorable; the
     * callback and listeners are not part of them and must be set again after re-creation.
     */
    public static GuestRequestsFragment newInstance(@NonNull SnsVideo broadcast, boolean isBouncer) {
        GuestRequestsFragment fragment = new GuestRequestsFragment();

        Bundle args = new Bundle(2);
        args.putString(KEY_BROADCAST_ID, broadcast.getObjectId());
        args.putBoolean(KEY_IS_BOUNCER, isBouncer);
        fragment.setArguments(args);

        return fragment;
    }

    public GuestRequestsFragment setTargetRequestCode(int requestCode) {
        // Keeps the current target fragment and changes only its request code; the method returns
        // this so calls can be chained with setCallback and showInManager.
        setTargetFragment(getTargetFragment(), requestCode);
        return this;
    }

    public GuestRequestsFragment setCallback(GuestRequestsCallback callback) {
        this.callback = callback;
        return this;
    }

    public void showInManager(FragmentManager fm) {
        // The simple class name is the tag that closeIfFound searches for.
        show(fm, GuestRequestsFragment.class.getSimpleName());
    }

    public static boolean closeIfFound(@NonNull FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(GuestRequestsFragment.class.getSimpleName());
        if (fragment instanceof GuestRequestsFragment) {
            ((GuestRequestsFragment) fragment).dismissAllowingStateLoss();
            return true;
        }

        return false;
    }

    @Override
    public void onJoinBroadcastClicked(int position) {
        // Clicks on an item whose adapter position is gone are ignored.
        if (position != RecyclerView.NO_POSITION) {
            this.selectedRequest = adapter.getBroadcast(position);
            // When a guest is already on the broadcast, the broadcaster must confirm the
            // replacement; otherwise the request is accepted immediately.
            if (this.callback != null && this.callback.getCurrentRequest() != null) {
                showReplaceGuestDialog(callback.getCurrentRequest().getVideoViewer(), this.selectedRequest.getVideoViewer());
            } else {
                acceptRequest(selectedRequest);
            }
        }
    }

    /**
     * The order is accept, notify, then dismiss; the dismissal in turn forwards the result through
     * onDismiss.
     */
    private void acceptRequest(SnsVideoGuestBroadcast request) {
        callback.acceptRequest(request);
        if (listener != null) {
            listener.onGuestRequestsChanged();
        }
        dismiss();
    }

    private void startGuestBroadcast(@NonNull SnsVideo video, @NonNull SnsUserDetails userDetails) {
        // Does nothing while a mini profile is already showing, which stops repeated taps from
        // stacking profiles.
        if (!miniProfileViewManager.exists(getActivity())) {
            SnsUser user = userDetails.getUser();
            // Takes the first ChatMessagesFragment in the activity's fragment manager, so one must
            // be present. Its participant entry supplies the chat name, or null when the user is
            // not found.
            ChatMessagesFragment chatMessagesFragment = FragmentUtils.getFragmentsOfType(getActivity().getSupportFragmentManager(), ChatMessagesFragment.class).get(0);
            SnsChatParticipant snsChatParticipant = chatMessagesFragment.findParticipant(user.getObjectId());
            String displayName = snsChatParticipant != null ? snsChatParticipant.getChatName() : null;
            // The broadcast id and isBouncer are passed through, so the profile opens in the
            // context of this broadcast.
            miniProfileViewManager.create(userDetails.getUser().getObjectId(), displayName, video.getObjectId(), null, true, false, isBouncer, false, null, null, false).show(getActivity());
        }
    }

    /**
     * Opens the mini profile of the selected user, unless it is the current user
     */
    private void handleUserSelected(@NonNull SnsVideo video, @NonNull SnsUserDetails userDetails) {
        // Compared by object id, so the broadcaster tapping their own entry opens nothing.
        String currentUserId = profileRepository.getCurrentUserSync().getObjectId();
        if (TextUtils.equals(userDetails.getUser().getObjectId(), currentUserId)) {
            // Don't open my own profile.
        } else {
            startGuestBroadcast(video, userDetails);
        }
    }

    @Override
    public void onItemClicked(@NonNull View view) {
        // The adapter position is resolved from the tapped child view, and taps during a layout
        // change that yield NO_POSITION are ignored.
        int position = getRecyclerView().getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            SnsUserDetails profile = adapter.getBroadcast(position).getVideoViewer().getUserDetails();

            // Details that are not loaded yet are fetched on the io scheduler first. A failed
            // fetch is ignored, so the tap simply has no effect.
            if (!profile.isDataAvailable()) {
                // Fetch the full details before opening the profile
                addDisposable(profile.fetchIfNeeded()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SnsUserDetails>() {
                            @Override
                            public void onSuccess(SnsUserDetails snsUserDetails) {
                                handleUserSelected(broadcast, snsUserDetails);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }));
            } else {
                handleUserSelected(broadcast, profile);
            }
        }
    }

    @Override
    public void onViewChecked(View v, boolean currentUser) {
        // Not handled on this screen
    }

    private void subscribeToBouncerConfig() {
        // Only a configurable manager can take the flag; other managers skip the subscription
        // entirely.
        if (miniProfileViewManager instanceof ConfigurableMiniProfileFragmentManager) {
            addDisposable(configRepository.getLiveConfig()
                    .map(LiveConfig::isBouncerEnabled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isBouncerEnabled -> {
                        ((ConfigurableMiniProfileFragmentManager) miniProfileViewManager).setBouncerEnabled(isBouncerEnabled);
                    })
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The confirmation dialog reports back under this request code; a negative answer leaves
        // the current guest in place and keeps the sheet open.
        if (requestCode == R.id.sns_request_replace_my_guest) {
            if (resultCode == Activity.RESULT_OK) {
                acceptRequest(selectedRequest);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showReplaceGuestDialog(@NonNull SnsVideoViewer currentGuest, @NonNull SnsVideoViewer newGuest) {
        final String title, message;
        // If either guest's details or first name are missing, both the title and the message fall
        // back to the versions without names, so no half-filled text is shown.
        if (currentGuest.getUserDetails() == null || TextUtils.isEmpty(currentGuest.getUserDetails().getFirstName())
                || newGuest.getUserDetails() == null || TextUtils.isEmpty(newGuest.getUserDetails().getFirstName())) {
            title = getString(R.string.sns_guest_replace_confirmation_title_no_name);
            message = getString(R.string.sns_guest_replace_confirmation_msg_no_name);
        } else {
            title = getActivity().getString(R.string.sns_guest_replace_confirmation_title, currentGuest.getUserDetails().getFirstName());
            message = getActivity().getString(R.string.sns_guest_replace_confirmation_msg,
                    currentGuest.getUserDetails().getFirstName(), newGuest.getUserDetails().getFirstName());
        }

        new SimpleDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.sns_guest_replace_confirmation_positive)
                .show(getChildFragmentManager(), null, R.id.sns_request_replace_my_guest);
    }
}
