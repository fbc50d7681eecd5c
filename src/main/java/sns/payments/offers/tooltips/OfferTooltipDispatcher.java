/*
 * Bridges a Kotlin Function1 to an RxJava Function for the offer tooltip code. Its apply forwards
 * the input and the Function1 to one of eight static helpers, chosen by the final classId. The
 * helpers sit in GiftButtonTooltipExtension, RechargeButtonTooltipExtension,
 * GiftButtonTooltipExtension$tooltipRequest$2, RechargeButtonTooltipExtension$tooltipRequest$2 and
 * OfferTooltipProductsUseCase.
 */
package sns.payments.offers.tooltips;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class OfferTooltipDispatcher implements Function {
    public final int classId;
    public final Function1 function;

    public OfferTooltipDispatcher(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    /**
     * Returns the helper's result without caching; with classId 5, for example, the call becomes
     * OfferTooltipProductsUseCase.c(obj, function).
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.classId;
        Function1 function = this.function;
        // classId selects which mapping this instance performs
        switch (i) {
            case 0:
                return GiftButtonTooltipExtension$tooltipRequest$2.a(obj, function);
            case 1:
                return RechargeButtonTooltipExtension$tooltipRequest$2.a(obj, function);
            case 2:
                return GiftButtonTooltipExtension.a(obj, function);
            case 3:
                return OfferTooltipProductsUseCase.a(obj, function);
            case 4:
                return OfferTooltipProductsUseCase.b(obj, function);
            case 5:
                return OfferTooltipProductsUseCase.c(obj, function);
            case 6:
                return OfferTooltipProductsUseCase.d(obj, function);
            // Every classId outside 0 to 6 ends here.
            default:
                return RechargeButtonTooltipExtension.b(obj, function);
        }
    }
}
