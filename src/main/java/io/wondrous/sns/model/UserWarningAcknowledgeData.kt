package io.wondrous.sns.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The warning a user was shown, carried on the warning dialog's result so that its
 * acknowledgement can be sent once the user confirms.
 */
@Parcelize
data class UserWarningAcknowledgeData(
    val warningId: String,
    val type: String?,
    val source: String?,
    val referenceId: String?
) : Parcelable
