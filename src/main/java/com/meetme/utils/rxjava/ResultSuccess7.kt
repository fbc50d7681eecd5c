/*
 * Predicate that returns the given Result's isSuccess flag unchanged.
 */
package com.meetme.utils.rxjava

import io.wondrous.sns.data.rx.Result

internal object ResultSuccess7 : (Result<out Any?>) -> Boolean {
    override fun invoke(it: Result<out Any?>): Boolean = it.isSuccess
}
