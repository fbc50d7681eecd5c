/*
 * Adapts a one-argument Kotlin lambda into an RxJava Function, forwarding each call.
 */
package com.meetme.utils.rxjava

import io.reactivex.functions.Function

class Function1Mapper0(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(o: Any): Any? =
        function(o)
}
