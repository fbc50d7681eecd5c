/*
 * Shows the viewers of one broadcast as a sticky-header list, with a gifters section above a
 * viewers section, and lets the broadcaster select gifters and send them a thanks message or
 * photo. onCreate fills the injected fields by hand from the live component. onViewCreated then
 * reads the broadcast id and flags from the arguments and starts observing config, the roadblock
 * flag, connection interruptions and follow, block and report results. refreshViewers and
 * loadConfigAndViewers fetch one page of viewers, zip it with config values and hand the result to
 * FansDataConsumer on the main thread. Taps open a mini profile, and the selection state in the
 * adapter and selectionHeader drives a thanks panel that is inflated only when first needed.
 */
package io.wondrous.sns.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.StickyHeaderDecoration;
import com.meetme.utils.rxjava.NoOpCompletableObserver;
import com.meetme.utils.rxjava.RxUtilsKt;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import app.callbacks.MarqueeConfigMapper;
import io.wondrous.sns.tracker.SnsTracker;
import dagger.internal.Preconditions;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.VideoEventsViewModel;
import io.wondrous.sns.chat.ui.views.GiftMessageRunnable;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.SnsVideoViewerPaginatedCollection;
import io.wondrous.sns.data.model.ViewerListModel;
import io.wondrous.sns.data.model.TopGifter;
import io.wondrous.sns.data.rx.RxObservers;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel;
import io.wondrous.sns.profile.roadblock.SnsProfileRoadblockDialogFragment;
import io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.adapters.ViewerAdapter.SelectionMode;
import io.wondrous.sns.ui.adapters.BroadcastFansAdapter;
import io.wondrous.sns.ui.adapters.IAdapterCallback;
import io.wondrous.sns.ui.adapters.SelectionHeaderHolder;
import com.meetme.util.android.StickyHeaderCallback;
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView;
import io.wondrous.sns.util.MiniProfileFactory;
import io.wondrous.sns.util.MiniProfileManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.obbevio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sns.core.R;
import sns.live.subs.data.SubscriptionsRepository;
import sns.option.OptionKt;

public class BroadcastFansFragment extends SnsFragment implements SelectionHeaderHolder, StickyHeaderCallback, IAdapterCallback, FansHostCallbacks {
    /**
     * Passed as the flags argument of hideSoftInputFromWindow, where 0 asks for no extra flags.
     */
    public static final int ZERO_VALUE = 0;

    @Inject
    SnsAppSpecifics appSpecifics;

    @Inject
    SnsFeatures features;

    @Inject
    MiniProfileManager utils;

    @Inject
    VideoRepository videoRepository;

    @Inject
    ImageLoader appComponent;

    @Inject
    SnsTracker eventTracker;

    @Inject
    SnsProfileRepository followRepository;

    @Inject
    RxSchedulers rxSchedulers;

    @Inject
    ProfileRepository profileRepository;
    @Inject
    ConfigRepository configRepository;
    @Inject
    ProfileRoadblockTriggerViewModel roadblockViewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    SubscriptionsRepository subscriptionsRepository;

    /**
     * Not assigned in this class. onDestroyView, refreshViewers, sendThanksMessage,
     * getSectionHeader and isHeader check it for null, but onItemClicked, followUser,
     * clearSelection and updateThanksPanel use it directly, so it must be set before they run.
     */
    public BroadcastFansAdapter fansAdapter;

    public boolean isBroadcasting = false;
    /**
     * Set to true each time refreshViewers starts a load.
     */
    public boolean refreshing = false;
    public boolean isOnEndScreen = false;
    /**
     * Read from the arguments in onViewCreated. refreshViewers will not load while it is null or
     * empty. It is passed on to the viewer queries, the thanks message, openChat and the mini
     * profile config.
     */
    public String broadcastId;
    public boolean isBouncer;

    /**
     * Filled by updateThanksPanel and set back to null in onDestroyView.
     */
    public ViewGroup thanksContainer;
    public EditText thanksEditText;
    public View sendThanksButton;

    public VideoEventsViewModel videoEventsViewModel;

