/*
 * RxJava Function that maps each item through one of five static helpers of the single-photo view
 * model, chosen by kind. Each helper receives the item together with the stored Kotlin Function1.
 */
package io.wondrous.sns.profile.modular.modules.photo.single;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class SinglePhotoFunction implements Function {

    public final int kind;
    public final Function1 function;

    public SinglePhotoFunction(int kind, Function1 function) {
        super();
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        // Kind 0 goes to the $state$2 helper, and kinds 4 and above, as well as negative kinds,
        // all reach c.
        switch (this.kind) {
            case 0:
                return SnsProfilePhotoSingleViewModel$state$2.a(p0, this.function);
            case 1:
                return SnsProfilePhotoSingleViewModel.e(p0, this.function);
            case 2:
                return SnsProfilePhotoSingleViewModel.d(p0, this.function);
            case 3:
                return SnsProfilePhotoSingleViewModel.f(p0, this.function);
            default:
                return SnsProfilePhotoSingleViewModel.c(p0, this.function);
        }
    }
}
