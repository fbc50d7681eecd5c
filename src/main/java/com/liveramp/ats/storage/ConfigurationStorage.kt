/*
 * Persists a Configuration as JSON in an app-private file and reads it back. Both directions run
 * on the IO dispatcher, so suspending callers don't block their own thread. storeConfiguration
 * encodes with the default Json and overwrites the file. getConfiguration decodes with unknown
 * keys ignored and returns null on any failure, including a first run before anything was stored.
 * Two helpers delete a file or a folder by path and do nothing when given null.
 */
package com.liveramp.ats.storage

import android.content.Context
import com.liveramp.ats.model.Configuration
import com.liveramp.ats.util.logE
import com.liveramp.ats.util.logI
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A class for storing configuration in local storage.
 */
open class ConfigurationStorage(val context: Context) {
    /**
     * Retrieve stored / downloaded configuration.
     */
    open suspend fun getConfiguration(): Configuration? {
        return withContext(Dispatchers.IO) {
            var inputStream: FileInputStream? = null
            var streamReader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            var res: Configuration? = null

            try {
                inputStream = context.openFileInput(
                    "ats_on_device_selmemex.json"
                )
                streamReader = InputStreamReader(inputStream)
                bufferedReader = BufferedReader(streamReader)
                val stringBuilder = StringBuilder()
                // Only the first line is read, which is enough because the default Json encoder
                // emits no line breaks. An empty file yields null here, so the !! throws, the
                // generic handler catches it, and the method returns null.
                val json: String? = bufferedReader.readLine()
                for (c: Char in json!!) {
                    stringBuilder.append(c)
                }
                // ignoreUnknownKeys lets a stored file with extra fields still decode instead of
                // failing.
                val jsonObject = Json { ignoreUnknownKeys = true }
                res = jsonObject.decodeFromString<Configuration>(
                    stringBuilder.toString()
                )
            } catch (_: FileNotFoundException) {
                // FileNotFoundException is a subclass of IOException, so this handler must stay
                // first to keep the missing-file case apart from real read errors.
                logI(this, "Configuration file not found because" +
                        " SDK is started for the first time.")
            } catch (_: IOException) {
                logE(this, "Error reading stored configuration.")
            } catch (_: Exception) {
                logE(this, "Configuration reading failed.")
            } finally {
                inputStream?.close()
                streamReader?.close()
                bufferedReader?.close()
            }
            res
        }
    }

    /**
     * Save the configuration as a JSON file.
     */
    suspend fun storeConfiguration(configuration: Configuration) {
        return withContext(Dispatchers.IO) {
            var outputStream: FileOutputStream? = null
            try {
                val json = Json.encodeToString(configuration)
                val data = json.toByteArray()
                // MODE_PRIVATE truncates an existing file, so each store fully replaces the
                // previous configuration.
                outputStream = context.openFileOutput(
                    "ats_on_device_selmemex.json",
                    Context.MODE_PRIVATE
                )
                outputStream.write(data)
                logI(this, "Configuration stored successfully.")
            } catch (_: Exception) {
                logE(this, "Configuration saving failed.")
            } finally {
                outputStream?.close()
            }
        }
    }

    /**
     * Delete a file at provided [filePath].
     */
    fun deleteFile(filePath: String?) {
        filePath?.let {
            // The Boolean result of delete is ignored, so a missing or undeletable file goes
            // unreported.
            File(it).delete()
        }
    }

    /**
     * Delete an entire folder at provided [folderPath].
     */
    fun deleteFolder(folderPath: String?) {
        folderPath?.let {
            // deleteRecursively can remove part of the tree before failing, and its result is
            // ignored as well.
            File(it).deleteRecursively()
        }
    }
}
