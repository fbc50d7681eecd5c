/*
 * Base fragment for signed-in screens that holds injected services for alerts, ads, push messaging
 * and authentication. On attach it finds a ContentManager from the nearest ancestor that provides
 * one. On create it requests an FCM registration token and records the activity for ad views. On
 * start, subclasses that implement OnAlertsChangedCallback get alert updates. The native header ad
 * helpers all check the ad switch and a non-empty ad id first and do nothing when either check
 * fails. Primary-user queries are passed to AuthenticationManager.
 */
package com.obbevio.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.commonsware.cwac.merge.MergeAdapter;
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter;
import com.mopub.nativeads.NativeAd;
import com.obbevio.R;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.MrecCache;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.natives.header.NativeAdFactory;
import com.obbevio.ads.natives.header.NativeHeaderListItemAdapter;
import com.obbevio.ads.natives.header.NativeHeaderRecyclerItemAdapter;
import com.obbevio.annotations.AccountId;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.alerts.AlertsSubscriber;
import com.obbevio.data.alerts.OnAlertsChangedCallback;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;
import com.obbevio.di.helper.FragmentUserComponentHelper;
import com.obbevio.fcm.FcmManager;
import com.obbevio.fragment.content.ContentManager;
import com.obbevio.fragment.content.ContentManagerNoop;
import com.obbevio.fragment.content.ContentManagerProvider;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserAlertForceRefreshTimestampPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.helpers.AlertsServiceHelper;
import com.obbevio.service.interfaces.IAlertsService;
import com.obbevio.util.FragmentUtils;

import javax.inject.Inject;

public abstract class TaggedAuthFragment extends TaggedFragment {
  @Inject public AlertsRepository mAlertsRepository;
  @Inject public ContractFacade mContract;
  @Inject public FcmManager mFcmManager;
  @Inject public IAlertsService mAlertsService;
  @Inject public UserAlertForceRefreshTimestampPref mAlertsForceRefreshTimestamp;
  @Inject public AdSwitches mAdSwitches;
  @Inject public AdSwitchesInt mAdSwitchesInt;
  @Inject public NativeAdFactory mNativeHeaderAdHelper;
  @Inject public ActivityReference mAdActivity;
  @Inject public UserPreferences mUserSharedPreferences;
  @Inject public AuthenticationManager mAuthenticationManager;
  @Inject public AdIds mAdIds;
  @Inject public MrecCache mMrecCache;
  /**
   * Account id string, injected under the AccountId qualifier.
   */
  @AccountId @Inject public String mAccountId;

  /**
   * Set in onAttach; null before the first attach.
   */
  @Nullable public ContentManager mParentContentManager;

  /**
   * Created with the fragment and supplies both user components on request.
   */
  public FragmentUserComponentHelper mUserComponentHelper = new FragmentUserComponentHelper(this);

  public TaggedAuthFragment() {
    // Delegates with a null custom name.
    this(null);
  }

  public TaggedAuthFragment(String customName) {
    super(customName);
  }

  public AlertsRepository alertsRepo() {
    return mAlertsRepository;
  }

  public ContractFacade contract() {
    return mContract;
  }

  public FragmentUserComponent fragmentUserComponent() {
    return mUserComponentHelper.fragmentUserComponent();
  }

  public FragmentUserLocalComponent fragmentUserLocalComponent() {
    return mUserComponentHelper.fragmentUserLocalComponent();
  }

  public ContentManager contentManager() {
    return mParentContentManager;
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);

    @Nullable
    ContentManagerProvider provider =
        FragmentUtils.findAncestorOfType(this, ContentManagerProvider.class);

