/*
 * An RxJava Function that forwards each value, together with the stored Function1, to one of three
 * static helpers chosen by the case index fixed at construction.
 */
package sns.profile.edit.main;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ProfileEditViewModelMapper implements Function {
    public final int caseIndex;
    public final Function1 transform;

    public ProfileEditViewModelMapper(int caseIndex, Function1 transform) {
        this.caseIndex = caseIndex;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object value) {
        int index = this.caseIndex;
        Function1 function = this.transform;
        // Only 0 and 1 are matched explicitly; every other index, negatives included, takes the
        // default helper, so no index is rejected.
        switch (index) {
            case 0:
                return SnsProfileEditViewModel$modularConfig$1.a(value, function);
            case 1:
                return SnsProfileEditViewModel.b(value, function);
            default:
                return SnsProfileEditViewModel.c(value, function);
        }
    }
}
