package io.wondrous.sns.broadcast.contest

/**
 * Marks what the contest flipper hands back with a click on its current contest.
 */
interface ContestFlipperItem
