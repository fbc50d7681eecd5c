package com.obbevio.sns.streamHistory;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.streamhistory.history.StreamHistoryFragment;

/**
 * The live library's stream history of the user, in the logged-in app's frame.
 */
public class SnsStreamHistoryTaggedActivity extends ExternalFragmentActivity {

    public SnsStreamHistoryTaggedActivity() {
        super("SnsStreamHistoryTaggedActivity");
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return new StreamHistoryFragment();
    }
}
