package com.obbevio.di.graph.module;

import com.obbevio.sns.logger.FirebaseSnsTracker;
import com.obbevio.sns.logger.TaggedSnsEventLogger;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import io.wondrous.sns.logger.SnsLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Singleton;

import io.wondrous.sns.tracker.CompositeSnsTracker;
import io.wondrous.sns.tracker.SnsTracker;

@Module
public abstract class SnsLoggerModule {

    // Combines every bound tracker and the wrapped event logger into one tracker
    public static SnsTracker provideCompositeSnsTracker(
        Set<SnsTracker> trackerSet,
        TaggedSnsEventLogger snsEventLogger
    ) {
        CompositeSnsTracker visibilityTracker = new CompositeSnsTracker();
        Iterator<SnsTracker> iterator = trackerSet.iterator();

        // The trackers from the set go in first, and the wrapped event logger is always added
        // last. The cast requires the trackers field to be an ArrayList.
        while (iterator.hasNext()) {
            ((ArrayList<SnsTracker>) visibilityTracker.mTrackers).add(iterator.next());
        }

        ((ArrayList<SnsTracker>) visibilityTracker.mTrackers).add(SnsTracker.wrap(snsEventLogger));
        return visibilityTracker;
    }

    /**
     * One tracker that hands every event to each tracker of the set, in the set's order.
     */
    @Provides
    @Singleton
    public static SnsTracker providesSnsTracker(Set<SnsTracker> trackerSet) {
        CompositeSnsTracker tracker = new CompositeSnsTracker();
        tracker.mTrackers.addAll(trackerSet);
        return tracker;
    }

    @Binds
    @IntoSet
    public abstract SnsTracker bindFirebaseSnsTracker(FirebaseSnsTracker tracker);

    /**
     * SnsLogger requests resolve to whichever SnsTracker the graph provides.
     */
    @Binds
    public abstract SnsLogger bindSnsEventLogger(SnsTracker eventLogger);
}
