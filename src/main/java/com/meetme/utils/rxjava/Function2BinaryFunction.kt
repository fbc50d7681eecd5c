/*
 * Adapts a two-argument lambda into an RxJava BiFunction; a null lambda result throws
 * NullPointerException.
 */
package com.meetme.utils.rxjava

import io.reactivex.functions.BiFunction

class Function2BinaryFunction(private val function: (Any?, Any?) -> Any?) : BiFunction<Any?, Any?, Any?> {
    override fun apply(o: Any, o1: Any): Any =
        function(o, o1)!!
}
