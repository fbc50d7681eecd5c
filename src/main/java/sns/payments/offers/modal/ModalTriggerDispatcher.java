/*
 * Turns a Kotlin Function1 into an RxJava Function for ModalTriggerUseCase. Its apply hands the
 * input and the Function1 to one of five static helpers chosen by the final classId and returns
 * the helper's result as is.
 */
package sns.payments.offers.modal;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ModalTriggerDispatcher implements Function {
    public final int classId;
    public final Function1 function;

    public ModalTriggerDispatcher(int classId, Function1 function) {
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
                return ModalTriggerUseCase$modalProducts$1.a(obj, function);
            case 1:
                return ModalTriggerUseCase$modalProducts$1$1.a(obj, function);
            case 2:
                return ModalTriggerUseCase.b(obj, function);
            case 3:
                return ModalTriggerUseCase.a(obj, function);
            // Any classId besides 0 to 3 reaches ModalTriggerUseCase.c, so this default is also
            // the branch for 4.
            default:
                return ModalTriggerUseCase.c(obj, function);
        }
    }
}
