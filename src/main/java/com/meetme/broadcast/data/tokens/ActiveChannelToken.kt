package com.meetme.broadcast.data.tokens

import java.util.Calendar

/**
 * The [token] for [channel], good until [expiration].
 */
data class ActiveChannelToken(
    val channel: String,
    val token: String,
    val expiration: Calendar
) : ChannelToken() {

    fun isExpired(now: Calendar = Calendar.getInstance()): Boolean = !expiration.after(now)
}