    public RecyclerView viewersRecycler;
    /**
     * Holds the inSelectionMode flag, which clearSelection turns off and getSectionHeader and
     * updateThanksPanel read; getSectionHeader treats a null header as not in selection mode.
     */
    public ViewersHeaderDecoration selectionHeader;
    public StickyHeaderDecoration itemDecoration;
    public SnsMultiStateView multiStateView;

    /**
     * While true, onItemClicked shows the roadblock dialog instead of any profile.
     */
    public boolean showRoadblock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are taken from the live component by hand
        SnsDiComponent component = SnsLiveLookup.get(getContext());
        // A null from any lookup checked with Preconditions throws NullPointerException here,
        // before super.onCreate, so onCreate fails instead of leaving that field null.
        SnsAppModule appModule = (SnsAppModule) component.appModule;
        SnsAppSpecifics specifics = appModule.appSpecifics;
        Preconditions.checkNotNull(specifics);
        appSpecifics = specifics;
        features = (SnsFeatures) component.featuresProvider.get();
        utils = component.miniProfileManager();
        SnsDataComponent dataComponent = component.dataComponent;
        VideoRepository video = dataComponent.video();
        Preconditions.checkNotNull(video);
        videoRepository = video;
        ImageLoader imageLoader = appModule.imageLoader;
        Preconditions.checkNotNull(imageLoader);
        appComponent = imageLoader;
        eventTracker = component.tracker();
        SnsProfileRepository profile = dataComponent.profile();
        Preconditions.checkNotNull(profile);
        followRepository = profile;
        rxSchedulers = (RxSchedulers) component.rxSchedulersProvider.get();
        ProfileRepository parseProfile = dataComponent.parseProfile();
        Preconditions.checkNotNull(parseProfile);
        profileRepository = parseProfile;
        ConfigRepository config = dataComponent.config();
        Preconditions.checkNotNull(config);
        configRepository = config;
        // The roadblock use case gets its own config and profile lookups. Its view model is built
        // with new rather than through viewModelFactory, so no ViewModelStore holds it and each
        // onCreate makes a fresh one.
        ConfigRepository roadblockConfig = dataComponent.config();
        Preconditions.checkNotNull(roadblockConfig);
        SnsProfileRepository roadblockProfile = dataComponent.profile();
        Preconditions.checkNotNull(roadblockProfile);
        ProfileRoadblockTriggerUseCase triggerUseCase = new ProfileRoadblockTriggerUseCase(roadblockConfig, roadblockProfile);
        roadblockViewModel = new ProfileRoadblockTriggerViewModel(triggerUseCase);
        viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SubscriptionsRepository subscriptions = dataComponent.subscriptions();
        Preconditions.checkNotNull(subscriptions);
        subscriptionsRepository = subscriptions;
        // Every field above is assigned, each checked for null where Preconditions is used,
        // before super.onCreate runs.
        super.onCreate(savedInstanceState);

