/*
 * Declares one stream, which emits whole lists of announcements rather than single items.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.wondrous.sns.data.model.announcement.Announcement

interface AnnouncementRepository {

    fun getAnnouncements(): Observable<List<Announcement>>
}
