package com.obbevio.profile.feed;

import android.os.Bundle;

import com.obbevio.ads.AdInlineHelper;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.profile.IProfileService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IFriendsService;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The feed tab of a profile.
 */
public class ProfileFeedFragment extends TaggedAuthFragment {

    @Inject public INewsfeedService newsfeedService;
    @Inject public IPhotoUploadService photoUploadService;
    @Inject public MoPubNativeRequestFactory moPubNativeRequestFactory;
    @Inject public AdInlineHelper adInlineHelper;
    @Inject public StreamExperiments streamExperiments;
    @Inject public SnsAppSpecificsTagged snsAppSpecifics;
    @Inject public IFriendRequestService friendRequestService;
    @Inject public IFriendsService friendsService;
    @Inject public IProfileService profileService;

    public static Bundle createState(String userId) {
        Bundle args = new Bundle();
        args.putString("profile_arg_user_id", userId);
        return FragmentState.buildFragmentArgs(ProfileFeedFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
