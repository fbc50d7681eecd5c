/*
 * Redeems a code by posting a TmgClaimCodeRequest as JSON; the answer lists the awarded products
 * and the new balances.
 */
package io.wondrous.sns.api.tmg.claimcode

import io.reactivex.Single
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeRequest
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TmgClaimCodeApi {

    @POST("claim-codes/claim")
    fun claimCode(@Body request: TmgClaimCodeRequest): Single<TmgClaimCodeResponse>
}
