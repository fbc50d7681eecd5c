/*
 * Turns profile params into a stream of params updates. With a broadcast id, it loads the
 * broadcast through the model's video repository and wraps each result via ParamsUpdateFromVideo.
 * Without one, it emits a single update with a null video.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource

import io.reactivex.schedulers.Schedulers

internal class ParamsUpdatesMapper(private val model: MiniProfileViewModel)
    : Function1<MiniProfileViewModel.ProfileParams, ObservableSource<MiniProfileViewModel.ParamsUpdate>> by ({ params ->
        val broadcastId = params.broadcastId
        if (broadcastId != null) {
            model.videoRepository.getBroadcastFromDiskOrApi(broadcastId)
                    .R()
                    .subscribeOn(Schedulers.SCHEDULER)
                    .map(ParamsUpdateFromVideo(params))
        } else {
            // without a broadcast id there is no video to look up
            Observable.just(MiniProfileViewModel.ParamsUpdate(params.userId, null))
        }
    })
