/*
 * Shows the header screen after a live broadcast ends: the broadcaster's picture and name, a
 * follow toggle, and buttons that pass control to the host's BroadcastCallback. onCreate injects
 * dependencies and resolves the broadcast from the repository cache by the id stored in the
 * arguments. onViewCreated wires the click listeners, fetches the broadcast when its data is
 * missing, and then bindVideo fills the views. followState is set from outside through
 * setFollowState, and it decides both whether the follow button is shown and which way followUser
 * toggles.
 */
package io.wondrous.sns.broadcast.end;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.meetme.util.Objects;
import com.meetme.util.OptionalBoolean;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.Displays;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.BroadcastCallback;
import io.wondrous.sns.BroadcastCallbackProvider;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;

import javax.inject.Inject;

public class BroadcastEndFragment extends SnsFragment implements View.OnClickListener {

    @Inject
    public SnsAppSpecifics appSpecifics;

    @Inject
    public SnsImageLoader imageLoader;

    @Inject
    public FollowRepository followRepository;

    @Inject
    public RxTransformer rxTransformer;

    @Inject
    public VideoRepository videoRepository;

    @Inject
    public SnsTracker snsTracker;

    @Inject
    public BroadcastTracker broadcastTracker;

    /**
     * Both view references are set in onViewCreated and cleared in onDestroyView, so they are
     * usable only between those two calls.
     */
    public ToggleButton followButton;
    public View emptySpaceView;

    /**
     * Set in onAttach from the host context and cleared in onDetach. The click handlers call it
     * without a null check, so they expect the fragment to be attached.
     */
    public BroadcastCallback broadcastCallback;

    public SnsVideo video;

    /**
     * Only isTrue is ever consulted, so any state that is not true counts as not following.
     */
    @NonNull
    public OptionalBoolean followState = OptionalBoolean.DEFAULT;

    /**
     * Only the broadcast id goes into the arguments. The video field is filled later, in onCreate,
     * from the repository cache, or with the id-only broadcast when the cache has none.
     */
    public static BroadcastEndFragment newInstance(@NonNull SnsVideo video) {
        BroadcastEndFragment frag = new BroadcastEndFragment();
        BroadcastEndArgs args = new BroadcastEndArgs(video.getObjectId());
        frag.setArguments(createArguments(args));
        return frag;
    }

    /**
     * Stores the args under the key "args", which onCreate reads back. The bundle is sized for
     * that single entry.
     */
    public static Bundle createArguments(BroadcastEndArgs args) {
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("args", args);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before videoRepository is used a few lines below, because injection is what
        // sets that field.
        Injector.get(requireContext()).inject(this);
        super.onCreate(savedInstanceState);

        // requireNonNull fails at once if the fragment was built without createArguments.
        BroadcastEndArgs args = (BroadcastEndArgs) Objects.requireNonNull(
                Bundles.getParcelable(getArguments(), "args")
        );

        // Try to look up a possibly updated version of the same broadcast
        SnsVideo cached = videoRepository.getCachedVideo(args.getBroadcastId());
        // On a cache miss, video keeps its current value, or becomes the id-only broadcast, which
        // onViewCreated fetches.
        if (cached != null) {
            video = cached;
        } else if (video == null) {
            video = videoRepository.createBroadcastObject(args.getBroadcastId());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_broadcast_end_header, parent, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        followButton = null;
        emptySpaceView = null;
    }

    @Override
    public void onDetach() {
        broadcastCallback = null;
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement BroadcastCallbackProvider. Otherwise the cast throws,
        // and a null callback throws from requireNonNull.
        this.broadcastCallback = (BroadcastCallback) Objects.requireNonNull(((BroadcastCallbackProvider) context).getBroadcastCallback());
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pad the top with the same height of the status bar
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + Displays.getStatusBarHeight(getResources()), view.getPaddingRight(), view.getPaddingBottom());
        }
        emptySpaceView = view.findViewById(R.id.sns_end_emptySpace);
        followButton = (ToggleButton) view.findViewById(R.id.sns_follow);
        // Every clickable view here routes to onClick, which branches on the view id.
        followButton.setOnClickListener(this);
        view.findViewById(R.id.sns_close_btn).setOnClickListener(this);
        view.findViewById(R.id.sns_nextBroadcastBtn).setOnClickListener(this);
        view.findViewById(R.id.sns_views_container).setOnClickListener(this);
        view.findViewById(R.id.sns_like_container).setOnClickListener(this);
        view.findViewById(R.id.sns_diamond_container).setOnClickListener(this);

