/*
 * Classifies a time against a card's start and end window, in milliseconds.
 */
package io.wondrous.sns.data.model.gifts.bingo

data class BingoCard(
    val cardId: String,
    val name: String,
    val iconUrl: String,
    val dateStartMs: Long,
    val dateEndMs: Long
) {
    /**
     * Both bounds are inclusive, so for window 100..200 a time of 200 is active.
     */
    fun isActive(now: Long): Boolean = now <= dateEndMs && dateStartMs <= now
    fun isUpcoming(now: Long): Boolean = now < dateStartMs
}
