package com.obbevio.activity;

import android.content.Intent;

import com.obbevio.R;
import com.obbevio.activity.builder.ToastActivityBuilder;

public class GalleryActivity {

    public static class Builder extends ToastActivityBuilder {

        public Builder() {
            super(null, R.string.gallery_is_not_available);
            // This is an implicit intent, so any installed app that picks images may answer it;
            // the picked image comes back as the result's data Uri.
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
        }
    }
}
