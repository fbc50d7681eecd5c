/*
 * Replaces envelope requests with locally generated random strings, so these two overrides make no
 * network call. Fetching and refreshing both ignore every argument, including the hashed
 * identifiers, retries, legal rule, geolocation and application id. Each call builds a fresh
 * Envelope with the same three field lengths. The randomness comes from the injected string
 * generator, which a caller can replace to get fixed values.
 */
package com.liveramp.ats.testmode

import com.liveramp.ats.ConfigurationProvider
import com.liveramp.ats.communication.RetrofitClient
import com.liveramp.ats.envelopes.EnvelopeNetworkProvider
import com.liveramp.ats.model.Envelope
import com.liveramp.ats.model.Geolocation
import com.liveramp.ats.model.LegalRule
import com.liveramp.ats.util.ConsentTypeProvider
import com.liveramp.ats.util.logD
import com.liveramp.ats.util.StringGenerator

/**
 * Provider responsible for generating random envelopes in Test Mode.
 * @property stringGenerator Generator of the random envelope strings.
 */
internal class TestModeEnvelopeNetworkProvider(
    retrofitClient: RetrofitClient,
    configurationProvider: ConfigurationProvider?,
    consentTypeProvider: ConsentTypeProvider?,
    private val stringGenerator: StringGenerator = StringGenerator(),
) : EnvelopeNetworkProvider(retrofitClient, configurationProvider, consentTypeProvider) {

    /**
     * Returns a randomly generated envelope.
     */
    override suspend fun getEnvelope(
        sha1: String?,
        sha256: String?,
        md5: String?,
        customId: String?,
        retries: Int,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationId: String?
    ): Envelope? {
        // The lengths 258, 119 and 64 set the size of the ats, sk and customer fields, and each
        // call returns a new, unrelated set of values.
        val envelope = Envelope(
            atsEnvelope = stringGenerator.getRandomString(stringSize = 258),
            skEnvelope = stringGenerator.getRandomString(stringSize = 119),
            customerEnvelope = stringGenerator.getRandomString(stringSize = 64)
        )
        logD(this, "Envelope generated: $envelope")
        return envelope
    }

    /**
     * The passed envelope is not reused. A new random one is made, so refreshed values share
     * nothing with the old ones.
     */
    override suspend fun refreshEnvelope(
        envelope: Envelope?,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationId: String?
    ): Envelope? {
        val envelope = Envelope(
            atsEnvelope = stringGenerator.getRandomString(stringSize = 258),
            skEnvelope = stringGenerator.getRandomString(stringSize = 119),
            customerEnvelope = stringGenerator.getRandomString(stringSize = 64)
        )
        logD(this,"Envelope refreshed: $envelope")
        return envelope
    }
}
