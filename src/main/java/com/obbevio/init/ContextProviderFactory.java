/*
 * Supplies one of thirteen context-built dependencies through the javax.inject Provider interface,
 * choosing among them by an index fixed at construction. Each get() call reads the stored index
 * and context and returns whatever the matching static factory builds, as a plain Object, so
 * callers cast to the type they expect.
 */
package com.obbevio.init;

import android.content.Context;

import io.wondrous.sns.livepreview.common.LivePreviewConfigProvider;
import io.wondrous.sns.startup.SnsLiveLocatorInitializer;

import javax.inject.Provider;

public final class ContextProviderFactory implements Provider {
    public final int index;

    public final Context context;

    /**
     * No check is made on the index; any value is accepted and only changes which branch get()
     * takes.
     */
    public ContextProviderFactory(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Context context = this.context;
        // The index selects which context-backed dependency this provider supplies.
        switch (i) {
            case 0:
                return TaggedLivePreviewLocatorInitializer.provide(context);
            case 1:
                return TaggedVerificationWebLocatorInitializer.provide(context);
            case 2:
                return LivePreviewConfigProvider.provide(context);
            case 3:
                return SnsLiveLocatorInitializer.provideSeventh(context);
            case 4:
                return SnsLiveLocatorInitializer.provideSixth(context);
            case 5:
                return SnsLiveLocatorInitializer.provideFirst(context);
            case 6:
                return SnsLiveLocatorInitializer.provideFourth(context);
            case 7:
                return SnsLiveLocatorInitializer.provideFifth(context);
            case 8:
                return SnsLiveLocatorInitializer.provideNinth(context);
            case 9:
                return SnsLiveLocatorInitializer.provideSecond(context);
            case 10:
                return SnsLiveLocatorInitializer.provideThird(context);
            case 11:
                return SnsLiveLocatorInitializer.provideEighth(context);
            // Index 12 and every value outside 0 to 11, negatives included, land here, so get()
            // never fails on the index itself.
            default:
                return SnsLiveLocatorInitializer.provideTenth(context);
        }
    }
}
