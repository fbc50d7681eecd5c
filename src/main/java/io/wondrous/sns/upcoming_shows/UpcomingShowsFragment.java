/*
 * Shows the list of upcoming shows with pull-to-refresh and serves as the view side of
 * UpcomingShowsPresenter. Injection in onAttach comes first, then onCreate builds the model and
 * presenter, and onViewCreated wires the refresh layout, recycler and adapter before starting the
 * first load. An item click looks up the owner's active broadcasts and opens either the first one
 * or a mini profile. Follow toggles run through presenter observers that update the matching row.
 * Subscriptions are kept in the presenter's CompositeDisposable, which is cleared when the view is
 * destroyed so callbacks stop reaching released views.
 */
package io.wondrous.sns.upcoming_shows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.DialogDismissListener;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.ui.EmptyView;
import com.meetme.util.android.ui.SnsSwipeRefreshLayout;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.UpcomingShowsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.model.FollowResult;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.UpcomingShow;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.profileresult.UserProfileResult;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.upcoming_shows.adapter.OnUpcomingShowsItemListener;
import io.wondrous.sns.upcoming_shows.adapter.UpcomingShowsAdapter;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import io.wondrous.sns.util.MiniProfileViewManager;

import java.util.List;

import javax.inject.Inject;

public class UpcomingShowsFragment extends SnsFragment implements UpcomingShowsMvp.View, OnUpcomingShowsItemListener, DialogDismissListener {

    /**
     * Tag under which the activity reuses or attaches this fragment.
     */
    public static final String tag = UpcomingShowsFragment.class.getSimpleName();

    @Inject
    public SnsAppSpecifics appSpecifics;

    @Inject
    public UpcomingShowsRepository upcomingShowsRepository;
    @Inject
    public VideoRepository videoRepository;
    @Inject
    public FollowRepository followRepository;
    @Inject
    public ProfileRepository profileRepository;
    @Inject
    public ConfigRepository configRepository;
    @Inject
    public MiniProfileViewManager miniProfileViewManager;
    @Inject
    public SnsImageLoader imageLoader;
    @Inject
    public SnsTracker tracker;
    /**
     * Id of the signed-in user, read in onViewCreated and null when there is no current user. It
     * is passed to the adapter and decides whether a mini profile is the user's own.
     */
    @Nullable
    public String currentUserId;

    /**
     * Created in onCreate so it exists before onViewCreated wires the refresh listener to it. It
     * also holds the disposables this fragment adds for clicks and follow calls.
     */
    public UpcomingShowsPresenter presenter;

    public SnsSwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public UpcomingShowsAdapter adapter;

    @Override
    public void onAttach(Context context) {
        // Fields are injected before super.onAttach, so they are set by the time onCreate builds
        // the model from them.
        SnsLiveLookup.get(context)
                .upcomingShowsComponent()
                .inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpcomingShowsModel model = new UpcomingShowsModel(upcomingShowsRepository, videoRepository, followRepository);
        presenter = new UpcomingShowsPresenter(this, model);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_upcoming_shows, container, false);
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending loads, lookups and follow calls but leaves the container usable,
        // so subscriptions added after the view is recreated still work. The view fields are then
        // nulled.
        presenter.disposables.clear();
        refreshLayout = null;
        recyclerView = null;
        emptyView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the current user synchronously; a null user leaves currentUserId null.
        SnsUser currentUser = profileRepository.getCurrentUserSync();
        currentUserId = currentUser != null ? currentUser.getObjectId() : null;

        recyclerView =  view.findViewById(R.id.sns_upcoming_shows_recycler_view);

        refreshLayout = view.findViewById(R.id.sns_upcoming_shows_refresh_layout);
        // Pull-to-refresh reruns the same load that starts at the end of this method.
        refreshLayout.setOnRefreshListener(presenter::loadUpcomingShows);

        emptyView = view.findViewById(R.id.sns_upcoming_shows_empty_view);

        adapter = new UpcomingShowsAdapter(currentUserId, imageLoader, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Only the configurable manager carries a design flag. The live config value is applied
        // when it arrives, and config errors are ignored, so the manager keeps its current
        // setting.
        if (miniProfileViewManager instanceof ConfigurableMiniProfileFragmentManager) {
            addDisposable(configRepository.getLiveConfig()
                    .map(LiveConfig::isMiniProfileNewDesignEnabled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyMiniProfileNewDesign, throwable -> { })
            );
        }
        presenter.loadUpcomingShows();
    }

    /**
     * Runs on the main thread with the config flag. The cast holds because this subscription is
     * only made when the manager is a ConfigurableMiniProfileFragmentManager.
     */
    public void applyMiniProfileNewDesign(Boolean enabled) throws Exception {
        ((ConfigurableMiniProfileFragmentManager) miniProfileViewManager).modernDialogEnabled = enabled;
    }

