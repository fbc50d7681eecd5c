package com.obbevio.profile.viewers;

import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.user.UserVipViewersViewCountPref;
import com.obbevio.profile.IProfileService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.store.gold.GoldProductsManager;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * Who viewed the user's profile: a home screen of its own, or the viewers tab of the profile.
 */
public class ProfileViewersFragment extends TaggedAuthFragment {
    private static final String ARG_MAIN_SCREEN = "arg_main_screen";
    private static final String ARG_SOURCE = "arg_source";

    @Inject public IProfileService mProfileService;
    @Inject public IStoreService mStoreService;
    @Inject public UserVipViewersViewCountPref mVipViewersViewCountPref;
    @Inject public GoldProductsManager mGoldProductsManager;
    @Inject public PinchpointsSync pinchpointsSync;

    /**
     * mainScreen is true where the viewers open as a home screen, false for the profile's tab;
     * source names the place that opened them.
     */
    public static Bundle createState(boolean mainScreen, String source) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_MAIN_SCREEN, mainScreen);
        args.putString(ARG_SOURCE, source);
        return FragmentState.buildFragmentArgs(ProfileViewersFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTitleResId() {
        return R.string.profile_page_title_viewers;
    }
}
