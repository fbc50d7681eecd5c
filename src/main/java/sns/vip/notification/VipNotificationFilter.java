/*
 * Lets one class act as both an RxJava Predicate and Function, forwarding each value and the
 * stored Kotlin function to a static helper picked by mode. test and apply read the mode numbers
 * separately, so the same mode can reach different helpers in each.
 */
package sns.vip.notification;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/** Dispatches mapping and filtering to the VIP notification helpers, selected by {@code mode}. */
public final class VipNotificationFilter implements Predicate, Function {
    public final Function1 function;
    public final int mode;

    public VipNotificationFilter(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override
    public boolean test(Object obj) {
        int i = this.mode;
        Function1 function1 = this.function;
        // Only 0 and 1 are matched; every other mode, including 2, goes to
        // VipUpgradeNotificationUseCase.c.
        switch (i) {
            case 0:
                return VipNotificationViewModel$infoUrl$1.a(obj, function1);
            case 1:
                return VipNotificationViewModel$showGenericError$1.b(obj, function1);
            default:
                return VipUpgradeNotificationUseCase.c(obj, function1);
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.mode;
        Function1 function1 = this.function;
        // Modes 0 to 6 each have their own helper, e.g. mode 4 calls VipNotificationViewModel.e; 7
        // or any other unmatched value falls to VipUpgradeNotificationUseCase.a.
        switch (i) {
            case 0:
                return VipNotificationViewModel$infoUrl$1.b(obj, function1);
            case 1:
                return VipNotificationViewModel$showGenericError$1.a(obj, function1);
            case 2:
                return VipNotificationDialogUseCase.a(obj, function1);
            case 3:
                return VipNotificationViewModel.c(obj, function1);
            case 4:
                return VipNotificationViewModel.e(obj, function1);
            case 5:
                return VipNotificationViewModel.d(obj, function1);
            case 6:
                return VipNotificationViewModel.b(obj, function1);
            default:
                return VipUpgradeNotificationUseCase.a(obj, function1);
        }
    }
}
