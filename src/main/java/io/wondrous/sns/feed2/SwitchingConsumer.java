/*
 * Adapts a Kotlin Function1 into an Rx Consumer, passing each value and the callback to a static
 * helper that kind selects.
 */
package io.wondrous.sns.feed2;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that hands each value to a callback; {@code kind} selects the forwarding helper.
 */
public final class SwitchingConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public final Function1 callback;

    public SwitchingConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // 0 goes to forwardToCallback and 1 to forwardSearchResult; any other kind, negatives
        // included, goes to forwardSearchEvent.
        switch (kind) {
            case 0:
                LiveFeedNavigationViewModelKt.forwardToCallback(o, callback);
                return;
            case 1:
                StreamerSearchFragment.forwardSearchResult(o, callback);
                return;
            default:
                StreamerSearchFragment.forwardSearchEvent(o, callback);
                return;
        }
    }
}
