package io.wondrous.sns.battles

import javax.inject.Inject

/**
 * Injected into the broadcast view model; its callers use no members of it.
 */
class BattleEndTimeResolver @Inject constructor()
