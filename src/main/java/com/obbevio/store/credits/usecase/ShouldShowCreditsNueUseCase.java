/*
 * Decides whether the credits first-use explanation may be shown, using a stored time of the last
 * showing and a minutes interval from an experiment. Call shouldShow before showing and onShown
 * afterwards, so the next check measures from that moment.
 */
package com.obbevio.store.credits.usecase;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.IntegerExperiment;
import com.obbevio.preferences.LongPreference;
import com.obbevio.util.TimeProvider;

import java.util.concurrent.TimeUnit;

/**
 * Whether the credits store shows its first-use explanation: the experiment gives the minutes
 * that must pass between two showings, and 0 (its default) keeps it hidden.
 */
public class ShouldShowCreditsNueUseCase {

    /**
     * Holds the millisecond time of the last showing.
     */
    public final LongPreference lastShownTimestamp;

    public final IntegerExperiment experiment;

    public final ExperimentsManager experimentsManager;

    public final TimeProvider timeProvider;

    public ShouldShowCreditsNueUseCase(LongPreference lastShownTimestamp, IntegerExperiment experiment,
            ExperimentsManager experimentsManager, TimeProvider timeProvider) {
        this.lastShownTimestamp = lastShownTimestamp;
        this.experiment = experiment;
        this.experimentsManager = experimentsManager;
        this.timeProvider = timeProvider;
    }

    /**
     * Example: 30 minutes is 1,800,000 ms. If the last showing was at 3,000,000 and now is
     * 5,000,000, elapsed is 2,000,000, so it shows. Negative minutes also keep it hidden.
     */
    public boolean shouldShow() {
        int minutes = experiment.getVariant(experimentsManager).getValue();
        if (minutes <= 0) {
            return false;
        }
        long elapsed = timeProvider.currentTimeMillis() - lastShownTimestamp.get();
        return elapsed >= TimeUnit.MINUTES.toMillis(minutes);
    }

    public void onShown() {
        // Recording the current time makes the next showing wait a full interval.
        lastShownTimestamp.set(timeProvider.currentTimeMillis());
    }
}
