/*
 * Adapts a Kotlin Function1 to an RxJava Function, with the type code choosing the helper: 0 goes
 * to the delayObservable mapper, and every other value goes to SnsSplattersView.invokeMapper.
 */
package io.wondrous.sns.battles.attack;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class MappingFunction implements Function {
    // Selects which mapping is applied
    public final int type;
    public final Function1 function;

    public MappingFunction(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return SnsSplattersView$delayObservable$1.invokeMapper(obj, this.function);
            default:
                return SnsSplattersView.invokeMapper(obj, this.function);
        }
    }
}
