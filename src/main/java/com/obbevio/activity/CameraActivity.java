/*
 * Holds only a nested Builder that sets the intent action to image capture and gives its base
 * builder a camera-unavailable message resource.
 */
package com.obbevio.activity;

import android.provider.MediaStore;

import com.obbevio.R;
import com.obbevio.activity.builder.ToastActivityBuilder;

public class CameraActivity {

    public static class Builder extends ToastActivityBuilder {

        public Builder() {
            super(null, R.string.camera_is_not_available);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        }
    }
}
