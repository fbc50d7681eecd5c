/*
 * Specialises UserItemCallback to rows of a contest board.
 */
package io.wondrous.sns.leaderboard.fragment.adapter

import io.wondrous.sns.leaderboard.fragment.model.LeaderboardItem

class ContestItemCallback : UserItemCallback<LeaderboardItem.Contest>()
