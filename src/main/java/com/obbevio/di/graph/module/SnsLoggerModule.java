package com.obbevio.di.graph.module;

import com.obbevio.sns.logger.FirebaseSnsTracker;
import com.obbevio.sns.logger.TaggedSnsEventLogger;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import io.wondrous.sns.logger.SnsLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Singleton;

import tracking.FeedVisibilityTracker;
import tracking.Tracker;

@Module
public abstract class SnsLoggerModule {

    // Combines every bound tracker and the wrapped event logger into one tracker
    @Provides
    @Singleton
    public static Tracker provideCompositeSnsTracker(
        Set<Tracker> trackerSet,
        TaggedSnsEventLogger snsEventLogger
    ) {
        FeedVisibilityTracker visibilityTracker = new FeedVisibilityTracker();
        Iterator<Tracker> iterator = trackerSet.iterator();

        // The trackers from the set go in first, and the wrapped event logger is always added
        // last. The cast requires the trackers field to be an ArrayList.
        while (iterator.hasNext()) {
            ((ArrayList<Tracker>) visibilityTracker.trackers).add(iterator.next());
        }

        ((ArrayList<Tracker>) visibilityTracker.trackers).add(Tracker.wrap(snsEventLogger));
        return visibilityTracker;
    }

    @Binds
    public abstract Tracker bindFirebaseSnsTracker(FirebaseSnsTracker tracker);

    /**
     * SnsLogger requests resolve to whichever Tracker the graph provides.
     */
    @Binds
    public abstract SnsLogger bindSnsEventLogger(Tracker eventLogger);
}
