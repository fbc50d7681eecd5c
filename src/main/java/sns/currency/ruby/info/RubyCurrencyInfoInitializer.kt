/*
 * At startup, subscribes a listener, built with the startup context, to the locator for when
 * RubyCurrencyInfoComponent is added.
 */
package sns.currency.ruby.info

import android.content.Context
import androidx.startup.Initializer
import io.wondrous.sns.services.AndroidServiceLocator

class RubyCurrencyInfoInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val locator = AndroidServiceLocator.requireSnsLocator(context)
        // Only subscribes here, because RubyCurrencyInitializer is what registers this component.
        locator.whenServiceAdded(RubyCurrencyInfoComponent::class.java, RubyCurrencyInfoServiceAddedListener(context))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
