/*
 * Exposes LiveConfig's mini-profile chat confirmation flag as a reusable property reference by
 * delegating to it.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.config.LiveConfig

import kotlin.reflect.KProperty1

internal object ChatConfirmationProperty : KProperty1<LiveConfig, Boolean> by LiveConfig::isMiniProfileChatConfirmationEnabled
