/*
 * Claims a code by name and converts the response using the assets base URL from the live config.
 * HTTP failures with known status codes are mapped to domain exceptions; every other error passes
 * through unchanged.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeRequest
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeResponse
import io.wondrous.sns.data.config.ClaimCodeConfig
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.claimcode.ClaimCodeNoLongerAvailableException
import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
internal class TmgClaimCodeRepository @Inject constructor(
    private val tmgConverter: TmgConverter,
    private val claimCodeApi: TmgClaimCodeApi,
    configRepository: ConfigRepository
) : ClaimCodeRepository {

    /**
     * Takes only the first live config; the Single errors if that stream completes without
     * emitting.
     */
    private val claimCodeConfig: Single<ClaimCodeConfig> = configRepository
        .liveConfig
        .map { it.claimCodeConfig }
        .firstOrError()

    /**
     * The API call and the config Single must both succeed before conversion runs; an error from
     * either one goes through mapClaimCodeError.
     */
    override fun claimCode(codeName: String): Observable<ClaimCodeInfo> = claimCodeApi
        .claimCode(TmgClaimCodeRequest(codeName))
        .zipWith(
            claimCodeConfig,
            BiFunction { claimCode: TmgClaimCodeResponse, config: ClaimCodeConfig ->
                tmgConverter.convertClaimCode(claimCode, config.assetsBaseUrl)
            }
        )
        .onErrorResumeNext { Single.error<ClaimCodeInfo>(mapClaimCodeError(it)) }
        .toObservable()

    /**
     * Maps by status code. For example, 410 and 429 both become
     * ClaimCodeNoLongerAvailableException, 404 becomes ApiNotFoundException, and a 500 or a
     * non-HTTP error is returned as is.
     */
    private fun mapClaimCodeError(throwable: Throwable): Throwable =
        when (throwable) {
            is HttpException -> when (throwable.code()) {
                NOT_FOUND -> ApiNotFoundException()
                ALREADY_REDEEMED, LIMIT_EXCEED -> ClaimCodeNoLongerAvailableException()
                else -> throwable
            }
            else -> throwable
        }

    companion object {
        private const val NOT_FOUND = 404
        private const val ALREADY_REDEEMED = 410
        private const val LIMIT_EXCEED = 429
    }
}
