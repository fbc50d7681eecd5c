package io.wondrous.sns.streamerprofile;

import kotlin.jvm.functions.Function2;

import io.reactivex.functions.BiPredicate;

/**
 * BiPredicate that passes both arguments and the stored function to a StreamerProfileViewModel
 * comparison chosen by id.
 */
public final class StreamerProfileBiPredicate implements BiPredicate {
    // Selects which view-model comparison this instance forwards to.
    public final int id;
    public final Function2 function;

    /**
     * Takes the function first and the id second, which is the reverse of the sibling mapper and
     * selector constructors.
     */
    public StreamerProfileBiPredicate(Function2 function2, int i) {
        this.id = i;
        this.function = function2;
    }

    @Override
    public final boolean test(Object first, Object second) {
        switch (this.id) {
            case 0:
                return StreamerProfileViewModel.isUnchanged(this.function, first, second);
            // Every id other than 0, including negative ones, compares with isSameValue.
            default:
                return StreamerProfileViewModel.isSameValue(this.function, first, second);
        }
    }
}
