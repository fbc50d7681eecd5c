package com.obbevio.activity;

import android.os.Bundle;

import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.fcm.FcmManager;
import com.obbevio.provider.ContractFacade;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.sync.VipSync;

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

    public boolean mShouldReturn;

    public TaggedAuthActivity(String name) {
        super(name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isLoggedIn()) {
            mShouldReturn = true;
            AuthenticationActivity.start(this);
            finish();
        }
    }

    public boolean shouldReturn() {
        return mShouldReturn;
    }
}
