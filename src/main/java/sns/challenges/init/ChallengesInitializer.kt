/*
 * Wires the challenges feature into the service locator at app startup in two chained steps. Once
 * the data component is added, a challenges component is registered lazily, built from the data
 * component's repositories. Once that component is added, a plugin is registered whose navigator
 * extension fetches the component from the locator.
 */
package sns.challenges.init

import android.content.Context

import androidx.startup.Initializer

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.services.AndroidServiceLocator

import sns.challenges.nav.SnsChallengesNavigatorExtension
import sns.plugins.internal.SnsPluginBuilder
import sns.plugins.registerPluginLazy

class ChallengesInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val locator = AndroidServiceLocator.requireSnsLocator(context)

        locator.whenServiceAdded(SnsDataComponent::class.java) { dcp ->
            locator.registerServiceLazy(SnsChallengesComponent::class.java) {
                SnsChallengesComponent.builder()
                    .context(context)
                    .configRepository(dcp.get().config())
                    .challengesRepository(dcp.get().challenges())
                    .profileRepository(dcp.get().parseProfile())
                    .imageLoader(
                        AndroidServiceLocator.requireSnsLocator(context)
                            .requireService(ImageLoader::class.java)
                    )
                    .build()
            }
        }

        locator.whenServiceAdded(SnsChallengesComponent::class.java) {
            registerPluginLazy(context) {
                SnsPluginBuilder()
                    .addExtensionLazy(SnsChallengesNavigatorExtension.Descriptor) {
                        object : SnsChallengesNavigatorExtension() {
                            /**
                             * The navigator is looked up from the locator on each navigator() call
                             * rather than captured once.
                             */
                            override fun navigator() =
                                locator.requireService(SnsChallengesComponent::class.java)
                                    .challengesNavigator()

                        }
                    }
                    .build()
            }
        }
    }

    /**
     * No other initializers have to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
