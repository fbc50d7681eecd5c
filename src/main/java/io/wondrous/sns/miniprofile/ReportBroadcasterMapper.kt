/*
 * Turns report data into the observable source returned by the report broadcaster use case, a
 * shape that fits a flatMap step.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

class ReportBroadcasterMapper(private val reportBroadcasterUseCase: ReportBroadcasterUseCase) : Function1<ReportBroadcastData, ObservableSource<*>> {

    /**
     * Each call passes the data straight to the use case, and a result with any element type is
     * accepted.
     */
    override fun invoke(reportData: ReportBroadcastData): ObservableSource<*> =
        reportBroadcasterUseCase.report(reportData)
}
