/*
 * Immutable record of one contestant, with a user id marked by the TmgUserId annotation and
 * remaining time counted in seconds.
 */
package io.wondrous.sns.data.model.nextguest

import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.userids.TmgUserId

data class NextGuestContestantData(@TmgUserId val userNetworkId: String,
                                   val streamClientId: Int,
                                   val timeLeftSeconds: Long,
                                   val firstName: String,
                                   val fullName: String,
                                   val image: ProfilePhoto)
