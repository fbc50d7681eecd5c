/*
 * Gives the activity component one static setter for each member of TaggedAuthActivity that it
 * injects. Each setter writes its argument straight into the public field with no check, so a null
 * argument leaves the field null, and a second call keeps only the last value. No setter reads or
 * calls the activity, so they work on an activity whose onCreate has not yet reached
 * super.onCreate.
 */
package com.obbevio.activity;

import app.image2.ImageLoader;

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
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;
import com.obbevio.util.analytics.loggers.tmg.TmgEventsTracker;
import com.obbevio.util.sync.VipSync;

import contracts.ContractRegistry;

/**
 * Sets the members of a logged-in activity, which its onCreate injects from the user's activity
 * component before super.onCreate. Where two names set one member, the screens call it by
 * either.
 */
public final class ActivityInjector {

    /**
     * Private, so this class serves only its static setters and is not instantiated from outside.
     */
    private ActivityInjector() {
    }

    /**
     * Writes mCasprAdapter and nothing else; the setters below follow the same one-field pattern.
     */
    public static void injectCasprAdapter(TaggedAuthActivity activity, CasprAdapter value) {
        activity.mCasprAdapter = value;
    }

    public static void injectExperimentsManager(TaggedAuthActivity activity, ExperimentsManager value) {
        activity.mExperimentsManager = value;
    }

    public static void injectAnalyticsManager(TaggedAuthActivity activity, AnalyticsManager value) {
        activity.mAnalyticsManager = value;
    }

    public static void injectAppUpdateNotifier(TaggedAuthActivity activity, AppUpdateNotifier value) {
        activity.mAppUpdateNotifier = value;
    }

    public static void injectNetworkManager(TaggedAuthActivity activity, NetworkManager value) {
        activity.mNetworkManager = value;
    }

    /**
     * The target field is mAppImageLoader, whose name differs from the setter's.
     */
    public static void injectImageLoader(TaggedAuthActivity activity, ImageLoader value) {
        activity.mAppImageLoader = value;
    }

    public static void injectSessionManager(TaggedAuthActivity activity, ImageLoader value) {
        activity.mAppImageLoader = value;
    }

    /**
     * ActivityTracker is the application-wide singleton, so every logged-in activity receives the
     * same instance here.
     */
    public static void injectActivityTracker(TaggedAuthActivity activity, ActivityTracker value) {
        activity.mActivityTracker = value;
    }

    public static void injectFacebookLogger(TaggedAuthActivity activity, FacebookLogger value) {
        activity.mFacebookLogger = value;
    }

    public static void injectGlobalPreferences(TaggedAuthActivity activity, GlobalPreferences value) {
        activity.mGlobalPreferences = value;
    }

    /**
     * The first of five setters that all write mAdsPrivacy with the same TaggedAdsPrivacy type.
     * Whichever of them runs last decides the field's value.
     */
    public static void injectTaggedAdsPrivacy(TaggedAuthActivity activity, TaggedAdsPrivacy value) {
        activity.mAdsPrivacy = value;
    }

    public static void injectAdsPrivacy(TaggedAuthActivity activity, TaggedAdsPrivacy value) {
        activity.mAdsPrivacy = value;
    }

    public static void injectAdsPrivacyConsent(TaggedAuthActivity activity, TaggedAdsPrivacy value) {
        activity.mAdsPrivacy = value;
    }

    public static void injectAdsPrivacyManager(TaggedAuthActivity activity, TaggedAdsPrivacy value) {
        activity.mAdsPrivacy = value;
    }

    public static void injectTaggedAdsPrivacyConsent(TaggedAuthActivity activity, TaggedAdsPrivacy value) {
        activity.mAdsPrivacy = value;
    }

    /**
     * Shares mCcpaApplicabilityChecked with injectCcpaChecker below, and both take the same type.
     */
    public static void injectCcpaApplicabilityChecked(TaggedAuthActivity activity, CcpaApplicabilityChecked value) {
        activity.mCcpaApplicabilityChecked = value;
    }

    public static void injectCcpaChecker(TaggedAuthActivity activity, CcpaApplicabilityChecked value) {
        activity.mCcpaApplicabilityChecked = value;
    }

    public static void injectVipSync(TaggedAuthActivity activity, VipSync value) {
        activity.mVipSync = value;
    }

    /**
     * The target field is mContract, not a field named after ContractFacade.
     */
    public static void injectContractFacade(TaggedAuthActivity activity, ContractFacade value) {
        activity.mContract = value;
    }

    public static void injectAdIds(TaggedAuthActivity activity, AdIds value) {
        activity.mAdIds = value;
    }

    /**
     * Shares mContractRegistry with injectAdsRegistry, and both take a ContractRegistry.
     */
    public static void injectContractRegistry(TaggedAuthActivity activity, ContractRegistry value) {
        activity.mContractRegistry = value;
    }

    public static void injectAdsRegistry(TaggedAuthActivity activity, ContractRegistry value) {
        activity.mContractRegistry = value;
    }

    /**
     * Writes mFcmTokenManager, the only member set here with an FcmTokenManager.
     */
    public static void injectFcmTokenManager(TaggedAuthActivity activity, FcmTokenManager value) {
        activity.mFcmTokenManager = value;
    }

    public static void injectAppExperiments(TaggedAuthActivity activity, AppExperiments value) {
        activity.mAppExperiments = value;
    }

    /**
     * TaggedAdsManager is a separate type from TaggedAdsPrivacy, so this setter and the privacy
     * setters never overwrite each other.
     */
    public static void injectTaggedAdsManager(TaggedAuthActivity activity, TaggedAdsManager value) {
        activity.mTaggedAdsManager = value;
    }

    /**
     * Writes mTmgEventsTracker, the only member set here with a TmgEventsTracker.
     */
    public static void injectTmgEventsTracker(TaggedAuthActivity activity, TmgEventsTracker value) {
        activity.mTmgEventsTracker = value;
    }
}