        FragmentActivity activity = requireActivity();
        // Taken from the activity's ViewModelStore, so every fragment of this activity that asks
        // for VideoEventsViewModel the same way gets the same instance; viewModelFactory must
        // already be assigned above.
        videoEventsViewModel = new ViewModelProvider(activity, viewModelFactory).get(VideoEventsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sns_fragment_broadcast_fans, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fansAdapter != null) {
            // The count is read before clear so that the removal notice covers the rows shown
            // before clearing.
            int previousItemCount = fansAdapter.getItemCount();
            fansAdapter.viewerList.clear();
            fansAdapter.notifyItemRangeRemoved(0, previousItemCount);

        }
        // The view references are dropped because the fragment can outlive its view. The adapter
        // stays in its field, but its subscriptions are disposed and its click listener is
        // released.
        viewersRecycler = null;
        multiStateView = null;
        thanksContainer = null;
        thanksEditText = null;
        sendThanksButton = null;
        if (fansAdapter != null) {
            fansAdapter.subscriptions.dispose();
            fansAdapter.itemClickListener = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewersRecycler = view.findViewById(R.id.sns_viewers_rv);
        multiStateView = view.findViewById(R.id.sns_broadcast_fans_multi_state_view);
        multiStateView.setRefreshEnabled(false);
        multiStateView.setRefreshNestedScrollingEnabled(false);
        multiStateView.setOnRefreshListener(new ProfileResultListener(this, 0));

        viewersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Dragging the list puts the thanks message's keyboard away.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && thanksEditText != null) {
                    InputMethodManager imm = (InputMethodManager) recyclerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(thanksEditText.getWindowToken(), ZERO_VALUE);
                }
            }
        });
        // A layout manager already set from the layout XML is kept; the list gets a vertical
        // LinearLayoutManager only when none is set.
        RecyclerView.LayoutManager layoutManager = viewersRecycler.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        }
        viewersRecycler.setLayoutManager(layoutManager);

        // These keys must match the ones written by whoever creates this fragment. A missing
        // boolean reads as false, and a missing broadcast id reads as null, which makes
        // refreshViewers return early.
        Bundle args = requireArguments();
        isOnEndScreen = args.getBoolean("args:isOnEndScreen");
        broadcastId = args.getString("args:broadcast_id");
        isBroadcasting = args.getBoolean("args:isBroadcasting");
        isBouncer = args.getBoolean("args:isBouncer");

        if (itemDecoration != null) {
            viewersRecycler.removeItemDecoration(itemDecoration);
        }
        if (selectionHeader != null) {
            viewersRecycler.removeItemDecoration(selectionHeader);
        }

        // The roadblock flag is observed only while the feature is on. It uses the same
        // "streamInteraction" key that onItemClicked passes to the dialog, and because it is bound
        // to the view lifecycle owner, delivery stops when the view is destroyed.
        if (features.isActive(SnsFeature.PROFILE_ROADBLOCK)) {
            roadblockViewModel.shouldShowRoadblock("streamInteraction").observe(getViewLifecycleOwner(), new FansStateConsumer(this, 0)::accept);
        }

        // Live config is read on the io scheduler and handed to FansDataConsumer on the main
        // thread.
        addDisposable(configRepository.getLiveConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FansDataConsumer(this, 2)));

        // Interruptions come from the activity-shared VideoEventsViewModel and reach
        // FansStateConsumer only while this view exists.
        videoEventsViewModel.getConnectionInterrupted().observe(getViewLifecycleOwner(), new FansStateConsumer(this, 1)::accept);

        // Results posted to the parent fragment manager under these three action keys reach
        // ProfileResultListener only while the view lifecycle is at least started. The listeners
        // are removed when the view is destroyed.
        getParentFragmentManager().setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW", getViewLifecycleOwner(), new ProfileResultListener(this, 1));
        getParentFragmentManager().setFragmentResultListener("com.meetme.intent.action.BLOCK", getViewLifecycleOwner(), new ProfileResultListener(this, 2));
        getParentFragmentManager().setFragmentResultListener("com.meetme.intent.action.REPORT", getViewLifecycleOwner(), new ProfileResultListener(this, 3));
    }

    /**
     * Uses the diamond-sorted query when sortByDiamonds is true and the default query otherwise,
     * each with the fragment's broadcastId, the given query string and a page size of 20. For
     * example, true leads to getAllViewersByDiamondSort(broadcastId, query, 20). A null flag
     * throws when it is unboxed.
     */
    public static io.reactivex.Single loadViewers(BroadcastFansFragment broadcastFansFragment, String queryString, Boolean sortByDiamonds) {
        return sortByDiamonds.booleanValue()
                ? broadcastFansFragment.videoRepository.getAllViewersByDiamondSort(broadcastFansFragment.broadcastId, queryString, 20)
                : broadcastFansFragment.videoRepository.getAllViewers(broadcastFansFragment.broadcastId, queryString, null, 20);
    }

    /**
     * A loaded page of viewers as the fans list shows it: the broadcast's fans, then its other
     * viewers, each with the diamonds their gifts were worth.
     */
    static ViewerListModel toViewerList(SnsVideoViewerPaginatedCollection page) {
        return new ViewerListModel(toGifters(page.fans), toGifters(page.items));
    }

    /**
     * Keeps the input order and each viewer's followed flag. For three viewers where the second
     * has no details, the result holds two gifters, built from the first and the third.
     */
    private static List<TopGifter> toGifters(List<SnsVideoViewer> viewers) {
        List<TopGifter> gifters = new ArrayList<>(viewers.size());
        for (SnsVideoViewer viewer : viewers) {
            // A viewer whose details have not loaded yet has no row to show.
            if (viewer.getUserDetails() != null) {
                TopGifter gifter = new TopGifter(viewer.getUserDetails(), viewer.getTotalDiamonds());
                gifter.setFollowed(viewer.isFollowed());
                gifters.add(gifter);
            }
        }
        return gifters;
    }

    /**
     * Starts a full reload. If the adapter's search query is "ann", the load uses "ann". With no
     * adapter or an empty query it uses "0", which also makes loadConfigAndViewers switch the
     * multi-state view to its default view. With no broadcast id, only an exception is tracked.
     */
    public final void refreshViewers() {
        if (StringUtils.isEmpty(broadcastId)) {
            eventTracker.trackException(new Exception("refreshViewers() with mBroadcast null"));
            return;
        }

        refreshing = true;
        clearDisposables();
        String query;
        if (fansAdapter == null
                || StringUtils.isEmpty(query = fansAdapter.viewerList.getSearchQuery())) {
            query = "0";
        }
        loadConfigAndViewers(query);
    }

    public final void loadConfigAndViewers(String queryString) {
        if ("0".equals(queryString)) {
            multiStateView.showDefaultView();
        }

        // firstOrError uses only the first economy config value, whose mapped Boolean picks the
        // query in loadViewers, so one viewers page is fetched per call. If the config stream ends
        // without a value, the zip below fails with an error.
        io.reactivex.Observable viewersObservable =
                configRepository.getEconomyConfig()
                        .map(new MarqueeConfigMapper(15))
                        .firstOrError()
                        .flatMap(sortByDiamonds -> loadViewers(this, queryString, (Boolean) sortByDiamonds))
                        .map(page -> toViewerList((SnsVideoViewerPaginatedCollection) page))
                        .subscribeOn(Schedulers.io())
                        .toObservable();

        // replay(1).refCount() lets the MarqueeConfigMapper(16) mapping and the badge lambda share
        // one live config subscription while either is subscribed, and a subscriber arriving while
        // it is connected still gets the last value.
        io.reactivex.Observable liveConfigObservable =
                configRepository.getLiveConfig()
                        .replay(1)
                        .refCount();

        io.reactivex.Observable leaderboardConfigObservable =
                configRepository.getLeaderboardConfig()
                        .replay(1)
                        .refCount();

        // zip combines one item from each of the four sources. The viewers source emits once, so
        // each call builds at most one BroadcastFansZipObject. When STREAMER_SUBSCRIPTIONS is
        // active, the fourth source reads the subscriber badge URL from the live config as an
        // Option, and orNull turns an empty Option into a null badge. A success goes to the first
        // FansDataConsumer and an error from any source goes to the second, both on the main
        // thread.
        addDisposable(io.reactivex.Observable.zip(
                        viewersObservable,
                        liveConfigObservable.map(new MarqueeConfigMapper(16)),
                        leaderboardConfigObservable.map(new MarqueeConfigMapper(17)),
                        RxUtilsKt.switchIfTrueOrElseEmptyOption(
                                io.reactivex.Observable.just(Boolean.valueOf(features.isActive(SnsFeature.STREAMER_SUBSCRIPTIONS))),
                                () -> liveConfigObservable.map(config -> OptionKt.toOption(((LiveConfig) config).getSubscriberBadgeUrl()))),
                        (viewers, modbot, location, badge) -> new BroadcastFansZipObject((ViewerListModel) viewers, (Boolean) modbot, (Boolean) location, (sns.live.subs.data.SubscriberBadgeUrl) ((sns.option.Option) badge).orNull()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FansDataConsumer(this, 0), new FansDataConsumer(this, 1)));
    }

    @Override
    public void onItemClicked(@NonNull View view) {
        if (showRoadblock) {
            SnsProfileRoadblockDialogFragment.show(getChildFragmentManager(),
                    new ProfileRoadblockArgs("streamInteraction"));
            return;
        }
        // NO_POSITION means the view has no adapter position, for example while it is being removed; the
        // tap is ignored.
        int position = viewersRecycler.getChildAdapterPosition(view);
        SnsUserDetails userDetails = position == RecyclerView.NO_POSITION ? null
                : ((TopGifter) fansAdapter.getItem(position)).getUserDetails();
        if (userDetails == null) { return;
        }

        // Details that have not loaded yet are fetched on io first. UserDetailsObserver receives
        // the result on the main thread and is added as a disposable, so it is tracked with the
        // fragment's other subscriptions.
        if (!userDetails.isDataAvailable()) {
            io.reactivex.Single fetch = userDetails.fetchIfNeeded()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            UserDetailsObserver observer = new UserDetailsObserver(this);
            fetch.subscribe(observer);
            addDisposable(observer);
        } else {
            openMiniProfile(userDetails);
        }
    }


    public final void openMiniProfile(SnsUserDetails userDetails) {
        // Does nothing while a mini profile is already showing in the parent fragment manager, so
        // repeated taps open only one.
        if (!MiniProfileFactory.isShowing(getParentFragmentManager())) {
            SnsUser user = userDetails.getUser();

            // Compared below with the tapped user's id; TextUtils.equals returns the boolean
            // passed into the config and treats two nulls as equal.
            String currentMyself = profileRepository.getCurrentUserSync().getObjectId();

            String chatId = null;
            // Only the first ChatMessagesFragment in the activity is searched. When there is none,
            // or it holds no message from this user, chatId stays null.
            List list = FragmentUtils.getFragmentsOfType(requireActivity().getSupportFragmentManager(), ChatMessagesFragment.class);
            ParticipantChatMessage chatMessage =
                    (list == null || list.isEmpty()) ? null
                            : ((ChatMessagesFragment) list.get(0)).findMessageByUser(user.getObjectId());
            if (chatMessage != null) {
                chatId = chatMessage.getParticipant().getObjectId();
            }

            ((MiniProfileFactory) utils).createConfig(
                    user.getObjectId(), isBroadcasting, false, isBouncer, true, false,
                    TextUtils.equals(user.getObjectId(), currentMyself), false, false,
                    "miniprofile_via_stream_viewers_list", broadcastId, chatId, null, null, null)
                    .showFromFragment(this);
        }
    }

    public final void followUser(@NonNull SnsUserDetails userDetails, boolean follow) {
        String userId = userDetails.getTmgUserId();
        // The follow request runs on io with a no-op observer, so its result is not reported here,
        // and the local row below changes at once either way.
        followRepository.follow(userId, follow, "end_stream_streamer", null)
                .subscribeOn(Schedulers.io())
                .subscribe(new NoOpCompletableObserver());

        // Rows are matched by user object id, and the loop stops at the first match, so only one
        // row changes.
        for(TopGifter gifter: fansAdapter.getItems()) {
            if (userDetails.getUser().getObjectId().equals(gifter.getUserDetails().getUser().getObjectId())) {
                gifter.setFollowed(follow);
                break;
            }
        }
    }

    public final void openChat(SnsUserDetails userDetails) {
        appSpecifics.openChat(getContext(), userDetails, isBroadcasting, broadcastId);
    }

    public final void clearSelection() {
        // Selection mode is turned off before updateThanksPanel runs, which then hides the panel
        // because inSelectionMode is false.
        selectionHeader.inSelectionMode = false;
        fansAdapter.setMode(SelectionMode.FOLLOWING);

        if (thanksEditText != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(thanksEditText.getWindowToken(), ZERO_VALUE);
        }
        updateThanksPanel();
    }

    public final void updateThanksPanel() {
        // The panel shows only while at least one item is selected and selection mode is on; two
        // selected items outside selection mode still hide it.
        int selected = fansAdapter.selectedItems.size();
        boolean all = fansAdapter.isAllSelected();
        selectionHeader.selectAllLabel.setText(all ? R.string.sns_select_none : sns.common.ui.R.string.sns_select_all);
        post(new GiftMessageRunnable(this, 2));

        if (selected > 0 && selectionHeader.inSelectionMode) {
            // A ViewStub can be inflated only once, so inflation happens only while
            // thanksContainer is null. Because onDestroyView resets it, each new view inflates its
            // own stub.
            if (thanksContainer == null) {
                thanksContainer = (ViewGroup) ((ViewStub) getView().findViewById(R.id.sns_broadcaster_thanks_msg_stub)).inflate();
                thanksEditText = thanksContainer.findViewById(R.id.sns_txt_thanks);
                sendThanksButton = thanksContainer.findViewById(R.id.sns_btn_send_thanks);
                sendThanksButton.setOnClickListener(v -> sendThanksMessage(this));
                View sendThanksPhotoButton = thanksContainer.findViewById(R.id.sns_btn_send_thanks_photo);
                thanksEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable text) {
                        // A photo can go instead of a message only while no message is typed.
                        sendThanksPhotoButton.setVisibility(text.length() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
                thanksEditText.setOnEditorActionListener((v, actionId, event) -> {
                    // The keyboard's send action sends the message as the send button does.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        sendThanksMessage(this);
                        return true;
                    }
                    return false;
                });

                sendThanksPhotoButton.setOnClickListener(new SelectPhotoClickListener(this));
            }
            thanksContainer.setVisibility(View.VISIBLE);
        } else if (thanksContainer != null) {
            thanksContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the typed text to every gifter the adapter marks as selected and not excluded. For
     * example, three selected with one excluded gives two ids, one request and a toast from the
     * plural string for 2. With no ids, nothing is sent and the no-selection toast shows. An empty
     * message is replaced by the field's hint text. Nothing happens while the adapter or the text
     * field is null.
     */
    public static void sendThanksMessage(BroadcastFansFragment broadcastFansFragment) {
        if (broadcastFansFragment.fansAdapter != null && broadcastFansFragment.thanksEditText != null) {
            String message = broadcastFansFragment.thanksEditText.getText().toString();
            BroadcastFansAdapter adapter = broadcastFansFragment.fansAdapter;
            List<String> ids = new ArrayList<>();
            for (TopGifter gifter : adapter.getItems()) {
                if (adapter.isSelected(gifter.getUserDetails()) && !adapter.isExcluded(gifter.getUserDetails())) {
                    ids.add(gifter.getObjectId());
                }
            }
            String sentMessage;
            if (ids.isEmpty()) {
                sentMessage = broadcastFansFragment.getString(R.string.sns_broadcaster_end_thanks_no_selection);
            } else {
                if (StringUtils.isEmpty(message)) {
                    message = broadcastFansFragment.thanksEditText.getHint().toString();
                }

                // The send runs on the background scheduler without waiting, so the selection is
                // cleared, the toast shown and the event tracked before any reply.
                broadcastFansFragment.videoRepository.sendMessageToFans(broadcastFansFragment.broadcastId, ids, message)
                        .subscribeOn(RxSchedulers.getBackground())
                        .subscribe(RxObservers.stub());
                broadcastFansFragment.clearSelection();
                sentMessage = broadcastFansFragment.getResources()
                        .getQuantityString(R.plurals.sns_broadcaster_end_thanks_sent, ids.size(), ids.size());
                broadcastFansFragment.eventTracker.track(TrackingEvent.MESSAGE_TO_FANS_SENT);
            }
            Toast.makeText(broadcastFansFragment.getContext(), sentMessage, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Positions below the adapter's gifter count belong to the gifters section and the rest to
     * viewers. With a gifter count of 4, positions 0 to 3 get the gifters title and position 4
     * onward the viewers title. In selection mode the gifters title shows the selected count
     * instead, or a prompt when none are selected.
     */
    @Override
    public CharSequence getSectionHeader(int position) {
        if (fansAdapter == null) {
            return "";
        } else if (position >= fansAdapter.getGifterCount()) {
            return getString(sns.common.ui.R.string.sns_header_viewers);
        } else {
            if (selectionHeader == null || !selectionHeader.inSelectionMode) {
                return getString(sns.common.ui.R.string.sns_header_gifters);
            }

            int selectedCount = fansAdapter.selectedItems.size();
            return selectedCount == 0
                    ? getString(R.string.sns_select_gifters_chat)
                    : getResources().getQuantityString(R.plurals.sns_selected_gifters_chat, selectedCount, selectedCount);
        }
    }

    @Override
    public boolean isHeader(int position) {
        // Marks the first row of each section. With a gifter count of 4 the headers are at
        // positions 0 and 4; with 0 gifters both tests match the same position, so only position 0
        // is a header.
        return fansAdapter != null && (position == 0 || position == fansAdapter.getGifterCount());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null && requestCode == R.id.sns_request_select_photo) {
            data.getData();
            clearSelection();
        }
    }
}
