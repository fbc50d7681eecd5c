package io.wondrous.sns.data.events.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ties an event to what led to it: the correlation id and its source.
 */
@Parcelize
data class SnsEventCorrelationInfo(
    val id: String?,
    val source: String?
) : Parcelable
