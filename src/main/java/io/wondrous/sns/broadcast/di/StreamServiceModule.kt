package io.wondrous.sns.broadcast.di

import dagger.Module
import dagger.Provides
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import javax.inject.Named
import javax.inject.Provider

@Module
object StreamServiceModule {

    /** No flag given means not debugging. */
    @Provides
    @Named("debugging")
    @JvmStatic
    fun isDebugging(debugging: Boolean?): Boolean = debugging ?: false

    @Provides
    @Named("default")
    @JvmStatic
    fun providesDefaultStreamingServiceFactory(@Named("debugging") debugging: Boolean): StreamingServiceProviderFactory =
        StreamingServiceProviderFactory(debugging)

    /** The host's factory when it gave one, else the default (built only then). */
    @Provides
    @JvmStatic
    fun providesStreamingServiceFactory(
        factory: StreamingServiceProviderFactory?,
        @Named("default") defaultFactory: Provider<StreamingServiceProviderFactory>
    ): StreamingServiceProviderFactory = factory ?: defaultFactory.get()
}
