/*
 * Adapts a Kotlin Function1 into an RxJava Consumer for stream emissions. The switchId fixed at
 * construction selects which static helper gets each value together with the stored function.
 */
package io.wondrous.sns.livepreview.foryou;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ForYouPreviewConsumer implements Consumer {
    public final int switchId;
    public final Function1 function;

    public ForYouPreviewConsumer(int i, Function1 function1) {
        this.switchId = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Id 0 goes to the configureService lambda class, 1 to 4 go to fragment helpers F, D, C
        // and B, and every other id, negatives included, goes to the fragment's G.
        switch (this.switchId) {
            case 0:
                ForYouPreviewViewModel$configureService$1.a(obj, this.function);
                return;
            case 1:
                ForYouPreviewFragment.F(obj, this.function);
                return;
            case 2:
                ForYouPreviewFragment.D(obj, this.function);
                return;
            case 3:
                ForYouPreviewFragment.C(obj, this.function);
                return;
            case 4:
                ForYouPreviewFragment.B(obj, this.function);
                return;
            default:
                ForYouPreviewFragment.G(obj, this.function);
                return;
        }
    }
}
