package com.selvetor.config.di

import com.selvetor.config.ConfigService
import com.selvetor.config.TmgConfigLibrary
import dagger.BindsInstance
import dagger.Component
import io.wondrous.sns.api.tmg.config.TmgConfigApi
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Named
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [TmgConfigApi::class],
    modules = [TmgConfigModule::class]
)
internal abstract class TmgConfigComponent : TmgConfigLibrary {

    @Component.Builder
    interface Builder {

        /**
         * Unlike logger and filter, the API is a component dependency, so its provision methods
         * are used instead of binding the instance itself.
         */
        fun configApi(configApi: TmgConfigApi): Builder

        @BindsInstance
        fun logger(logger: SnsLogger): Builder

        @BindsInstance
        fun filter(@Named("filter") filter: String): Builder

        fun build(): TmgConfigComponent
    }

    abstract override fun service(): ConfigService

    companion object {

        /**
         * Not JvmStatic: the generated DaggerTmgConfigComponent declares its own static builder(),
         * which a final static of this class would clash with. Java callers use
         * TmgConfigComponent.Companion.builder().
         */
        fun builder(): Builder = DaggerTmgConfigComponent.builder()
    }
}
