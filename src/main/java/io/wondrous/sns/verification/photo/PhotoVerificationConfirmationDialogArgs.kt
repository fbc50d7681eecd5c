package io.wondrous.sns.verification.photo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the photo verification confirmation dialog; no caller reads one yet.
 */
@Parcelize
class PhotoVerificationConfirmationDialogArgs : Parcelable
