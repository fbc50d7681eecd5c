package url

import android.net.Uri

/**
 * Adds query parameters to a url.
 */
class UrlBuilder private constructor(private val builder: Uri.Builder) {

    /**
     * Appends [value] as the query parameter [key].
     */
    fun put(value: String?, key: String): UrlBuilder = apply {
        builder.appendQueryParameter(key, value)
    }

    fun build(): Uri = builder.build()

    companion object {

        @JvmStatic
        fun from(url: String): UrlBuilder = UrlBuilder(Uri.parse(url).buildUpon())
    }
}
