/*
 * Holds top-level helpers for an Android SDK: HTTPS requests, JSON building, reading streams and
 * files, unit and color conversion, view and activity state, and calls into a WebView script
 * bridge. A request goes through openConnection, which builds the URL with encoded query
 * parameters. applyRequestHeaders then copies the headers, and writeRequestBody sends an optional
 * body that may be gzipped. Finally executeRequest or downloadFile reads the response into an
 * HttpResponse, turning any exception into status 702 or 701. enqueueRequest hands the same
 * request to a network-thread executor. The user, device and package JSON writers skip null
 * optional fields, and in places they push and pop the writer's scope stack by hand, so each
 * opened array or object must be closed in reverse order.
 */
package utils

import ads.HexDigits
import ads.Injector
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Surface
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.media.c0_2
import com.google.android.material.datepicker.e0_2
import com.google.firebase.messaging.y_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.draratix.android.R
import com.draratix.android.sdk.utility.DraraTixLog
import core.ActivityTracker
import core.AdvertisingId
import core.AppInfo
import core.AppLifecycle
import app.ads.CloseUtils
import core.DebugConfig
import app.ads.DeviceInfo
import core.Encodings
import core.IdSources
import core.JsRunnable
import core.JsonBuilder
import core.JsonScope
import core.JsonWriter
import core.PackageInfo2
import core.Priority
import core.SessionStopTask
import core.UserData
import errors.ErrorCallback
import errors.ErrorSink
import helpers.Failures
import http.RequestParams
import io.adjoe.core.net.t_2
import logging.ErrorLogger
import network.HttpResponse
import network.JsonConvertible
import network.NetworkCallback
import network.SentryCallback
import network.StickyHeaderCallback
import network.Task
import network.ThreadPool
import network.ThreadType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.Closeable
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URISyntaxException
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.CharBuffer
import java.security.MessageDigest
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.net.ssl.HttpsURLConnection
import kotlin.math.max

/**
 * Global switch read by requireCondition and onActivityStopped; while it is false, failed
 * conditions are ignored and those error logs are not written.
 */
var debugLogging: Boolean = false

fun logOmidError(
    message: String?,
    exception: JSONException?,
) {
    if (DebugConfig.isEnabled) {
        TextUtils.isEmpty(message)
    }
    // The error is logged under this tag whatever DebugConfig says; the check above has no effect
    // on the result.
    Log.e("OMIDLIB", message, exception)
}

/**
 * Enforces a condition only in debug mode. With debugLogging off this never throws, even when
 * condition is false.
 */
fun requireCondition(
    message: String?,
    condition: Boolean,
) {
    if (debugLogging && !condition) {
        if (debugLogging && message != null) {
            // Priority 6 is Log.ERROR, so the message is logged at error level just before the
            // exception is thrown.
            Log.println(6, "Tapjoy", message)
        }
        throw IllegalStateException(message)
    }
}

/**
 * Adds a "headers" object to responseJson, with each header's values joined into one string.
 */
@Throws(JSONException::class)
fun putHeadersJson(
    responseJson: JSONObject,
    headers: Map<String?, List<String>>,
) {
    val headersJson = JSONObject()
    for ((key, value) in headers) {
        // With the default separator, a header with values [a, b] is stored as "a, b".
        val joined = value.joinToString()
        // The header map of a URLConnection uses a null key for the status line, so that entry is
        // stored under the empty-string key.
        val safeKey = key ?: ""
        headersJson.put(safeKey, joined)
    }
    responseJson.put("headers", headersJson)
}

/**
 * Sends the body of a RequestParams request and does nothing when the body is null or empty, so
 * doOutput stays false for bodyless requests.
 */
@Throws(IOException::class)
fun writeRequestBody(
    request: RequestParams,
    conn: HttpsURLConnection,
) {
    val body = request.body as String?
    if (!TextUtils.isEmpty(body)) {
        var writer: DataOutputStream? = null
        try {
            // Must be set before getOutputStream is called on the connection; otherwise the
            // connection would not accept a body.
            conn.doOutput = true
            val headers = request.headers as Map<*, *>
            // The lookup uses the lowercase key exactly as written, so a header stored as
            // "Content-Encoding" does not turn on compression.
            if ("gzip" == headers["content-encoding"]) {
                writer = DataOutputStream(GZIPOutputStream(conn.outputStream))
            } else {
                writer = DataOutputStream(conn.outputStream)
            }
            val outputText = request.body as String?
            writer.write(outputText!!.toByteArray(Charsets.UTF_8))
            writer.flush()
        } finally {
            // Closing the writer also closes the gzip stream, which writes the gzip trailer, and
            // then the connection's output stream; failures while closing are swallowed.
            closeQuietly(writer)
        }
    }
}

/**
 * Posts a report payload as JSON to a fixed error-report endpoint in the background; every
 * failure, including ones while building the request, stays inside this method.
 */
fun sendErrorToSentry(report: StickyHeaderCallback) {
    try {
        val payload = report.getPayload()
        val headers = HashMap<String, String>(2)
        headers["Content-Type"] = "application/json"
        val params = Collections.emptyMap<String, String>()
        Objects.toString(payload)
        val requestData = payload.toString()
        // The request carries a JSON content type, no query parameters, and the payload's string
        // form as its body.
        val entityData = y_2(
            "https://prod.adjoe.zone/v1/frontend-error/sentry",
            headers,
            params,
            requestData
        )
        // Scheduling failures are logged here; the outer catch covers failures while building the
        // payload or the request.
        try {
            enqueueRequest(entityData, SentryCallback())
        } catch (ex: Exception) {
            Log.e("AdjoeSentry", "Exception while making network request.", ex)
        }
    } catch (ex: Exception) {
        // Failure to send the error report must not propagate
    }
}

