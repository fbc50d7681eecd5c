/*
 * Holds a broadcast's token and expiration Calendar, built directly, from epoch milliseconds, or
 * from a map.
 */
package io.wondrous.sns.api.parse.model

import java.util.Calendar
import java.util.Date

data class ParseDataSnsToken(
    val broadcastId: String,
    val token: String,
    val expiration: Calendar) {

    constructor(broadcastId: String, token: String, expiration: Long) : this(broadcastId, token, Calendar.getInstance().apply {
        time = Date(expiration)
    })

    /**
     * Missing or wrongly typed entries make these casts throw.
     */
    constructor(broadcastId: String, map: Map<String, Any?>) : this(broadcastId, map["token"] as String, map["expiration"] as Long)
}
