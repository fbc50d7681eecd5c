package io.wondrous.sns.data

import androidx.annotation.CheckResult

import io.reactivex.Single
import io.wondrous.sns.data.model.AnnouncementsResponse

interface AnnouncementsRepository {

    /**
     * [isPublic] is true for a viewer who is not signed in.
     */
    @CheckResult
    fun getAnnouncements(isPublic: Boolean): Single<AnnouncementsResponse>
}
