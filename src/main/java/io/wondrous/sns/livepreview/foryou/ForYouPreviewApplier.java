/*
 * Adapts a Kotlin Function1 into an RxJava Function for mapping steps. The switchId fixed at
 * construction picks which static helper of ForYouPreviewFragment or ForYouPreviewViewModel gets
 * each input along with the stored function.
 */
package io.wondrous.sns.livepreview.foryou;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ForYouPreviewApplier implements Function {
    public final int switchId;
    public final Function1 function;

    public ForYouPreviewApplier(int i, Function1 function1) {
        this.switchId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switchId) {
            case 0:
                return ForYouPreviewFragment.H(obj, this.function);
            case 1:
                return ForYouPreviewViewModel.c(obj, this.function);
            case 2:
                return ForYouPreviewViewModel.d(obj, this.function);
            // Any id other than 0, 1 or 2, negatives included, lands here.
            default:
                return ForYouPreviewViewModel.b(obj, this.function);
        }
    }
}
