/*
 * One factory class serves five bindings selected by typeIndex: 0 density, 1 granted-XP background
 * colour, 2 granted XP, 3 level badge, and every other value the streamer id. Each get() fetches
 * the fragment from the provider again and passes it to the matching module method.
 */
package io.wondrous.sns.levels.grantxp;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXp.ViewerGrantedXpModule;
import dagger.internal.Preconditions;

public final class ViewerGrantedXpFactory implements Factory {

    public final int typeIndex;
    public final Provider fragmentProvider;

    public ViewerGrantedXpFactory(Provider fragment, int typeIndex) {
        this.typeIndex = typeIndex;
        this.fragmentProvider = fragment;
    }

    @Override
    public final Object get() {
        // Cases 0 to 2 return the module's result unchecked; only the two String bindings go
        // through checkNotNullFromProvides.
        switch (typeIndex) {
            case 0: return getDensityOrBgColor();
            case 1: return getDensityOrBgColor();
            case 2: return ViewerGrantedXpModule.providesGrantedXp((Fragment) fragmentProvider.get());
            case 3: return getLevelBadgeOrStreamerId();
            default: return getLevelBadgeOrStreamerId();
        }
    }

    /**
     * get() reaches this only with index 0 or 1, so its default branch serves index 1.
     */
    public final Integer getDensityOrBgColor() {
        switch (typeIndex) {
            case 0: return ViewerGrantedXpModule.providesDensity((Fragment) fragmentProvider.get());
            default: return ViewerGrantedXpModule.providesGrantedXpBgColor((Fragment) fragmentProvider.get());
        }
    }

    public final String getLevelBadgeOrStreamerId() {
        // Index 3 gives the level badge; 4, negative values and any other index all fall through
        // to the streamer id.
        switch (typeIndex) {
            case 3: {
                String levelBadge = ViewerGrantedXpModule.providesLevelBadge((Fragment) fragmentProvider.get());
                Preconditions.checkNotNullFromProvides(levelBadge);
                return levelBadge;
            }
            default: {
                String streamerId = ViewerGrantedXpModule.providesStreamerId((Fragment) fragmentProvider.get());
                Preconditions.checkNotNullFromProvides(streamerId);
                return streamerId;
            }
        }
    }
}
