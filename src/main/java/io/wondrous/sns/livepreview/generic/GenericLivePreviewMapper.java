/*
 * Adapts a Kotlin Function1 into an RxJava Function for mapping stages. The switchId fixed at
 * construction chooses the static helper that transforms each input with the stored function, and
 * that helper's return value becomes the stage's output.
 */
package io.wondrous.sns.livepreview.generic;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class GenericLivePreviewMapper implements Function {
    public final int switchId;
    public final Function1 function;

    public GenericLivePreviewMapper(int i, Function1 function1) {
        this.switchId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Id 0 uses the showPreviewOvertime lambda class, 1 and 2 the fragment's C and z, 3 to 7
        // the view model's b, c, g, h and e, and any other id the view model's i.
        switch (this.switchId) {
            case 0:
                return GenericLivePreviewViewModel$showPreviewOvertime$3.a(obj, this.function);
            case 1:
                return GenericLivePreviewFragment.C(obj, this.function);
            case 2:
                return GenericLivePreviewFragment.z(obj, this.function);
            case 3:
                return GenericLivePreviewViewModel.b(obj, this.function);
            case 4:
                return GenericLivePreviewViewModel.c(obj, this.function);
            case 5:
                return GenericLivePreviewViewModel.g(obj, this.function);
            case 6:
                return GenericLivePreviewViewModel.h(obj, this.function);
            case 7:
                return GenericLivePreviewViewModel.e(obj, this.function);
            default:
                return GenericLivePreviewViewModel.i(obj, this.function);
        }
    }
}
