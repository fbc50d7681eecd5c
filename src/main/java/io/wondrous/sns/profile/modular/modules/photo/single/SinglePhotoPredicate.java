/*
 * RxJava Predicate whose result comes entirely from SnsProfilePhotoSingleViewModel.b, applied to
 * the tested item and the stored Kotlin Function1.
 */
package io.wondrous.sns.profile.modular.modules.photo.single;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;

public final class SinglePhotoPredicate implements Predicate {
    public final Function1 function;

    public SinglePhotoPredicate(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final boolean test(Object p0) {
        return SnsProfilePhotoSingleViewModel.b(p0, this.function);
    }
}
