/*
 * Reads the user's config together with their experiment assignments, and reports when the client
 * places the user into an experiment's phase and variant.
 */
package io.wondrous.sns.api.tmg.config

import io.reactivex.Single
import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo
import io.wondrous.sns.api.tmg.config.request.TmgExperimentAssignmentRequest
import io.wondrous.sns.api.tmg.config.response.ConfigWithExperiments
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgConfigApi {

    /**
     * The config values for this user, with the experiments the user is assigned to.
     */
    @GET("config")
    fun config(): Single<ConfigWithExperiments>

    /**
     * experimentName fills the path, phaseId and variantId go in the JSON body, and the server
     * returns that experiment's info.
     */
    @POST("config/experiments/{experimentName}/assignment")
    fun recordExperimentAssignment(
        @Path("experimentName") experimentName: String,
        @Body request: TmgExperimentAssignmentRequest
    ): Single<TmgExperimentInfo>
}
