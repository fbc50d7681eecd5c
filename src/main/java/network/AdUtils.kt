/*
 * Helpers for ad networking and parsing, gathered as static members of a companion object.
 * openConnection builds a request URL from an HttpRequest's URL and parameters and returns an
 * unconnected, instrumented connection; readResponseBody turns an HTTPS connection's body into
 * text. parseVastAd and parseNavigationDecision map JSON into VAST model objects and navigation
 * decisions. The remaining members are standalone argument, state and list checks plus intent
 * launching. The only shared mutable state is pagingHolder, and no method here touches it, so the
 * helpers need no particular call order.
 */
package network

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.paging.c0_2

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.draratix.android.sdk.utility.DraraTixLog

import dagger.MembersInjector

import app.ads.AdSession
import ads.CopiedList
import ads.DelegatingList

import decision.NavigationAllowed
import decision.NavigationBlocked
import decision.NavigationRedirected
import decision.OpenOutsideApplication

import navigation.NavigationDecision

import utils.WebUtils

import java.io.IOException
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.util.AbstractList
import java.util.Collections
import java.util.zip.GZIPInputStream

import javax.net.ssl.HttpsURLConnection

import org.json.JSONException
import org.json.JSONObject

import request.HttpRequest

import vast.AdVerification
import vast.Impression
import vast.JavaScriptResource
import vast.Linear
import vast.MediaFile
import vast.Tracking
import vast.VastAd
import vast.VideoClick
import vast.ViewableImpression

/**
 * Utility functions for network connections, ad response parsing and argument checks.
 */
abstract class AdUtils : MembersInjector<Any> {

