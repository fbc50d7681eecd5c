/*
 * Gathers RxJava subscriptions in one CompositeDisposable; Mixin meets the contract by forwarding
 * each call to that shared container.
 */
package sns.mixins

import com.meetme.utils.rxjava.plusAssign as rxPlusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface RxDisposables {
    val disposables: CompositeDisposable

    fun clearDisposables()

    operator fun CompositeDisposable.plusAssign(d: Disposable)

    fun addDisposable(vararg disposables: Disposable)

    /**
     * Defaults to a new CompositeDisposable when none is passed.
     */
    class Mixin(override val disposables: CompositeDisposable = CompositeDisposable()) : RxDisposables {
        override fun clearDisposables() {
            // clear() disposes the held subscriptions but, unlike dispose(), leaves the container
            // usable.
            disposables.clear()
        }

        override fun CompositeDisposable.plusAssign(d: Disposable) {
            // The import alias keeps this call from resolving back to this member.
            rxPlusAssign(d)
        }

        override fun addDisposable(vararg disposables: Disposable) {
            this.disposables.addAll(*disposables)
        }
    }
}
