package com.obbevio.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Hears the events of one ad's life: requested, loaded or failed, opened, left for another app,
 * closed. Each does nothing here; a listener overrides those it needs.
 */
public abstract class TaggedAdListener extends AdListener {

    public void onAdRequested() {
    }
}
