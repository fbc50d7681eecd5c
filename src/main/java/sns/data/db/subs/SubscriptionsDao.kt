package sns.data.db.subs

import androidx.room.RxRoom
import io.reactivex.Observable
import io.wondrous.sns.api.tmg.subscriptions.TmgSubsCurrentUserSettings
import io.wondrous.sns.data.subscriptions.toEntity
import sns.data.db.internal.SnsDatabase
import sns.option.Option
import sns.option.toOption

/**
 * The subscriptions' local store: subscriber settings and their themes, the current user's
 * subscriptions with when they were stored, and who may subscribe to whom.
 */
class SubscriptionsDao(
    private val database: SnsDatabase,
    private val settingsDao: SubsSettingsDao,
    private val themesDao: SubsThemesDao,
    private val subscriptionsDao: SubsSubscriptionsDao,
    private val metadataDao: SubsMetadataDao,
    private val subscribableDao: SubsSubscribableDao
) {

    companion object {
        private const val KEY_SUBSCRIPTIONS_UPDATED_AT = "subscriptions_updated_at"
    }

    fun insertOrUpdateSettings(settings: SubsSettingsEntity) = settingsDao.insertOrUpdate(settings)

    fun insertOrUpdateThemes(themes: List<SubsThemeEntity>) = themesDao.insertOrUpdate(themes)

    fun settings(userId: String): Observable<List<SubsSettingsWithTheme>> = settingsDao.settings(userId)

    fun toEntity(settings: TmgSubsCurrentUserSettings.Settings, userId: String): SubsSettingsEntity =
        settings.toEntity(userId)

    fun updateSubscribable(subscribable: SubsSubscribableEntity) = subscribableDao.insertOrUpdate(subscribable)

    /**
     * Emits the stored flag for the pair each time it is written; nothing while none is stored.
     */
    fun subscribableValueOrEmpty(userId: String, streamerId: String): Observable<Boolean> =
        subscribableDao.subscribable(userId, streamerId)
            .filter { it.isNotEmpty() }
            .map { it.first().subscribable }

    /**
     * Replaces the user's subscriptions in one transaction and stamps when they were stored.
     */
    fun replaceSubscriptions(userId: String, subscriptions: List<SubsSubscriptionEntity>) {
        database.runInTransaction {
            subscriptionsDao.deleteAll(userId)
            subscriptionsDao.insert(subscriptions)
            metadataDao.insertOrUpdate(SubsMetadataEntity(userId, KEY_SUBSCRIPTIONS_UPDATED_AT, System.currentTimeMillis().toString()))
        }
    }

    /**
     * The user's stored subscriptions, again after each write; empty while none were ever stored.
     */
    fun subscriptions(userId: String): Observable<Option<SubsSubscriptions>> =
        RxRoom.createFlowable(database, false, arrayOf("subs_subscriptions", "subs_metadata")) {
            metadataDao.get(userId, KEY_SUBSCRIPTIONS_UPDATED_AT)
                ?.let { SubsSubscriptions(subscriptionsDao.subscriptions(userId), it.value.toLong()) }
                .toOption()
        }.toObservable()
}
