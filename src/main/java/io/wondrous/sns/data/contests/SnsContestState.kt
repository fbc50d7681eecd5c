/*
 * The two states a contest can be in: created or finalized.
 */
package io.wondrous.sns.data.contests

enum class SnsContestState {
    CREATED,
    FINALIZED
}
