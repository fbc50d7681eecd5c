/*
 * Represents the outcome of one upload as a sealed hierarchy that round-trips through JSON
 * strings. Gson tells the subtypes apart by a "t" discriminator field, which
 * createTypeAdapterFactory sets up. toGson and parse both go through one shared serializer from
 * UploadResultSerializer.createDefault(). The upload's index is mutable state that withIndex
 * writes on the same instance.
 */
package sns.media.uploader.work

import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.meetme.gson.adapters.runtime.RuntimeTypeAdapterFactory

/**
 * uploadIndex stays Int.MAX_VALUE until withIndex assigns it, and being a var it changes on every
 * holder of this instance.
 */
internal sealed class UploadResult(@SerializedName("idx") internal var uploadIndex: Int = Int.MAX_VALUE) {

    open class Error(
        @SerializedName("r")
        open val reason: String,
        @SerializedName("uii") val uploadItemId: String? = null
    ) : UploadResult()

    data class Success(
        @SerializedName("uii") val uploadItemId: String,
        @SerializedName("mi") val mediaId: String,
        @SerializedName("url") val url: String?
    ) : UploadResult()

    /**
     * AlreadyExists and Security add no fields of their own, so after serialization only their
     * discriminator value separates them from a plain Error.
     */
    class AlreadyExists(uploadItemId: String?, reason: String) : Error(reason, uploadItemId)

    class Security(uploadItemId: String?, reason: String) : Error(reason, uploadItemId)

    class SizeExceeded(
        uploadItemId: String?,
        reason: String,
        @SerializedName("lb") val limitBytes: Long
    ) : Error(reason, uploadItemId)

    data class Cancelled(@SerializedName("uii") val uploadItemId: String) : UploadResult()

    companion object {
        /**
         * One serializer, built once with the companion, serves both parse and toGson.
         */
        private val deserializer = UploadResultSerializer.createDefault()

        @JvmStatic
        internal fun createTypeAdapterFactory(): TypeAdapterFactory {
            return RuntimeTypeAdapterFactory(UploadResult::class.java, "t", false).apply {
                registerSubtype(Success::class.java, "s")
                registerSubtype(Cancelled::class.java, "c")
                registerSubtype(SizeExceeded::class.java, "ese")
                registerSubtype(AlreadyExists::class.java, "eae")
                registerSubtype(Security::class.java, "es")
                registerSubtype(Error::class.java, "e")
            }
        }

        /**
         * Any exception during deserialization, such as malformed JSON, yields null instead of
         * propagating.
         */
        fun parse(result: String): UploadResult? {
            return try {
                deserializer.deserialize(result)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun toGson(): String {
        return deserializer.serialize(this)
    }

    /**
     * Mutates this object in place and returns it for chaining, so calling it with no argument
     * resets the index to Int.MAX_VALUE.
     */
    internal fun withIndex(index: Int = Int.MAX_VALUE): UploadResult {
        uploadIndex = index
        return this
    }
}
