package io.wondrous.sns.profile.source

import io.wondrous.sns.chat.data.SnsSendMessageUseCase
import javax.inject.Provider

/**
 * Bindings of the TMG profile data source component.
 */
object SnsProfileTmgDataSourceModule {

    /**
     * A use case given to the builder wins; otherwise the TMG one is made, only then.
     */
    fun providesSnsSendMessageUseCase(
        useCase: SnsSendMessageUseCase?,
        tmgUseCase: Provider<SnsSendMessageUseCase>
    ): SnsSendMessageUseCase = useCase ?: tmgUseCase.get()
}
