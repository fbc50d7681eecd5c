/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each accepted item, together with that
 * function, to the select view model's acceptItem helper.
 */
package sns.profile.edit.page.module.select;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ProfileEditSelectConsumer implements Consumer {
    public final Function1 function;

    public ProfileEditSelectConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        ProfileEditSelectViewModel$userSelectedItems$1$1.acceptItem(o, function);
    }
}