    @Override
    public void onItemClick(UpcomingShow show) {
        SnsUserDetails owner = show.getUserDetails();
        // The presenter opens the first active broadcast or, for an empty list, the mini profile.
        // Errors are dropped, so a failed lookup leaves the screen unchanged. The subscription
        // goes into the presenter's disposables, so clearing the view cancels it.
        Disposable showDisposable = presenter.model.getActiveBroadcastsByUser(owner.getUser().getObjectId())
                .subscribe(broadcasts -> presenter.onActiveBroadcastsLoaded(owner, broadcasts), throwable -> { });
        presenter.disposables.add(showDisposable);
    }

    @Override
    public void toggleFollow(UpcomingShow show) {
        if (show == null) {
            return;
        }
        // The current flag picks the call: a followed show is unfollowed, any other is followed.
        // The observer flips the flag only on success, so a failed call leaves the row as it was.
        if (show.isFollowed()) {
            presenter.view.showLoadingState();
            Single<Boolean> unfollowSingle = presenter.model.unfollowUser(show);
            UpcomingShowsPresenter.UnfollowUserObserver unfollowUserObserver = presenter.new UnfollowUserObserver(show);
            unfollowSingle.subscribe(unfollowUserObserver);
            // The observer is itself the Disposable, so adding it lets onDestroyView cancel the
            // request.
            presenter.disposables.add(unfollowUserObserver);
        } else {
            presenter.view.showLoadingState();
            Single<FollowResult> followSingle = presenter.model.followUser(show);
            UpcomingShowsPresenter.FollowUserObserver followUserObserver = presenter.new FollowUserObserver(show);
            followSingle.subscribe(followUserObserver);
            presenter.disposables.add(followUserObserver);
            // Tracked when the follow request is sent, before its result is known.
            tracker.track(TrackingEvent.UPCOMING_SHOWS_FAVORITE);
        }
    }

    @Override
    public void updateUserFollowedState(UpcomingShow show) {
        String userId = show.getUserDetails().getUser().getObjectId();
        // Linear scan comparing owner ids case-insensitively and skipping rows without user
        // details. Only the first matching row is notified, and the passed show must have user
        // details.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            UpcomingShow item = (UpcomingShow) adapter.getItem(i);
            if (item.getUserDetails() != null && item.getUserDetails().getUser().getObjectId().equalsIgnoreCase(userId)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
        // Stops the spinner that toggleFollow started with showLoadingState.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setUpcomingShows(List<UpcomingShow> shows) {
        adapter.setItems(shows);
        refreshLayout.setRefreshing(false);
        // The presenter calls this only with a non-empty list, so the empty view is hidden.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        // The adapter's existing items are not cleared here.
        refreshLayout.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorState(String message) {
        refreshLayout.setRefreshing(false);
        // The message comes from getLocalizedMessage and can be null.
        Toaster.showText(getContext(), message);
    }

    @Override
    public void showLoadingState() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showMiniProfile(String userId) {
        // A new mini profile is created only when none exists for the activity, so repeated taps
        // don't open a second one.
        if (!miniProfileViewManager.exists(getActivity())) {
            // Matched case-insensitively, the same way rows are matched by owner id.
            final boolean isCurrentUser = currentUserId != null && currentUserId.equalsIgnoreCase(userId);
            // Only the user id and isCurrentUser vary between calls; the other arguments are
            // fixed.
            miniProfileViewManager.create(
                    userId,
                    null,
                    null,
                    null,
                    false,
                    true,
                    true,
                    false,
                    false,
                    false,
                    isCurrentUser,
                    null,
                    null,
                    false)
                    .show(getActivity());
        }
    }

    @Override
    public void navigateToBroadcast(String broadcastId) {
        LiveBroadcastIntentBuilder builder = new LiveBroadcastIntentBuilder(getContext(), appSpecifics);
        builder.validateNotBroadcaster();
        builder.intent.putExtra("broadcast_id", broadcastId);
        builder.intent.putExtra("source", "leaderboards");
        final Intent streamerIntent = builder.build();
        // Starts the broadcast screen without a transition animation.
        streamerIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getActivity().startActivity(streamerIntent);
    }

    @Override
    public void onDialogFragmentDismissed(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful profile dialog whose result action asks for a follow toggle.
        // The profile's user is matched to a row, and the same toggle path as the row button runs,
        // so the current row state decides between follow and unfollow.
        if (requestCode == R.id.sns_request_view_profile
                && resultCode == Activity.RESULT_OK
                && data != null
                && "com.meetme.intent.action.TOGGLE_FOLLOW".equals(data.getAction())) {
            UserProfileResult result = data.getParcelableExtra("com.meetme.intent.extra.profileIntentResult");
            // Requires the result extra to be present and to carry user details.
            UpcomingShow show = findUserById(result.userDetails.getUser().getObjectId());
            if (show != null) {
                this.toggleFollow(show);
            }
        }
    }

    /**
     * Returns the first row whose owner id matches case-insensitively, or null when no row
     * matches.
     */
    private UpcomingShow findUserById(String userId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            UpcomingShow show = (UpcomingShow) adapter.getItem(i);
            if(show.getUserDetails() != null && show.getUserDetails().getUser().getObjectId().equalsIgnoreCase(userId)) {
                return show;
            }
        }
        return null;
    }
}
