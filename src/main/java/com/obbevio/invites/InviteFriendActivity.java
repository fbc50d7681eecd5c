/*
 * Opens the invite-friends screen: the static helpers build and launch an explicit intent for this
 * activity, and onCreate hosts InviteFriendMainFragment in the screen content container. Injection
 * happens only for a logged-in user, and the fragment is added only on a fresh start, not when the
 * activity is rebuilt from saved state.
 */
package com.obbevio.invites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.activity.ActivityTracker;
import com.obbevio.activity.ActivityInjector;
import com.obbevio.activity.TaggedAuthActivity;
import com.obbevio.ads.TaggedAdsManager;
import com.obbevio.ads.TaggedAdsPrivacy;
import com.obbevio.ads.config.AdIds;
import com.obbevio.caspr.adapter.CasprAdapter;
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

public class InviteFriendActivity extends TaggedAuthActivity {
    public InviteFriendActivity() {
        super("InviteFriendActivity");
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, InviteFriendActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so injected fields are already set while the base
        // class initialises; a logged-out user gets no injection at all.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(bundle);
        // When the base class reports this, the up-button and fragment setup below are skipped.
        if (shouldReturn()) {
            return;
        }
        setDisplayHomeAsUpEnabled(true);
        // A non-null bundle means the fragment manager restores the earlier fragment itself, so
        // adding one here again would stack a second copy.
        if (bundle == null) {
            FragmentUtils.addFragmentIfActive(this, FragmentArgs.create(null, InviteFriendMainFragment.class), R.id.screen_content);
        }
    }
}
