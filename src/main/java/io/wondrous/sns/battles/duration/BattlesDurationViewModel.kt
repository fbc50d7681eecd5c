package io.wondrous.sns.battles.duration

import androidx.lifecycle.ViewModel
import io.wondrous.sns.battles.prefs.BattlesLastChosenTimeOptionPreference
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository

/** The battle duration dialog's state: the config's time options and the last one chosen. */
class BattlesDurationViewModel(
    private val configRepository: ConfigRepository,
    private val profileRepository: SnsProfileRepository,
    private val lastChosenTimeOption: BattlesLastChosenTimeOptionPreference
) : ViewModel()
