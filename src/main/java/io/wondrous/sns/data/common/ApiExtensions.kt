/*
 * Adapts the announcement API to the generic pager: each response is rewrapped as an
 * SnsPagedCollection, and the accumulator below asks for pages by cursor.
 */
package io.wondrous.sns.data.common

import io.reactivex.Single
import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementApi
import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncement
import io.wondrous.sns.data.paging.RxPageAccumulationUseCase

/**
 * Copies one response's items and next cursor into the paged form the accumulator reads.
 */
fun TmgAnnouncementApi.loadAnnouncementsPage(cursor: String?): Single<SnsPagedCollection<TmgAnnouncement>> =
    getAnnouncements(cursor).map { SnsPagedCollection(it.items, it.nextCursor) }

/** Every announcement, page after page until the last. */
fun TmgAnnouncementApi.getAllAnnouncements(): Single<List<TmgAnnouncement>> =
    RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<TmgAnnouncement> {
        // Passes the accumulator's cursor to the single-page loader above.
        override fun loadPage(nextCursor: String?) = loadAnnouncementsPage(nextCursor)
    }).getAll()
