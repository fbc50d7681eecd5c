/*
 * Accepts any value and discards it, returning Unit, so it can serve as a no-op consumer.
 */
package io.wondrous.sns.miniprofile

object IgnoreValue : Function1<Any, Unit> by { /* ignore */ }
