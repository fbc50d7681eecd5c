package com.obbevio.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The images of one device media bucket, to pick from.
 */
public class MediaImagesActivity extends TaggedActivity {

    public MediaImagesActivity() {
        super("MediaImagesActivity");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activityLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
