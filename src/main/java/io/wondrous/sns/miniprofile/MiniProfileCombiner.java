/*
 * Adapts two MiniProfileViewModel methods to the Combiners pair and triple interfaces by casting
 * the untyped arguments; an argument of another type throws ClassCastException.
 */
package io.wondrous.sns.miniprofile;

import android.util.Pair;

import io.wondrous.sns.data.model.SnsMiniProfile;

public final class MiniProfileCombiner implements io.wondrous.sns.data.model.Combiners.PairCombiner,
        io.wondrous.sns.data.model.Combiners.TripleCombiner {
    @Override
    public final Object combinePair(Object p0, Object p1) {
        return MiniProfileViewModel.combineFlagAndPair((Boolean) p0, (Pair) p1);
    }

    @Override
    public final Object combineTriple(Object p0, Object p1, Object p2) {
        return MiniProfileViewModel.combineProfileAndFlags((SnsMiniProfile) p0, (Pair) p1, (Boolean) p2);
    }
}
