package com.obbevio.api.v1.retrofit2

import retrofit2.HttpException

/**
 * The url of the request that failed, or null when the response is gone.
 */
fun HttpException.requestUrl(): String? = response()?.raw()?.request?.url?.toString()

/**
 * The error body as text, or null when there is none or it can't be read.
 */
fun HttpException.errorBodyAsString(): String? = try {
    response()?.errorBody()?.string()
} catch (e: Exception) {
    null
}
