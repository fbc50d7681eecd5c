/*
 * Shows a user's fans as pager tabs under a diamond info header, inside a multi-state view.
 * newInstance packs every setting into the arguments bundle, and the lifecycle methods read it
 * back by the same string keys. onCreate builds a FansTabViewModel with the injected factory and
 * seeds it with the user id, both diamond counts and the broadcast id. So viewModelFactory must
 * already be set when onCreate runs. onViewCreated binds the views, turns pull-to-refresh off and
 * hands the remaining arguments to a FansTabsObserver. That observer then reacts to the view
 * model's in-stream leaderboard info.
 */
package io.wondrous.sns.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.meetme.util.android.BundleBuilder;

import com.obbevio.util.StringUtils;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fans.FansTabViewModel;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.push.fcm.SnsMembersInjector;
import io.wondrous.sns.ui.adapters.FansPagerAdapter;
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView;

import java.util.HashMap;

import javax.inject.Inject;

import sns.core.R;

public class FansTabFragment extends SnsDaggerFragment<FansTabFragment> {

    public static final int NO_POSITION = 0;
    public static final int CLASS_INIT = 0;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    SnsAppSpecifics appSpecifics;

    @Inject
    ConfigRepository configRepository;

    public SnsDiamondInfoViewersHeaderView diamondInfoHeader;
    public ViewPager viewPager;
    public final HashMap tabCache = new HashMap<>(3);
    public FansPagerAdapter adapter;
    public SnsMultiStateView multiStateView;

    public FansTabViewModel viewModel;

    /**
     * Each parameter is stored under a fixed key that onCreate or onViewCreated reads back, so a
     * renamed key silently falls back to a default. broadcastId may be null; it is stored as a
     * null entry.
     */
    public static FansTabFragment newInstance(String tmgUserId, String followSource,
            int initialTab, long allTimeDiamondsCount, long weeklyDiamondsCount, @Nullable String broadcastId,
            boolean userIsBroadcastingOn, boolean isOnEndScreen, boolean isBouncer) {
        FansTabFragment fragment = new FansTabFragment();

        BundleBuilder args = new BundleBuilder();
        args.bundle.putString("tmg_user_id", tmgUserId);
        args.bundle.putString("follow_source", followSource);
        args.bundle.putInt("initial_tab", initialTab);
        args.bundle.putLong("all_time_stat", allTimeDiamondsCount);
        args.bundle.putLong("this_week_stat", weeklyDiamondsCount);
        args.bundle.putString("broadcast_id", broadcastId);
        args.bundle.putBoolean("is_broadcasting", userIsBroadcastingOn);
        args.bundle.putBoolean("isOnEndScreen", isOnEndScreen);
        args.bundle.putBoolean("isBouncer", isBouncer);

        fragment.setArguments(args.get());
        return fragment;
    }

    @Override
    public final Injector createInjector() {
        return new SnsMembersInjector(this, 7);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach a tab only once adapter has been assigned; until then they stop at this
        // fragment. Once it is set, only the tab the adapter reports as current receives them.
        if (adapter != null) {
            Fragment fragment = adapter.getCurrentFragment();
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it outlives view recreation. It needs
        // viewModelFactory to be injected before this line runs.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FansTabViewModel.class);
        Bundle args = requireArguments();
        // The weekly count is passed before the all-time count, the reverse of newInstance's
        // parameter order. The -1 fallbacks apply only when the bundle was not built by
        // newInstance, since it always writes both keys.
        viewModel.setModel(
                args.getString("tmg_user_id"),
                args.getLong("this_week_stat", -1),
                args.getLong("all_time_stat", -1),
                args.getString("broadcast_id"));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_fans_tab, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = requireArguments();
        final String tmgUserId = args.getString("tmg_user_id");
        // Bundle.getString with a default also returns the default when the stored value is null,
        // so newInstance(..., null, ...) still gives this follow source. A missing initial tab
        // becomes 2.
        final String followSource = args.getString("follow_source", "miniprofile_via_streamer_profile_top_fans");
        final int initialTab = args.getInt("initial_tab", 2);

        multiStateView = view.findViewById(R.id.sns_fans_tab_multi_state_view);
        // Refresh and its nested scrolling start disabled. The listener is still registered, so it
        // can only fire if refresh is enabled later.
        multiStateView.setRefreshEnabled(false);
        multiStateView.setRefreshNestedScrollingEnabled(false);
        multiStateView.setOnRefreshListener(new FansTabRefreshListener(this));

        diamondInfoHeader = view.findViewById(R.id.diamond_info_header);
        viewPager = view.findViewById(R.id.sns_fans_view_pager);

        appSpecifics.getEconomyManager();
        final String broadcastId = args.getString("broadcast_id");
        // True only when StringUtils reports a non-empty broadcast id. The flag is passed to the
        // observer rather than used here.
        boolean shouldCheckLeaderboard = !StringUtils.isEmpty(broadcastId);

        // Observing with the view's lifecycle owner drops this observer when the view is
        // destroyed, and a fresh one is added on the next onViewCreated. The observer receives the
        // whole argument bundle and initial tab instead of reading them again.
        viewModel.getInStreamLeaderboardInfo().observe(getViewLifecycleOwner(), new FansTabsObserver(this, shouldCheckLeaderboard, tmgUserId, followSource, broadcastId, args, initialTab));
    }
}
