/*
 * Slim battle participant record: votes default to zero, and streamClientId may be null.
 */
package io.wondrous.sns.data.model.battles

data class Battler(
        val broadcastId: String,
        val userId: String,
        val streamClientId: Int?,
        val votes: Int = 0
)
