/*
 * Shows one top-fans leaderboard for a user, for this week, last week or all time. newInstance
 * puts the period, user, follow source and broadcast in the fragment arguments. onCreate fills the
 * dependencies by hand from the DI component, reads the arguments and binds a FansViewModel to
 * them. onCreateView inflates the layout with a theme matched to the period. onViewCreated builds
 * a header-plus-rows composite list and subscribes numbered observers and callbacks to the view
 * models and to fragment results, and those helpers update the fields kept here. loadFans opens a
 * mini profile for a tapped fan.
 */
package io.wondrous.sns.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import adapters.CompositeAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.BundleBuilder;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.broadcast.VideoEventsViewModel;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fans.FansViewModel;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.theme.SnsFeatureTheme;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.ui.adapters.FansAdapter;
import io.wondrous.sns.ui.adapters.FansNameHeaderAdapter;
import io.wondrous.sns.ui.adapters.LastWeeksTopFansAdapter;
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView;
import io.wondrous.sns.util.MiniProfileFactory;
import io.wondrous.sns.util.MiniProfileManager;

import java.util.Objects;

import javax.inject.Inject;

import sns.common.ui.R;

public class FansFragment extends SnsFragment {

    /**
     * These keys name the arguments that newInstance writes and onCreate reads back.
     */
    public static final String KEY_TYPE = "period";
    public static final String KEY_USER_ID = "tmg_user_id";
    public static final String KEY_SOURCE = "follow_source";
    public static final String KEY_BROADCAST_ID = "broadcast_id";
    public static final String TYPE_WEEK = "WEEK";
    public static final String TYPE_ALL = "ALL";
    public static final String TYPE_PREVIOUS_WEEK = "PREVIOUS_WEEK";
    /**
     * The indices link the period string to its style choices in onCreateView.
     */
    public static final int WEEK_INDEX = 0;
    private static final int PREVIOUS_WEEK_INDEX = 1;
    private static final int ALL_WINDOW_INDEX = 2;
    public static final int ZERO_VALUE;
    public FansViewModel fansViewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ImageLoader appComponent;
    @Inject
    MiniProfileManager fansFetcher;
    @Inject
    SnsFeatures features;
    @Inject
    SnsTracker sessionHolder;
    @Inject
    SnsAppSpecifics appSpecifics;
    public VideoEventsViewModel videoEventsViewModel;
    public SnsMultiStateView multiStateView;
    public View loaderView;
    public String tmgUserId;
    public String followSource;
    public String period;
    public RecyclerView recyclerView;
    public FansAdapter fansAdapter;
    public LastWeeksTopFansAdapter lastWeeksTopFansAdapter;
    public CompositeAdapter concatAdapter;
    public int headerRes;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * The broadcast id and source may be null. onCreate requires only the user id.
     */
    public static FansFragment newInstance(String type, String userId, String returnType, String broadcastId) {

        FansFragment fragment = new FansFragment();
        BundleBuilder builder = new BundleBuilder();
        BaseBundle args = builder.bundle;
        args.putString(KEY_TYPE, type);
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_SOURCE, returnType);
        args.putString(KEY_BROADCAST_ID, broadcastId);