    // Falls back to ContentManagerNoop.NOOP when no ancestor provides one, so contentManager() is
    // non-null after attach.
    mParentContentManager = provider != null ? provider.provideContentManager() : ContentManagerNoop.NOOP;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mFcmManager.fetchRegistrationToken();
    // The ad adapters built below read this activity back through mAdActivity.get().
    mAdActivity.set(getActivity());
  }

  @Override public void onStart() {
    super.onStart();

    // Only subclasses that implement the callback subscribe; distinctUntilChanged drops repeated
    // equal alert values, and the subscription goes to bindStartStop.
    if (this instanceof OnAlertsChangedCallback) {
      bindStartStop(alertsRepo().alerts()
          .distinctUntilChanged()
          .compose(rxScheduler().composeSchedulers())
          .subscribe(new AlertsSubscriber((OnAlertsChangedCallback) this)));
    }
  }

  public AdIds adIds() {
    return mAdIds;
  }

  public AdSwitches adSwitches() {
    return mAdSwitches;
  }

  public AdSwitchesInt adSwitchesInt() {
    return mAdSwitchesInt;
  }

  public void getAlerts() {
    // Passes the primary user id, which may be null, and the stored force-refresh timestamp.
    AlertsServiceHelper.refreshAlertsIfStale(getPrimaryUserId(), mAlertsService, mAlertsForceRefreshTimestamp.get());
  }

  public void addNativeHeaderAd(String adId) {
    // Uses the default container id and the closeable ad variant.
    this.addNativeHeaderAd(adId, R.id.native_header_ad_container, true);
  }

  public void addNativeHeaderAd(String adId,
      @IdRes int nativeAdViewId,
      boolean removeAdsOnUpgrade) {
    View layout = getView();
    if (adSwitches().showNativeHeaderAd()) {
      // Skipped when the fragment has no view or the ad id is empty.
      if (layout != null && !TextUtils.isEmpty(adId)) {
        ViewGroup container = (ViewGroup) layout.findViewById(nativeAdViewId);
        // true gives a closeable ad, false a plain one, both created in the given container.
        if (removeAdsOnUpgrade) {
          mNativeHeaderAdHelper.createCloseableAd(adId, container);
        } else {
          mNativeHeaderAdHelper.createAd(adId, container);
        }
      }
    }
  }

  public void addNativeHeaderAd(RecyclerMergeAdapter adapter,
      String adId) {
    if (adSwitches().showNativeHeaderAd()) {
      if (!TextUtils.isEmpty(adId)) {
        // queryNativeHeaderAdItem repeats the switch and id checks and returns null when the
        // factory has no ad, in which case nothing is added.
        NativeHeaderRecyclerItemAdapter nativeHeaderAdItem = queryNativeHeaderAdItem(adId);
        if (nativeHeaderAdItem != null) {
          adapter.addAdapter(nativeHeaderAdItem);
        }
      }
    }
  }

  public void addNativeHeaderAd(MergeAdapter adapter,
      String adId) {
    if (adSwitches().showNativeHeaderAd()) {
      if (!TextUtils.isEmpty(adId)) {
        NativeAd nativeHeaderAd = mNativeHeaderAdHelper.getNativeAd(adId);
        if (nativeHeaderAd != null) {
          // Adds a header ad only when the factory already has an ad for this id.
          adapter.addAdapter(new NativeHeaderListItemAdapter(mAdActivity.get(), nativeHeaderAd));
        }
      }
    }
  }

  @Nullable
  public NativeHeaderRecyclerItemAdapter queryNativeHeaderAdItem(String adId) {
    if (adSwitches().showNativeHeaderAd()
        && !TextUtils.isEmpty(adId)) {
      NativeAd nativeHeaderAd = mNativeHeaderAdHelper.getNativeAd(adId);
      if (nativeHeaderAd != null) {
        return new NativeHeaderRecyclerItemAdapter(mAdActivity.get(), nativeHeaderAd);
      }
    }
    return null;
  }

  @Nullable public String getPrimaryUserId() {
    return mAuthenticationManager.getPrimaryUserId();
  }

  public boolean isPrimaryUser(@Nullable String userId) {
    return mAuthenticationManager.isPrimaryUser(userId);
  }
}
