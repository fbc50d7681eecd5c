/*
 * Receives FCM callbacks and forwards them to injected collaborators. onCreate runs the injector,
 * which finds FirebasePushComponent through the service locator and fills the private InnerDeps
 * holder. Messages go to the message adapter and new tokens go to the token updater. If the
 * component is missing, both fields stay null and each callback only computes a log tag. Messages
 * the adapter reports as unhandled reach the overridable onUnhandledMessage hook.
 */
package io.wondrous.sns.push.fcm

import androidx.annotation.WorkerThread
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.push.fcm.di.FirebasePushComponent
import io.wondrous.sns.push.token.SnsPushTokenUpdater
import io.wondrous.sns.services.AndroidServiceLocator
import javax.inject.Inject

/**
 * A pre-wired version of [FirebaseMessagingService] to hook up the SNS messaging library.
 *
 * All [SnsPushTokenUpdater] and [FirebaseMessageAdapter] injections are resolved through
 * the inner [InnerDeps] class once the service has been created.
 */
open class SnsFirebaseMessagingService : FirebaseMessagingService(), SnsInjectable<SnsFirebaseMessagingService> {

    /**
     * Injects into it.deps rather than into the service itself. Because the property is a var, the
     * injector can be replaced before onCreate.
     */
    override var injector: Injector<SnsFirebaseMessagingService> = Injector {
        val component = AndroidServiceLocator.requireSnsLocator(this)
            .findService(FirebasePushComponent::class.java)
        if (component == null) {
            // Only the log tag is computed here
            javaClass.simpleName.take(23)
        } else {
            component.inject(it.deps)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before any message or token callback, since those read deps and treat null
        // fields as not injected.
        injector.inject(this)
    }

    /** @suppress */
    @WorkerThread
    open fun onUnhandledMessage(message: RemoteMessage) {
    }

    @WorkerThread
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val messages = deps.messages ?: run {
            javaClass.simpleName.take(23)
            return
        }
        // A false result sends the message to onUnhandledMessage so subclasses can deal with it.
        val handled = messages.processMessage(message)

        if (!handled) {
            javaClass.simpleName.take(23)
            onUnhandledMessage(message)
        } else {
            javaClass.simpleName.take(23)
        }
    }

    @WorkerThread
    override fun onNewToken(token: String) {
        // When no updater was injected, the token is not forwarded anywhere.
        deps.tokens?.updateToken(token) ?: javaClass.simpleName.take(23)
    }

    /**
     * Created at construction, so the injector has a holder to fill by the time onCreate runs.
     */
    private val deps = InnerDeps()

    /** @suppress */
    class InnerDeps {

        // The nullable defaults let the service keep running when no component supplied these
        // values.
        @set:Inject internal var messages: FirebaseMessageAdapter? = null
        @set:Inject internal var tokens: SnsPushTokenUpdater? = null

    }

}
