/*
 * Adapts a Kotlin Function1 into an RxJava Consumer. The switchId given at construction decides
 * which static helper receives each emitted value with the stored function: one on the fragment's
 * nested service holder, on the fragment itself or on the view model.
 */
package io.wondrous.sns.livepreview.generic;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class GenericLivePreviewConsumer implements Consumer {
    public final int switchId;
    public final Function1 function;

    public GenericLivePreviewConsumer(int i, Function1 function1) {
        this.switchId = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0 to 5 map to LivePreviewServiceHolder helpers c, b, a, e, d and f in that order, 6
        // and 7 to the fragment's D and A, and any other id to the view model's f.
        switch (this.switchId) {
            case 0:
                GenericLivePreviewFragment.LivePreviewServiceHolder.c(obj, this.function);
                return;
            case 1:
                GenericLivePreviewFragment.LivePreviewServiceHolder.b(obj, this.function);
                return;
            case 2:
                GenericLivePreviewFragment.LivePreviewServiceHolder.a(obj, this.function);
                return;
            case 3:
                GenericLivePreviewFragment.LivePreviewServiceHolder.e(obj, this.function);
                return;
            case 4:
                GenericLivePreviewFragment.LivePreviewServiceHolder.d(obj, this.function);
                return;
            case 5:
                GenericLivePreviewFragment.LivePreviewServiceHolder.f(obj, this.function);
                return;
            case 6:
                GenericLivePreviewFragment.D(obj, this.function);
                return;
            case 7:
                GenericLivePreviewFragment.A(obj, this.function);
                return;
            default:
                GenericLivePreviewViewModel.f(obj, this.function);
                return;
        }
    }
}
