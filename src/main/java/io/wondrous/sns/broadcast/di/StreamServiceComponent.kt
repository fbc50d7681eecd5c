package io.wondrous.sns.broadcast.di

import dagger.BindsInstance
import dagger.Component
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory

/**
 * Gives the live library the factory of its streaming service providers: the one the host app
 * supplies, else the default.
 */
@Component(modules = [StreamServiceModule::class])
interface StreamServiceComponent {

    fun streamingServiceProviderFactory(): StreamingServiceProviderFactory

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun isDebugging(isDebugging: Boolean?): Builder

        @BindsInstance
        fun serviceProviderFactory(factory: StreamingServiceProviderFactory?): Builder

        fun build(): StreamServiceComponent
    }
}
