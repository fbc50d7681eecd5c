package com.obbevio.sns.streamHistory;

import com.obbevio.activity.ExternalFragmentActivity;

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
}