        // An id-only broadcast created in onCreate has no data yet. It is fetched on the io
        // scheduler and bound on the main thread. If the fetch fails, nothing is bound and the
        // header keeps its layout defaults.
        if (!video.isDataAvailable()) {
            addDisposable(video.fetch()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<SnsVideo>() {
                        @Override
                        public void onSuccess(SnsVideo snsVideo) {
                            bindVideo(snsVideo);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
        } else {
            bindVideo(video);
        }
    }

    /**
     * getView is dereferenced without a check, so this must run while the view exists. Storing the
     * broadcast here means later clicks act on the bound data.
     */
    public final void bindVideo(@NonNull SnsVideo video) {
        this.video = video;

        final View root = getView();

        ImageView profileImg = root.findViewById(R.id.sns_profileImg);
        profileImg.setOnClickListener(this);

        TextView broadcastMsg = root.findViewById(R.id.sns_end_msg);
        TextView name = root.findViewById(R.id.sns_end_name_msg);

        SnsUserDetails userDetails = this.video.getUserDetails();
        // Without user details, only the default picture and the ended message are set. The name
        // view keeps the visibility it has in the layout.
        if (userDetails != null) {
            imageLoader.loadImage(userDetails.getProfilePicture(), profileImg, SnsImageLoader.Options.DEFAULT.newBuilder().placeholder(R.drawable.sns_ic_default_profile_50).build());
            broadcastMsg.setText(R.string.sns_the_broadcast_has_ended);
            name.setText(userDetails.getFullName());
            name.setVisibility(View.VISIBLE);
        } else {
            profileImg.setImageResource(R.drawable.sns_ic_default_profile_50);
            broadcastMsg.setText(R.string.sns_the_broadcast_has_ended);
        }

        // The follow button is hidden once followState is true, so a user already being followed
        // sees no button.
        followButton.setVisibility(followState.isTrue() ? View.GONE : View.VISIBLE);

        // The stats container is hidden for every broadcast bound here.
        root.findViewById(R.id.sns_stat_container).setVisibility(View.GONE);

        // Once laid out, notify the callback if this is the currently-playing broadcast
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the check runs once per bindVideo call and
                // not on every later layout pass.
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (broadcastCallback != null) {
                    SnsVideo broadcast = broadcastCallback.getCurrentBroadcast();
                    if (broadcast == null) {
                        snsTracker.trackException(new NullPointerException("FIXME! Broadcast is null"));
                    } else if (broadcast.getObjectId().equals(BroadcastEndFragment.this.video.getObjectId())) {
                        broadcastCallback.showBroadcastDetails();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(final View view) {
        final int vId = view.getId();
        // A follow tap only ever follows. When followState is already true the tap does nothing,
        // matching the hidden button.
        if (vId == R.id.sns_follow) {
            SnsUserDetails userDetails = this.video.getUserDetails();
            if (!followState.isTrue()) {
                if (userDetails != null) {
                    followUser(userDetails);
                    showFollowSnackbar(userDetails);
                } else {
                    snsTracker.trackException(new NullPointerException("User details is null. Following is not working!"));
                }
            }
        } else if (vId == R.id.sns_profileImg && video.getUserDetails() != null) {
            appSpecifics.openProfile(getContext(), video.getUserDetails());
        } else if (vId == R.id.sns_close_btn) {
            broadcastCallback.closeBroadcast();
        } else if (vId == R.id.sns_nextBroadcastBtn) {
            broadcastCallback.nextBroadcast(true);
        } else if (vId == R.id.sns_views_container
                || vId == R.id.sns_like_container || vId == R.id.sns_diamond_container
                || vId == R.id.sns_favorite_container) {
            broadcastCallback.showBroadcastDetails();
        }
    }

    /**
     * The undo action calls followUser again. For example, a tap with state not true makes
     * followUser store true before this snackbar shows, so undo sees true and unfollows.
     */
    public final void showFollowSnackbar(@NonNull SnsUserDetails userDetails) {
        Snackbar snackbar = Snackbar.make(broadcastCallback.getSnackbarContainer(),
                getString(R.string.sns_broadcast_now_following, userDetails.getFullName()),
                Snackbar.LENGTH_LONG);

        snackbar.setAction(R.string.btn_undo, v -> {
            followUser(userDetails);
        });

        snackbar.o();
    }

    // Toggles the follow state of the broadcaster
    public final void followUser(@NonNull SnsUserDetails userDetails) {
        // The state is read once so the request branch and the UI flip below agree. For example,
        // with state not true, this sends a follow request with the source and broadcast id,
        // tracks it, checks the button and stores true. The requests are subscribed without
        // waiting for their result.
        final boolean isFollowing = followState.isTrue();
        final String userId = userDetails.getUser().getObjectId();
        if (isFollowing) {
            followRepository.unfollowUser(userId)
                    .a(rxTransformer.composeSingleSchedulers())
                    .subscribe(SingleSubscriber.create());
        } else {
            followRepository.followUser(userId, "end_stream_viewer", video.getObjectId())
                    .a(rxTransformer.composeSingleSchedulers())
                    .subscribe(SingleSubscriber.create());
            broadcastTracker.trackFollow("live_end_broadcast", userDetails, video);
        }

        // The button, the stored state and the host notification all change immediately,
        // regardless of whether the request succeeds.
        followButton.setChecked(!isFollowing);
        followState = OptionalBoolean.of(Boolean.valueOf(!isFollowing));
        broadcastCallback.onFollowChanged(followState.isTrue(), video.getObjectId());
    }

    /**
     * Only valid while the view exists, because emptySpaceView is null before onViewCreated and
     * after onDestroyView.
     */
    public int getEmptySpaceHeight() {
        return emptySpaceView.getHeight();
    }

    public void setFollowState(@NonNull OptionalBoolean follow) {
        this.followState = follow;
    }
}
