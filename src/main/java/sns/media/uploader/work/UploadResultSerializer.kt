/*
 * Abstracts converting an UploadResult to and from a string, where createDefault supplies a
 * GsonSerializer.
 */
package sns.media.uploader.work

import kotlin.jvm.JvmStatic

internal interface UploadResultSerializer {

    companion object {

        @JvmStatic
        fun createDefault(): UploadResultSerializer {
            return GsonSerializer()
        }
    }

    fun serialize(uploadResult: UploadResult): String

    fun deserialize(serialized: String): UploadResult
}