        fragment.setArguments(builder.build());
        return fragment;
    }

    public final void loadFans(SnsVideo broadcast, String userId) {

        // Nothing opens while a mini profile is already showing, so repeated taps cannot stack
        // dialogs.
        if (!MiniProfileFactory.isShowing(getParentFragmentManager())) {

            // Without a broadcast, the config gets a null broadcast id.
            String broadcastId = broadcast == null ? null : broadcast.getObjectId();

            ((MiniProfileFactory) fansFetcher)
                    .createConfig(userId, false, false, false, true, false, TextUtils.equals(userId, tmgUserId),
                            false, false, followSource, broadcastId, null, null, null, null)
                    .showFromFragment(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The fields marked for injection are set here by hand from the component, before
        // super.onCreate. The image loader and app specifics go through the component null check,
        // which throws if they are absent.
        SnsDiComponent component = SnsLiveLookup.get(requireContext());
        viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        SnsAppModule dependencies = (SnsAppModule) component.dependencies;
        ImageLoader imageLoader = dependencies.imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        appComponent = imageLoader;
        fansFetcher = component.miniProfileManager();
        features = (SnsFeatures) component.snsFeaturesProvider.get();
        sessionHolder = component.sessionHolder();
        SnsAppSpecifics specifics = dependencies.appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(specifics);
        appSpecifics = specifics;
        super.onCreate(savedInstanceState);

        Bundle args = requireArguments();

        // A missing user id fails fast with a NullPointerException, while source and broadcast id
        // may be null.
        tmgUserId = Objects.requireNonNull(args.getString(KEY_USER_ID));
        followSource = args.getString(KEY_SOURCE, null);
        // Without a period argument, the fragment shows the all-time board.
        period = args.getString(KEY_TYPE, TYPE_ALL);
        // Only ALL gets the all-time header. WEEK and PREVIOUS_WEEK both use the week header.
        headerRes = TYPE_ALL.equals(period)
                ? R.string.sns_header_all_time_gifters
                : R.string.sns_header_week_gifters;

        // The fans view model is scoped to this fragment and receives the user, broadcast and
        // period once.
        fansViewModel = new ViewModelProvider(this, viewModelFactory).get(FansViewModel.class);
        fansViewModel.setModel(tmgUserId, args.getString(KEY_BROADCAST_ID), period);

        // The events view model is scoped to the activity, so it is the same instance for every
        // fragment in that activity.
        videoEventsViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(VideoEventsViewModel.class);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        int feature;
        int featureStyle;
        int themeStyle;

        // An unknown period maps to -1 and then falls through to the all-time styles. For example,
        // "PREVIOUS_WEEK" gives 1 and the PreviousWeek attribute and style.
        switch (period) {
            case TYPE_WEEK:
                feature = WEEK_INDEX;
                break;
            case TYPE_PREVIOUS_WEEK:
                feature = PREVIOUS_WEEK_INDEX;
                break;
            case TYPE_ALL:
                feature = ALL_WINDOW_INDEX;
                break;
            default:
                feature = -1;
        }

        switch (feature) {
            case WEEK_INDEX:
                featureStyle = sns.core.R.attr.snsFansWeekMainFragmentStyle;
                break;
            case PREVIOUS_WEEK_INDEX:
                featureStyle = sns.core.R.attr.snsFansPreviousWeekMainFragmentStyle;
                break;
            case ALL_WINDOW_INDEX:
            default:
                featureStyle = sns.core.R.attr.snsFansAllMainFragmentStyle;
                break;
        }

        switch (feature) {
            case WEEK_INDEX:
                themeStyle = sns.core.R.style.Sns_MultiStateView_Fans_Week;
                break;
            case PREVIOUS_WEEK_INDEX:
                themeStyle = sns.core.R.style.Sns_MultiStateView_Fans_PreviousWeek;
                break;
            case ALL_WINDOW_INDEX:
            default:
                themeStyle = sns.core.R.style.Sns_MultiStateView_Fans_All;
                break;
        }

        SnsFeatureTheme t = new SnsFeatureTheme(featureStyle, themeStyle);
        // The inflater is cloned with the themed context, so the inflated views resolve the
        // period-specific attributes.
        inflater = inflater.cloneInContext(t.wrap(requireContext()));

        return inflater.inflate(sns.core.R.layout.sns_fragment_fans, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header adapter is added before the fans adapter, so the title row always comes
        // before the fan rows.
        concatAdapter = new CompositeAdapter();

        FansNameHeaderAdapter headerAdapter = new FansNameHeaderAdapter(headerRes);
        concatAdapter.addAdapter(headerAdapter);

        fansAdapter = new FansAdapter(appComponent, new FanRowClickListener(this));
        concatAdapter.addAdapter(fansAdapter);

        loaderView = view.findViewById(sns.core.R.id.sns_viewers_loader);
        multiStateView = view.findViewById(sns.core.R.id.sns_fans_multi_state_view);
        // Pull-to-refresh is turned off, but a refresh listener is still set for refresh requests
        // made in code.
        multiStateView.setRefreshEnabled(false);
        multiStateView.setRefreshNestedScrollingEnabled(false);
        multiStateView.setOnRefreshListener(new TopFansCallbacks(this, 0));
        recyclerView = view.findViewById(sns.core.R.id.fans_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(concatAdapter);

        // Every observer uses the view lifecycle, so it detaches when the view is destroyed and is
        // added again on the next onViewCreated.
        fansViewModel.getOpenProfile().observe(getViewLifecycleOwner(), new ViewModelObserver(this, 0));
        fansViewModel.getOpenHostAppProfile().observe(getViewLifecycleOwner(), new ViewModelObserver(this, 1));

        fansViewModel.getData().observe(getViewLifecycleOwner(), new ViewModelObserver(this, 2));
        fansViewModel.getLastWeeksTopFans().observe(getViewLifecycleOwner(), new ViewModelObserver(this, 3));
        fansViewModel.getPageLoadState().observe(getViewLifecycleOwner(), new ViewModelObserver(this, 4));
        fansViewModel.getContentState().observe(getViewLifecycleOwner(), new ViewModelObserver(this, 5));

        videoEventsViewModel.getConnectionInterrupted().observe(getViewLifecycleOwner(), new ActionConsumer(this, 0)::accept);
        observe(fansViewModel.getLocationDisplayEnabled(), new ActionConsumer(this, 1));

        // Follow, block and report results from child dialogs reach TopFansCallbacks through these
        // action keys, each with its own kind.
        getParentFragmentManager().setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW", getViewLifecycleOwner(), new TopFansCallbacks(this, 3));
        getParentFragmentManager().setFragmentResultListener("com.meetme.intent.action.BLOCK", getViewLifecycleOwner(), new TopFansCallbacks(this, 1));
        getParentFragmentManager().setFragmentResultListener("com.meetme.intent.action.REPORT", getViewLifecycleOwner(), new TopFansCallbacks(this, 2));
    }
}
