package com.selmemex.ats.testmode

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.persistance.SharedPreferencesStorage
import com.selmemex.ats.storage.ConfigurationStorage

internal class TestModeConfigurationProvider(
    retrofitClient: RetrofitClient,
    configurationStorage: ConfigurationStorage?,
    sharedPrefs: SharedPreferencesStorage?
) : ConfigurationProvider(retrofitClient, configurationStorage, sharedPrefs) {
    /**
     * Always false, so callers asking about a refresh never see a newer configuration than the one
     * they already have.
     */
    override suspend fun isNewConfigurationAvailable() : Boolean {
        return false
    }
}
