/*
 * An RxJava Function that forwards each value, with a stored Kotlin Function1, to one of thirty
 * static TmgConfigRepository methods chosen by a constructor-fixed caseIndex. It returns whatever
 * that method returns. Its targets differ from those of TmgConfigFirstMapper, so the same index
 * selects different methods in the two classes.
 */
package io.wondrous.sns.data;

import kotlin.jvm.functions.Function1;

public final class TmgConfigSecondMapper implements io.reactivex.functions.Function {
    /**
     * Set once at construction; 0 through 28 select numbered cases, and every other value,
     * including negatives, takes the default branch.
     */
    public final int caseIndex;
    /**
     * Handed, untouched, as the second argument to the selected static method; this class does not
     * call it.
     */
    public final Function1 function;

    public TmgConfigSecondMapper(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.caseIndex;
        Function1 function1 = this.function;
        // Case numbers form the contract with callers that create these mappers; renumbering any
        // case redirects existing instances to a different method.
        switch (i) {
            case 0:
                return TmgConfigRepository.M(obj, function1);
            case 1:
                return TmgConfigRepository.j0(obj, function1);
            case 2:
                return TmgConfigRepository.p(obj, function1);
            case 3:
                return TmgConfigRepository.f0(obj, function1);
            case 4:
                return TmgConfigRepository.f(obj, function1);
            case 5:
                return TmgConfigRepository.i0(obj, function1);
            case 6:
                return TmgConfigRepository.L(obj, function1);
            case 7:
                return TmgConfigRepository.E(obj, function1);
            case 8:
                return TmgConfigRepository.n(obj, function1);
            case 9:
                return TmgConfigRepository.c(obj, function1);
            case 10:
                return TmgConfigRepository.B(obj, function1);
            case 11:
                return TmgConfigRepository.U(obj, function1);
            case 12:
                return TmgConfigRepository.g(obj, function1);
            case 13:
                return TmgConfigRepository.V(obj, function1);
            case 14:
                return TmgConfigRepository.A(obj, function1);
            case 15:
                return TmgConfigRepository.Y(obj, function1);
            case 16:
                return TmgConfigRepository.r0(obj, function1);
            case 17:
                return TmgConfigRepository.h(obj, function1);
            case 18:
                return TmgConfigRepository.l0(obj, function1);
            case 19:
                return TmgConfigRepository.h0(obj, function1);
            case 20:
                return TmgConfigRepository.n0(obj, function1);
            case 21:
                return TmgConfigRepository.W(obj, function1);
            case 22:
                return TmgConfigRepository.e0(obj, function1);
            case 23:
                return TmgConfigRepository.g0(obj, function1);
            case 24:
                return TmgConfigRepository.q0(obj, function1);
            case 25:
                return TmgConfigRepository.t(obj, function1);
            case 26:
                return TmgConfigRepository.q(obj, function1);
            case 27:
                return TmgConfigRepository.X(obj, function1);
            case 28:
                return TmgConfigRepository.x(obj, function1);
            // Reached by any index not in 0 to 28, so this method doubles as the fallback for
            // out-of-range values.
            default:
                return TmgConfigRepository.O(obj, function1);
        }
    }
}
