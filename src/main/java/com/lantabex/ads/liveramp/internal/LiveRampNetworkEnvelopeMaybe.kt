/*
 * Fetches a LiveRamp ATS envelope when subscribed, identifying the user by the SHA-256 hex digest
 * of the email, and emits the given networks paired with that envelope.
 */
package com.lantabex.ads.liveramp.internal

import com.liveramp.ats.LRAtsManager
import com.liveramp.ats.model.LREmailIdentifier
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.liveramp.LiveRampAts
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.security.MessageDigest

class LiveRampNetworkEnvelopeMaybe(
    private val networks: List<LiveRampAts.Network>,
    private val email: String
) : ObservableOnSubscribe<Pair<List<LiveRampAts.Network>, String?>> {
    /**
     * Digests the UTF-8 bytes and appends each byte as two lowercase hex digits, so SHA-256 yields
     * a 64-character string.
     */
    private fun hashString(input: String, algorithm: String): String {
        return MessageDigest.getInstance(algorithm).digest(input.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })
    }

    private fun sha256(input: String) = hashString(input, "SHA-256")

    override fun subscribe(emitter: ObservableEmitter<Pair<List<LiveRampAts.Network>, String?>>) {
        LRAtsManager.getEnvelope(
            LREmailIdentifier(
                null,
                sha256(email),
                null
            )
        ) { result, e ->
            AdsLogging.logd(
                "Email: $email\n" +
                        "SHA256: ${sha256(email)}\n" +
                        "Envelope: $result\n" +
                        "Error: $e", "SelmemexAts"
            )
            // Emits at most one item and never completes; a missing result or envelope becomes an
            // error carrying the callback's exception text.
            val envelope = result?.envelope
            if (envelope != null) {
                emitter.onNext(Pair(networks, envelope))
            } else {
                emitter.onError(Throwable("Envelope error: $e"))
            }
        }
    }
}
