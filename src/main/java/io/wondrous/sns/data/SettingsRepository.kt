package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import sns.option.Option

interface SettingsRepository {
    fun isHeartsEnabled(): Observable<Boolean>
    fun updateHeartsEnabled(enabled: Boolean): Single<Boolean>
    fun toggleHeartsEnabled(): Single<Boolean>
    fun getLong(key: String): Observable<Option<Long>>
    /**
     * value may be null, and getLong wraps its result in Option.
     */
    fun setLong(key: String, value: Long?): Completable
    /** Emits the search filters each time the user saves new ones. */
    fun onUserUpdatedSearchFilters(): Observable<SnsSearchFilters>
    /** Saves the user's search filters; emits whether they were taken. */
    fun updateSearchFilters(filters: SnsSearchFilters): Single<Boolean>
}
