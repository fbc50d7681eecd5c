/*
 * Converts an UploadResult to JSON and back with one Gson instance. That instance registers a
 * Kotlin-aware adapter factory and UploadResult's own factory, so serialize and deserialize use
 * the same mapping.
 */
package sns.media.uploader.work

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.meetme.gson.adapters.kotlin.KotlinTypeAdapterFactory

internal class GsonSerializer : UploadResultSerializer {

    private val gson: Gson = GsonBuilder()
            .registerTypeAdapterFactory(KotlinTypeAdapterFactory())
            .registerTypeAdapterFactory(UploadResult.createTypeAdapterFactory())
            .create()

    /**
     * Reads the JSON as UploadResult::class.java, so the registered UploadResult factory handles
     * the conversion.
     */
    override fun deserialize(serialized: String): UploadResult = gson.fromJson(serialized, UploadResult::class.java)

    override fun serialize(uploadResult: UploadResult): String = gson.toJson(uploadResult, UploadResult::class.java)
}
