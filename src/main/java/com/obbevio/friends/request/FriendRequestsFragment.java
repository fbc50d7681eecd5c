package com.obbevio.friends.request;

import android.os.Bundle;

import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.friends.FriendRequestsHelper;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.util.FragmentState;

import javax.inject.Inject;

/**
 * The friend requests tab of the friends screen.
 */
public class FriendRequestsFragment extends TaggedAuthFragment {

    @Inject public IFriendRequestService mFriendRequestService;
    @Inject public FriendRequestsHelper mFriendRequestsHelper;
    @Inject public SnsAppSpecificsTagged mAppSpecifics;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(FriendRequestsFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set when the base onCreate
        // runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
