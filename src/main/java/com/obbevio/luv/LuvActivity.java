/*
 * Hosts the luv screen. It can be started with an optional page name, which is passed on to a
 * LuvMainFragment placed in the screen content. Injection happens only for a logged-in user, and
 * before super.onCreate. When shouldReturn() is true, setup stops after super.onCreate. The
 * fragment is added only on a fresh start, so the one restored after recreation is not duplicated.
 */
package com.obbevio.luv;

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
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentArgs;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.tmg.TmgEventsTracker;
import com.obbevio.util.sync.VipSync;

import app.image2.ImageLoader;



import contracts.ContractRegistry;

public class LuvActivity extends TaggedAuthActivity {
  /**
   * Also passed to the parent constructor.
   */
  public static final String TAG = "LuvActivity";

  public static final String EXTRA_PAGE_NAME = "extra_page_name";

  public LuvActivity() {
    super(TAG);
  }

  // Statically create an intent for this activity with the (potentially null) extra
  public static Intent createIntent(Context context, String pageName) {
    Intent intent = new Intent(context, LuvActivity.class);
    intent.putExtra(EXTRA_PAGE_NAME, pageName);
    return intent;
  }

  /**
   * The same as passing a null page name.
   */
  public static Intent createIntent(Context context) {
    return createIntent(context, null);
  }

  /**
   * Starts the activity from any context with the given page name.
   */
  public static void start(Context context, String pageName) {
    context.startActivity(createIntent(context, pageName));
  }

  public static void start(Context context) {
    context.startActivity(createIntent(context, null));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must run before super.onCreate so the injected fields are ready for it. Logged-out users are
    // not injected.
    if (isLoggedIn()) {
      activityUserLocalComponent().inject(this);
    }
    super.onCreate(savedInstanceState);
    // When true, the up button and the fragment are not set up.
    if (shouldReturn()) {
      return;
    }
    setDisplayHomeAsUpEnabled(true);
    // After recreation the fragment manager restores the fragment itself, so adding it again would
    // stack a second copy.
    if (savedInstanceState == null) {
      // Launch target page
      String pageName = BundleUtils.getStringOrDefault(getIntent().getExtras(), EXTRA_PAGE_NAME, null);
      // The fragment reads the page name under "arg_page_name". A missing extra stores null.
      Bundle args = new Bundle();
      args.putString("arg_page_name", pageName);
      FragmentUtils.addFragmentIfActive(this, FragmentArgs.create(args, LuvMainFragment.class), R.id.screen_content);
    }
  }
}
