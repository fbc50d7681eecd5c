package sns.payments.data

import android.content.Context

object PaymentProductUpdatesFactory {

    /** The product updates of the registered plugins. */
    @JvmStatic
    fun create(context: Context): PaymentProductUpdatesUseCase.Factory = PaymentProductUpdatesUseCase.Factory.fromPlugins(context)
}
