package io.wondrous.sns.economy

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject

/**
 * The recharge screen's model, over the config repository its factory gives.
 */
class RechargeViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : ViewModel()