/**
 * True for null or a zero-length string; whitespace-only strings count as non-empty.
 */
fun String?.isNullOrEmpty(): Boolean {
    return (this == null || this.isEmpty())
}

/**
 * Reads the whole stream as text with the platform default charset, then closes it; a null stream
 * gives the empty string.
 */
@Throws(IOException::class)
fun InputStream?.readStreamQuietly(): String {
    if (this == null) {
        return ""
    }
    var outputString: String
    var reader: BufferedReader? = null
    try {
        val response = StringBuilder()
        reader = BufferedReader(InputStreamReader(this))
        var line: String?
        do {
            // readLine drops line terminators and the lines are appended back to back, so "a\nb"
            // comes out as "ab".
            line = reader.readLine()
            if (line != null) {
                response.append(line)
            } else {
                break
            }
        } while (true)
        outputString = response.toString()
    } finally {
        // The reader is closed first, then the stream itself, because the reader is never created
        // if the InputStreamReader constructor throws; close errors are ignored.
        closeQuietly(reader)
        closeQuietly(this)
    }
    return outputString
}

/**
 * Gives the same string back unless it is null or empty, which both become null.
 */
fun String?.nullIfEmpty(): String? {
    return if (this != null && this.isNotEmpty())
        this
    else
        null
}

/**
 * Closes a resource and ignores an IOException; null is accepted, and other exception types still
 * propagate.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable == null) {
        return
    }
    try {
        closeable.close()
    } catch (e: IOException) {
    }
}

/**
 * Converts pixels to dp by dividing by the screen density; zero or negative input gives 0. For
 * example, 30 px at density 3.0 gives 10.0.
 */
fun Int.pxToDp(context: Context): Float {
    val px = this.toFloat()
    return if (!(px <= 0.0f)) px / context.resources.displayMetrics.density else 0.0f
}

/**
 * From API 24 the conversion is delegated; older versions use the single-argument Html.fromHtml.
 */
