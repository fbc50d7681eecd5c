package com.obbevio.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * One device image shown full screen before it is picked.
 */
public class MediaImagePreviewActivity extends TaggedActivity {

    public MediaImagePreviewActivity() {
        super("MediaImagePreviewActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
