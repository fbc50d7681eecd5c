/*
 * One class serves as several RxJava callbacks for the details view models, each paired with a
 * stored Kotlin Function1. In apply, kind selects one of eleven static helpers that take the input
 * and that function. In test, kind selects one of three predicate helpers. The same number means
 * different things in the two methods, so an instance is normally built with a kind meant for just
 * one of them.
 */
package io.wondrous.sns.profile.modular.modules.details;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class DetailsSwitchFunction implements Function, Predicate {

    public final int kind;
    public final Function1 function;

    /**
     * kind is not range-checked, so a value outside the listed cases reaches the default branch of
     * both methods.
     */
    public DetailsSwitchFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object p0) {
        // kind selects which view model lambda this instance stands for
        switch (this.kind) {
            case 0:
                return SnsProfileBaseDetailsViewModel$blockAction$1.a(p0, this.function);
            case 1:
                return SnsProfileBaseDetailsViewModel.e(p0, this.function);
            case 2:
                return SnsProfileBaseDetailsViewModel.d(p0, this.function);
            case 3:
                return SnsProfileBaseDetailsViewModel.b(p0, this.function);
            case 4:
                return SnsProfileBaseDetailsViewModel.m(p0, this.function);
            case 5:
                return SnsProfileBaseDetailsViewModel.f(p0, this.function);
            case 6:
                return SnsProfileBaseDetailsViewModel.k(p0, this.function);
            case 7:
                return SnsProfileBaseDetailsViewModel.i(p0, this.function);
            case 8:
                return SnsProfileDetailsViewModel.o(p0, this.function);
            case 9:
                return SnsProfileDetailsViewModel.n(p0, this.function);
            // Kinds 10 and above, and negative kinds, end up here.
            default:
                return SnsProfileLargeDetailsViewModel.n(p0, this.function);
        }
    }

    @Override
    public boolean test(Object p0) {
        switch (this.kind) {
            case 0:
                return SnsProfileBaseDetailsViewModel.l(p0, this.function);
            case 1:
                return SnsProfileBaseDetailsViewModel.j(p0, this.function);
            default:
                return SnsProfileLargeDetailsViewModel.p(p0, this.function);
        }
    }
}
