/*
 * Gives the live search filters as a stream and accepts new ones. A subscriber first gets a
 * starting value, read when it subscribes, and then every value passed to update. update writes
 * the preference before emitting, so a subscriber that arrives later starts from the stored
 * filters.
 */
package io.wondrous.sns.data.search

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.api.converter.CommonConverter
import io.wondrous.sns.data.config.LiveFiltersConfig
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.rx.Resource

/**
 * The live search filters: the ones the user saved, else ones made from their profile's search
 * gender (or the live filters config's default gender), then each the user saves later.
 */
class LiveFiltersSource(
    private val preference: LiveFiltersPreference,
    private val profileRepository: SnsProfileRepository,
    private val configRepository: ConfigRepository
) {

    private val updates = PublishSubject.create<SnsSearchFilters>()

    /**
     * defer repeats the read for each subscription, so the stored filters are read when someone
     * subscribes, not when this source is built.
     */
    val filters: Observable<SnsSearchFilters>
        get() = updates.startWith(Observable.defer { preference.get()?.let { Observable.just(it) } ?: defaultFilters() })

    fun update(filters: SnsSearchFilters) {
        preference.set(filters)
        updates.onNext(filters)
    }

    fun updates(): Observable<Unit> = updates.map { Unit }

    /**
     * combineLatest waits until both the current profile value and the config have arrived;
     * take(1) then ends the stream, so later profile changes do not alter the defaults, and an
     * error in either source gives empty SnsSearchFilters instead.
     */
    private fun defaultFilters(): Observable<SnsSearchFilters> =
        Observable.combineLatest(
            profileRepository.getCurrentProfile().ofType(Resource.Value::class.java).map { it.value as Profile },
            configRepository.liveConfig.map { it.liveFiltersConfig },
            BiFunction { profile: Profile, config: LiveFiltersConfig -> filtersFromProfile(profile, config) }
        )
            .take(1)
            .onErrorReturn { SnsSearchFilters() }

    companion object {
        /**
         * The profile's converted search gender is used first; if it converts to null, the config
         * default is used, with an empty default turned into null.
         */
        @JvmStatic
        fun filtersFromProfile(profile: Profile, config: LiveFiltersConfig): SnsSearchFilters =
            SnsSearchFilters(gender = CommonConverter.genderToApi(profile.searchGender) ?: config.defaultGenderFilter.ifEmpty { null })
    }
}
