package io.wondrous.sns.nextdate.contestant

/**
 * The love meter's voting state for the contestant on screen: how far one vote moves the meter,
 * in percent, and how many votes the viewer has left.
 */
class LoveMeterPreferences {

    var oneVoteInPercents: Float = 0f

    var availableVotes: Int = 0
}
