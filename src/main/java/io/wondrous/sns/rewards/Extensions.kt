/*
 * Cast helpers that return null instead of throwing when a Context is not the wanted type, plus a
 * filter of providers by type name.
 */
package io.wondrous.sns.rewards

import android.app.Activity
import android.content.Context
import io.wondrous.sns.data.model.rewards.matches
import sns.rewards.RewardProvider

fun Context.asActivityOrNull() = this as? Activity

inline fun <reified T> Context.genericCastOrNull(): T? =
        this as? T

fun List<RewardProvider>.ofType(providerName: String) =
        filter { it.type.matches(providerName) }
