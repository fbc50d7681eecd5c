/*
 * Converts UploaderConfig to and from JSON using a Gson instance built with default settings.
 */
package sns.media.uploader.work

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import sns.media.uploader.UploaderConfig

internal class UploadConfigSerializer {

    private val gson: Gson = GsonBuilder().create()

    /**
     * Gson throws JsonSyntaxException when the text is malformed JSON.
     */
    fun deserialize(serialized: String): UploaderConfig = gson.fromJson(serialized, UploaderConfig::class.java)

    fun serializeConfig(config: UploaderConfig): String =
        gson.toJson(config)

    companion object {
        @JvmStatic
        fun create(): UploadConfigSerializer = UploadConfigSerializer()
    }
}
