package com.obbevio.sns.bouncer;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.bouncers.BouncersFragment;

/**
 * The live library's list of the user's bouncers, in the logged-in app's frame.
 */
public class SnsBouncerTaggedActivity extends ExternalFragmentActivity {

    public SnsBouncerTaggedActivity() {
        super("SnsBouncerTaggedActivity");
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return BouncersFragment.Companion.newInstance();
    }
}
