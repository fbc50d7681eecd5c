/*
 * Base RxWorker that waits until the Android service locator offers a component of class U. It
 * then stores the component, runs the injector on the worker and completes initialize. Because
 * component is lateinit and is set only in that callback, reading it before initialize completes
 * throws.
 */
package sns.media.uploader.work

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Completable
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.services.AndroidServiceLocator

abstract class ServiceAwaitingInjectableWorker<T : ServiceAwaitingInjectableWorker<T, U>, U : Any>(
    context: Context,
    params: WorkerParameters,
    clazz: Class<U>
) : RxWorker(context, params), SnsInjectable<T> {

    lateinit var component: U

    /**
     * The default injector does nothing. A subclass replaces it to receive dependencies once the
     * component arrives.
     */
    override var injector: Injector<T> = Injector { }

    // Completes once a component of the given class is available from the service locator.
    val initialize: Completable = Completable.create { emitter ->
        AndroidServiceLocator.requireSnsLocator(applicationContext)
            .whenServiceAdded(clazz) { provider ->
                if (!emitter.isDisposed) {
                    // This step is skipped if the subscriber has already disposed, so a cancelled
                    // wait neither sets component nor injects.
                    component = provider.get()
                    // The unchecked cast relies on T being the concrete subclass itself, as the
                    // recursive bound intends.
                    injector.inject(this as T)
                    emitter.onComplete()
                }
            }
    }
}
