package io.wondrous.sns.verification.photo

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.SnsProfileRepository

/**
 * The photo verification confirmation dialog's view model, over the profile repository and the
 * dialog's arguments.
 */
class PhotoVerificationConfirmationViewModel(
    private val profileRepository: SnsProfileRepository,
    private val args: PhotoVerificationConfirmationDialogArgs
) : ViewModel()
