/*
 * Downloads a URL's body as a string through a Single, timing the blocking call with Firebase
 * performance monitoring. I/O failures and non-success codes become IOException errors, and a 404
 * becomes NotFoundException.
 */
@file:JvmName("OkHttps")

package com.meetme.util.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Single
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

fun OkHttpClient.loadFromUrl(url: String): Single<String> = Single.create { emitter ->
  val call = newCall(
    Request.Builder()
      .url(url)
      .build()
  )

  // Disposing the Single cancels the call, so a blocked execute fails.
  emitter.setCancellable { call.cancel() }

  val response = try {
    FirebasePerfOkHttpClient.execute(call)
  } catch (e: IOException) {
    // After disposal the failure is dropped instead of being reported.
    if (!emitter.isDisposed) {
      emitter.onError(IOException("Failed to download $url", e))
    }
    return@create
  }
  // Reading the body can also throw IOException. use closes the response on every branch.
  try {
    response.use {
      when {
        it.isSuccessful -> {
          it.body?.string()?.let { body ->
            emitter.onSuccess(body)
          } ?: emitter.onError(
            NullPointerException("Body is null")
          )
        }
        it.code == 404 -> emitter.onError(
          NotFoundException()
        )
        else -> emitter.onError(
          IOException("Failed to download ${it.code} $url")
        )
      }
    }
  } catch (e: IOException) {
    if (!emitter.isDisposed) {
      emitter.onError(IOException("Failed to download $url", e))
    }
  }
}
