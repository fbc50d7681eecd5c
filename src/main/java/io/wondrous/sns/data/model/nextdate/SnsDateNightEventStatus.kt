/*
 * Date night event state; both dates default to null when not supplied.
 */
package io.wondrous.sns.data.model.nextdate

data class SnsDateNightEventStatus(
    val isActive: Boolean,
    val startDate: Long? = null,
    val endDate: Long? = null
)
