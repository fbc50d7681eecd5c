/*
 * Fragment for browsing live streams that inflates its layout and gives the LiveFeedTabsFragment
 * child found under sns_live_fragment the first chance to handle Back. On creation it may stack an
 * interstitial fragment over the whole activity content. Its two injected fields are filled at the
 * start of onCreate and read by the interstitial check that follows.
 */
package com.obbevio.sns.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.live.StreamStoreFragment;
import com.obbevio.preferences.user.UserTmgInterstitialTimeStampPref;
import com.obbevio.sns.interstitials.TmgLiveInterstitialFragment;
import com.obbevio.util.FragmentBuilder;
import com.obbevio.util.FragmentState;
import com.obbevio.util.ViewUtils;

import io.wondrous.sns.feed2.LiveFeedTabsFragment;

import javax.inject.Inject;

public class SnsLiveBrowseFragment extends StreamStoreFragment {

    @Inject public StreamExperiments experiments;
    @Inject public UserTmgInterstitialTimeStampPref interstitialTimeStampPref;

    public SnsLiveBrowseFragment() {
        super(SnsLiveBrowseFragment.class.getSimpleName());
    }

    /**
     * Arguments bundle for opening this fragment through FragmentState; no extra state is passed.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(SnsLiveBrowseFragment.class, null);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_stream_feed;
    }

    @Override
    public boolean onBackPressed() {
        LiveFeedTabsFragment liveTabsFragment = (LiveFeedTabsFragment)
                getChildFragmentManager().findFragmentById(R.id.sns_live_fragment);
        // findFragmentById yields null when no child is attached, hence the null check. The child
        // consumes Back only when its own onBackPressed returns true; otherwise the superclass
        // decides.
        if (liveTabsFragment != null && liveTabsFragment.onBackPressed()) {
            return true;
        }

        return super.onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_browse_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.prepareParentView((View) view.getParent());
    }

    @NonNull
    @Override
    public String linkId() {
        return "android_tmg_play.gift_inline";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that experiments and interstitialTimeStampPref are set before
        // they are read below.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);

        if (!experiments.showTmgInterstitial()) {
            return;
        }

        // Shows the interstitial once the elapsed value reaches the configured interval. With an
        // interval of 3, an elapsed value of 2 skips it, while 3 or 5 shows it.
        if (interstitialTimeStampPref.intervalElapsed() >= experiments.tmgInterstitialInterval()) {
            FragmentBuilder builder = new FragmentBuilder(getContext());
            builder.fromActivity(getActivity());
            builder.withState(TmgLiveInterstitialFragment.createState());
            // android.R.id.content is the activity's root content container, so the interstitial
            // is placed over the entire screen rather than inside this fragment.
            builder.addToStack(android.R.id.content);
        }
    }
}
