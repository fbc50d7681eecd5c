/*
 * Wraps a Kotlin one-argument function as an RxJava Predicate; test() hands each item, together
 * with that function, to the view model's testWith helper.
 */
package io.wondrous.sns.streamer.settings;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class StreamerSettingsPredicate implements Predicate {
    public final Function1 mapper;

    public StreamerSettingsPredicate(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final boolean test(Object obj) {
        return StreamerSettingsViewModel.testWith(obj, this.mapper);
    }
}
