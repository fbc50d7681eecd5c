package io.wondrous.sns.miniprofile

import io.reactivex.z_2
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData

class ReportBroadcasterMapper(private val reportBroadcasterUseCase: ReportBroadcasterUseCase) : Function1<ReportBroadcastData, z_2> {

    /**
     * Delegates each report straight to the use case; no state is kept here.
     */
    override fun invoke(reportData: ReportBroadcastData): z_2 =
        reportBroadcasterUseCase.report(reportData)
}
