/*
 * Connects the live library to the app-wide service locator at startup. Each registered lambda
 * resolves SnsLiveLookup from the context only when it runs, then returns one of its components,
 * managers or providers. The profile component is assembled from several of those parts rather
 * than taken directly. Nothing is registered unless the context yields an AndroidServiceLocator.
 * When an IntDefaults service is reported as added, a lazily registered plugin supplies streamer
 * profile, mini profile and live feed navigator extensions, all built through that service's
 * provider.
 */
package io.wondrous.sns.startup

import android.content.Context
import android.media.SoundPool
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.data.model.AppDefinition
import io.wondrous.sns.di.IntDefaults
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.profile.modular.SnsProfileComponent
import io.wondrous.sns.profile.modular.SnsProfileComponentBuilder
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.profile.source.SnsProfileTmgDataSourceComponentBuilder
import io.wondrous.sns.services.AndroidServiceLocator
import io.wondrous.sns.streamerprofile.StreamerProfileNavigator
import io.wondrous.sns.streamerprofile.StreamerProfileNavigatorExtension
import io.wondrous.sns.miniprofile.MiniProfileNavigator
import io.wondrous.sns.miniprofile.MiniProfileNavigatorExtension
import io.wondrous.sns.feed2.LiveFeedNavigator
import io.wondrous.sns.feed2.LiveFeedNavigatorExtension
import sns.live.navigator.SnsLiveFeedNavigatorExtension
import sns.live.navigator.SnsMiniProfileNavigatorExtension
import sns.live.navigator.SnsStreamerProfileNavigatorExtension
import sns.economy.Economy
import sns.payments.recharge.RechargeFlowComponent
import sns.file.loader.FileLoader
import sns.plugins.SnsPluginRegistryInitializer
import sns.sound.manager.SoundManager
import sns.plugins.registerPluginLazy
import sns.plugins.internal.SnsPluginBuilder
import sns.tags.di.TagsComponent
import androidx.startup.Initializer

/**
 * Registers SnsLiveLookup-backed providers with the service locator at startup; it registers its
 * plugin at once, so the plugin registry's initializer runs first.
 */
class SnsLiveLocatorInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(SnsPluginRegistryInitializer::class.java)

    override fun create(context: Context) {
        // from may return null; in that case the whole apply block is skipped, and no provider,
        // callback or plugin is registered.
        AndroidServiceLocator.from(context)?.apply {
            // IntDefaults is served by the SnsLiveLookup object itself. The navigator extensions
            // registered below read their managers and app specifics through this provider.
            registerServiceProvider(IntDefaults::class.java) { SnsLiveLookup.from(context) }
            registerServiceProvider(SnsDataComponent::class.java) { SnsLiveLookup.from(context).dataComponent }
            registerServiceProvider(ProfileRoadblockComponent::class.java) {
                SnsLiveLookup.from(context).profileRoadblockComponent
            }
            registerServiceProvider(TagsComponent::class.java) { SnsLiveLookup.from(context).tagsComponent }
            // The profile screen's component, over the TMG profile data source of the data component.
            registerServiceProvider(SnsProfileComponent::class.java) {
                // A single lookup feeds every builder input, so the data source, image loader,
                // formatters, logger and app definition all come from the same SnsLiveLookup
                // instance.
                val snsLive = SnsLiveLookup.from(context)
                SnsProfileComponentBuilder(0)
                    .context(context)
                    .dataSource(SnsProfileTmgDataSourceComponentBuilder(0).dataComponent(snsLive.dataComponent).build())
                    .imageLoader(snsLive.imageLoader)
                    .formattersComponent(snsLive.profileFormattersComponent)
                    .logger(snsLive.logger)
                    .appDefinition(snsLive.appSpecifics.getAppDefinition())
                    .build()
            }
            // Every other type here is registered unconditionally. This check is made once, when
            // create runs, and not later when the service is requested.
            if (findService(ChannelTokenManager::class.java) == null) {
                // only register when no provider for it exists yet
                registerServiceProvider(ChannelTokenManager::class.java) {
                    SnsLiveLookup.from(context).dataComponent.channelTokenManager()
                }
            }
            registerServiceProvider(RechargeFlowComponent::class.java) {
                SnsLiveLookup.from(context).rechargeFlowComponent
            }
            registerServiceProvider(ImageLoader::class.java) { SnsLiveLookup.from(context).imageLoader }
            registerServiceProvider(SnsLogger::class.java) { SnsLiveLookup.from(context).logger }
            // The animation component's file loader, sound manager and sound pool: the live library's.
            registerServiceProvider(FileLoader::class.java) { SnsLiveLookup.from(context).fileLoaderProvider.get() as FileLoader }
            registerServiceProvider(SoundManager::class.java) { SnsLiveLookup.from(context).soundManager() }
            registerServiceProvider(SoundPool::class.java) { SnsLiveLookup.from(context).soundPoolProvider.get() }
            registerServiceProvider(SnsFeatures::class.java) { SnsLiveLookup.from(context).features.get() }
            // The host's currency, as bingo formats it: the app specifics' economy manager.
            registerServiceProvider(Economy::class.java) { SnsLiveLookup.from(context).appSpecifics.economyManager }
            // This is the same getAppDefinition call that feeds the profile component's builder
            // above.
            registerServiceProvider(AppDefinition::class.java) {
                SnsLiveLookup.from(context).appSpecifics.getAppDefinition()
            }

            // The callback receives the IntDefaults provider, not a value. Each extension below
            // calls provider.get() inside its own lambda passed to addExtensionLazy.
            whenServiceAdded(IntDefaults::class.java) { provider ->
                registerPluginLazy(context) {
                    SnsPluginBuilder()
                        .addExtensionLazy(SnsStreamerProfileNavigatorExtension.Descriptor) {
                            // Each navigator wraps one piece of the IntDefaults value: the
                            // streamer profile manager here, and the mini profile manager and the
                            // app specifics in the two extensions after it.
                            provider.get()
                                .streamerProfileManager
                                .let { StreamerProfileNavigatorExtension(StreamerProfileNavigator(it)) }
                        }
                        .addExtensionLazy(SnsMiniProfileNavigatorExtension.Descriptor) {
                            provider.get()
                                .miniProfileManager
                                .let { MiniProfileNavigatorExtension(MiniProfileNavigator(it)) }
                        }
                        .addExtensionLazy(SnsLiveFeedNavigatorExtension.Descriptor) {
                            // run only pulls out appSpecifics, and the LiveFeedNavigator is built
                            // from that alone.
                            provider.get().run {
                                appSpecifics
                            }.let {
                                LiveFeedNavigatorExtension(LiveFeedNavigator(it))
                            }
                        }
                        .build()
                }
            }
        }
    }
}
