/*
 * Reads a configuration bundled in the app's assets, in place of the base storage, and parses it
 * as JSON on the IO dispatcher. Any read or parse failure is logged and yields null instead of
 * throwing.
 */
package com.liveramp.ats.testmode

import android.content.Context
import com.liveramp.ats.model.Configuration
import com.liveramp.ats.storage.ConfigurationStorage
import com.liveramp.ats.util.logE
import com.liveramp.ats.util.logI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.FileNotFoundException
import java.io.IOException

internal class TestModeConfigurationStorage(context: Context) : ConfigurationStorage(context) {
    override suspend fun getConfiguration(): Configuration? {
        var storedConfiguration: Configuration? = null

        // Asset reading blocks, so it runs on the IO dispatcher, and the result leaves the block
        // through the captured var.
        withContext(Dispatchers.IO) {
            try {
                val configuration: String = context
                    .assets
                    .open("ats_on_device_selmemex.json")
                    .bufferedReader()
                    .use {
                        it.readText()
                    }
                // Unknown keys in the asset are skipped instead of failing the decode. A new Json
                // instance is built on each call.
                val format = Json {
                    ignoreUnknownKeys = true
                }
                storedConfiguration = format.decodeFromString<Configuration>(configuration)
            } catch (e: FileNotFoundException) {
                logI(
                    this,
                    "File reading failed because there's no stored file.",
                )
            } catch (e: IOException) {
                logE(this, "Error reading stored file.")
            } catch (e: Exception) {
                // Any other exception from opening or decoding the asset lands here, including
                // serialization errors from decodeFromString.
                logE(this, "File reading failed.")
            }
        }
        // Stays null whenever any catch branch ran.
        return storedConfiguration
    }
}
