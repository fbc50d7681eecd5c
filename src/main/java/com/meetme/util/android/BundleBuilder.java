package com.meetme.util.android;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * A {@link Bundles.Builder} that also hands out its bundle through {@link #get()}.
 */
public class BundleBuilder extends Bundles.Builder {

    public BundleBuilder() {
        super();
    }

    public BundleBuilder(@NonNull Bundle bundle) {
        super(bundle);
    }

    public Bundle get() {
        return bundle;
    }
}
