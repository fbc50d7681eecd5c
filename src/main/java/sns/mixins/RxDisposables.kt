package sns.mixins

import com.meetme.utils.rxjava.plusAssign as rxPlusAssign
import sq.b_2
import sq.c_2

interface RxDisposables {
    val disposables: b_2

    fun clearDisposables()

    operator fun b_2.plusAssign(d: c_2)

    fun addDisposable(vararg disposables: c_2)

    /**
     * Defaults to a new b_2 when none is passed.
     */
    class Mixin(override val disposables: b_2 = b_2()) : RxDisposables {
        override fun clearDisposables() {
            disposables.e()
        }

        // The imported plusAssign is aliased, so this override does not call itself.
        override fun b_2.plusAssign(d: c_2) {
            rxPlusAssign(d)
        }

        override fun addDisposable(vararg disposables: c_2) {
            this.disposables.d(*disposables)
        }
    }
}
