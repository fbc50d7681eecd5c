/*
 * Narrows an RxJava Function to one mapping a non-null value to its own type.
 */
package io.wondrous.sns.data.rx

import io.reactivex.functions.Function

interface Patch<T> : Function<T, T> {
    @Throws(Exception::class)
    override fun apply(t: T & Any): T
}
