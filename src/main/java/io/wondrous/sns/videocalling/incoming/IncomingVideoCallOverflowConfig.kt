/*
 * Carries a nullable first name and two option flags as a Parcelize-generated parcelable value.
 */
package io.wondrous.sns.videocalling.incoming

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncomingVideoCallOverflowConfig (
    val firstName: String?,
    val disableOptionEnabled: Boolean,
    val optOutOptionEnabled: Boolean,
) : Parcelable
