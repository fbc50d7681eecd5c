/*
 * Rx operators that drop empty Options and unwrap the defined ones, so get is only called on
 * defined values.
 */
package com.meetme.utils.rxjava

import io.reactivex.Maybe
import io.reactivex.Observable
import sns.option.Option

@Suppress("unused")
fun <T> Observable<Option<T>>.defined(): Observable<T> = filter { it.isDefined() }
    .map { it.get() }

@Suppress("unused")
fun <T> Maybe<Option<T>>.defined(): Maybe<T> = filter { it.isDefined() }
    .map { it.get() }
