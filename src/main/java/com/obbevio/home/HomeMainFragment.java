/*
 * Hosts the home screen: a drawer child fragment and a content child fragment inside the drawer
 * layout that the superclasses build, plus a badge on the menu icon. onCreate injects dependencies
 * before super.onCreate, reads the CCPA flag from the arguments that createState builds, and
 * registers lifecycle hooks. A back press goes first to an open drawer, then to the fragment in
 * the content fragment's container, then to the view model or the superclass, depending on an
 * experiment. Alert changes, toolbar shows and view creation all end in onToolbarShown, which
 * swaps the toggle's indicator between a plain and a badged menu icon.
 */
package com.obbevio.home;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meetme.util.Objects;
import com.obbevio.R;
import com.obbevio.api.v1.model.Alerts;
import com.obbevio.data.alerts.OnAlertsChangedCallback;
import com.obbevio.experiments.Experiments;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.fragment.tos.TosAcceptFragment;
import com.obbevio.home.drawer.ShelfDrawerFragment;
import com.obbevio.home.hooks.AlertsChangeLifeCycle;
import com.obbevio.home.hooks.AnalyticsAdsLifeCycle;
import com.obbevio.home.hooks.BootstrapLifeCycle;
import com.obbevio.home.hooks.GpsReportLifeCycle;
import com.obbevio.lifecycle.hooks.PhotoUploadReceiverLifeCycle;
import com.obbevio.model.HomeItem;
import com.obbevio.model.alerts.FriendRequestAlert;
import com.obbevio.model.alerts.MeetmeMatchesAlert;
import com.obbevio.util.FragmentBuilder;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.TintUtils;
import com.selvetor.interstitials.TmgInterstitial;
import com.selvetor.interstitials.TmgInterstitials;
import com.selvetor.safety.SafetyPledgeFragment;

import javax.inject.Inject;

public class HomeMainFragment extends HomeMainDrawerFragment implements OnAlertsChangedCallback {
    public HomeViewModel viewModel;
    public ShelfDrawerFragment drawerFragment;
    public HomeContentFragment contentFragment;

    @Inject public TmgInterstitials tmgInterstitials;

    /**
     * Packs the CCPA flag under the key ccpa_applies; onCreate reads it back and gets false when
     * the arguments or the key are missing.
     */
    public static Bundle createState(boolean isCCPA) {
        Bundle args = new Bundle();
        args.putBoolean("ccpa_applies", isCCPA);
        return FragmentState.buildFragmentArgs(HomeMainFragment.class, args);
    }

    @Inject public MeetmeMatchesAlert meetmeMatchesAlert;
    @Inject public FriendRequestAlert friendRequestAlert;

    @Override
    public void onAlertsChanged(Alerts alerts) {
        // Any change in alerts only re-evaluates the badge. The passed alerts are not read,
        // because the badge uses the repository's cached alerts.
        onToolbarShown();
    }

    @Override
    public boolean onBackPressed() {
        // An open drawer consumes the back press by itself, so the content fragments never see it
        // in that case.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            //Close the drawer
            drawerLayout.closeDrawer(Gravity.START);
            return true;
        }

        //Pass the back press to the current content fragment first
        boolean handled = false;

        // The nested lookup runs only while the content fragment is added, since the current
        // screen is searched for inside that fragment's child container.
        if (contentFragment != null && contentFragment.isAdded()) {
            FragmentBuilder builder = new FragmentBuilder();
            builder.fromFragment(contentFragment);
            // The result is cast to TaggedFragment, so whatever sits in app_main_content_container
            // has to be one.
            TaggedFragment homeFragment = (TaggedFragment) builder.findFragment(R.id.app_main_content_container);

            if (homeFragment != null) {
                handled = homeFragment.onBackPressed();
            }
        }

        if (handled) {
            return true;
        }

