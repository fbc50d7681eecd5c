package com.obbevio.authentication;

import android.content.Context;

import com.obbevio.experiments.ExperimentsManager;

/**
 * Holds what the login screens consult about mobile registration: the experiments and the app
 * context.
 */
public class MobileRegistrationUtil {

    public final ExperimentsManager experimentsManager;

    public final Context context;

    public MobileRegistrationUtil(ExperimentsManager experimentsManager, Context context) {
        this.experimentsManager = experimentsManager;
        this.context = context;
    }
}
