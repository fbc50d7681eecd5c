/*
 * Combines a mapping function and a filter predicate behind one kind and one Function1, so one
 * instance can be passed to either map or filter. apply and test read the same kind through
 * separate tables. apply has 30 branches spread over RxUtilsKt$timed$1, RxUtilsKt$timed$1$1,
 * RxViewUtils__RxViewUtilsKt, OptionRxKt and RxUtilsKt, while test has 11 over OptionRxKt and
 * RxUtilsKt. The same kind therefore selects unrelated helpers in the two methods: kind 0 maps
 * through RxUtilsKt$timed$1 but filters through OptionRxKt.filterLambda0.
 */
package com.meetme.utils.rxjava;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Mapper and filter that dispatch on {@code kind} to one of several merged lambda bodies. */
public final class IndexedRxOperator implements Function, Predicate {
    /**
     * Chosen with one method in mind; apply and test each interpret it on their own.
     */
    public final int kind;
    public final Function1 function;

    public IndexedRxOperator(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Kinds 6 to 28 call RxUtilsKt.mapLambda11 through mapLambda33, an offset of five; kind
        // 10, for example, calls mapLambda15.
        switch (kind) {
            case 0:
                return RxUtilsKt$timed$1.mapLambda(obj, function);
            case 1:
                return RxUtilsKt$timed$1$1.mapLambda(obj, function);
            case 2:
                // Kinds 2 and 3 call the RxViewUtils helpers in reverse numeric order: 2 uses
                // mapLambda1 and 3 uses mapLambda0.
                return RxViewUtils__RxViewUtilsKt.mapLambda1(obj, function);
            case 3:
                return RxViewUtils__RxViewUtilsKt.mapLambda0(obj, function);
            case 4:
                // OptionRxKt handles kinds 4 and 5 here, but kinds 0 and 1 in test.
                return OptionRxKt.mapLambda0(obj, function);
            case 5:
                return OptionRxKt.mapLambda1(obj, function);
            case 6:
                return RxUtilsKt.mapLambda11(obj, function);
            case 7:
                return RxUtilsKt.mapLambda12(obj, function);
            case 8:
                return RxUtilsKt.mapLambda13(obj, function);
            case 9:
                return RxUtilsKt.mapLambda14(obj, function);
            case 10:
                return RxUtilsKt.mapLambda15(obj, function);
            case 11:
                return RxUtilsKt.mapLambda16(obj, function);
            case 12:
                return RxUtilsKt.mapLambda17(obj, function);
            case 13:
                return RxUtilsKt.mapLambda18(obj, function);
            case 14:
                return RxUtilsKt.mapLambda19(obj, function);
            case 15:
                return RxUtilsKt.mapLambda20(obj, function);
            case 16:
                return RxUtilsKt.mapLambda21(obj, function);
            case 17:
                return RxUtilsKt.mapLambda22(obj, function);
            case 18:
                return RxUtilsKt.mapLambda23(obj, function);
            case 19:
                return RxUtilsKt.mapLambda24(obj, function);
            case 20:
                return RxUtilsKt.mapLambda25(obj, function);
            case 21:
                return RxUtilsKt.mapLambda26(obj, function);
            case 22:
                return RxUtilsKt.mapLambda27(obj, function);
            case 23:
                return RxUtilsKt.mapLambda28(obj, function);
            case 24:
                return RxUtilsKt.mapLambda29(obj, function);
            case 25:
                return RxUtilsKt.mapLambda30(obj, function);
            case 26:
                return RxUtilsKt.mapLambda31(obj, function);
            case 27:
                return RxUtilsKt.mapLambda32(obj, function);
            case 28:
                return RxUtilsKt.mapLambda33(obj, function);
            // Every kind outside 0 to 28, negatives included, maps through mapLambda34.
            default:
                return RxUtilsKt.mapLambda34(obj, function);
        }
    }

    @Override
    public boolean test(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // From kind 2 upward the RxUtilsKt filter index is kind minus two; kind 5, for example,
        // uses filterLambda3. Kind 10 and above, and any negative kind, fall to filterLambda8.
        switch (kind) {
            case 0:
                return OptionRxKt.filterLambda0(obj, function);
            case 1:
                return OptionRxKt.filterLambda1(obj, function);
            case 2:
                return RxUtilsKt.filterLambda0(obj, function);
            case 3:
                return RxUtilsKt.filterLambda1(obj, function);
            case 4:
                return RxUtilsKt.filterLambda2(obj, function);
            case 5:
                return RxUtilsKt.filterLambda3(obj, function);
            case 6:
                return RxUtilsKt.filterLambda4(obj, function);
            case 7:
                return RxUtilsKt.filterLambda5(obj, function);
            case 8:
                return RxUtilsKt.filterLambda6(obj, function);
            case 9:
                return RxUtilsKt.filterLambda7(obj, function);
            default:
                return RxUtilsKt.filterLambda8(obj, function);
        }
    }
}