        // With the experiment on, the view model decides the result instead of the superclass.
        if (Experiments.BACKPRESS_REDIRECT_MEETME.isOn(mExperimentsManager)) {
            return viewModel.onBackPressed();
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields such as the alert triggers and
        // tmgInterstitials are set before any superclass setup.
        fragmentUserLocalComponent().inject(this);

        super.onCreate(savedInstanceState);

        HomeViewModel model = HomeViewModel.from(requireActivity());
        // A null model fails here with this message rather than at some later use of viewModel.
        Objects.requireNonNull(model, "HomeMainFragment must be attached to HomeActivity");
        viewModel = model;

        // Each check short-circuits, so a missing bundle or a missing key yields false instead of
        // a lookup on null.
        boolean isCCPA = getArguments() != null
                && getArguments().containsKey("ccpa_applies")
                && getArguments().getBoolean("ccpa_applies");

        // The hooks are registered in this order, each with the saved state. The GPS hook is added
        // only if its experiment is on at creation time.
        registerLifeCycleFromOnCreate(new AnalyticsAdsLifeCycle(this, isCCPA), savedInstanceState);
        registerLifeCycleFromOnCreate(new AlertsChangeLifeCycle(this, mUserSharedPreferences), savedInstanceState);
        registerLifeCycleFromOnCreate(new BootstrapLifeCycle(this), savedInstanceState);
        if (Experiments.GPS_PERIODIC_REPORT.isOn(mExperimentsManager)) {
            registerLifeCycleFromOnCreate(new GpsReportLifeCycle(this), savedInstanceState);
        }
        // When the photo upload hook hands back arguments, the profile item is selected with them,
        // using source OTHER.
        registerLifeCycleFromOnCreate(new PhotoUploadReceiverLifeCycle(this, args -> {
            viewModel.selectMenu(HomeItem.HomeItemType.ITEM_PROFILE, args, false, HomeItemAction.Source.OTHER);
        }), savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_main_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each child fragment is removed only while it is still added. Both fields are read
        // without null checks, so onViewCreated must have assigned them first.
        if (drawerFragment.isAdded()) {
            FragmentUtils.removeFragment(getChildFragmentManager(), drawerFragment);
        }

        if (contentFragment.isAdded()) {
            FragmentUtils.removeFragment(getChildFragmentManager(), contentFragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume and adds the terms-of-service fragment to the activity under
        // the tag tos_accept.
        FragmentUtils.addFragment(getActivity(), TosAcceptFragment.createState(), "tos_accept");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subscription is bound to the view through disposeView. Only SAFETY_PLEDGE shows a
        // dialog, and errors are logged by their message.
        tmgInterstitials.getTmgInterstitial().as(disposeView())
                .subscribe(tmgInterstitial -> {
                    if (TmgInterstitial.SAFETY_PLEDGE.equals(tmgInterstitial)) {
                        SafetyPledgeFragment.newInstance()
                                .show(requireFragmentManager(), "SafetyPledgeFragment");
                    }
                }, err -> log(err.getMessage()));


        FragmentBuilder drawerBuilder = new FragmentBuilder();
        drawerBuilder.fromFragment(this);
        drawerBuilder.withState(ShelfDrawerFragment.createState());
        // Each builder adds its fragment as a child of this fragment in a container of this view.
        // drawerFragment and contentFragment keep the results for back handling and for removal in
        // onDestroyView.
        drawerFragment = (ShelfDrawerFragment) drawerBuilder.addFragment(R.id.navigation_fragment);

        FragmentBuilder contentBuilder = new FragmentBuilder();
        contentBuilder.fromFragment(this);
        contentBuilder.withState(HomeContentFragment.createState());
        contentFragment = (HomeContentFragment) contentBuilder.addFragment(R.id.screen_content);

        // Every menu selection emitted by the view model closes the drawer.
        viewModel.getOnMenuSelected().as(disposeView()).subscribe(menuLoadedEvent -> closeDrawer());

        // Called once here so the badge reflects the cached alerts as soon as the view exists.
        onToolbarShown();
    }

    @CallSuper
    @Override
    public void onToolbarShown() {
        // The toggle is synced before the isAdded check, so it is updated even when the badge is
        // not.
        drawerToggle.syncState();

        // The indicator is only updated while the fragment is added
        if (!isAdded()) {
            return;
        }

        boolean showBadge = false;

        // The badge shows if any one of these holds: a positive clearable count in the cached
        // alerts (for example 3), the matches alert trigger, or the friend request alert trigger.
        // A count of 0 with neither trigger leaves showBadge false.
        if (mAlertsRepository.cachedAlerts().clearableCount() > 0 || meetmeMatchesAlert.isTrigger() || friendRequestAlert.isTrigger()) {
            showBadge = true;
        }

        if (showBadge) {
            // The badged indicator is a LayerDrawable whose drawer_icon layer is replaced with the
            // tinted menu icon; the cast requires that drawable resource to be a layer list.
            LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(
                    drawerToggle.context,
                    R.drawable.shelf_home_as_up_indicator_light
            );
            Drawable menuIcon = ContextCompat.getDrawable(
                    drawerToggle.context, R.drawable.ic_menu_24px);

            TintUtils.applyTint(drawerToggle.tintColor, menuIcon);
            layerDrawable.setDrawableByLayerId(R.id.drawer_icon, menuIcon);
            drawerToggle.setHomeAsUpIndicator(layerDrawable);
        } else {
            Drawable menuIcon = ContextCompat.getDrawable(
                    drawerToggle.context, R.drawable.ic_menu_24px);
            // Both branches tint the menu icon with the toggle's tintColor, so the plain icon and
            // the badged icon match.
            TintUtils.applyTint(drawerToggle.tintColor, menuIcon);
            drawerToggle.setHomeAsUpIndicator(menuIcon);
        }

        // Synced again after the indicator changes, in both branches.
        drawerToggle.syncState();
    }
}
