package io.wondrous.sns.data.model

/**
 * How many followers the streamer has gathered over their lifetime.
 */
class SnsFavorite(val lifetimeFollowers: Int)
