package io.wondrous.sns.battles.tags

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository

/** The battle tag dialog's state, over the battles data and the config. */
class BattlesTagViewModel(
    private val battlesRepository: BattlesRepository,
    private val configRepository: ConfigRepository
) : ViewModel()
