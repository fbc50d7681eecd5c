package io.wondrous.sns.broadcast

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import javax.inject.Inject

/**
 * Reports the broadcaster of a broadcast to the server.
 */
class ReportBroadcasterUseCase @Inject constructor(
    configRepository: ConfigRepository,
    private val videoRepository: VideoRepository
) {

    /**
     * Emits the server's answer once the report is sent; a failed report emits nothing.
     */
    fun report(reportData: ReportBroadcastData): Observable<Boolean> =
        videoRepository.reportBroadcaster(reportData.broadcastId, reportData.user)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .onErrorResumeNext(Observable.empty())

    fun reportBroadcaster(reportData: ReportBroadcastData): Observable<Boolean> = report(reportData)
}
