/*
 * Pairs a value with a status such as CREATE or LEAVE.
 */
package io.wondrous.sns.data.model

import kotlin.jvm.JvmField

class Event<T>(
    @JvmField val value: T,
    @JvmField val status: Status
) {
    @Suppress("unused")
    enum class Status {
        CREATE, ENTER, UPDATE, LEAVE, DELETE, UNKNOWN
    }
}
