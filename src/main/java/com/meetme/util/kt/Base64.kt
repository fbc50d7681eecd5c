package com.meetme.util.kt

import android.util.Base64

/**
 * The Base64 text of this string's bytes, on one line.
 */
fun String.toBase64(): String = Base64.encodeToString(toByteArray(), Base64.NO_WRAP)

/**
 * The bytes that this Base64 text stands for.
 */
fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.DEFAULT)
