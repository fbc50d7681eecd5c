/*
 * Adapts a Kotlin function into an RxJava Function. apply sends the value and the function to one
 * of five static mapping helpers, selected by the kind given at construction.
 */
package io.wondrous.sns.profile.source;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class SnsProfileTmgDataSourceMapper implements Function {

    public final int kind;

    public final Function1 function;

    public SnsProfileTmgDataSourceMapper(int kind, Function1 function) {

        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object object) {

        // kind selects which data source mapping is applied
        switch (this.kind) {
            case 0: {
                return SnsProfileTmgDataSource$isPhotoVerified$1.a(object, function);
            }
            case 1: {
                return SnsProfileTmgDataSource$profile$profile$1.a(object, function);
            }
            case 2: {
                return SnsProfileTmgDataSource.b(object, function);
            }
            case 3: {
                return SnsProfileTmgDataSource.a(object, function);
            }
            // Every kind outside 0 through 3 lands here, so kind 4 and any out-of-range value
            // share this mapping.
            default: {
                return SnsProfileTmgDataSource.c(object, function);
            }
        }
    }
}
