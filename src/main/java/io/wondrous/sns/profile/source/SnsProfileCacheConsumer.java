/*
 * Adapts a Kotlin function into an RxJava Consumer. Each accepted value is forwarded, together
 * with the function, to one of two static callbacks on SnsProfileCachedDataSource.
 */
package io.wondrous.sns.profile.source;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SnsProfileCacheConsumer implements Consumer {

    public final int kind;

    public final Function1 function;

    public SnsProfileCacheConsumer(int kind, Function1 function) {

        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object object) {

        // kind selects which cached data source callback receives the value
        switch (this.kind) {
            case 0: {
                SnsProfileCachedDataSource.d(object, function);
                return;
            }
            // Any kind other than 0 falls through to this callback, so unknown kinds are not
            // rejected.
            default: {
                SnsProfileCachedDataSource.b(object, function);
                return;
            }
        }

    }
}
