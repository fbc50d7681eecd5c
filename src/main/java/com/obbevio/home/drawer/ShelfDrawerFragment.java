/*
 * Builds and drives the home navigation drawer: a profile header and a top list in drawerList,
 * plus a bottom list of go-live, VIP and store entries. Data arrives asynchronously from a profile
 * loader, an announcement cursor loader, a levels-config stream, alert callbacks and preference
 * changes. Each source stores its value in a field and calls refreshBottomAdapter or
 * refreshTopAdapter, which rebuild the adapters from the current fields; refreshBottomAdapter then
 * calls applyAlerts to push badge and alert maps into drawerAdapter. Clicks go through
 * onItemSelected to HomeViewModel, whose menu selections come back through onMenuItemSelected so
 * the checked row follows them.
 */
package com.obbevio.home.drawer;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.meetme.util.Objects;
import com.obbevio.R;
import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.api.v1.model.Alerts;
import com.obbevio.api.v1.model.Announcement;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.alerts.OnAlertsChangedCallback;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.home.HomeConfig;
import com.obbevio.home.HomeItemAction;
import com.obbevio.home.HomeViewModel;
import com.obbevio.loaders.LoaderProfile;
import com.obbevio.model.HomeAnnouncement;
import com.obbevio.model.HomeItem;
import com.obbevio.model.alerts.FriendRequestAlert;
import com.obbevio.model.alerts.MeetmeLikesAlert;
import com.obbevio.model.alerts.MeetmeMatchesAlert;
import com.obbevio.model.mapper.AnnouncementCursorMapper;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.service.helpers.AlertsServiceHelper;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.sns.rewards.CashRewardsActivity;
import com.obbevio.store.StoreActivityBuilder;
import com.obbevio.store.credits.CreditsStoreActivity;
import com.obbevio.util.AppFeatureManager;
import com.obbevio.util.DialogUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.FragmentState;
import com.obbevio.util.ViewUtils;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.sync.FeatureSync;
import com.obbevio.view.SafetyTipsView;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShelfDrawerFragment extends TaggedAuthFragment implements AdapterView.OnItemClickListener,
        LoaderManager.LoaderCallbacks,
        AppFeatureManager.OnAllowAppListener,
        OnAlertsChangedCallback,
        SharedPreferences.OnSharedPreferenceChangeListener,
        ShelfDrawerProfileView.ProfileViewActions,
        LoaderProfile.ProfileCallback {

    /**
     * PROFILE_LOADER_ID is passed to LoaderProfile.load, while ANNOUNCEMENT_LOADER_ID is the only
     * id that onCreateLoader builds and onLoadFinished handles.
     */
    private static final int PROFILE_LOADER_ID = 1;
    private static final int ANNOUNCEMENT_LOADER_ID = 2;

    public ListView drawerList;
    public ShelfDrawerAdapter drawerAdapter;
    public ShelfDrawerAdapter bottomAdapter;
    public ShelfDrawerProfileView profileView;
    /**
     * List position of the checked row, header included; it is re-checked after taps and actions
     * that do not move the selection.
     */
    public int selectedPosition;
    /**
     * Viewer count copied from the latest profile in refreshBottomAdapter; applyAlerts uses it for
     * the VIEWERS alert or badge.
     */
    public int viewersCount;
    public AppFeatureManager appFeatureManager;
    public HomeViewModel homeViewModel;
    @Nullable
    public Profile profile;
    @Nullable
    public Announcement announcement;

    /**
     * Badge counts per drawer item, filled by applyAlerts when a trigger is off. The same map
     * instance is handed to drawerAdapter, and an entry stays until applyAlerts removes it for its
     * type.
     */
    public final Map<HomeItem.HomeItemType, Integer> badgeCounts = new HashMap<>();

    /**
     * These flags are read only while rows are built, so a change shows up at the next
     * refreshTopAdapter or refreshBottomAdapter.
     */
    public boolean feedEnabled;
    public boolean levelsEnabled;
    public boolean creditsEnabled;
    public boolean boostPromotionEnabled;

    @Inject public FeatureSync featureSync;
    @Inject public MeetmeMatchesAlert meetMeMatchesAlert;
    @Inject public MeetmeLikesAlert meetMeLikesAlert;
    @Inject public FriendRequestAlert friendRequestAlert;
    @Inject public StreamExperiments streamExperiments;
    @Inject public AdjustLogger adjustLogger;
    @Inject public ExperimentsManager experimentsManager;
    @Inject public UserPreferences userPreferences;
    @Inject public ISettingsService settingsService;
    @Inject public GiftsRepository giftsRepository;
    @Inject public ConfigRepository configRepository;
    @Inject public SnsFeatures snsFeatures;
    @Inject public ProfileRepository profileRepository;
    @Inject public AppExperiments appExperiments;

    /**
     * Fragment arguments carry only this class and no extra bundle.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(ShelfDrawerFragment.class, null);
    }

    public ShelfDrawerFragment() {
        super("DashboardDrawerFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the @Inject fields are already set when the
        // base class's creation code runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);

        HomeViewModel model = HomeViewModel.from(requireActivity());
        Objects.requireNonNullMessage(model, "ShelfDrawerFragment must be attached to HomeActivity");
        homeViewModel = model;

        // The fragment passes itself as the OnAllowAppListener, so results of the feature
        // manager's confirmation dialogs come back through onAllowApp.
        appFeatureManager = new AppFeatureManager(getFragmentManager(), getPrimaryUserId(),
                userPreferences, featureSync, settingsService, this);
        boostPromotionEnabled = Experiments.showBoostPromotionInNavDrawer(experimentsManager);
        creditsEnabled = appExperiments.isCreditsEnabled();

        // replay(1).refCount shares one upstream subscription and replays the latest config. Each
        // config emitted updates levelsEnabled and rebuilds the top list.
        configRepository.getLevelsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount()
                .as(dispose())
                .subscribe(levelsConfig -> {
                    levelsEnabled = levelsConfig.getEnabledForViewer();
                    refreshTopAdapter();
                });
        // The newsfeed row is offered unless the DISABLE_FEED experiment is on.
        feedEnabled = !Experiments.DISABLE_FEED.isOn(experimentsManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts both loaders: profile results arrive in onProfileLoaded through
        // LoaderProfile.ProfileCallback, and announcement cursors arrive in onLoadFinished.
        LoaderProfile.load(contract().profiles, this, PROFILE_LOADER_ID, getPrimaryUserId());
        getLoaderManager().initLoader(ANNOUNCEMENT_LOADER_ID, null, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shelf_drawer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The profile header is inflated from its own layout and later added as a non-selectable
        // header of drawerList, which shifts adapter positions by one in list coordinates.
        profileView = (ShelfDrawerProfileView) ViewUtils.inflate(getActivity(), R.layout.item_shelf_drawer_profile,
                drawerList);
        profileView.setListener(this);
        // With credits enabled, the balance view shows the credit icon and taps go to the header's
        // credits handler; otherwise the view keeps its layout defaults.
        if (creditsEnabled) {
            profileView.balanceView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_credit_12px, 0, 0, 0);
            profileView.balanceView.setOnClickListener(profileView::onCreditsBalanceClicked);
        }
        // The cash-out button is revealed only when the experiment is on and the inflated header
        // contains that view.
        if (streamExperiments.isTmgCashoutEnabled()) {
            TextView cashOutButton = profileView.cashOutButton;
            if (cashOutButton != null) {
                cashOutButton.setVisibility(View.VISIBLE);
            }
        }

        drawerAdapter = new ShelfDrawerAdapter(getActivity());
        // Both adapters get the same itemClickListener, and both lists also report clicks to this
        // fragment's onItemClick.
        drawerAdapter.itemClickListener = itemClickListener;
        drawerList = view.findViewById(R.id.drawer_list);
        drawerList.addHeaderView(profileView, null, false);
        drawerList.setOnItemClickListener(this);
        drawerList.setAdapter(drawerAdapter);

        bottomAdapter = new ShelfDrawerAdapter(getActivity());
        bottomAdapter.itemClickListener = itemClickListener;
        ListView bottomListView = view.findViewById(R.id.drawer_bottom_list);
        bottomListView.setOnItemClickListener(this);
        bottomListView.setAdapter(bottomAdapter);

        profileView.setGearTintColor(R.color.gray);
        profileView.setBackground(R.color.fog);
        profileView.setGearTintColor(R.color.dark_gray);
        view.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.fog,
                requireActivity().getTheme()));
        bottomListView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white,
                requireActivity().getTheme()));
        // First build of both lists. The profile and announcement may still be null here, in which
        // case the VIP row and the gold promotion are left out until their loaders deliver.
        refreshBottomAdapter();

        // Registered here and unregistered in onDestroyView, so preference changes are handled
        // only while the view exists.
        userPreferences.registerOnSharedPreferenceChangeListener(this);
        // Menu selections published by HomeViewModel are mirrored into the drawer's checked row;
        // the subscription is tied to the view.
        homeViewModel.getOnMenuSelected().as(disposeView())
                .subscribe(this::onMenuItemSelected);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these three keys re-run applyAlerts over the cached alerts; any other key is
        // ignored.
        if (TextUtils.equals(key, "pref_key_meetme_match_alert_refresh_trigger")
                || TextUtils.equals(key, "pref_key_meetme_likes_trigger")
                || TextUtils.equals(key, "pref_key_friend_request_trigger")) {
            applyAlerts(mAlertsRepository.cachedAlerts());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Alerts are refreshed on start only when the helper judges them stale, given the
        // force-refresh timestamp.
        AlertsServiceHelper.refreshAlertsIfStale(getPrimaryUserId(), mAlertsService,
                mAlertsForceRefreshTimestamp.get());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userPreferences.unregisterOnSharedPreferenceChangeListener(this);
        // The field is not cleared after dismissal, so onProfileLoaded will not show safety tips
        // again for this fragment instance.
        DialogUtils.dismissIfShowing(safetyTipsDialog);
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {}

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Any id other than ANNOUNCEMENT_LOADER_ID throws UnknownLoaderIdException.
        switch (id) {
            case ANNOUNCEMENT_LOADER_ID:
                // Queries only announcements in the DASHBOARD category.
                return ((GenericQueryBuilder) contract().announcementsContract
                        .forCategory(Announcement.Category.DASHBOARD))
                        .createLoader(getContext());
        }
        throw new UnknownLoaderIdException(id);
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object result) {
        Cursor cursor = (Cursor) result;
        // An empty cursor leaves the previous announcement and the lists untouched; otherwise only
        // the first row is mapped.
        if (cursor.moveToFirst()) {
            switch (loader.getId()) {
                case ANNOUNCEMENT_LOADER_ID:
                    announcement = AnnouncementCursorMapper.fromCursor(cursor);
                    refreshBottomAdapter();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is in list coordinates with headers counted, so the item is taken from the
        // list's own adapter. Rows whose item is not a HomeItem are ignored.
        Object item = parent.getAdapter().getItem(position);
        if (!(item instanceof HomeItem)) {
            return;
        }

        onItemSelected(((HomeItem) item).getType());
    }

    public final ShelfDrawerAdapter.OnItemClickListener itemClickListener =
            new ShelfDrawerAdapter.OnItemClickListener() {
        @Override
        public boolean onClick(HomeItem item, int position) {
            // While the boost promotion is on, choosing Browse opens ITEM_BROWSE_BOOST instead;
            // the click is always reported as handled.
            if (boostPromotionEnabled && item.getType() == HomeItem.HomeItemType.ITEM_BROWSE) {
                onItemSelected(HomeItem.HomeItemType.ITEM_BROWSE_BOOST);
            } else {
                onItemSelected(item.getType());
            }
            return true;
        }
    };

    /**
     * A selectable action checks the top-level row whose type equals the parent of the action's
     * item. For example, with one header and a match at adapter index 3, selectedPosition becomes
     * 4. A non-selectable action re-checks the previous row, so the highlight stays where it was.
     */
    public void onMenuItemSelected(HomeItemAction action) throws Exception {
        if (action.isSelectable()) {
            // Because choices are cleared first, no row stays checked when no top-level item
            // matches, and selectedPosition keeps its old value.
            drawerList.clearChoices();

            for (int i = 0, size = drawerAdapter.getCount(); i < size; i++) {
                HomeItem item = (HomeItem) drawerAdapter.getItem(i);
                if (item.getType() == action.getItem().getParent()) {
                    selectedPosition = drawerList.getHeaderViewsCount() + i;
                    drawerList.setItemChecked(selectedPosition, true);
                    break;
                }
            }
            // Redraws the visible rows so the new checked state appears at once.
            drawerList.invalidateViews();
        } else {
            drawerList.setItemChecked(selectedPosition, true);
        }
    }

    public final void onItemSelected(@NonNull HomeItem.HomeItemType selected) {
        // Enabled features, and Meet Me in every case, navigate immediately through HomeViewModel
        // with the drawer as source.
        if (appFeatureManager.isFeatureEnabled(selected) || selected == HomeItem.HomeItemType.ITEM_MEET_ME) {
            homeViewModel.selectMenu(selected, Bundle.EMPTY, true, HomeItemAction.Source.DRAWER_MENU);
        } else {
            // Re-checking the previous row restores the highlight, because nothing opens until the
            // user confirms.
            drawerList.setItemChecked(selectedPosition, true);
            // Disabled apps must be confirmed by the user before they open
            switch (selected) {
                case ITEM_MEET_ME:
                    appFeatureManager.showConfirmationDialog(R.string.enable_meet_me_confirmation,
                            "meet_me_confirmation_dialog");
                    break;
                case ITEM_PETS:
                    appFeatureManager.showConfirmationDialog(R.string.enable_pets_confirmation,
                            "pets_confirmation_dialog");
                    break;
                // Any other disabled type only restores the checked row.
                default:
                    break;
            }
        }
    }

    @Override
    public void onAllowApp(HomeItem.HomeItemType type, boolean updated) {
        // Navigates only when the feature manager reports that the setting actually changed.
        if (updated) {
            homeViewModel.selectMenu(type, Bundle.EMPTY, true, HomeItemAction.Source.DRAWER_MENU);
        }
    }

    @Override
    public void onAlertsChanged(Alerts alerts) {
        applyAlerts(alerts);
    }

    public final void applyAlerts(Alerts alerts) {
        // Rewrites each alert before it reaches the adapter. For Meet Me, friend requests and
        // likes, an active trigger passes the alert through unchanged; otherwise its count moves
        // into badgeCounts and the alert is replaced by a zero-count copy. Example: a MEET_ME
        // alert with count 5 and the trigger off gives badgeCounts[ITEM_MEET_ME] = 5 and a MEET_ME
        // alert of 0.
        List<Alert> processedAlerts = new ArrayList<>(alerts.list().size());
        for (Alert alert : alerts.list()) {
            switch (alert.type()) {

                case MEET_ME:
                    // Removing the entry first drops a stale badge when the trigger is now on.
                    badgeCounts.remove(HomeItem.HomeItemType.ITEM_MEET_ME);
                    if (meetMeMatchesAlert.isTrigger()) {
                        processedAlerts.add(alert);
                    } else {
                        badgeCounts.put(HomeItem.HomeItemType.ITEM_MEET_ME, alert.count());
                        processedAlerts.add(Alert.of(AlertType.MEET_ME, 0));
                    }
                    break;

                case FRIEND_REQUESTS:
                    badgeCounts.remove(HomeItem.HomeItemType.ITEM_FRIENDS);
                    if (friendRequestAlert.isTrigger()) {
                        processedAlerts.add(alert);
                    } else {
                        badgeCounts.put(HomeItem.HomeItemType.ITEM_FRIENDS, alert.count());
                        processedAlerts.add(Alert.of(AlertType.FRIEND_REQUESTS, 0));
                    }
                    break;

                case LIKES_YOU:
                    badgeCounts.remove(HomeItem.HomeItemType.ITEM_LIKES_YOU);
                    if (meetMeLikesAlert.isTrigger()) {
                        processedAlerts.add(alert);
                    } else {
                        badgeCounts.put(HomeItem.HomeItemType.ITEM_LIKES_YOU, alert.count());
                        processedAlerts.add(Alert.of(AlertType.LIKES_YOU, 0));
                    }
                    break;

                case VIEWERS:
                    // A positive alert count is replaced by viewersCount from the profile. A zero
                    // or negative count leaves the alert as it is and puts viewersCount in the
                    // badge map instead. Example: alert count 2 with viewersCount 7 gives an alert
                    // of 7 and no badge.
                    badgeCounts.remove(HomeItem.HomeItemType.ITEM_PROFILE_VIEWERS);
                    if (alert.count() > 0) {
                        processedAlerts.add(
                                Alert.builder()
                                        .from(alert)
                                        .count(viewersCount)
                                        .build());
                    } else {
                        badgeCounts.put(HomeItem.HomeItemType.ITEM_PROFILE_VIEWERS, viewersCount);
                        processedAlerts.add(alert);
                    }
                    break;

                default:
                    processedAlerts.add(alert);
                    break;
            }
        }
        // Every AlertType starts with a zero-count alert, so the adapter always finds an entry.
        // Processed alerts then overwrite their types, and if two share a type the later one wins.
        HashMap<AlertType, Alert> alertsByType = new HashMap<>();
        for (AlertType type : AlertType.values()) {
            alertsByType.put(type, Alert.of(type, 0));
        }
        for (Alert alert : processedAlerts) {
            alertsByType.put(alert.type(), alert);
        }
        drawerAdapter.alertsByType = alertsByType;
        // The adapter receives the badgeCounts instance itself, so later puts and removes in
        // applyAlerts reach it directly.
        drawerAdapter.alertCountsByType = badgeCounts;
        drawerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProfileLoaded(Profile profile) {
        this.profile = profile;

        refreshBottomAdapter();

        // Boolean.TRUE.equals treats a null showSafetyTips flag as false. The dialog is created at
        // most once per fragment instance, and the repository is then told the tips were shown.
        if (this.profile != null && Boolean.TRUE.equals(this.profile.showSafetyTips()) && safetyTipsDialog == null) {
            safetyTipsDialog = SafetyTipsView.show(requireContext());
            profileRepository.setShowedSafetyTips();
        }
    }

    public final void refreshBottomAdapter() {
        // A null profile leaves the header as it is and also drops the VIP row below.
        if (profile != null) {
            viewersCount = profile.viewersCount();
            profileView.setName(profile.displayName());
            getImageLoader().loadUserPhoto(profile.photoTemplateUrl(), profileView.imageView);
            if (creditsEnabled) {
                profileView.setCreditsBalance(profile.creditsBalance());
            } else {
                profileView.setGoldBalance(profile.goldBalance());
            }
        }

        // The top list is rebuilt as well because its boost promotion depends on the profile.
        refreshTopAdapter();

        bottomAdapter.clear();
        bottomAdapter.addItem(HomeItem.HomeItemType.ITEM_LIFESTREAM, R.string.video_broadcast_go_live,
                R.drawable.ic_broadcast_mint_24px, 0);
        // The VIP row appears only for a loaded profile that is not VIP.
        if (profile != null && !profile.isVip()) {
            bottomAdapter.addItem(HomeItem.HomeItemType.ITEM_VIP, R.string.vip_join,
                    R.drawable.ic_vip_crown_24px, 0);
        }
        if (creditsEnabled) {
            bottomAdapter.addItem(HomeItem.HomeItemType.ITEM_STORE_CREDITS, R.string.title_activity_get_credits,
                    R.drawable.ic_credit_18px, 0);
        } else {

            bottomAdapter.addItem(HomeItem.HomeItemType.ITEM_STORE, R.string.title_activity_get_gold,
                    R.drawable.ic_gold_24px, 0);
            // The gold promotion is attached to the store row only in gold mode, using the
            // announcement's bonus and end time.
            if (announcement != null && announcement.shouldShowGoldPromotion()) {
                String text = getString(R.string.gold_bonus_extra_percent_pets_card,
                        announcement.getGoldBonus());
                bottomAdapter.findParentItem(HomeItem.HomeItemType.ITEM_STORE).setAnnouncement(
                        new HomeAnnouncement(text, announcement.getEndTime()));
            }
        }

        // Runs last so the freshly rebuilt adapters get alert and badge maps, and so the VIEWERS
        // handling uses the viewersCount set above.
        applyAlerts(mAlertsRepository.cachedAlerts());
    }

    public final void refreshTopAdapter() {
        HomeConfig config = appExperiments.homeConfig();
        // Items already in the bottom navigation leave the drawer only when bottom navigation is
        // enabled and marked exclusive; otherwise existsIn is empty and every conditional row is
        // kept. Example: with both flags on and selectable items [ITEM_MEET_ME, ITEM_MESSAGES],
        // those two rows are skipped.
        List<HomeItem.HomeItemType> existsIn = config.isBottomNavEnabled() &&
                appExperiments.isHomeNavigationItemsExclusive() ?
                config.getSelectableItems().list() :
                Collections.emptyList();

        drawerAdapter.clear();
        // Divider rows are HomeItems with a null type and zero values, told apart only by their
        // view type.
        HomeItem topDivider = new HomeItem(null, null, 0);
        topDivider.setViewType(ShelfDrawerAdapter.ViewType.VIEW_TYPE_DIVIDER_TOP);
        drawerAdapter.addItem(topDivider);

        if (!existsIn.contains(HomeItem.HomeItemType.ITEM_STREAM_FEED) && streamExperiments.isFeedOn()) {
            drawerAdapter.addItem(HomeItem.HomeItemType.ITEM_STREAM_FEED, R.string.title_activity_stream_feed,
                    R.drawable.ic_live_24px, R.color.item_shelf_drawer_icon_grey_tint);
        }

        if (!existsIn.contains(HomeItem.HomeItemType.ITEM_MEET_ME)) {
            drawerAdapter.addItemWithAlerts(HomeItem.HomeItemType.ITEM_MEET_ME, R.string.title_activity_meet_me,
                    R.drawable.ic_meetme_24px, R.color.item_shelf_drawer_icon_grey_tint,
                    Collections.singletonList(AlertType.MEET_ME));
        }

        if (!existsIn.contains(HomeItem.HomeItemType.ITEM_BROWSE)) {
            drawerAdapter.addItem(HomeItem.HomeItemType.ITEM_BROWSE, R.string.title_activity_browse,
                    R.drawable.ic_browse_24px, R.color.item_shelf_drawer_icon_grey_tint);
            // The boost promotion needs a loaded profile: a boosted profile gets an empty
            // announcement, and any other profile gets the promo text in mint bold.
            if (boostPromotionEnabled && profile != null) {
                if (profile.isBoosted()) {
                    drawerAdapter.findParentItem(HomeItem.HomeItemType.ITEM_BROWSE).setAnnouncement(
                            new HomeAnnouncement(null, 0L));
                } else {
                    String text = getString(R.string.boost_drawer_promo);
                    drawerAdapter.findParentItem(HomeItem.HomeItemType.ITEM_BROWSE).setAnnouncement(
                            new HomeAnnouncement(text, R.color.mint, FontType.BOLD));
                }
            }
        }

        if (!existsIn.contains(HomeItem.HomeItemType.ITEM_PETS)) {
            drawerAdapter.addItemWithAlerts(HomeItem.HomeItemType.ITEM_PETS, R.string.pets_tab_name_play, R.drawable.ic_pets_v2_24px,
                    R.color.item_shelf_drawer_icon_grey_tint, Collections.singletonList(AlertType.PETS));
        }

        if (!existsIn.contains(HomeItem.HomeItemType.ITEM_MESSAGES)) {
            drawerAdapter.addItemWithAlerts(HomeItem.HomeItemType.ITEM_MESSAGES, R.string.title_activity_messaging,
                    R.drawable.ic_messages_24px, R.color.item_shelf_drawer_icon_grey_tint,
                    Collections.singletonList(AlertType.MESSAGES));
        }

        // The profile viewers and likes-you rows are added whatever existsIn holds.
        drawerAdapter.addItemWithAlerts(HomeItem.HomeItemType.ITEM_PROFILE_VIEWERS, R.string.title_activity_profile_viewers,
                R.drawable.ic_viewers_24px, R.color.item_shelf_drawer_icon_grey_tint,
                Collections.singletonList(AlertType.VIEWERS));

        drawerAdapter.addItemWithAlerts(HomeItem.HomeItemType.ITEM_LIKES_YOU, R.string.meetme_likes_you,
                R.drawable.ic_likes_you_24px, R.color.item_shelf_drawer_icon_grey_tint,
                Collections.singletonList(AlertType.LIKES_YOU));
        HomeItem divider = new HomeItem(null, null, 0);
        divider.setViewType(ShelfDrawerAdapter.ViewType.VIEW_TYPE_DIVIDER);
        drawerAdapter.addItem(divider);
        drawerAdapter.addItem(HomeItem.HomeItemType.ITEM_FAVORITES, R.string.title_activity_favorites,
                R.drawable.ic_favorites_24px, R.color.item_shelf_drawer_icon_grey_tint);
        drawerAdapter.addItem(HomeItem.HomeItemType.ITEM_INVITES, R.string.title_activity_viral_invites,
                R.drawable.ic_add_friends_24px, R.color.item_shelf_drawer_icon_grey_tint);

        drawerAdapter.addItemWithAlerts(HomeItem.HomeItemType.ITEM_FRIENDS, R.string.title_activity_friends,
                R.drawable.ic_friends_24px, R.color.item_shelf_drawer_icon_grey_tint,
                Collections.singletonList(AlertType.FRIEND_REQUESTS));
        // Past the divider, only the newsfeed and levels rows depend on flags.
        if (feedEnabled) {
            drawerAdapter.addItem(HomeItem.HomeItemType.ITEM_NEWSFEED, R.string.title_activity_newsfeed,
                    R.drawable.ic_feed_24px, R.color.item_shelf_drawer_icon_grey_tint);
        }
        drawerAdapter.addItemWithAlerts(HomeItem.HomeItemType.ITEM_LUV, R.string.title_activity_luv,
                R.drawable.ic_luv_24px, R.color.item_shelf_drawer_icon_grey_tint,
                Collections.singletonList(AlertType.LUV));

        // The levels row needs both the SNS LEVELS feature and the viewer flag taken from the
        // levels config.
        if (snsFeatures.isActive(SnsFeature.LEVELS) && levelsEnabled) {
            drawerAdapter.addItem(HomeItem.HomeItemType.ITEM_LEVELS, R.string.title_activity_viewer_levels,
                    R.drawable.bc_ic_xp, R.color.item_shelf_drawer_icon_grey_tint);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Takes only the first diamonds balance emitted on each resume and logs it before handing
        // it to DiamondsBalanceObserver. firstOrError turns a stream that completes empty into an
        // error, and the subscription is tied to the view.
        if (streamExperiments.isTmgCashoutEnabled()) {
            giftsRepository.getDiamondsBalance()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(balance -> adjustLogger.onDiamondsBalanceUpdated(balance))
                    .firstOrError()
                    .as(disposeView())
                    .subscribe(new DiamondsBalanceObserver(this, "Failed to load diamonds balance"));
        }

        // The credits flag is read again from appExperiments here instead of using the
        // creditsEnabled field.
        if (appExperiments.isCreditsEnabled()) {
            profileRepository.refreshCreditsBalance();
        }
    }

    @Override
    public void onCreditsClicked() {
        CreditsStoreActivity.start(requireContext());
    }

    @Override
    public void onProfileImageClicked() {
        homeViewModel.selectMenu(HomeItem.HomeItemType.ITEM_PROFILE, Bundle.EMPTY, true, HomeItemAction.Source.DRAWER_MENU);
    }

    @Override
    public void onGoldClicked() {
        StoreActivityBuilder.launch(requireActivity(), "home.profile_gold");
    }

    @Override
    public void onCashOutClicked() {
        CashRewardsActivity.start(requireContext());
    }

    @Override
    public void onSettingsClicked() {
        homeViewModel.selectMenu(HomeItem.HomeItemType.ITEM_SETTINGS, Bundle.EMPTY, true, HomeItemAction.Source.DRAWER_MENU);
    }

    /**
     * Set by onProfileLoaded and dismissed in onDestroyView; a null value means this instance has
     * not shown safety tips.
     */
    public Dialog safetyTipsDialog;
}
