/*
 * Lists greeting phrases by their string resource. The single constant HI exposes its resource id
 * both as the public field and through getResourceId.
 */
package com.obbevio.experiments.variant;

import androidx.annotation.StringRes;

import com.obbevio.R;

/**
 * Ready-made greetings, each with its text resource.
 */
public enum PhraseVariant {
    HI(R.string.message_phrase_hi);

    @StringRes
    public final int resourceId;

    PhraseVariant(@StringRes int resourceId) {
        this.resourceId = resourceId;
    }

    @StringRes
    public int getResourceId() {
        return resourceId;
    }
}
