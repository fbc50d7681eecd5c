package io.wondrous.sns.battles

import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes the [BattlesViewModel] that a ViewModelAssistedFactory hands out.
 */
class BattlesViewModelFactory @Inject constructor() : Provider<BattlesViewModel> {
    override fun get() = BattlesViewModel()
}
