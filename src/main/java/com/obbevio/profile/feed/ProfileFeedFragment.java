package com.obbevio.profile.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.obbevio.ads.AdInlineHelper;
import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.loaders.LoaderProfile;
import com.obbevio.profile.IProfileService;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IFriendsService;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The feed tab of a profile: the user's header pages (ProfileHeaderPagerAdapter: photo, name and
 * lines, then the about-me text), from the stored profile, which it asks the server for. The code
 * names no source of a user's posts, so no post list is shown.
 */
public class ProfileFeedFragment extends TaggedAuthFragment implements LoaderProfile.ProfileCallback {

    @Inject public INewsfeedService newsfeedService;
    @Inject public IPhotoUploadService photoUploadService;
    @Inject public MoPubNativeRequestFactory moPubNativeRequestFactory;
    @Inject public AdInlineHelper adInlineHelper;
    @Inject public StreamExperiments streamExperiments;
    @Inject public SnsAppSpecificsTagged snsAppSpecifics;
    @Inject public IFriendRequestService friendRequestService;
    @Inject public IFriendsService friendsService;
    @Inject public IProfileService profileService;

    public String userId;
    public ProfileHeaderPagerAdapter headerAdapter;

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
        userId = BundleUtils.getString(getArguments(), "profile_arg_user_id");
        // The pager shows the GPS line wherever the profile has a GPS location.
        headerAdapter = new ProfileHeaderPagerAdapter(getActivity(), mAuthenticationManager, true, null, null, null,
                getImageLoader());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ViewPager headerPager = new ViewPager(inflater.getContext());
        headerPager.setAdapter(headerAdapter);
        return headerPager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoaderProfile.load(contract().profiles, this, 10, userId);
        profileService.refreshProfile(getPrimaryUserId(), userId, null);
    }

    @Override
    public void onProfileLoaded(Profile profile) {
        headerAdapter.profile = profile;
        headerAdapter.notifyDataSetChanged();
    }
}
