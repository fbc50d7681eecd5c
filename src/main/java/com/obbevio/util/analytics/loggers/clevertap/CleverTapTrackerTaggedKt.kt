/*
 * Builds a mutable property map from key/value pairs, named for Java callers.
 */
@file:JvmName("CleverTapTrackerTaggedKt")

package com.obbevio.util.analytics.loggers.clevertap

fun cleverTapProperties(vararg pairs: Pair<String, Any>)= mutableMapOf(*pairs)
