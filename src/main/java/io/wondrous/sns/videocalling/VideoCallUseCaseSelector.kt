package io.wondrous.sns.videocalling

import io.reactivex.Single
import io.wondrous.sns.data.ConfigRepository
import javax.inject.Inject

/**
 * Only the first distinct config value is used. An empty stream or an error yields the legacy use
 * case.
 */
class VideoCallUseCaseSelector @Inject constructor(
    legacyVideoCallUseCase: LegacyVideoCallUseCase,
    encryptVideoCallUseCase: EncryptVideoCallUseCase,
    configRepository: ConfigRepository,
) {

    // Picks the use case from the first video calling config, falling back to the legacy one. The
    // pick is handed on from another io thread: taking the first value disposes the config's
    // thread, which may interrupt what a subscriber still runs there.
    val useCase: Single<VideoCallUseCase> = configRepository
        .videoCallingConfig
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .distinctUntilChanged()
        .replay(1)
        .refCount()
        .map(UseCaseMapper(encryptVideoCallUseCase, legacyVideoCallUseCase))
        .onErrorReturnItem(legacyVideoCallUseCase)
        .first(legacyVideoCallUseCase)
        .observeOn(io.reactivex.schedulers.Schedulers.io())

}
