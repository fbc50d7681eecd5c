package io.wondrous.sns.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Activity-wide view model shared by the dialogs shown over a broadcast's content.
 */
class OverlayContentViewModel @Inject constructor() : ViewModel()
