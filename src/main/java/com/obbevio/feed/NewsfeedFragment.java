package com.obbevio.feed;

import android.os.Bundle;

import com.obbevio.ads.MoPubNativeRequestFactory;
import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.service.interfaces.INewsfeedService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * One tab of the newsfeed: the posts of one feed type (everyone, friends, me).
 */
public class NewsfeedFragment extends TaggedAuthFragment {

    public static final String FRAGMENT_NAME = "NewsfeedFragment";

    private static final String ARG_NEWSFEED_TYPE = "arg_newsfeed_type";
    private static final String ARG_IS_TAB = "arg_is_tab";

    @Inject public INewsfeedService mNewsfeedService;
    @Inject public IPhotoUploadService mPhotoUploadService;
    @Inject public MoPubNativeRequestFactory mMoPubNativeRequestFactory;
    @Inject public StreamExperiments mStreamExperiments;
    @Inject public SnsAppSpecificsTagged mSnsAppSpecifics;

    public NewsfeedPost.NewsfeedType newsfeedType;
    public boolean isTab;

    public NewsfeedFragment() {
        super(FRAGMENT_NAME);
    }

    public static Bundle createState(NewsfeedPost.NewsfeedType type, boolean isTab) {
        Bundle args = new Bundle();
        args.putString(ARG_NEWSFEED_TYPE, type.name());
        args.putBoolean(ARG_IS_TAB, isTab);
        return FragmentState.buildFragmentArgs(NewsfeedFragment.class, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        newsfeedType = NewsfeedPost.NewsfeedType.valueOf(args.getString(ARG_NEWSFEED_TYPE));
        isTab = args.getBoolean(ARG_IS_TAB);
    }
}
