/*
 * All three fields are nullable, so any of them may be missing.
 */
package io.wondrous.sns.consumables.mysterybox

internal data class MysteryBoxWinArgs (
    val name: String?,
    val amount: Int?,
    val thumbnail: String?
)
