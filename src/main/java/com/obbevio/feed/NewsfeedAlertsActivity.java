/*
 * Screen that hosts the alerts list fragment. Its onCreate follows the same order as the newsfeed
 * activity: it injects the user component when logged in, runs the base onCreate, exits if
 * shouldReturn is true, and enables the up button. On first creation it adds the fragment by hand
 * rather than through a helper. It builds arguments naming NewsfeedAlertsFragment and instantiates
 * the fragment from them. Then it adds the fragment to screen_content under the tag read back from
 * those arguments and commits through FragmentUtils.
 */
package com.obbevio.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.usecase.CcpaApplicabilityChecked;
import com.obbevio.util.AppUpdateNotifier;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentArgs;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.tmg.TmgEventsTracker;
import com.obbevio.util.sync.VipSync;

import contracts.ContractRegistry;
import app.image2.ImageLoader;

public class NewsfeedAlertsActivity extends TaggedAuthActivity {
    /**
     * The simple class name, used both as this activity's tag and as the name passed to the base
     * constructor.
     */
    public static final String TAG = NewsfeedAlertsActivity.class.getSimpleName();

    public static Intent createIntent(Context context) {
        return new Intent(context, NewsfeedAlertsActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public NewsfeedAlertsActivity() {
        super(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate so the base setup sees populated members; logged-out users
        // skip it.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }

        super.onCreate(savedInstanceState);

        // Leaves before any UI work when the base activity says to stop.
        if (shouldReturn()) {
            return;
        }

        setDisplayHomeAsUpEnabled(true);

        // Only a fresh start adds the fragment, because a restored activity already has it in the
        // fragment manager.
        if (savedInstanceState == null) {
            int defaultPage = NewsfeedAlertsFragment.DEFAULT_PAGE;
            // The bundle carries the fragment class name that both the tag lookup and instantiate
            // read.
            Bundle args = FragmentArgs.create(null, NewsfeedAlertsFragment.class);
            int containerId = R.id.screen_content;
            // Reads the fragment name back from the bundle just built, or null if it is absent. It
            // is the tag the fragment is added under.
            String fragmentName = BundleUtils.getStringOrDefault(args, "args_fragment_name", null);
            // Creates the fragment instance from the class named in the bundle, with this activity
            // as context.
            Fragment fragment = FragmentArgs.instantiate(this, args);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The tag may be null, in which case the fragment is added untagged.
            transaction.add(containerId, fragment, fragmentName);
            // The commit goes through FragmentUtils rather than calling commit on the transaction
            // directly.
            FragmentUtils.commitTransaction(transaction);
        }
    }
}
