package io.wondrous.sns.livebonus

object LiveBonusProviders {

    /** Shared by every live bonus dialog; it holds no state. */
    @JvmField
    val viewModelProvider = LiveBonusViewModelProvider()
}
