/*
 * Null becomes an empty Maybe, and any other value becomes a Maybe of it.
 */
@file:JvmName("MaybesKt")

package com.meetme.utils.rxjava

import io.reactivex.Maybe

fun <T : Any> T?.asMaybe(): Maybe<T> {
  val t = this
  return when (t) {
    null -> Maybe.empty()
    else -> Maybe.just(t)
  }
}
