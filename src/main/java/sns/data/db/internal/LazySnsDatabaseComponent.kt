/*
 * Forwards each store request to the component registered with the app's service locator. The
 * lookup runs on the first request, not at construction, and its result is kept by Kotlin's
 * synchronized lazy for later calls. Building this object therefore does not touch the locator.
 */
package sns.data.db.internal

import android.content.Context
import io.wondrous.sns.services.AndroidServiceLocator
import sns.data.db.SnsDatabaseComponent

/**
 * The database component that the app's service locator holds, looked up on first use.
 */
internal class LazySnsDatabaseComponent(private val context: Context) : SnsDatabaseComponent {

    private val component: SnsDatabaseComponent by lazy {
        AndroidServiceLocator.requireSnsLocator(context).requireService(SnsDatabaseComponent::class.java)
    }

    override fun eventsDataStore() = component.eventsDataStore()

    override fun momentsDao() = component.momentsDao()

    override fun profileDao() = component.profileDao()

    override fun sharedChatDao() = component.sharedChatDao()

    override fun sharedChatLocalStorage() = component.sharedChatLocalStorage()

    override fun subscriptionsDao() = component.subscriptionsDao()
}
