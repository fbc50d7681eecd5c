package io.wondrous.sns.data.model

/**
 * The running total of likes a broadcast has received.
 */
class SnsLike(val totalLikes: Int)
