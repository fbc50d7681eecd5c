/*
 * Serves announcements from a cache when it holds a list, and otherwise from the remote API.
 * Remote results are converted with a feedback destination taken from the live config and written
 * back to the cache. One replayed, shared stream is handed to every caller of getAnnouncements.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementApi
import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncement
import io.wondrous.sns.data.common.getAllAnnouncements
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.VideoFeedbackConfig
import io.wondrous.sns.data.model.announcement.Announcement
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import sns.option.Option
import sns.option.toOption
import sources.TmgAnnouncementSource

@Singleton
internal class TmgAnnouncementRepository @Inject constructor(
    private val api: TmgAnnouncementApi,
    private val converter: TmgConverter,
    config: ConfigRepository,
    @Named("announcement-cache") cache: TmgAnnouncementSource
) : AnnouncementRepository {

    /**
     * Deferred so the cache is read at each subscription, not at construction; a null cache value
     * becomes an empty Observable, which triggers the remote fallback.
     */
    private val cacheAnnouncements: Observable<List<Announcement>> = Observable.defer {
        cache.get()
            ?.let { Observable.just(it) }
            ?: Observable.empty()
    }

    private val remoteAnnouncements: Observable<List<TmgAnnouncement>> = Observable
        .defer { api.getAllAnnouncements().toObservable() }

    /**
     * zipWith pairs each live-config emission with the remote list in order, so conversion waits
     * for both; every converted list is stored in the cache before it is emitted.
     */
    private val convertedRemoteAnnouncements: Observable<List<Announcement>> = config
        .liveConfig
        .zipWith(
            remoteAnnouncements,
            BiFunction { config: LiveConfig, announcements: List<TmgAnnouncement> ->
                converter.convertAnnouncements(announcements, getFeedbackOption(config))
            }
        )
        .doOnNext {
            cache.put(it)
        }

    /**
     * replay(1).refCount() shares one upstream subscription among concurrent subscribers and
     * replays the last list to late joiners; once all subscribers leave, the next subscription
     * checks the cache again.
     */
    override fun getAnnouncements(): Observable<List<Announcement>> = cacheAnnouncements
        .switchIfEmpty(convertedRemoteAnnouncements)
        .replay(1)
        .refCount()

    private fun getFeedbackOption(liveConfig: LiveConfig): Option<String> =
        liveConfig
            .videoFeedConfig
            .feedbackConfig
            .takeIf(VideoFeedbackConfig::isLiveFeedbackModuleEnabled)
            ?.takeIf {
                // For example, with a French default locale, "fr" does not contain "en", so an
                // English-only module yields None.
                !it.isLiveFeedbackModuleOnlyForEnglish || Locale.getDefault().language.contains(Locale.ENGLISH.language)
            }
            ?.liveFeedbackModuleDestination
            .toOption()
}
