/*
 * Tabbed newsfeed screen: a TaggedTabsFragment whose pager shows the Everyone, Friends and Me feed
 * pages built by NewsfeedTabAdapter, with a native header ad and an interstitial that loads only
 * under one ad setting.
 */
package com.obbevio.feed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.fragment.TaggedTabsFragment;
import com.obbevio.util.FragmentState;

public class NewsfeedMainFragment extends TaggedTabsFragment {

    /**
     * Builds the argument bundle for this fragment class with no extra arguments.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(NewsfeedMainFragment.class, null);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_newsfeed;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setViewPagerAdapter(new NewsfeedTabAdapter(getActivity(), getChildFragmentManager()));

        // Loads the interstitial only when the ad switches select the old interstitial experience.
        if (mAdSwitchesInt.isInterstitialOldExperience()) {
            interstitial().load();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the dependencies are in place for the superclass
        // setup and for the later onActivityCreated and onViewCreated calls.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);

        addNativeHeaderAd(mAdIds.feedNativeHeaderId());
    }
}
