/*
 * Shows the luv section as tabs. createState builds fragment arguments that can carry a page name.
 * onCreate reads the page name back, onActivityCreated installs LuvSectionAdapter and switches to
 * the named tab when one was given, and an interstitial is shown if the old-experience ad switch
 * is on. onViewCreated adds a native header ad.
 */
package com.obbevio.luv;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.fragment.TaggedTabsFragment;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;

public class LuvMainFragment extends TaggedTabsFragment {
    private static final String ARG_PAGE_NAME = "arg_page_name";

    public String pageName;

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        // The adapter is set before showTab is called.
        setViewPagerAdapter(new LuvSectionAdapter(getActivity(), getChildFragmentManager()));

        // When pageName is null or empty, no tab switch is requested.
        if (!TextUtils.isEmpty(pageName)) {
            showTab(pageName);
        }

        if (mAdSwitchesInt.isInterstitialOldExperience()) {
            interstitial().show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        this.pageName = BundleUtils.getString(getArguments(), ARG_PAGE_NAME);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addNativeHeaderAd(mAdIds.luvNativeHeaderId());
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_luv;
    }

    /**
     * Stores pageName under ARG_PAGE_NAME, the key onCreate reads back.
     */
    public static Bundle createState(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PAGE_NAME, pageName);
        return FragmentState.buildFragmentArgs(LuvMainFragment.class, bundle);
    }

    public static Bundle createState() {
        Bundle bundle = new Bundle();
        // Stores a null page name, which TextUtils.isEmpty treats as empty.
        bundle.putString(ARG_PAGE_NAME, null);
        return FragmentState.buildFragmentArgs(LuvMainFragment.class, bundle);
    }
}
