/*
 * A Dagger Factory that builds a view model from eight providers, picking the kind by the id fixed
 * at construction. The providers are raw types, so get() casts each one's value to the constructor
 * parameter it fills, in field order. A provider of the wrong type therefore fails with
 * ClassCastException when get() runs, not when the factory is built.
 */
package io.wondrous.sns.battles;

import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewerViewModel;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.tracking.BroadcastTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

import sns.live.subs.data.SubscriptionsRepository;

/**
 * Builds the view model selected by {@code id} from eight upstream providers, asked anew on every
 * get(). Id 2 is the viewer's broadcast-end view model.
 */
public final class BattleViewModelFactory implements Factory {
    /**
     * Matched by position: firstProvider supplies the leading String and secondProvider the
     * Boolean, and the remaining six supply the repositories, tracker and logger in constructor
     * order.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    public final int id;

    public BattleViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
            Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider,
            Provider eighthProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 2:
                return new BroadcastEndViewerViewModel((String) firstProvider.get(),
                        (Boolean) secondProvider.get(),
                        (ConfigRepository) thirdProvider.get(),
                        (SnsProfileRepository) fourthProvider.get(),
                        (VideoRepository) fifthProvider.get(),
                        (SubscriptionsRepository) sixthProvider.get(),
                        (BroadcastTracker) seventhProvider.get(),
                        (SnsLogger) eighthProvider.get());
            default:
                // Any id other than 2 throws AssertionError carrying that id, because this factory
                // builds no other view model.
                throw new AssertionError(id);
        }
    }
}
