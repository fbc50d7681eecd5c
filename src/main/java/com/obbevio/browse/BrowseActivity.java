/*
 * Hosts the browse grid screen. The static helpers build an intent that carries a BrowseMode name
 * under EXTRA_ROUTE. onCreate reads that name back, falls back to DEFAULT for a missing or unknown
 * name, and adds a BrowseGridFragment for that mode into screen_content. start(FragmentActivity)
 * switches the home menu through an existing HomeViewModel when it can, and launches this activity
 * only when no view model is found.
 */
package com.obbevio.browse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.R;
import com.obbevio.activity.ActivityInjector;
import com.obbevio.activity.ActivityTracker;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.ads.TaggedAdsManager;
import com.obbevio.ads.TaggedAdsPrivacy;
import com.obbevio.ads.config.AdIds;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.graph.module.ImagesModule;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmTokenManager;
import com.obbevio.home.HomeItemAction;
import com.obbevio.home.HomeViewModel;
import com.obbevio.model.HomeItem;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.usecase.CcpaApplicabilityChecked;
import com.obbevio.util.AppUpdateNotifier;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.EnumUtils;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.tmg.TmgEventsTracker;
import com.obbevio.util.sync.VipSync;

import contracts.ContractRegistry;
import app.image2.ImageLoader;

public class BrowseActivity extends TaggedAuthActivity {
    /**
     * Holds the mode's toString value. onCreate reads it back with a case-insensitive name lookup,
     * so the round trip works only while toString yields a name that lookup can match.
     */
    public static final String EXTRA_ROUTE = "extra_route";

    public static final String ORIGIN_BROWSE = "browse";

    /**
     * Same as createIntent(context, BrowseMode.DEFAULT).
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, BrowseMode.DEFAULT);
    }

    /**
     * Go to browse, through the home menu when a home view model is available.
     */
    public static void start(FragmentActivity activity) {
        HomeViewModel viewModel = HomeViewModel.from(activity);
        if (viewModel != null) {
            viewModel.selectMenu(HomeItem.HomeItemType.ITEM_BROWSE,
                    Bundle.EMPTY,
                    false,
                    HomeItemAction.Source.OTHER);
        } else {
            activity.startActivity(createIntent(activity));
        }
    }

    public BrowseActivity() {
        super("BrowseActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isLoggedIn()) {
            // Member injection from the logged-in user's activity graph
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);

        // All screen setup is skipped when the base class's shouldReturn() is true.
        if (!shouldReturn()) {
            setDisplayHomeAsUpEnabled(true);

            // Only on first creation: after recreation the fragment manager restores the existing
            // grid fragment, and adding another would stack a second grid in screen_content.
            if (savedInstanceState == null) {
                // For example, an extra of "boost" or "BOOST" resolves to BrowseMode.BOOST, while
                // null or an unmatched string resolves to DEFAULT.
                String route = BundleUtils.getStringOrDefault(getIntent().getExtras(), EXTRA_ROUTE, null);
                FragmentUtils.addFragmentIfActive(
                        this,
                        BrowseGridFragment.newInstance(
                                EnumUtils.findByNameIgnoreCase(route, BrowseMode.values(), BrowseMode.DEFAULT)),
                        R.id.screen_content);
            }
        }
    }
    public static Intent createIntent(Context context, @NonNull BrowseMode route) {
        Intent i = new Intent(context, BrowseActivity.class);
        i.putExtra(EXTRA_ROUTE, route.toString());
        return i;
    }

    /**
     * Always launches the activity directly and never goes through the home menu path that
     * start(FragmentActivity) prefers.
     */
    public static void start(Context activity, @NonNull BrowseMode route) {
        activity.startActivity(createIntent(activity, route));
    }
}
