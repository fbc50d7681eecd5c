package io.wondrous.sns.battles.start

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository

/** The battle start dialog's state, over the battles data and the config. */
class BattlesStartViewModel(
    private val battlesRepository: BattlesRepository,
    private val configRepository: ConfigRepository
) : ViewModel()
