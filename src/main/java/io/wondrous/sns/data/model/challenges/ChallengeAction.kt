/*
 * Lists what happened to a challenge; NONE is the default a Challenge starts with.
 */
package io.wondrous.sns.data.model.challenges

enum class ChallengeAction {
    CANCEL,
    CREATE,
    SUCCESSFUL,
    UPDATE,
    NONE
}
