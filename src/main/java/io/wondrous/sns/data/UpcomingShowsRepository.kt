/*
 * Declares one call that loads the current list of upcoming shows.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult

import io.reactivex.Single
import io.wondrous.sns.data.model.UpcomingShow

interface UpcomingShowsRepository {

    @CheckResult
    fun getUpcomingShows(): Single<List<UpcomingShow>>
}
