/*
 * Abstract startup initializer that registers a lazily built GoogleRechargeComponent with the
 * service locator and schedules purchase recovery work. Subclasses must supply the billing
 * implementation and may add to the component builder before it is built. It declares no
 * dependencies on other initializers.
 */
package sns.payments.google.recharge

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import androidx.work.OneTimeWorkRequest
import com.meetme.util.androidx.lifecycle.doOnNextStart
import app.sticker.ServiceDispatcher
import io.wondrous.sns.di.GoogleRechargeDeps
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.services.AndroidServiceLocator
import sns.payments.google.billing.SnsGoogleBilling
import sns.payments.purchase.flow.google.work.GooglePurchaseRecoveryWorker

abstract class GoogleRechargeInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        // The lambda runs on first request. The SnsLive cast to SnsDiComponent is checked then,
        // and a failed cast throws at that point rather than at startup.
        AndroidServiceLocator.requireSnsLocator(context).registerServiceLazy(GoogleRechargeComponent::class.java) {
            val dispatcher = ServiceDispatcher((SnsLiveLookup.getSnsLive(context) as SnsDiComponent).self)
            val builder = createBuilder(context, dispatcher)
            // setupComponent runs after the required dependencies are set and just before build,
            // so subclass additions land on a fully seeded builder.
            setupComponent(context, builder)
            builder.build()
        }

        // Recovery work is scheduled when the process lifecycle next starts, not during
        // initialization itself.
        ProcessLifecycleOwner.get().lifecycle.doOnNextStart {
            GooglePurchaseRecoveryWorker.schedule(context)
        }
    }

    abstract fun provideGoogleBilling(context: Context): SnsGoogleBilling

    /**
     * Open so subclasses can hook in optional dependencies.
     */
    open fun setupComponent(
        context: Context,
        builder: GoogleRechargeComponent.Builder
    ) {
    }

    open fun setupRecoverySchedule(builder: OneTimeWorkRequest.Builder) {
    }

    /**
     * provideGoogleBilling is called here, inside the lazy registration, so the subclass's billing
     * is created only when the component is built.
     */
    private fun createBuilder(context: Context, deps: GoogleRechargeDeps) =
        GoogleRechargeComponent.newBuilder()
            .context(context)
            .dataComponent(deps.dataComponent())
            .imageLoader(deps.imageLoader())
            .billing(provideGoogleBilling(context))
            .economyManager(deps.economyManager())
            .logger(deps.logger())
            .features(deps.features())
}
