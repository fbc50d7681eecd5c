/*
 * Dagger component that builds a push event tracker and a push token registry as singletons. It
 * builds them from an app name, a TmgApiLibrary and a DeviceIdSource bound through its builder.
 * Dagger's build throws if any of these bound instances is left unset.
 */
package io.wondrous.sns.push.tmg.di

import dagger.BindsInstance
import dagger.Component
import io.wondrous.sns.api.tmg.TmgApiLibrary
import io.wondrous.sns.push.token.DeviceIdSource
import io.wondrous.sns.push.token.SnsPushTokenRegistry
import io.wondrous.sns.push.tracking.SnsPushEventTracker
import javax.inject.Named
import javax.inject.Singleton

@Singleton
@Component
internal interface TmgPushDataComponent {
    fun events(): SnsPushEventTracker

    fun tokenRegistry(): SnsPushTokenRegistry

    @Component.Builder
    abstract class Builder {
        @BindsInstance
        abstract fun appName(@Named("push-proxy-app-name") appName: String): Builder

        @BindsInstance
        abstract fun tmgApi(api: TmgApiLibrary): Builder

        @BindsInstance
        abstract fun deviceIdSource(source: DeviceIdSource): Builder

        /**
         * Wraps the string with DeviceIdSource.from and binds the result as the device id source,
         * so whichever of the two setters is called last wins.
         */
        fun deviceId(deviceId: String) = deviceIdSource(DeviceIdSource.from(deviceId))

        abstract fun build(): TmgPushDataComponent
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return DaggerTmgPushDataComponent.builder()
        }
    }
}
