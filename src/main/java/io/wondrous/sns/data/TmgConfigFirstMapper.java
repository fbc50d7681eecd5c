/*
 * An RxJava Function that sends each value to one of the static methods on TmgConfigRepository,
 * selected by the caseIndex fixed when the mapper is built. The chosen method receives the
 * incoming object and the stored Kotlin Function1, and its return value becomes the mapper's
 * result. One class therefore serves many different map steps, each picked by an index. There are
 * 29 numbered cases plus a default, for thirty possible targets.
 */
package io.wondrous.sns.data;

import kotlin.jvm.functions.Function1;

public final class TmgConfigFirstMapper implements io.reactivex.functions.Function {
    /**
     * Fixed for the life of the instance; 0 through 28 pick a numbered case, and any other int,
     * whether negative or 29 and above, reaches the default branch.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the second argument to the selected TmgConfigRepository method; apply
     * itself never invokes it.
     */
    public final Function1 function;

    public TmgConfigFirstMapper(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.caseIndex;
        Function1 function1 = this.function;
        // The numbering is what callers rely on when they create mappers, so inserting or
        // reordering cases silently changes which method existing instances call.
        switch (i) {
            case 0:
                return TmgConfigRepository.F(obj, function1);
            case 1:
                return TmgConfigRepository.I(obj, function1);
            case 2:
                return TmgConfigRepository.m0(obj, function1);
            case 3:
                return TmgConfigRepository.y(obj, function1);
            case 4:
                return TmgConfigRepository.P(obj, function1);
            case 5:
                return TmgConfigRepository.R(obj, function1);
            case 6:
                return TmgConfigRepository.G(obj, function1);
            case 7:
                return TmgConfigRepository.o(obj, function1);
            case 8:
                return TmgConfigRepository.H(obj, function1);
            case 9:
                return TmgConfigRepository.z(obj, function1);
            case 10:
                return TmgConfigRepository.a0(obj, function1);
            case 11:
                return TmgConfigRepository.o0(obj, function1);
            case 12:
                return TmgConfigRepository.r(obj, function1);
            case 13:
                return TmgConfigRepository.b(obj, function1);
            case 14:
                return TmgConfigRepository.J(obj, function1);
            case 15:
                return TmgConfigRepository.a(obj, function1);
            case 16:
                return TmgConfigRepository.w0(obj, function1);
            case 17:
                return TmgConfigRepository.j(obj, function1);
            case 18:
                return TmgConfigRepository.e(obj, function1);
            case 19:
                return TmgConfigRepository.D(obj, function1);
            case 20:
                return TmgConfigRepository.v0(obj, function1);
            case 21:
                return TmgConfigRepository.k0(obj, function1);
            case 22:
                return TmgConfigRepository.C(obj, function1);
            case 23:
                return TmgConfigRepository.Q(obj, function1);
            case 24:
                return TmgConfigRepository.d(obj, function1);
            case 25:
                return TmgConfigRepository.u(obj, function1);
            case 26:
                return TmgConfigRepository.l(obj, function1);
            case 27:
                return TmgConfigRepository.w(obj, function1);
            case 28:
                return TmgConfigRepository.b0(obj, function1);
            // Catch-all for every index outside 0 to 28, so an unexpected index still calls a
            // method instead of failing.
            default:
                return TmgConfigRepository.i(obj, function1);
        }
    }
}
