/*
 * Wraps a Kotlin Function1 as an RxJava Function that hands each input, together with that
 * Function1, to one of five static helpers in InStreamIconViewModel,
 * InStreamIconViewModel$createState$1 or InStreamIconFragment, chosen by the final classId.
 */
package sns.payments.offers.icon;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class InStreamIconDispatcher implements Function {
    public final int classId;
    public final Function1 function;

    public InStreamIconDispatcher(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.classId;
        Function1 function = this.function;
        // classId selects which mapping this instance performs
        switch (i) {
            case 0:
                return InStreamIconViewModel$createState$1.a(obj, function);
            case 1:
                return InStreamIconFragment.z(obj, function);
            case 2:
                return InStreamIconViewModel.c(obj, function);
            case 3:
                return InStreamIconViewModel.d(obj, function);
            // Any classId other than 0 to 3 lands here, so 4 and 99 both go to
            // InStreamIconViewModel.e.
            default:
                return InStreamIconViewModel.e(obj, function);
        }
    }
}
