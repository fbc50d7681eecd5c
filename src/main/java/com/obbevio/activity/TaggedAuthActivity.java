/*
 * Gates a screen on login. onCreate first runs the base setup; then, when no user is logged in, it
 * starts the sign-in screen, finishes this one and sets the flag that shouldReturn exposes. The
 * public fields are filled by the subclass's user-scoped injection, which the shown subclasses run
 * only when logged in, so for a logged-out user they stay null.
 */
package com.obbevio.activity;

import android.os.Bundle;

import app.image2.ImageLoader;

import com.obbevio.ads.TaggedAdsManager;
import com.obbevio.ads.TaggedAdsPrivacy;
import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.fcm.FcmManager;
import com.obbevio.fcm.FcmTokenManager;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.usecase.CcpaApplicabilityChecked;
import com.obbevio.util.AppUpdateNotifier;
import com.obbevio.util.analytics.loggers.tmg.TmgEventsTracker;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.sync.VipSync;

import contracts.ContractRegistry;

/**
 * A screen only for a logged-in user. Without one it sends the user to sign in and closes, and
 * shouldReturn() tells the subclass to stop its setup.
 */
public class TaggedAuthActivity extends TaggedAuthBaseActivity {

    public VipSync mVipSync;

    public ContractFacade mContract;

    public AdIds mAdIds;

    public AdSwitches mAdSwitches;

    public FcmManager mFcmManager;

    public CleverTapTracker mCleverTapTracker;

    /**
     * Set only on the logged-out path. A subclass checks shouldReturn after super.onCreate and
     * skips its own setup when it is true.
     */
    public boolean mShouldReturn;

    // Set by ActivityInjector.
    public AppUpdateNotifier mAppUpdateNotifier;

    public ImageLoader mAppImageLoader;

    public ActivityTracker mActivityTracker;

    public TaggedAdsPrivacy mAdsPrivacy;

    public CcpaApplicabilityChecked mCcpaApplicabilityChecked;

    public ContractRegistry mContractRegistry;

    public FcmTokenManager mFcmTokenManager;

    public AppExperiments mAppExperiments;

    public TaggedAdsManager mTaggedAdsManager;

    public TmgEventsTracker mTmgEventsTracker;

    public TaggedAuthActivity(String name) {
        super(name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run, so a logged-out screen still gets its content frame
        // before it closes.
        if (!isLoggedIn()) {
            mShouldReturn = true;
            AuthenticationActivity.start(this);
            // finish() only schedules the close; the rest of the subclass's onCreate still runs
            // unless it checks shouldReturn.
            finish();
        }
    }

    public boolean shouldReturn() {
        return mShouldReturn;
    }
}
