/*
 * Provider functions for a dependency graph. The component comes from
 * SnsDatabaseComponent.fromServiceLocator, and each store provider only asks the component it is
 * given for that store. Nothing is cached here, so whether two calls get the same store depends on
 * the component passed in.
 */
package sns.data.db.di

import android.content.Context
import sns.data.db.SnsDatabaseComponent
import sns.data.db.events.TmgEventsDataStore
import sns.data.db.moments.MomentsDao
import sns.data.db.profile.ProfileDao
import sns.data.db.sharedchat.SharedChatDao
import sns.data.db.sharedchat.TmgSharedChatLocalStorage
import sns.data.db.subs.SubscriptionsDao

/**
 * Hands the graph the database component the service locator holds, and each of its stores.
 */
object SnsDatabaseServiceModule {

    fun providesDatabaseComponent(context: Context): SnsDatabaseComponent =
        SnsDatabaseComponent.fromServiceLocator(context)

    fun providesEventsDataStore(component: SnsDatabaseComponent): TmgEventsDataStore = component.eventsDataStore()

    fun providesMomentsDao(component: SnsDatabaseComponent): MomentsDao = component.momentsDao()

    fun providesProfileDao(component: SnsDatabaseComponent): ProfileDao = component.profileDao()

    fun providesSharedChatDao(component: SnsDatabaseComponent): SharedChatDao = component.sharedChatDao()

    fun providesSharedChatLocalStorage(component: SnsDatabaseComponent): TmgSharedChatLocalStorage =
        component.sharedChatLocalStorage()

    fun providesSubscriptionsDao(component: SnsDatabaseComponent): SubscriptionsDao = component.subscriptionsDao()
}
