package com.obbevio.giphy;

import com.obbevio.activity.ExternalFragmentActivity;

/**
 * Hosts MediaDetailFragment; its state (MediaDetailFragment.newInstance) comes as the extras.
 */
public class MediaDetailActivity extends ExternalFragmentActivity {

    public MediaDetailActivity() {
        super("MediaDetailActivity");
    }
}
