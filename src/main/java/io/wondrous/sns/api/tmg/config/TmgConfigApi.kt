package io.wondrous.sns.api.tmg.config

import io.reactivex.Single
import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo
import io.wondrous.sns.api.tmg.config.request.TmgExperimentAssignmentRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgConfigApi {

    @POST("config/experiments/{experimentName}/assignment")
    fun recordExperimentAssignment(
        @Path("experimentName") experimentName: String,
        @Body request: TmgExperimentAssignmentRequest
    ): Single<TmgExperimentInfo>
}
