package io.wondrous.sns.data.model

/**
 * A user's diamonds record on one leaderboard period. No caller reads a part of it yet.
 */
class DiamondsRecord
