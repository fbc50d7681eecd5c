/*
 * Pairs a creation date and a user with a claimed flag, which is the only mutable field.
 */
package io.wondrous.sns.data.model

import java.util.Date

data class SnsDateNightData(val createdDate: Date, var isClaimed: Boolean, val userInfo: SnsDateUser)
