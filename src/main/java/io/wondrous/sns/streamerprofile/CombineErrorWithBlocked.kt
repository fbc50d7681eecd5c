/*
 * Pairs an error with the profile's blocked flag, with the error first and the flag second.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile

class CombineErrorWithBlocked : (Throwable, StreamerProfile) -> Pair<Throwable, Boolean> {
    override fun invoke(t1: Throwable, t2: StreamerProfile) = t1 to t2.isBlocked
}
