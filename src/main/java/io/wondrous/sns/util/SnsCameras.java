package io.wondrous.sns.util;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Camera helper bound to the application context
 */
@Singleton
public class SnsCameras {

    public final Context appContext;

    @Inject
    public SnsCameras(Context context) {
        // Keeps the application context so that this singleton never holds an Activity.
        this.appContext = context.getApplicationContext();
    }


}
