package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.exception.giftorders.battles.TmgBattleRoundExpiredException
import retrofit2.HttpException

/**
 * Turns the http errors of a gift order into the gift order exceptions by their status code; a
 * locked account's error body, read with [gson], names the locked user. Any other error passes
 * through as it is.
 */
class TmgErrorConverter(private val gson: Gson) {

    fun <T> resumeSingle(): Function<Throwable, SingleSource<T>> = Function { Single.error(convert(it)) }

    fun convert(error: Throwable): Throwable {
        if (error !is HttpException) {
            return error
        }
        return when (error.code()) {
            BAD_REQUEST, NOT_FOUND -> TmgInvalidGiftException()
            PAYMENT_REQUIRED -> TmgInsufficientBalanceException()
            GONE -> TmgBattleRoundExpiredException()
            LOCKED -> accountLocked(error)
            TOO_MANY_REQUESTS -> TmgLimitExceededException()
            SERVICE_UNAVAILABLE -> TmgServiceUnavailableException()
            else -> error
        }
    }

    private fun accountLocked(error: HttpException): TmgAccountLockedException {
        val body = error.response()?.errorBody()?.string()
        return try {
            TmgAccountLockedException(body?.let { gson.fromJson(it, LockedAccountBody::class.java) }?.userId)
        } catch (e: RuntimeException) {
            TmgAccountLockedException(null)
        }
    }

    /**
     * The error body of a locked account.
     */
    private data class LockedAccountBody(
        @SerializedName("userId") val userId: String?
    )

    private companion object {
        const val BAD_REQUEST = 400
        const val PAYMENT_REQUIRED = 402
        const val NOT_FOUND = 404
        const val GONE = 410
        const val LOCKED = 423
        const val TOO_MANY_REQUESTS = 429
        const val SERVICE_UNAVAILABLE = 503
    }
}
