/*
 * Shows a user's profile as tabbed pages. onCreate injects the services and reads the user id from
 * the arguments. onActivityCreated then builds the pager adapter for that id and, if the arguments
 * name a route, switches to that tab. createState puts no arguments of its own, so the user id and
 * route must already be in the bundle the fragment is given; without them the pager is built for a
 * null id and no tab is chosen.
 */
package com.obbevio.profile.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.TaggedTabsFragment;
import com.obbevio.profile.IProfileService;
import com.obbevio.service.interfaces.IFriendsService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * Another user's profile in tabs (ProfileSectionAdapter), opened on the page that
 * ProfileContentBuilder names under profile_route.
 */
public class ProfileMainFragment extends TaggedTabsFragment {
    private static final String ARG_USER_ID = "profile_arg_user_id";
    private static final String ARG_ROUTE = "profile_route";

    @Inject public IProfileService profileService;
    @Inject public IReportService reportService;
    @Inject public IFriendsService friendsService;
    @Inject public IPhotosService photosService;
    @Inject public SnsAppSpecificsTagged snsAppSpecifics;
    @Inject public ExperimentsManager experimentsManager;

    /**
     * Set once in onCreate. It is read again when the pager is built and when the own-profile
     * check runs.
     */
    public String profileId;

    /**
     * The user and the page come in the arguments the opening route adds to this state.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(ProfileMainFragment.class, new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so the injected fields are set before the base class
        // runs its creation steps.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        // onCreate runs before onActivityCreated, so profileId is ready when the adapter is built
        // there.
        profileId = BundleUtils.getString(getArguments(), ARG_USER_ID);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the user's own profile has the viewers tab.
        setViewPagerAdapter(new ProfileSectionAdapter(getActivity(), getChildFragmentManager(), profileId,
                isPrimaryUser(profileId), true));

        // The route is read from the same arguments as the user id.
        String route = BundleUtils.getString(getArguments(), ARG_ROUTE);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank route leaves the
        // tab as the adapter sets it.
        if (!TextUtils.isEmpty(route)) {
            showTab(route);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_profile;
    }
}
