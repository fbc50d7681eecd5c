/*
 * Persists, per upload id, a list of URI strings as a JSON array in a private SharedPreferences
 * file. add overwrites any earlier list for the id, get parses it back and remove deletes it.
 */
package sns.media.uploader.work

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * Class that stores media URIs by upload id.
 */
@Suppress("JoinDeclarationAndAssignment")
class MediaUploadUriStore @Inject constructor(
    private val context: Context,
    private val gson: Gson
) {

    /**
     * Looked up on each access rather than cached.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(MEDIA_UPLOADER_URI_STORE, Context.MODE_PRIVATE)

    /**
     * Keeps the generic List<String> type so Gson can parse the stored array into it.
     */
    private val typeToken = object : TypeToken<List<String>>() {}

    private val defaultValue: List<String>

    init {
        defaultValue = emptyList()
    }

    private fun getStringListPreference(key: String): List<String> {
        val json = prefs.getString(key, null)
        return try {
            // A missing key passes null to fromJson, which yields null and so the empty default;
            // malformed JSON also gives the empty list.
            gson.fromJson<List<String>>(json, typeToken.type) ?: defaultValue
        } catch (e: JsonSyntaxException) {
            defaultValue
        }
    }

    private fun removePreference(key: String) {
        prefs.edit { remove(key) }
    }

    private fun setStringPreference(key: String, value: String) {
        // edit without commit = true applies the change asynchronously, so the write is not
        // confirmed to disk when add returns.
        prefs.edit { putString(key, value) }
    }

    internal fun add(uploadId: String, uris: List<String>): Unit {
        setStringPreference(uploadId, gson.toJson(uris))
    }

    internal fun get(uploadId: String): List<String> {
        return getStringListPreference(uploadId)
    }

    internal fun remove(uploadId: String): Unit {
        removePreference(uploadId)
    }

    private companion object {
        private const val MEDIA_UPLOADER_URI_STORE = "sns_media_uploader_uri_store"
    }
}
