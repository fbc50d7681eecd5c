/*
 * Combines the latest values from ReactiveObject's source and patch streams into one patched item.
 */
package io.wondrous.sns.data.rx

import sns.option.Option
import io.reactivex.functions.Function

/** Applies every defined patch, in order, to the first item. */
class PatchFunctionCombiner<T> : Function<Array<Any>, T> {

    override fun apply(items: Array<Any>): T {
        // Index 0 is the source item; each later slot holds an Option-wrapped patch, and a None
        // leaves result unchanged, so before any patch arrives the source item passes through as
        // is.
        var result: Any? = items[0]
        for (index in 1 until items.size) {
            val patch = items[index] as Option<Patch<T>>
            if (patch.isDefined()) {
                // A throwing patch makes combineLatest emit that exception as an error.
                result = patch.get().apply(result as (T & Any))
            }
        }
        return result as T
    }
}
