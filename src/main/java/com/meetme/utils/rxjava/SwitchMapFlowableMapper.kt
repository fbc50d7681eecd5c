/*
 * Wraps a mapper from any item to a Publisher, passing each invocation straight through.
 */
package com.meetme.utils.rxjava

import org.reactivestreams.Publisher

class SwitchMapFlowableMapper(
    private val mapper: (Any) -> Publisher<*>
) : (Any) -> Publisher<*> {

    override fun invoke(it: Any): Publisher<*> = mapper(it)
}
