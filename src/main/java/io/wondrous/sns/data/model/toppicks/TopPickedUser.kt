/*
 * Pairs a user's details with a matched-answer count; the id and square picture are read once at
 * construction.
 */
package io.wondrous.sns.data.model.toppicks

import io.wondrous.sns.data.model.SnsUserDetails

data class TopPickedUser(
    val userDetails: SnsUserDetails,
    val matchedAnswers: Int
) {
    val networkUserId = userDetails.networkUserId
    val profilePicture = userDetails.profilePicSquare
}
