package io.wondrous.sns.economy.diamonddialog

import androidx.lifecycle.ViewModel
import io.wondrous.sns.SnsEconomyManager
import io.wondrous.sns.data.ConfigRepository

/**
 * State of the diamonds dialog: whether the user is broadcasting and whether buying more is
 * offered, with the economy and config it reads from.
 */
class DiamondDialogViewModel(
    val isBroadcaster: Boolean,
    val showBuyMore: Boolean,
    private val economyManager: SnsEconomyManager,
    private val configRepository: ConfigRepository
) : ViewModel()
