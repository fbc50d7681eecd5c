/*
 * Subclasses the configuration provider only to make its check for a newer configuration always
 * answer no.
 */
package com.liveramp.ats.testmode

import com.liveramp.ats.ConfigurationProvider
import com.liveramp.ats.communication.RetrofitClient
import com.liveramp.ats.persistance.SharedPreferencesStorage
import com.liveramp.ats.storage.ConfigurationStorage

internal class TestModeConfigurationProvider(
    retrofitClient: RetrofitClient,
    configurationStorage: ConfigurationStorage?,
    sharedPrefs: SharedPreferencesStorage?
) : ConfigurationProvider(retrofitClient, configurationStorage, sharedPrefs) {
    /**
     * Returns false on every call without using the network client, storage or preferences passed
     * to the superclass.
     */
    override suspend fun isNewConfigurationAvailable() : Boolean {
        return false
    }
}
