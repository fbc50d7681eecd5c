/*
 * Adapts a Kotlin one-argument function into an RxJava Function for the streamer settings view
 * model; kind 0 maps through the merge-battle chat result helper and any other kind through
 * mapWith.
 */
package io.wondrous.sns.streamer.settings;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class StreamerSettingsFunction implements Function {
    public final int kind;
    public final Function1 mapper;

    public StreamerSettingsFunction(int i, Function1 function1) {
        this.kind = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return StreamerSettingsViewModel$updateMergeBattleChatResult$2.mapResult(obj, this.mapper);
            default:
                return StreamerSettingsViewModel.mapWith(obj, this.mapper);
        }
    }
}
