/*
 * Declares a singleton-scoped component exposing local storage: an events data store, DAOs for
 * moments, profile, shared chat and subscriptions, and shared chat local storage. Instances come
 * either from a builder given a context and an optional testing flag, or from fromServiceLocator,
 * which wraps the context in a LazySnsDatabaseComponent.
 */
package sns.data.db

import android.content.Context
import io.wondrous.sns.di.FromBuilder
import javax.inject.Singleton
import sns.data.db.events.TmgEventsDataStore
import sns.data.db.internal.LazySnsDatabaseComponent
import sns.data.db.moments.MomentsDao
import sns.data.db.profile.ProfileDao
import sns.data.db.sharedchat.SharedChatDao
import sns.data.db.sharedchat.TmgSharedChatLocalStorage
import sns.data.db.subs.SubscriptionsDao
import sns.experimental.SnsInternal

@Singleton
@SnsInternal
interface SnsDatabaseComponent {

    fun eventsDataStore(): TmgEventsDataStore

    fun momentsDao(): MomentsDao

    fun profileDao(): ProfileDao

    fun sharedChatDao(): SharedChatDao

    fun sharedChatLocalStorage(): TmgSharedChatLocalStorage

    fun subscriptionsDao(): SubscriptionsDao

    abstract class Builder {

        abstract fun context(context: Context): Builder

        /**
         * The flag is nullable, so null is an accepted value.
         */
        abstract fun enableTesting(@FromBuilder enableTesting: Boolean?): Builder

        abstract fun build(): SnsDatabaseComponent
    }

    companion object {

        @JvmStatic
        fun fromServiceLocator(context: Context): SnsDatabaseComponent = LazySnsDatabaseComponent(context)

        @JvmStatic
        fun newBuilder(): Builder = SnsDatabaseComponentBuilder(0)
    }
}
