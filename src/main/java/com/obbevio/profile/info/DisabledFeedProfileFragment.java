/*
 * Builds the state that opens the info tab for one user, and on creation has the friends, friend
 * request and profile services injected into the public fields before the base fragment's creation
 * runs. The tab's title is fixed to the info page title.
 */
package com.obbevio.profile.info;

import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.profile.IProfileService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IFriendsService;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The first tab of a user's profile where the profile feed is off; the user comes under
 * profile_arg_user_id.
 */
public class DisabledFeedProfileFragment extends TaggedAuthFragment {

    @Inject public IFriendsService friendsService;
    @Inject public IFriendRequestService friendRequestService;
    @Inject public IProfileService profileService;

    public static Bundle createState(String userId) {
        Bundle args = new Bundle();
        args.putString("profile_arg_user_id", userId);
        return FragmentState.buildFragmentArgs(DisabledFeedProfileFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the three services are already set when the
        // base class's creation steps run.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTitleResId() {
        return R.string.profile_page_title_info;
    }
}
