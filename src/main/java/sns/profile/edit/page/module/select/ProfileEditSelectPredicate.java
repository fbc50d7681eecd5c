/*
 * Turns a Kotlin function into an RxJava Predicate whose test result is whatever the select view
 * model's filterItem helper returns for the item and that function.
 */
package sns.profile.edit.page.module.select;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class ProfileEditSelectPredicate implements Predicate {
    public final Function1 function;

    public ProfileEditSelectPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object o) {
        return ProfileEditSelectViewModel.filterItem(o, function);
    }
}
