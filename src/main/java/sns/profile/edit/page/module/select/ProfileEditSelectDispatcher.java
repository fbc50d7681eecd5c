/*
 * Routes one-input mapping for the select view model through a single RxJava Function. The
 * construction-time index chooses the helper, and apply passes the input followed by the stored
 * Kotlin function.
 */
package sns.profile.edit.page.module.select;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Shared mapper for the select view model's lambdas; caseIndex picks the lambda to run.
public final class ProfileEditSelectDispatcher implements Function {
    public final int caseIndex;
    public final Function1 function;

    public ProfileEditSelectDispatcher(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        int caseIndex = this.caseIndex;
        Function1 function = this.function;
        // Index 0 maps items through the userSelectedItems helper and index 1 through mapSource.
        // Index 2 and any other value, such as negative ones, reach mapResult.
        switch (caseIndex) {
            case 0:
                return ProfileEditSelectViewModel$userSelectedItems$1.mapItem(o, function);
            case 1:
                return ProfileEditSelectViewModel.mapSource(o, function);
            default:
                return ProfileEditSelectViewModel.mapResult(o, function);
        }
    }
}
