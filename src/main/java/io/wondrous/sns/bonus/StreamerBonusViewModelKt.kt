/*
 * Adds an extension that returns a config's currentServerTime as a Calendar set to the UTC zone.
 */
@file:JvmName("StreamerBonusViewModelKt")

package io.wondrous.sns.bonus

import io.wondrous.sns.data.model.SnsStreamerBonusConfig

import java.util.Calendar
import java.util.TimeZone

fun SnsStreamerBonusConfig.currentServerTimeUtc(): Calendar =
    Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        .also { it.time = currentServerTime }
