/*
 * Hosts the conversations screen: on first creation it builds arguments naming
 * ConversationsFragment, instantiates that fragment and adds it to the screen_content frame. When
 * the user is logged in, members are injected from the user's components before the base class's
 * onCreate runs. If shouldReturn() reports true after that, setup stops early and no fragment is
 * added.
 */
package com.obbevio.conversations;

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

import app.image2.ImageLoader;
import contracts.ContractRegistry;

public class ConversationsActivity extends TaggedAuthActivity {

  public static final String TAG = "ConversationsActivity";

  public ConversationsActivity() {
    super(TAG);
  }

  /**
   * Builds an explicit intent with no extras, so the activity always opens on the default
   * conversations fragment.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, ConversationsActivity.class);
  }

  public static void start(Context context) {
    context.startActivity(createIntent(context));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (isLoggedIn()) {
      // Member injection from the logged-in user's components
      activityUserLocalComponent().inject(this);
    }
    super.onCreate(savedInstanceState);

    // When the base class's shouldReturn() is true, the up button and fragment setup are both
    // skipped.
    if (shouldReturn()) {
      return;
    }
    setDisplayHomeAsUpEnabled(true);
    // A null bundle means first creation; on recreation the fragment manager restores the fragment
    // added earlier, so adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      Bundle args = FragmentArgs.create(new Bundle(), ConversationsFragment.class);

      int frameId = R.id.screen_content;
      // If the arguments hold no "args_fragment_name" entry, the fragment is added with a null
      // tag.
      String tag = BundleUtils.getStringOrDefault(args, "args_fragment_name", null);
      int backstackId = FragmentUtils.DEFAULT_ID;
      Fragment fragment = FragmentArgs.instantiate(this, args);
      FragmentManager fm = getSupportFragmentManager();
      FragmentTransaction trans = fm.beginTransaction();
      trans.add(frameId, fragment, tag);
      FragmentUtils.commitTransaction(trans);
    }
  }
}
