package sns.payments.offers

import android.content.Context
import androidx.startup.Initializer
import io.wondrous.sns.services.AndroidServiceLocator
import io.wondrous.sns.services.SnsServiceLocator

/**
 * Initializer that completes the payment offer setup once the [PaymentOfferComponent] service
 * is added to the [SnsServiceLocator].
 */
class PaymentOfferInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val snsServiceLocator = AndroidServiceLocator.requireSnsLocator(context)
        // Deferred until the component is registered, so this initializer need not run after
        // PaymentOfferComponentInitializer.
        snsServiceLocator.whenServiceAdded(PaymentOfferComponent::class.java) {
            requireComponent(context).initialize(snsServiceLocator)
        }
    }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
