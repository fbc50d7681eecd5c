package io.wondrous.sns.profile.data

import io.wondrous.sns.data.model.Profile

/**
 * Fills in what the host app knows of a profile the profile screen read; the host app gives one to
 * the profile data source component's builder.
 */
interface SnsProfileBackfill {

    fun backfill(profile: Profile): Profile
}
