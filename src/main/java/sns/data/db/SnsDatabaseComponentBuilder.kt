/*
 * Builds the database component: build() opens one Room database, file-backed or in memory, and
 * wraps it in a private component that hands out its stores. context(...) must be called before
 * build(), or checkNotNull throws IllegalStateException; enableTesting(...) is optional. The
 * component creates its events store, shared-chat storage and subscriptions DAO once each, on
 * first request. The moments, profile and shared-chat DAOs come straight from the database.
 */
package sns.data.db

import android.content.Context
import androidx.room.Room
import sns.data.db.events.TmgEventsDataStore
import sns.data.db.events.TmgEventsDbDataStore
import sns.data.db.internal.SnsDatabase
import sns.data.db.moments.MomentsDao
import sns.data.db.profile.ProfileDao
import sns.data.db.sharedchat.SharedChatDao
import sns.data.db.sharedchat.TmgSharedChatLocalStorage
import sns.data.db.subs.SubsMetadataDao
import sns.data.db.subs.SubsSettingsDao
import sns.data.db.subs.SubsSubscribableDao
import sns.data.db.subs.SubsSubscriptionsDao
import sns.data.db.subs.SubsThemesDao
import sns.data.db.subs.SubscriptionsDao

/**
 * Builds the database component over one [SnsDatabase]; with testing enabled the database is kept
 * in memory. The int argument is the builder's flags word; no flag is read yet.
 */
internal class SnsDatabaseComponentBuilder(@Suppress("unused") private val flags: Int) : SnsDatabaseComponent.Builder() {

    private var context: Context? = null

    /**
     * Nullable, so skipping enableTesting and passing null both give a file-backed database; only
     * true selects memory.
     */
    private var enableTesting: Boolean? = null

    override fun context(context: Context): SnsDatabaseComponent.Builder = apply { this.context = context }

    override fun enableTesting(enableTesting: Boolean?): SnsDatabaseComponent.Builder =
        apply { this.enableTesting = enableTesting }

    override fun build(): SnsDatabaseComponent {
        // The application context is taken so that the database does not keep a shorter-lived
        // context such as an Activity.
        val appContext = checkNotNull(context) { "context must be set" }.applicationContext
        val database = if (enableTesting == true) {
            Room.inMemoryDatabaseBuilder(appContext, SnsDatabase::class.java)
        } else {
            Room.databaseBuilder(appContext, SnsDatabase::class.java, DATABASE_NAME)
        }.fallbackToDestructiveMigration().build()
        return RoomSnsDatabaseComponent(database)
    }

    private class RoomSnsDatabaseComponent(private val db: SnsDatabase) : SnsDatabaseComponent {

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
         * store per component.
         */
        private val eventsDataStore by lazy { TmgEventsDbDataStore(db.eventsDao()) }

        private val sharedChatLocalStorage by lazy { TmgSharedChatLocalStorage(db) }

        /**
         * Built once per component from five sub-DAOs, each over the same database.
         */
        private val subscriptionsDao by lazy {
            SubscriptionsDao(
                db,
                SubsSettingsDao(db),
                SubsThemesDao(db),
                SubsSubscriptionsDao(db),
                SubsMetadataDao(db),
                SubsSubscribableDao(db)
            )
        }

        override fun eventsDataStore(): TmgEventsDataStore = eventsDataStore

        override fun momentsDao(): MomentsDao = db.momentsDao()

        override fun profileDao(): ProfileDao = db.profileDao()

        override fun sharedChatDao(): SharedChatDao = db.sharedChatDao()

        override fun sharedChatLocalStorage(): TmgSharedChatLocalStorage = sharedChatLocalStorage

        override fun subscriptionsDao(): SubscriptionsDao = subscriptionsDao
    }

    private companion object {
        /**
         * The file name under the app's databases directory; the in-memory database does not use
         * it.
         */
        const val DATABASE_NAME = "sns.db"
    }
}
