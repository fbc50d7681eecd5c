/*
 * Drops the Unit argument and returns the given profile unchanged.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile

object ReportProfileSelector : (Unit, StreamerProfile) -> StreamerProfile {
    override fun invoke(unit: Unit, profile: StreamerProfile) = profile
}
