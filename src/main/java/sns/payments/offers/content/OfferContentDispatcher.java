/*
 * Adapts a Kotlin Function1 into an RxJava Function. Its apply passes its input and that Function1
 * to one of twelve static helpers in OfferContentViewModel or
 * OfferContentViewModel$productExpiresIn$1, picked by the integer fixed at construction. Both
 * fields are final, so one instance always takes the same branch.
 */
package sns.payments.offers.content;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class OfferContentDispatcher implements Function {
    public final int classId;
    public final Function1 function;

    public OfferContentDispatcher(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    /**
     * Reads both fields into locals and returns the chosen helper's result unchanged; nothing is
     * cached between calls, so every emission goes through the helper again.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.classId;
        Function1 function = this.function;
        // classId selects which mapping this instance performs
        switch (i) {
            case 0:
                return OfferContentViewModel$productExpiresIn$1.a(obj, function);
            case 1:
                return OfferContentViewModel.b(obj, function);
            case 2:
                return OfferContentViewModel.d(obj, function);
            case 3:
                return OfferContentViewModel.e(obj, function);
            case 4:
                return OfferContentViewModel.k(obj, function);
            case 5:
                return OfferContentViewModel.m(obj, function);
            case 6:
                return OfferContentViewModel.c(obj, function);
            case 7:
                return OfferContentViewModel.h(obj, function);
            case 8:
                return OfferContentViewModel.f(obj, function);
            case 9:
                return OfferContentViewModel.j(obj, function);
            case 10:
                return OfferContentViewModel.l(obj, function);
            // Catches every classId outside 0 to 10, negatives and 11 included, so an unexpected
            // value still reaches a helper instead of failing in the switch.
            default:
                return OfferContentViewModel.g(obj, function);
        }
    }
}