fun String.htmlToSpanned(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        e0_2.l(this)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * Converts a map recursively into a JSONObject, keyed by each key's toString.
 */
@Throws(JSONException::class)
fun mapToJson(map: Map<*, *>): JSONObject {
    val jsonObject = JSONObject()
    for ((k, v) in map) {
        // A null key throws NullPointerException here, and a null value throws in the final
        // branch, so callers must pass maps without nulls.
        val key = k!!.toString()
        // Only List values become arrays here; any other Collection, such as a Set, falls through
        // to its toString. Floats are widened to Double before being stored.
        when (v) {
            is Map<*, *> -> jsonObject.put(key, mapToJson(v))
            is List<*> -> jsonObject.put(key, collectionToJsonArray(v))
            is JsonConvertible -> jsonObject.put(key, v.toJson())
            is JSONObject, is JSONArray -> jsonObject.put(key, v)
            is Int -> jsonObject.put(key, v)
            is Long -> jsonObject.put(key, v)
            is Boolean -> jsonObject.put(key, v)
            is Float -> jsonObject.put(key, v.toDouble())
            is Double -> jsonObject.put(key, v)
            else -> jsonObject.put(key, v!!.toString())
        }
    }
    return jsonObject
}

/**
 * Keeps the started-activity count when an activity stops and, once none are left, runs the
 * pending session stop task.
 */
fun onActivityStopped(activity: Activity?) {
    val lifecycle = AppLifecycle.instance
    if (activity != null) {
        // The main-thread check only throws when debugLogging is on; otherwise it is skipped.
        requireCondition(
            "onActivityStop" + ": Must be called on the main/ui thread",
            Looper.myLooper() == Looper.getMainLooper()
        )
        // The shared single-activity reference is cleared whichever activity stopped, not only
        // when it matches the given one.
        ActivityTracker.count--
        ActivityTracker.activityRef.activity = null
        ActivityTracker.activities.remove(activity)
        // Clamps the count at zero, so an unmatched stop cannot leave it negative and delay later
        // idle detection.
        if (ActivityTracker.count < 0) {
            ActivityTracker.count = 0
        }
        // The idle path runs only when the lifecycle allows this event and no tracked activity
        // remains started.
        if (lifecycle.isAllowed("onActivityStop") && ActivityTracker.count <= 0) {
            val idleTask = lifecycle.idleTask
            // The stop task runs synchronously on this thread, and only if the AtomicBoolean held
            // by idleTask is currently true.
            if ((idleTask.e as AtomicBoolean).get()) {
                (idleTask.f as SessionStopTask).run()
            }
        }
    } else if (debugLogging) {
        // A null activity changes no state; it is only reported when debug logging is on.
        if (debugLogging)
            Log.println(
                Log.ERROR,
                "Tapjoy",
                "onActivityStop: The given activity was null"
            )
    }
}

/**
 * Copies each header entry of the request map onto the connection; this must happen before
 * connect, and a repeated key replaces the earlier value.
 */
fun applyRequestHeaders(
    request: y_2,
    conn: HttpsURLConnection,
) {
    for ((key, value) in request.e as Map<*, *>) {
        conn.setRequestProperty(key as String?, value as String?)
    }
}

/**
 * Same copying as applyRequestHeaders, for RequestParams requests.
 */
fun applyHeaders(
    request: RequestParams,
    conn: HttpsURLConnection,
) {
    for ((key, value) in request.headers as Map<*, *>) {
        conn.setRequestProperty(key as String?, value as String?)
    }
}

/**
 * Returns a short reason why the view cannot be seen, or null when it is attached, VISIBLE and not
 * fully transparent.
 */
fun View.getViewVisibilityIssue(): String? {
    // Attachment is checked first, so a detached view reports "notAttached" even when it is also
    // GONE.
    return if (!isAttachedToWindow)
        "notAttached"
    else {
        when (visibility) {
            // A VISIBLE view at alpha 0 still counts as not visible; any other alpha, even a very
            // small one, counts as visible.
            View.VISIBLE -> if (alpha != 0f) {
                null as String?
            } else {
                "viewAlphaZero"
            }
            View.INVISIBLE -> "viewInvisible"
            View.GONE -> "viewGone"
            else -> "viewNotVisible"
        }
    }
}

/**
 * Runs a request synchronously on the calling thread and always returns an HttpResponse instead of
 * throwing.
 */
fun executeRequest(request: y_2): HttpResponse {
    var conn: HttpsURLConnection? = null
    try {
        val openConnection = openConnection(request)
        // openConnection also accepts http URLs; this check rejects them, and the exception is
        // turned into the 702 response below.
        if (openConnection !is HttpsURLConnection) {
            throw IllegalStateException("Only Https connection allowed or set allowHttp in the HttpRequest")
        }
        conn = openConnection
        // Method, headers and body must be set in this order before connect, because the
        // connection's request settings cannot change once it is connected.
        conn.requestMethod = request.a
        applyRequestHeaders(request, conn)
        writeRequestBody(request, conn)
        conn.connect()
        val responseCode = conn.responseCode
        val response: HttpResponse
        // Any 2xx code counts as success and its body is decoded with readResponseBody, which
        // honours gzip.
        if (responseCode in 200..299) {
            response = HttpResponse(responseCode, readResponseBody(conn), null)
        } else {
            // When the connection has no error stream, the null becomes an empty message in
            // readStream.
            val error = conn.errorStream.readStream()
            response = HttpResponse(responseCode, null, t_2(error, responseCode, 0))
        }
        return response
    } catch (ex: Exception) {
        // Every exception, including timeouts and the https check above, is turned into status 702
        // with a null body.
        return HttpResponse(
            702,
            null as String?,
            t_2("HTTP request failed", ex, 702)
        )
    } finally {
        // The connection is released only after the body has been read completely, on every path.
        conn?.disconnect()
    }
}

/**
 * Converts dp to whole pixels, rounding half up; a null context or zero or negative input gives 0.
 * For example, 10 dp at density 2.625 gives 26.25 + 0.5, truncated to 26.
 */
fun Int.dpToPixels(context: Context?): Int {
    return context?.let {
        val dp = this.toFloat()
        ((if (!(dp <= 0.0f)) dp * it.resources.displayMetrics.density else 0.0f) + 0.5f).toInt()
    } ?: 0
}

/**
 * Maps the display rotation to an ActivityInfo orientation constant that takes the device's
 * natural orientation into account.
 */
fun AppCompatActivity.getScreenOrientation(): Int {
    val rotation = windowManager.defaultDisplay.rotation
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    val width = dm.widthPixels
    val height = dm.heightPixels
    // The natural orientation of the device is portrait when the unrotated height is the larger side
    return if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width ||
        (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height
    ) {
        // Natural-portrait device: a phone at ROTATION_90 has width greater than height, which
        // still matches this branch, and returns LANDSCAPE.
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> {
                DraraTixLog.e("Unknown screen orientation. Defaulting to portrait.")
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    } else {
        // Natural-landscape device: a tablet at ROTATION_0 with width greater than height returns
        // LANDSCAPE, and at ROTATION_90 it returns PORTRAIT.
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> {
                DraraTixLog.e("Unknown screen orientation. Defaulting to landscape.")
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }
}

/**
 * Parses a hex color given without a leading '#', turning RRGGBBAA into the AARRGGBB form that
 * Color.parseColor expects.
 */
fun parseHexColor(hexStr: String): Int {
    var hex = hexStr
    // For example, "11223344" becomes "44112233"; strings of other lengths, such as six-digit
    // RRGGBB, are passed through unchanged.
    if (hex.length == 8) {
        // Moves the trailing alpha byte to the front
        hex = hex.substring(6) + hex.substring(0, 6)
    }
    // Invalid text makes Color.parseColor throw IllegalArgumentException, which is not caught
    // here.
    return Color.parseColor("#$hex")
}

/**
 * Returns the signed number of calendar days from compare to this: positive when this is later.
 */
fun Calendar.daysBetween(compare: Calendar): Int {
    // Only the sign of the year difference is kept, which picks one of the three branches below.
    val yearDiff = Integer.signum(this[Calendar.YEAR] - compare[Calendar.YEAR])

    var days = 0
    val rolledDate: Calendar
    val compareTime: Long

    // Same year: the day-of-year difference is the answer, so day 40 against day 10 gives 30.
    when (yearDiff) {
        -1 -> {
            // The clone keeps compare's time of day and moves to this's date, so the day-stepping
            // loop ends exactly on compare's instant.
            rolledDate = compare.clone() as Calendar
            rolledDate.set(this[Calendar.YEAR], this[Calendar.MONTH], this[Calendar.DATE])
            compareTime = compare.timeInMillis
        }
        1 -> {
            rolledDate = this.clone() as Calendar
            rolledDate.set(compare[Calendar.YEAR], compare[Calendar.MONTH], compare[Calendar.DATE])
            compareTime = this.timeInMillis
        }
        else -> {
            return this.get(Calendar.DAY_OF_YEAR) - compare.get(Calendar.DAY_OF_YEAR)
        }
    }

    // Counts one-day steps until the earlier date reaches the later instant. This on the
    // second-to-last day of a year and compare on the second day of the next year take 3 steps,
    // and -3 is returned.
    while (rolledDate.timeInMillis < compareTime) {
        rolledDate.add(Calendar.DATE, 1)
        days++
    }

    // The count is made positive from the earlier date, so the sign is restored from the year
    // order.
    return if (yearDiff > 0) days else -days
}

/**
 * Writes user data as a JSON object; most fields appear only when non-null, and the session and
 * purchase objects are always written, as {} if all their fields are null.
 */
fun UserData.toJson(appInfo: AppInfo?): String {
    val jsonBuilder = JsonBuilder().apply {
        beginObject()

        // Each name call must directly precede its value, because the builder pairs them in order.
        installedAt?.let {
            name("installed")
            number(it)
        }

        referrer?.let {
            name("referrer")
            value(it)
        }

        // An explicit idfa in the user data wins; the advertising id from the app's id source is
        // only used when the user data has none.
        idfa?.let {
            name("idfa")
            value(it)
            if (idfaOptout == true) {
                name("idfa_optout")
                longValue(1L)
            }
        } ?: run {
            // The fallback id is written only when the app's id source is ADVERTISING and an
            // advertising id is already known.
            val source = appInfo?.idSource
            if (source != null && IdSources.ADVERTISING == source) {
                AdvertisingId.id?.let {
                    name("idfa")
                    value(it)
                    if (AdvertisingId.limitTracking) {
                        name("idfa_optout")
                        longValue(1L)
                    }
                }
            }
        }

        // The value is raised to at least 1, so 0 or a negative count is written as 1.
        fq7?.let {
            name("fq7")
            longValue(max(it, 1).toLong())
        }

        fq30?.let {
            name("fq30")
            longValue(max(it, 1).toLong())
        }

        // Only tokens of pushes that have a timestamp are sent; when none qualify, the "push" key
        // is left out.
        if (pushes.size > 0) {
            val filtered = ArrayList<String?>(pushes.size)
            for (push in pushes) {
                // The token is added as it stands, even if it is null, as long as the timestamp is
                // present.
                if (push.timestamp != null) {
                    filtered.add(push.token)
                }
            }

            if (!filtered.isEmpty()) {
                name("push")
                // The array is written directly on the underlying writer
                try {
                    // Opening by hand: the separator logic runs, an empty-array scope is pushed
                    // and the bracket is written, so the value calls below are treated as array
                    // elements.
                    writer.beforeValue(true)
                    writer.stack.add(JsonScope.EMPTY_ARRAY)
                    writer.out.write("[")
                } catch (e: IOException) {
                    Failures.rethrow(e)
                    throw NullPointerException()
                }
                filtered.forEach {
                    value(it)
                }
                // Closing by hand: the top scope must still be an array, or the stack was
                // unbalanced by the element writes; it is popped before the bracket is written.
                try {
                    val stack = writer.stack
                    val top = stack[stack.size - 1]
                    if (top != JsonScope.NONEMPTY_ARRAY && top != JsonScope.EMPTY_ARRAY) {
                        throw IllegalStateException("Nesting problem: $stack")
                    }
                    stack.removeAt(stack.size - 1)
                    writer.out.write("]")
                } catch (e: IOException) {
                    Failures.rethrow(e)
                    throw NullPointerException()
                }
            }
        }

        // Session counters are grouped in a nested object opened and closed by the builder.
        name("session")
        beginObject()
            totalCount?.let {
                name("total_count")
                number(it)
            }
            totalLength?.let {
                name("total_length")
                number(it)
            }
            lastAt?.let {
                name("last_at")
                number(it)
            }
            startAt?.let {
                name("start_at")
                number(it)
            }
            lastLength?.let {
                name("last_length")
                number(it)
            }
        endObject()

        // Purchase fields use the same key names as session, last_at and total_count, but live in
        // their own nested object.
        name("purchase")
        beginObject()
            currency?.let {
                name("currency")
                value(it)
            }
            purchaseCount?.let {
                name("total_count")
                number(it)
            }
            totalPrice?.let {
                name("total_price")
                number(it)
            }
            purchaseLastAt?.let {
                name("last_at")
                number(it)
            }
            lastPrice?.let {
                name("last_price")
                number(it)
            }
        endObject()

        userId?.let {
            name("user_id")
            value(it)
        }

        userLevel?.let {
            name("user_level")
            number(it)
        }

        friendCount?.let {
            name("friend_count")
            number(it)
        }

        uv1?.let {
            name("uv1")
            value(it)
        }

        uv2?.let {
            name("uv2")
            value(it)
        }

        uv3?.let {
            name("uv3")
            value(it)
        }

        uv4?.let {
            name("uv4")
            value(it)
        }

        uv5?.let {
            name("uv5")
            value(it)
        }

        // Tags are written with the same manual open and close of an array scope as the push
        // tokens, but each element goes through writer.jsonValue.
        if (tags.size > 0) {
            name("tags")
            // The null branch writes a JSON null literal, but the size check above has already
            // used tags.
            try {
                if (tags == null) {
                    writer.beforeValue(false)
                    writer.out.write("null")
                } else {
                    writer.beforeValue(true)
                    val stack = writer.stack
                    stack.add(JsonScope.EMPTY_ARRAY)
                    writer.out.write("[")
                    tags.forEach {
                        writer.jsonValue(it)
                    }
                    val top = stack[stack.size - 1]
                    if (top != JsonScope.NONEMPTY_ARRAY && top != JsonScope.EMPTY_ARRAY) {
                        throw IllegalStateException("Nesting problem: $stack")
                    }
                    stack.removeAt(stack.size - 1)
                    writer.out.write("]")
                }
            } catch (e: IOException) {
                Failures.rethrow(e)
                throw NullPointerException()
            }
        }

        // The opt-out flag is written as 1 only when true; false and null both leave the key out.
        pushOptout?.let {
            if (it) {
                name("push_optout")
                longValue(1L)
            }
        }
        // Closes the outer object; it must match the first beginObject, after the nested session
        // and purchase objects are closed.
        endObject()
    }

    // The builder's text is read only after the root object is closed.
    return jsonBuilder.toString()
}

/**
 * Writes device information as a JSON object: the first ten keys are written every time, and the
 * display, network, sim and id fields only when non-null.
 */
fun DeviceInfo.toJson(): String {
    val jsonBuilder = JsonBuilder().apply {
        beginObject()

        name("sdk")
        value(sdkVersion)

        name("os_name")
        value(osName)

        name("os_ver")
        value(osVersion)

        name("device_id")
        value(deviceId)

        name("device_maker")
        value(deviceMaker)

        name("device_model")
        value(deviceModel)

        name("pkg_id")
        value(packageId)

        name("pkg_sign")
        value(packageSignature)

        name("locale")
        value(locale)

        name("timezone")
        value(timezone)

        // Display density, width and height are written as numbers; the other device fields are
        // written as string values.
        displayDensity?.let {
            name("display_d")
            number(it)
        }

        displayWidth?.let {
            name("display_w")
            number(it)
        }

        displayHeight?.let {
            name("display_h")
            number(it)
        }

        mac?.let {
            name("mac")
            value(it)
        }

        simCountry?.let {
            name("country_sim")
            value(it)
        }

        networkCountry?.let {
            name("country_net")
            value(it)
        }

        imei?.let {
            name("imei")
            value(it)
        }

        androidId?.let {
            name("android_id")
            value(it)
        }
        endObject()
    }

    return jsonBuilder.toString()
}

/**
 * Writes package details as a JSON object straight onto a JsonWriter over a StringWriter, opening
 * and closing the object scope by hand.
 */
fun PackageInfo2.toJson(): String {
    val root = StringWriter()
    val jsonWriter = JsonWriter(root)
    try {
        // Pushing EMPTY_OBJECT before writing the brace lets the following name calls pass the
        // writer's scope checks.
        jsonWriter.beforeValue(true)
        val stack = jsonWriter.stack
        stack.add(JsonScope.EMPTY_OBJECT)
        jsonWriter.out.write("{")

        versionName?.let {
            jsonWriter.name("pkg_ver")
            jsonWriter.value(it)
        }

        revision?.let {
            jsonWriter.name("pkg_rev")
            jsonWriter.value(it)
        }

        installer?.let {
            jsonWriter.name("installer")
            jsonWriter.value(it)
        }

        store?.let {
            jsonWriter.name("store")
            jsonWriter.value(it)
        }

        // The top scope must still be an object when closing, or the name and value calls above
        // left the stack unbalanced.
        val top = stack[stack.size - 1]
        if (top != JsonScope.NONEMPTY_OBJECT && top != JsonScope.EMPTY_OBJECT) {
            throw IllegalStateException("Nesting problem: $stack")
        }
        stack.removeAt(stack.size - 1)
        jsonWriter.out.write("}")

        // Flushing makes sure all buffered output has reached the StringWriter before its text is
        // read.
        jsonWriter.out.flush()
    } catch (e: IOException) {
        Failures.rethrow(e)
        throw NullPointerException()
    }
    return root.toString()
}

/**
 * Reads the whole file as UTF-8 text in 2048-char chunks and always closes the input stream.
 */
@Throws(IOException::class)
fun File.readFileAsString(): String {
    val inputStream = FileInputStream(this)
    var file: String

    try {
        val reader = InputStreamReader(inputStream, Encodings.UTF8)
        val responseString = StringBuilder()
        val cbuf = CharBuffer.allocate(2048)
        while (true) {
            // read returns -1 only at end of input; a 0 would loop again without appending
            // anything.
            val read = reader.read(cbuf)
            if (read != -1) {
                (cbuf as Buffer).flip()
                // After flip the chars just read start at index 0, so appending 0 until read
                // copies exactly this chunk.
                responseString.append(cbuf, 0, read)
            } else {
                break
            }
        }
        file = responseString.toString()

    } finally {
        // Only the file stream is closed; the reader wraps it and holds no other resource.
        CloseUtils.closeQuietly(inputStream)
    }
    return file
}

/**
 * Same line-joining read as readStreamQuietly: a null stream gives "", and line breaks are
 * dropped. Here close failures are logged instead of ignored.
 */
@Throws(IOException::class)
fun InputStream?.readStream(): String {
    if (this == null) {
        return ""
    }
    var outputString: String
    var reader: BufferedReader? = null
    try {
        val response = StringBuilder()
        reader = BufferedReader(InputStreamReader(this))
        var line: String?
        do {
            line = reader.readLine()
            if (line != null) {
                response.append(line)
            } else {
                break
            }
        } while (true)
        outputString = response.toString()
    } finally {
        // closeAndLogError accepts null, which covers the case where the reader was never created.
        reader.closeAndLogError()
        this.closeAndLogError()
    }
    return outputString
}

/**
 * Hashes the UTF-8 bytes of the string with MD5.
 */
fun String.md5Hex(): String {
    val digest = MessageDigest.getInstance("MD5")
    val buffer = this.toByteArray(Charsets.UTF_8)
    val result = digest.digest(buffer)
    // Each digest byte is turned into text by HexDigits.digits and the pieces are joined with no
    // separator.
    return result.joinToString(separator = "", transform = HexDigits.digits)
}

/**
 * Returns null both for a missing key and for an explicit JSON null, since JSONObject.isNull
 * treats both the same way.
 */
fun getStringOrNull(key: String, json: JSONObject): String? =
    if (json.isNull(key)) {
        null
    } else {
        json.getString(key)
    }

/**
 * Delegates to ErrorLogger.appendLog with this builder and returns its result.
 */
fun StringBuilder.appendValue(key: String?, value: String?): String {
    return ErrorLogger.appendLog(this, key, value)
}

/**
 * Chooses gzip decoding from the Content-Encoding response header, which must equal "gzip"
 * exactly.
 */
@Throws(IOException::class)
fun readResponseBody(conn: HttpsURLConnection): String {
    // The GZIPInputStream wraps the connection's stream, and readStream closes both once the body
    // has been read.
    return if ("gzip" == conn.contentEncoding) {
        GZIPInputStream(conn.inputStream).readStream()
    } else {
        conn.inputStream.readStream()
    }
}

/**
 * Returns the URL string stored under key, or the default when the key is missing, null, empty or
 * not a valid URL. Invalid URLs are also logged and reported.
 */
fun getUrlOrDefault(
    json: JSONObject,
    key: String,
    default: String,
    crashReporting: ErrorSink,
): String {
    // A missing key makes get throw, which gives the default without logging or reporting
    // anything.
    try {
        json.get(key)
    } catch (ignore: JSONException) {
        return default
    }
    val value = getStringOrNull(key, json)
    // JSON null and "" are both treated as absent here, but they are only debug-logged, not
    // reported.
    if (value == null || value.length == 0) {
        DraraTixLog.d("URL for $key is null or empty")
        return default
    }
    var url: String = value

    // URL rejects malformed text, such as a string with no scheme, with MalformedURLException, an
    // IOException subclass.
    val urlObject = try {
        URL(url)
    } catch (ignore: IOException) {
        DraraTixLog.e("URL for $key is invalid")
        (crashReporting as ErrorCallback).report(
            Injector.HYPRErrorTypeJSONParsingFailure,
            "URL for $key is invalid", 3
        )

        // The URL object is null after this, so the URI check below is skipped and the default is
        // returned.
        url = default
        null
    }

    // toURI applies stricter syntax rules than URL, so a string with characters such as spaces can
    // pass the step above and still fail here.
    try {
        urlObject?.toURI()
    } catch (ignore: URISyntaxException) {
        DraraTixLog.e("URL for $key contains invalid characters")
        (crashReporting as ErrorCallback).report(
            Injector.HYPRErrorTypeJSONParsingFailure,
            "URL for $key contains invalid characters", 3
        )
        return default
    }

    // The original string is returned unchanged, not a normalized form of it.
    return url
}

/**
 * Builds the full URL and opens an instrumented, unconnected connection; callers set the method
 * and headers and connect.
 */
@Throws(t_2::class, IOException::class)
fun openConnection(request: y_2): URLConnection {
    // Only the "http" prefix is checked, so both http and https pass here, and anything else fails
    // with code 700.
    if (!request.b.startsWith("http")) {
        val error = "There is no HOST for the provided url: " + request.b
        throw t_2(error, 700)
    }

    // Parameters are appended in map order: the first gets '?' and later ones '&', so {a: "x y",
    // b: "1"} gives base?a=x+y&b=1.
    val urlBuilder = StringBuilder()
    urlBuilder.append(request.b)

    val params = request.f as Map<*, *>?
    if (params != null && params.isNotEmpty()) {
        // The counter only advances after a parameter is appended, so the '?' goes before the
        // first parameter that is actually added.
        var firstParam = 0
        for ((key, value) in params) {
            try {
                if (firstParam == 0) {
                    urlBuilder.append("?")
                } else {
                    urlBuilder.append("&")
                }
                // Only values are URL-encoded, with a space becoming '+'; keys are inserted as
                // they stand.
                urlBuilder.append(String.format("%s=%s", key, URLEncoder.encode(value as String?, "UTF-8")))
                firstParam++
            } catch (e: UnsupportedEncodingException) {
                Log.e("AdjoeNetwork", "Unable to encode params")
            }
        }
    }

    val url = urlBuilder.toString()
    // FirebasePerfUrlConnection.instrument wraps the connection so its traffic is recorded by the
    // performance library.
    val conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
    // Connect and read timeouts are 60 seconds each; downloadFile lowers the connect timeout
    // afterwards.
    conn.connectTimeout = 60 * 1000
    conn.readTimeout = 60 * 1000
    conn.setDoInput(true)
    // The cache setting is read from the request itself, not fixed here.
    conn.useCaches = request.c
    return conn
}

/**
 * The array counterpart of mapToJson; the two call each other for nested maps and collections.
 */
@Throws(JSONException::class)
fun collectionToJsonArray(collection: Collection<*>): JSONArray {
    val jsonArray = JSONArray()
    // Unlike mapToJson, any Collection, including a Set, becomes a nested array here; a null
    // element throws NullPointerException.
    for (value in collection) {
        when (value) {
            is Map<*, *> -> jsonArray.put(mapToJson(value))
            is Collection<*> -> jsonArray.put(collectionToJsonArray(value))
            is JsonConvertible -> jsonArray.put(value.toJson())
            is JSONObject, is JSONArray -> jsonArray.put(value)
            is Int -> jsonArray.put(value)
            is Long -> jsonArray.put(value)
            is Boolean -> jsonArray.put(value)
            is Float -> jsonArray.put(value.toDouble())
            is Double -> jsonArray.put(value)
            else -> jsonArray.put(value!!.toString())
        }
    }
    return jsonArray
}

/**
 * Parses request configuration JSON; each of the four keys must be present with the right type, or
 * JSONException is thrown.
 */
@Throws(JSONException::class)
fun String.parseConfigJson(): RequestListener {
    val obj = JSONObject(this)
    val followRedirect = obj.getBoolean("followRedirect")
    val readTimeout = obj.getInt("readTimeout")
    val connectionTimeout = obj.getInt("connectionTimeout")
    val headersJson = obj.getJSONObject("headers")
    val headers = HashMap<String, String>()
    // Header values are read with getString, so a number such as 5 is stored as the string "5".
    headersJson.keys().forEach {
        val value = headersJson.getString(it)
        headers[it] = value
    }

    // Arguments are passed in the order readTimeout, connectionTimeout, headers, followRedirect,
    // which differs from the order they are parsed in.
    return RequestListener(readTimeout, connectionTimeout, headers, followRedirect)
}

/**
 * Downloads a response body into fileLocation/fileName and optionally broadcasts progress. The
 * result is always an HttpResponse with a null body.
 */
fun downloadFile(
    request: y_2,
    fileLocation: String,
    fileName: String?,
    progressCallback: c0_2?,
): HttpResponse {
    var inputStream: InputStream? = null
    var fos: FileOutputStream? = null
    var urlConnection: HttpsURLConnection? = null

    try {
        // A non-https connection makes this cast throw ClassCastException, which the catch below
        // turns into status 701.
        urlConnection = openConnection(request) as HttpsURLConnection
        applyRequestHeaders(request, urlConnection)
        // This replaces the 60-second connect timeout from openConnection with one second; the
        // read timeout stays at 60 seconds.
        urlConnection.connectTimeout = 1000
        writeRequestBody(request, urlConnection)
        urlConnection.connect()
        val statusCode = urlConnection.responseCode
        // Only 200 counts as success; other codes, including other 2xx codes, return with the
        // error stream's text.
        if (statusCode != HttpURLConnection.HTTP_OK) {
            val errorStream = urlConnection.errorStream
            return HttpResponse(
                statusCode,
                null,
                t_2(errorStream.readStream(), statusCode, 0)
            )
        }

        // Missing parent directories are created; the result of mkdirs is not checked, so a
        // failure shows up when the file is opened.
        val directory = File(fileLocation)
        if (!directory.exists()) {
            directory.mkdirs()
        }

        val file = File(directory, fileName)
        fos = FileOutputStream(file)

        val input: InputStream = urlConnection.inputStream
        inputStream = input
        // Reads in 32 KiB chunks and writes each chunk to the file before reading the next.
        val buffer = ByteArray(0x8000)
        var bytesRead: Int
        var totalBytes = 0
        // contentLength is -1 when the server sends no length, and that -1 is then broadcast as
        // the total.
        val totalFileSize = urlConnection.contentLength
        do {
            bytesRead = input.read(buffer)
            if (bytesRead == -1) {
                break
            }

            fos.write(buffer, 0, bytesRead)

            totalBytes += bytesRead
            // A broadcast goes out after every chunk, carrying the running byte count and the
            // expected total.
            if (progressCallback != null) {
                val progressBroadcastIntent = Intent()
                    .setAction("io.adjoe.sdk.DOWNLOAD_PROGRESS")
                    .putExtra("total", totalFileSize)
                    .putExtra("progress", totalBytes)
                (progressCallback.c as Context).sendBroadcast(progressBroadcastIntent)
            }
        } while (true)

        // The closing broadcast reports progress equal to total so receivers see completion; it is
        // skipped for an empty body.
        if (progressCallback != null && totalBytes > 0) {
            val progressBroadcastIntent = Intent()
                .setAction("io.adjoe.sdk.DOWNLOAD_PROGRESS")
                .putExtra("total", totalFileSize)
                .putExtra("progress", totalFileSize)
            (progressCallback.c as Context).sendBroadcast(progressBroadcastIntent)
        }

        // Flushing before returning makes sure the written bytes have left the stream before the
        // success response.
        fos.flush()

        return HttpResponse(statusCode, null, null)
    } catch (e: Exception) {
        // Any exception, including file errors and the https cast, gives status 701.
        return HttpResponse(
            701,
            null as String?,
            t_2("Unable To Download a request", e, 701)
        )
    } finally {
        // Streams are closed and the connection released on every path, including the early
        // non-200 return.
        inputStream.closeAndLogError()
        fos.closeAndLogError()
        urlConnection?.disconnect()
    }
}

/**
 * Removes the first amountToDelete entries from the head of the queue.
 */
fun removeFirstElements(
    amountToDelete: Int,
    requestQueue: LinkedList<Any?>,
) {
    // A negative count is rejected before the size is checked, and a count larger than the queue
    // is rejected too.
    if (amountToDelete < 0) throw IndexOutOfBoundsException()

    val size = requestQueue.size
    // Zero is a valid no-op and returns before the upper-bound check.
    if (amountToDelete == 0) return
    if (amountToDelete > size) throw IndexOutOfBoundsException()

    // Removing the whole queue uses clear; other counts remove from the head one by one.
    if (amountToDelete == size) {
        requestQueue.clear()
    } else {
        // For 2 of 5 entries, the counter goes 1, 0, -1, so two head removals run and three
        // entries remain.
        var i = amountToDelete
        do {
            i--
            if (i >= 0) {
                requestQueue.removeAt(0)
            } else {
                break
            }
        } while (true)
    }
}

/**
 * Builds a javascript: URL that calls the named omidBridge method only if the bridge object exists
 * in the page, then loads it in the WebView.
 */
fun callOmidBridge(
    webView: WebView?,
    method: String,
    vararg args: Any?,
) {
    // The built script has the form javascript:
    // if(window.omidBridge!==undefined){omidBridge.method(args)}.
    webView?.let { webView ->
        val builder = StringBuilder(128)
            .append("javascript: if(window.omidBridge!==undefined){omidBridge.")
            .append(method)
            .append("(")
        // Arguments are joined with commas, so method "x" with ("a", null, 5) becomes
        // omidBridge.x("a","",5).
        if (args.isNotEmpty()) {
            for (arg: Any? in args) {
                // A string argument is not escaped, so quotes or backslashes inside it end up in
                // the script as they stand.
                if (arg == null) {
                    // insert an empty string instead when passing a null
                    builder.append("\"\"")
                } else if (arg is String) {
                    // String values must have quotes around them,
                    // the JSON objects are also Strings, so we do not add quotes to them
                    val convertedArg = arg.toString()
                    // Only a leading '{' marks a string as JSON; a JSON array string starting with
                    // '[' still gets quotes.
                    if (!convertedArg.startsWith("{")) {
                        builder.append('"')
                        builder.append(convertedArg)
                        builder.append('"')
                    } else {
                        builder.append(convertedArg)
                    }
                } else {
                    // Other values are appended as their toString, so numbers and booleans become
                    // JavaScript literals.
                    builder.append(arg)
                }
                builder.append(",")
            }
            // Drops the trailing comma left by the loop; this is only safe because at least one
            // argument was appended.
            builder.setLength(builder.length - 1)
        }
        // Closes both the argument list and the if-block opened in the prefix.
        val js = builder.append(")}").toString()

        // When called from another thread, the script is posted to the WebView's own thread;
        // without a handler, it is loaded directly from this thread.
        val handler = webView.handler
        if (handler != null && Looper.myLooper() != handler.looper) {
            handler.post(JsRunnable(webView, js, 0))
        } else {
            webView.loadUrl(js)
        }
    } ?: run {
        // A null WebView only leads to this message being built; nothing is loaded.
        val message = "The WebView is null for $method"
        if (DebugConfig.isEnabled) {
            TextUtils.isEmpty(message)
        }
    }
}

/**
 * Same body writing as the RequestParams overload, for this request type; here close failures are
 * logged instead of ignored.
 */
@Throws(IOException::class)
fun writeRequestBody(
    request: y_2,
    conn: HttpsURLConnection,
) {
    // An empty or null body leaves doOutput unset, so the request is sent without a body.
    val body = request.d as String?
    if (!TextUtils.isEmpty(body)) {
        var writer: DataOutputStream? = null
        try {
            conn.doOutput = true
            val headers = request.e as Map<*, *>
            if ("gzip" == headers["content-encoding"]) {
                writer = DataOutputStream(GZIPOutputStream(conn.outputStream))
            } else {
                writer = DataOutputStream(conn.outputStream)
            }
            val outputText = request.d as String?
            writer.write(outputText!!.toByteArray(Charsets.UTF_8))
            writer.flush()
        } finally {
            // Closing finishes the gzip trailer when compression is used, so it must happen before
            // connect and reading the response.
            writer.closeAndLogError()
        }
    }
}

/**
 * Schedules a request on the network thread; on success the listener is only reached through the
 * callback passed to the executor.
 */
fun enqueueRequest(
    request: y_2,
    listener: NetworkCallback,
) {
    try {
        // The network-thread executor is taken from the shared pool; the task also names the main
        // thread for delivering the result.
        val threadPool = ThreadPool.getInstance()
        val call = androidx.work.impl.utils.g(request, 22)
        val callback = com.meetme.mopub.a_2(listener, 20)
        // The request runs on the network thread, the result is delivered on the main thread
        val background = ThreadType.NETWORK
        val main = ThreadType.MAIN
        val task = Task(call)
        threadPool.executorFor(background)
            .execute(androidx.work.impl.y_2(threadPool, task, background, main, callback, 6))
    } catch (ex: Exception) {
        // Only failures while scheduling reach the listener from here; failures of the request
        // itself are reported by the callback instead.
        listener.onError(ex)
    }
}

/**
 * Closes and logs an IOException instead of throwing it; null is accepted, and other exceptions
 * still propagate.
 */
fun Closeable?.closeAndLogError() {
    if (this == null) {
        return
    }
    try {
        close()
    } catch (e: IOException) {
        Log.e("AdjoeNetwork", "Unable to close the stream", e)
    }
}

/**
 * Creates a WebView with a fixed resource id, so it can be found later by that id in the view
 * hierarchy.
 */
fun createWebView(context: Context): WebView {
    val view = WebView(context)
    view.id = R.id.draratix_webview
    // Compatibility mode lets an https page load some insecure subresources such as images, while
    // other mixed content stays blocked.
    view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    // Third-party cookies are accepted only for this WebView, not for WebViews in general.
    CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
    return view
}

// Codes are 1-based; 0 is treated as a missing value.
fun priorityOf(code: Int): Priority {
    if (code == 0) {
        throw NullPointerException()
    }
    // For example, code 3 becomes index 2, which is HIGH; codes above 4 or below 0 raise
    // AssertionError.
    return when (code - 1) {
        0 -> Priority.LOW
        1 -> Priority.MEDIUM
        2 -> Priority.HIGH
        3 -> Priority.CRITICAL
        else -> throw AssertionError()
    }
}

// Converts the internal type of the token into readable form.
fun jsonTokenName(type: Int) = when (type) {
    // Any type outside 1 to 10 maps to the string "null", not to a null reference.
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}
