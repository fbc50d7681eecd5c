package com.obbevio.meetme.likes;

import android.os.Bundle;

import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.meetme.IMeetmeLocalService;
import com.obbevio.meetme.IMeetmeService;
import com.obbevio.model.alerts.MeetmeLikesAlert;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.preferences.user.UserVipLikesYouViewCountPref;
import com.obbevio.profile.IProfileService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.store.gold.GoldProductsManager;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The Meet Me "likes you" tab.
 */
public class MeetmeLikesYouFragment extends TaggedAuthFragment {

    @Inject public IMeetmeService mMeetmeService;
    @Inject public IMeetmeLocalService mMeetmeLocalService;
    @Inject public IProfileService mProfileService;
    @Inject public IStoreService mStoreService;
    @Inject public MeetmeLikesAlert mMeetmeLikesAlert;
    @Inject public PinchpointsSync mPinchpointsSync;
    @Inject public UserVipLikesYouViewCountPref mVipLikesYouViewCountPref;
    @Inject public GoldProductsManager mGoldProductsManager;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(MeetmeLikesYouFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
