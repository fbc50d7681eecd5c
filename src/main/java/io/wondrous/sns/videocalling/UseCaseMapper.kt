package io.wondrous.sns.videocalling

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.VideoCallingConfig

/**
 * Picks the encrypted use case when the config enables encryption, the legacy one otherwise.
 */
class UseCaseMapper(
    private val encryptVideoCallUseCase: EncryptVideoCallUseCase,
    private val legacyVideoCallUseCase: LegacyVideoCallUseCase,
) : Function<VideoCallingConfig, VideoCallUseCase> {

    override fun apply(config: VideoCallingConfig): VideoCallUseCase =
        if (config.enableEncryption) encryptVideoCallUseCase else legacyVideoCallUseCase
}
