/*
 * Maps 'Y'/'N' chars to nullable Booleans and back, writing null as "-".
 */
package com.lantabex.ads.privacy

internal val Char.asBoolean
  get() = when (this) {
    'Y' -> true
    'N' -> false
    else -> null
  }

internal val Boolean?.asChar
  get() = when (this) {
    true -> "Y"
    false -> "N"
    null -> "-"
  }