    companion object {

        /**
         * This field is mutable, nullable and process-wide, and is exposed to Java as a plain
         * field with no synchronization.
         */
        @JvmField
        var pagingHolder: c0_2? = null

        /**
         * Creates a [DelegatingList] around an empty list.
         */
        @JvmStatic
        fun createEmptyList(): DelegatingList {
            return DelegatingList(Collections.emptyList())
        }

        /**
         * Parses the navigation decision JSON; anything unknown or malformed is treated as allowed.
         */
        @JvmStatic
        fun parseNavigationDecision(json: String?): NavigationDecision {
            // Any JSONException, from bad syntax or the missing "decision" key that getString
            // rejects, falls through to NavigationAllowed; other exception types propagate.
            return try {
                val jsonObject = JSONObject(json)
                val decision = jsonObject.getString("decision")
                val url = WebUtils.optStringOrNull("url", jsonObject)
                // The match is exact and case-sensitive; for example
                // {"decision":"NAVIGATION_REDIRECTED"} with no url yields NavigationAllowed, and
                // "navigation_blocked" also yields NavigationAllowed.
                when (decision) {
                    "NAVIGATION_BLOCKED" -> NavigationBlocked
                    "NAVIGATION_REDIRECTED" -> if (url != null) NavigationRedirected(url) else NavigationAllowed
                    "OPEN_OUTSIDE_APPLICATION" -> OpenOutsideApplication
                    else -> NavigationAllowed
                }
            } catch (e: JSONException) {
                NavigationAllowed
            }
        }

        @JvmStatic
        fun concat(first: String?, second: String?): String? =
                kotlin.collections.a_2.m(first, second)

        /**
         * Reads the response body of the connection, unzipping it when it is gzip-encoded.
         *
         * @return the response body as text.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readResponseBody(connection: HttpsURLConnection): String? {
            // The Content-Encoding header must equal "gzip" exactly; a missing header is null,
            // fails the check and is read as plain text.
            if ("gzip" == connection.contentEncoding) {
                return WebUtils.readStreamQuietly(GZIPInputStream(connection.inputStream))
            }
            return WebUtils.readStreamQuietly(connection.inputStream)
        }

        @JvmStatic
        fun newStringBuilder(message: String?): StringBuilder = android.support.v4.media.g.t(message)

        /**
         * Opens a connection for the given [HttpRequest], adding its query parameters to the URL if any.
         *
         * @return the opened connection with the request's timeouts applied.
         */
        @JvmStatic
        @Throws(io.adjoe.protection.core.j_2::class, IOException::class)
        fun openConnection(request: HttpRequest): URLConnection {
            // The cast throws ClassCastException if the URL isn't a String; the prefix test
            // accepts both http and https schemes.
            if (!(request.url as String).startsWith("http")) {
                val message = "There is no HOST for the provided url: " + (request.url as String)
                throw io.adjoe.protection.core.j_2(message)
            }
            val builder = StringBuilder()
            builder.append(request.url as String)
            // Values must be Strings or the cast fails, and keys are written with toString and not
            // encoded. For example {"q":"a b","n":"1"} appends ?q=a+b&n=1, in the map's iteration
            // order.
            val params = request.params as Map<*, *>?
            if (params != null && params.isNotEmpty()) {
                var i = 0
                for (entry in params.entries) {
                    try {
                        // i counts the pairs already appended, so only the first pair gets "?" and
                        // each later pair gets "&".
                        if (i == 0) {
                            builder.append("?")
                        } else {
                            builder.append("&")
                        }
                        builder.append(String.format("%s=%s", entry.key,
                                URLEncoder.encode(entry.value as String, "UTF-8")))
                        i++
                    } catch (e: UnsupportedEncodingException) {
                    }
                }
            }
            // The connection is wrapped for Firebase Performance monitoring but not yet connected,
            // so the timeouts below still take effect.
            val connection = FirebasePerfUrlConnection.instrument(URL(builder.toString()).openConnection()) as URLConnection
            connection.connectTimeout = request.connectTimeout
            connection.readTimeout = request.readTimeout
            connection.doInput = true
            connection.useCaches = true
            return connection
        }

        /**
         * Returns a copy of the list that must not contain null elements; lists that are already
         * copies or the shared empty list are returned as they are.
         */
        @JvmStatic
        fun copyOfList(name: String?, list: AbstractList<*>?): List<*> {
            // A null list throws with the message "<name> == null"; name itself must then be
            // non-null or name!! throws first.
            if (list == null) {
                throw NullPointerException(name!! + " == null")
            }
            var result: List<*> = list
            // A DelegatingList is unwrapped so that it is judged by the list it wraps, which lets
            // a wrapper from createEmptyList pass through unchanged.
            if (list is DelegatingList) {
                result = list.delegate
            }
            // This is an identity check against the shared empty list, so an empty ArrayList is
            // still wrapped; an existing CopiedList is returned as is without a null check.
            if (result !== Collections.emptyList<Any>() && result !is CopiedList) {
                val copy = CopiedList(result)
                // The null check runs on the new CopiedList, and any null element throws
                // "<name>.contains(null)".
                if (copy.contains(null)) {
                    throw IllegalArgumentException(name!! + ".contains(null)")
                }
                return copy
            }
            return result
        }

        /**
         * Parses the JSON ad response and returns the [VastAd] data for the ad.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseVastAd(jsonObject: JSONObject): VastAd {
            // Only "Ad" is mandatory, since getJSONObject throws JSONException when it is missing;
            // every other section is read with opt calls and may be absent.
            val ad = jsonObject.getJSONObject("Ad")

            val impressionJsonArray = ad.optJSONArray("Impressions")
            val impressionList = mutableListOf<Impression>()
            // A missing array gives -1, so the range 0..-1 is empty and the !! below is never
            // reached; an array of 3 items gives 0..2.
            val lastImpression = impressionJsonArray?.run { (length() - 1) } ?: -1
            for (index in 0..lastImpression) {
                val impressionObject = impressionJsonArray!!.getJSONObject(index)
                // The impression "value" is required through getString, unlike the other fields
                // here, whose opt readers default to 0, "" or false.
                impressionList.add(Impression(impressionObject.getString("value")))
            }

            val linear: Linear
            // opt followed by a cast means a "Linear" that is present but not an object throws
            // ClassCastException rather than JSONException.
            val linearJsonObject = ad.opt("Linear") as JSONObject?
            if (linearJsonObject != null) {
                val duration = linearJsonObject.optLong("Duration")
                // Missing Duration or skipoffset values become 0 through optLong.
                val actualSkipOffset = linearJsonObject.optLong("skipoffset")

                val mediaFileJsonObject = linearJsonObject.opt("MediaFile") as JSONObject?
                val mediaFile = if (mediaFileJsonObject != null) {
                    val value = mediaFileJsonObject.optString("value")
                    val type = mediaFileJsonObject.optString("type")
                    mediaFileJsonObject.optLong("width")
                    mediaFileJsonObject.optLong("height")
                    MediaFile(value, type)
                } else {
                    MediaFile()
                }

                val trackingsJsonArray = linearJsonObject.optJSONArray("Trackings")
                val trackings = mutableListOf<Tracking>()
                val lastTracking = trackingsJsonArray?.run { (length() - 1) } ?: -1
                for (index in 0..lastTracking) {
                    val trackingJsonObject = trackingsJsonArray!!.getJSONObject(index)
                    trackings.add(Tracking(trackingJsonObject.optLong("offset"), trackingJsonObject.optString("value"), trackingJsonObject.optString("event")))
                }

                val clicksJsonArray = linearJsonObject.optJSONArray("VideoClicks")
                val videoClicks = mutableListOf<VideoClick>()
                val lastClick = clicksJsonArray?.run { (length() - 1) } ?: -1
                for (index in 0..lastClick) {
                    val videoClicksJsonObject = clicksJsonArray!!.getJSONObject(index)
                    videoClicks.add(VideoClick(videoClicksJsonObject.optString("name"), videoClicksJsonObject.optString("value")))
                }

                linear = Linear(duration, actualSkipOffset, mediaFile, trackings, videoClicks)
            } else {
                // With no "Linear" section the ad gets a default Linear built with the no-argument
                // constructor.
                linear = Linear()
            }

            val viewableImpressionJsonArray = ad.optJSONArray("ViewableImpression")
            val viewables = mutableListOf<ViewableImpression>()
            val lastViewable = viewableImpressionJsonArray?.run { (length() - 1) } ?: -1
            for (index in 0..lastViewable) {
                val viewableImpressionJsonObject = viewableImpressionJsonArray!!.getJSONObject(index)
                viewables.add(ViewableImpression(viewableImpressionJsonObject.optString("name"), viewableImpressionJsonObject.optString("value")))
            }

            val verificationsJsonArray = ad.optJSONArray("AdVerifications")
            val adVerifications = mutableListOf<AdVerification>()
            val lastVerification = verificationsJsonArray?.run { (length() - 1) } ?: -1
            for (index in 0..lastVerification) {
                val verificationsJsonObject = verificationsJsonArray!!.getJSONObject(index)
                val vendor = verificationsJsonObject.optString("vendor")

                // Each verification parses its own JavaScriptResources and Trackings arrays with
                // inner loops, using the same -1 empty-range pattern as above.
                val resourcesJsonArray = verificationsJsonObject.optJSONArray("JavaScriptResources")
                val resources = mutableListOf<JavaScriptResource>()
                val lastResource = resourcesJsonArray?.run { (length() - 1) } ?: -1
                for (j in 0..lastResource) {
                    val resourceJsonObject = resourcesJsonArray!!.getJSONObject(j)
                    resources.add(JavaScriptResource(resourceJsonObject.optString("value"), resourceJsonObject.optString("apiFramework"), resourceJsonObject.optBoolean("browserOptional")))
                }

                val trackingsJsonArray = verificationsJsonObject.optJSONArray("Trackings")
                val trackings = mutableListOf<Tracking>()
                val lastTracking = trackingsJsonArray?.run { (length() - 1) } ?: -1
                for (k in 0..lastTracking) {
                    val trackingsJsonObj = trackingsJsonArray!!.getJSONObject(k)
                    trackings.add(Tracking(trackingsJsonObj.optLong("offset"), trackingsJsonObj.optString("value"), trackingsJsonObj.optString("event")))
                }

                val parametersJsonObject = verificationsJsonObject.optJSONObject("VerificationParameters")
                // parameters is null when VerificationParameters is absent; otherwise it is
                // whatever optStringOrNull returns for its "value".
                val parameters = if (parametersJsonObject != null) WebUtils.optStringOrNull("value", parametersJsonObject) else null

                adVerifications.add(AdVerification(vendor, resources, trackings, parameters))
            }

            return VastAd(impressionList, linear, viewables, adVerifications)
        }

        /**
         * Checks that the ad session is active.
         * @throws IllegalStateException if ad session has not started or is finished
         */
        @JvmStatic
        fun checkSessionActive(session: AdSession) {
            // started is checked before finished, so a session that is neither started nor
            // finished reports "AdSession is not started".
            if (!session.started) {
                throw IllegalStateException("AdSession is not started")
            }
            if (session.finished) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        /**
         * Prints the stack trace of unchecked exceptions and always throws the exception wrapped
         * in a [RuntimeException].
         */
        @JvmStatic
        fun rethrowUnchecked(e: Exception) {
            if (Error::class.java.isInstance(e)) {
                try {
                    throw Error::class.java.cast(e)
                } catch (e1: Throwable) {
                    e1.printStackTrace()
                }
            }
            // A RuntimeException argument is thrown and caught here only to print its stack trace,
            // then it is still wrapped below. For example, an IllegalStateException prints a trace
            // and becomes the cause, while an IOException is wrapped with no trace.
            if (RuntimeException::class.java.isInstance(e)) {
                try {
                    throw RuntimeException::class.java.cast(e)
                } catch (e1: Throwable) {
                    e1.printStackTrace()
                }
            }
            throw RuntimeException(e)
        }

        @JvmStatic
        fun checkArgumentNotNull(message: String?, value: Any?) {
            // The message may be null, in which case the IllegalArgumentException carries no
            // message.
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun logError(format: String, vararg args: Any?) {
            // String.format throws if the arguments don't fit the format; the result is logged at
            // ERROR priority under a fixed tag.
            val message = String.format(format, *args)
            if (message != null) {
                Log.println(Log.ERROR, "Tapjoy", message)
            }
        }

        /**
         * Takes pairs of (value, field name) and throws listing the names whose value is null.
         */
        @JvmStatic
        fun missingRequiredFields(vararg values: Any?) {
            // Arguments come as (value, name) pairs, so an odd count whose last value is null
            // overruns the array. For example (null,"a",1,"b",null,"c") gives "Required fields not
            // set:\n  a\n  c", and the method throws even when nothing is null.
            val builder = StringBuilder()
            val length = values.size
            var plural = ""
            for (i in 0 until length step 2) {
                if (values[i] == null) {
                    if (builder.length > 0) {
                        plural = "s"
                    }
                    builder.append("\n  ")
                    builder.append(values[i + 1])
                }
            }
            throw IllegalStateException("Required field" + plural + " not set:" + builder)
        }

        /**
         * Starts an activity for the intent URL in a new task.
         *
         * @return false if no activity could handle the intent.
         */
        @JvmStatic
        fun openIntentUrl(context: Context, url: String): Boolean {
            // From API 23 the android-app: scheme is accepted as well as intent:; Intent.parseUri
            // errors are not caught here.
            val uriFlags = if (Build.VERSION.SDK_INT >= 23) Intent.URI_INTENT_SCHEME or Intent.URI_ANDROID_APP_SCHEME else Intent.URI_INTENT_SCHEME
            val intent = Intent.parseUri(url, uriFlags).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Adding BROWSABLE and clearing the component and selector restricts resolution to
            // implicit matching of browsable activities, ignoring any explicit target named in the
            // URL.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            // Only ActivityNotFoundException turns into false; any other failure from
            // startActivity propagates.
            var started = true
            try {
                DraraTixLog.d("Starting Activity for intent $intent")
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                DraraTixLog.d("Unable to start activity for intent $intent")
                started = false
            }
            return started
        }

        @JvmStatic
        fun equalsNullSafe(first: Serializable?, second: Serializable?): Boolean =
                first === second || first != null && first == second
    }
}
