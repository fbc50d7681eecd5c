/*
 * Sends a MessageParams as a Completable; the companion holds a shared extras key and a stub
 * implementation.
 */
package io.wondrous.sns.chat.data

import io.reactivex.Completable

interface SnsSendMessageUseCase {
    fun sendMessage(params: MessageParams): Completable

    companion object {
        const val EXTRA_LOCATION_KEY = "clientSourceLocation"

        /**
         * A stub whose returned Completable always fails with NotImplementedError.
         */
        val notImplemented = object : SnsSendMessageUseCase {
            override fun sendMessage(params: MessageParams): Completable {
                return Completable.error(NotImplementedError())
            }
        }
    }
}
