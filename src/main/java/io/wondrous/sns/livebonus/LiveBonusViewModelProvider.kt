package io.wondrous.sns.livebonus

import javax.inject.Provider

/** Makes a new live bonus view model on each get(); it takes no dependencies. */
class LiveBonusViewModelProvider : Provider<LiveBonusAvailableViewModel> {

    override fun get(): LiveBonusAvailableViewModel = LiveBonusAvailableViewModel()
}
