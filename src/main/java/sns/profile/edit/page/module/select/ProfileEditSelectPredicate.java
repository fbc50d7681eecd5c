package sns.profile.edit.page.module.select;

import kotlin.jvm.functions.Function1;

import vq.p_2;

public final class ProfileEditSelectPredicate implements p_2 {
    public final Function1 function;

    public ProfileEditSelectPredicate(Function1 function) {
        this.function = function;
    }

    /**
     * The yes-or-no answer rests entirely on ProfileEditSelectViewModel.filterItem with the stored
     * function.
     */
    @Override
    public final boolean test(Object o) {
        return ProfileEditSelectViewModel.filterItem(o, function);
    }
}
