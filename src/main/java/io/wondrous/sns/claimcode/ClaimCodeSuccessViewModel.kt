package io.wondrous.sns.claimcode

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model of the dialog shown once a code has been claimed.
 */
class ClaimCodeSuccessViewModel @Inject constructor() : ViewModel()
