/*
 * Screen that hosts the newsfeed's main fragment under the shared authenticated activity base.
 * When the user is logged in, onCreate injects the user-scoped component first, then runs the base
 * onCreate. It stops early when shouldReturn reports true. Otherwise it enables the up button and,
 * on first creation only, adds NewsfeedMainFragment to the screen_content container. The static
 * createIntent and start helpers give callers one way to launch it.
 */
package com.obbevio.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.obbevio.util.FragmentArgs;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.tmg.TmgEventsTracker;
import com.obbevio.util.sync.VipSync;

import contracts.ContractRegistry;
import app.image2.ImageLoader;

public class NewsfeedActivity extends TaggedAuthActivity {

    /**
     * Passes a fixed name string up to the base activity constructor.
     */
    public NewsfeedActivity() {
        super("NewsfeedActivity");
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NewsfeedActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, and only for a logged-in user. Members used
        // during the base setup are therefore filled in, while a logged-out start skips the user
        // component.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }

        super.onCreate(savedInstanceState);

        // Returns before any toolbar or fragment setup whenever shouldReturn is true.
        if (shouldReturn()) {
            return;
        }

        setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores the fragment it already had. Adding it
        // again here would put a second copy into the container.
        if (savedInstanceState == null) {
            // The fragment arguments are built from a null bundle plus the target fragment class.
            FragmentUtils.addFragmentIfActive(this,
                    FragmentArgs.create(null, NewsfeedMainFragment.class),
                    R.id.screen_content);
        }
    }
}
