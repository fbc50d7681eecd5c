/*
 * Decides whether an interstitial shows too soon after the last one. The period comes in hours
 * from the meetMeIntPeriodHours experiment value and is converted to milliseconds.
 */
package com.obbevio.ads.holdout;

import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;

import java.util.concurrent.TimeUnit;

/**
 * Holds the user out of interstitials for the interstitial period (hours, from the experiments)
 * after the last one showed.
 */
public class InterstitialTimeHoldout {
    public final ExperimentsManager experimentsManager;
    public final UserAdInterstitialLastShowMsPref lastShowMsPref;

    public InterstitialTimeHoldout(ExperimentsManager experimentsManager, UserAdInterstitialLastShowMsPref lastShowMsPref) {
        this.experimentsManager = experimentsManager;
        this.lastShowMsPref = lastShowMsPref;
    }

    public boolean isHeldOut() {
        long periodMs = TimeUnit.HOURS.toMillis(
                UserAdExperiments.getIntValue(experimentsManager, UserAdExperiments.meetMeIntPeriodHours));
        // With no stored show time, the user is never held out. For a 24-hour period (86,400,000
        // ms), a show 3 hours ago (10,800,000 ms) still holds the user out. A period of 0 releases
        // the user at once.
        return lastShowMsPref.isSet() && System.currentTimeMillis() - lastShowMsPref.get() < periodMs;
    }
}
