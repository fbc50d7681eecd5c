package io.wondrous.sns.api.tmg.economy.response

import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem

/**
 * The unlockables of one catalog (face masks, backgrounds, gestures) as the economy api lists them.
 */
data class TmgUnlockablesResponse(
    val items: List<UnlockablesResponseItem> = emptyList()
)
