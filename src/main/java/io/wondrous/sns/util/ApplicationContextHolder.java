/*
 * Keeps only the application context of the injected context, so a holder that is kept for a long
 * time does not refer to the context it was built from.
 */
package io.wondrous.sns.util;

import android.content.Context;

import javax.inject.Inject;

public final class ApplicationContextHolder {

    public final Context appContext;

    @Inject
    public ApplicationContextHolder(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
