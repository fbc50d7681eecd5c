/*
 * Supplies media playback setup and a few helper services from one context. load starts the init
 * work on a background executor. request and get run an HTTP task on the IO dispatcher.
 * createRenderers builds the video, audio, text, metadata and motion renderers, choosing audio
 * output capabilities from device settings, TV status or the HDMI plug broadcast. The companion
 * loads an OkHttpGlideModule by class name through reflection and turns each lookup or
 * construction failure into an exception.
 */
package app.media

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.provider.Settings
import app.audiosink.AudioCapabilities
import app.audiosink.AudioCapsProvider
import app.audiosink.AudioProfile
import app.audiosink.AudioProfileHolder
import app.audiosink.AudioRenderer
import app.audiosink.EncodingProbe
import app.codec.CodecRenderer
import app.core.InitCallback
import app.core.InitRunnable
import app.core.Initializable
import app.core.NamedThreadFactory
import app.motion.MotionRenderer
import utils.HttpClient2
import utils.RequestListener
import utils.RequestSuspendFunction
import utils.RequestTask
import app.text.TextRenderer
import app.util.AndroidUtil
import app.video.VideoRenderer
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.exoplayer2.metadata.MetadataRenderer
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRendererFactory : Initializable, HttpClient2 {

    /**
     * Passed to every renderer built here; which context it holds depends on the constructor used.
     */
    @JvmField
    val context: Context

    constructor(context: Context) {
        this.context = context
    }

    constructor(context: Context, mode: Int) {
        // Modes 3 and 4 keep the given context, all others use the application context
        this.context = if (mode == 3 || mode == 4) context else context.applicationContext
    }

    override fun load(callback: InitCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 0)
        // Core size 0, at most 1 thread and an unbounded queue: the task is queued and a single
        // worker starts to run it, so the caller does not block.
        val executor = ThreadPoolExecutor(
            0,
            1,
            15L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            threadFactory
        )
        // Lets the idle worker end after the 15-second keep-alive, so the executor holds no thread
        // once the work is done.
        executor.allowCoreThreadTimeOut(true)
        executor.execute(InitRunnable(0, this, callback, executor))
    }

    /**
     * RequestTask is the suspending block given to withContext, so the whole request runs on
     * Dispatchers.IO and its result becomes the return value.
     */
    suspend fun request(
        url: String,
        body: String?,
        method: String,
        listener: RequestListener,
        responseHandler: suspend (Any?) -> Any?,
    ): Any? = withContext(
        Dispatchers.IO,
        RequestTask(url, listener, method, this, body, responseHandler, null)
    )

    /**
     * A GET sends no body and uses a RequestSuspendFunction built with null as the response
     * handler.
     */
    suspend fun get(url: String, listener: RequestListener): Any? =
        request(url, null, "GET", listener, RequestSuspendFunction(null))

    fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: RendererListener,
        audioRendererEventListener: RendererListener,
        textOutput: RendererListener,
        metadataListener: RendererListener
    ): Array<Renderer> {
        // Renderers are added in a fixed order (video, audio, text, metadata, motion), and the
        // returned array keeps it.
        val listOfRenderers = ArrayList<Renderer>()
        val context = this.context

        val videoRenderer: CodecRenderer =
            VideoRenderer(context, eventHandler, videoRendererEventListener)
        // The same three flags are switched off on the audio renderer below.
        videoRenderer.fallbackEnabled = false
        videoRenderer.asyncQueueingEnabled = false
        videoRenderer.syncWorkaroundEnabled = false
        listOfRenderers.add(videoRenderer)

        // Sticky broadcast describing the current HDMI audio connection
        val hdmiIntent =
            context.registerReceiver(null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
        val sdkInt = AndroidUtil.SDK_INT
        val manufacturer = AndroidUtil.MANUFACTURER
        // The manufacturer check is an exact, case-sensitive match, so "amazon" would not qualify.
        val externalSurroundSupported =
            sdkInt >= 17 && ("Amazon" == manufacturer || "Xiaomi" == manufacturer)

        // Branches are checked in order and the first match wins: a TV on API 30 with HDMI plugged
        // takes the second branch and ignores the HDMI extras.
        val capabilities = if (
            externalSurroundSupported &&
            Settings.Global.getInt(context.contentResolver, "external_surround_sound_enabled", 0) == 1
        ) {
            AudioCapabilities.EXTERNAL_SURROUND
        } else if (sdkInt >= 29 && AndroidUtil.isTv(context)) {
            AudioCapabilities(EncodingProbe.directPlaybackEncodings(), 8)
        } else if (
            hdmiIntent != null &&
            hdmiIntent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0
        ) {
            // The channel count falls back to 8 when the broadcast lacks that extra.
            val encodings = hdmiIntent.getIntArrayExtra("android.media.extra.ENCODINGS")
            val maxChannelCount = hdmiIntent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8)
            AudioCapabilities(encodings, maxChannelCount)
        } else {
            // Reached when no sticky HDMI broadcast exists (registerReceiver returned null) or the
            // plug state is 0.
            AudioCapabilities.DEFAULT
        }

        // The profile holder starts with no profiles.
        val profileHolder = AudioProfileHolder(emptyArray<AudioProfile>())
        val capsProvider = AudioCapsProvider(capabilities, profileHolder)
        val audioRenderer: CodecRenderer =
            AudioRenderer(context, eventHandler, audioRendererEventListener, capsProvider)
        audioRenderer.fallbackEnabled = false
        audioRenderer.asyncQueueingEnabled = false
        audioRenderer.syncWorkaroundEnabled = false
        listOfRenderers.add(audioRenderer)

        // Text and metadata renderers deliver output on the event handler's looper.
        listOfRenderers.add(TextRenderer(textOutput, eventHandler.looper))
        listOfRenderers.add(MetadataRenderer(metadataListener, eventHandler.looper))
        listOfRenderers.add(MotionRenderer())

        return listOfRenderers.toTypedArray()
    }

    companion object {
        @JvmStatic
        fun loadGlideModule(className: String): OkHttpGlideModule {
            // A missing class becomes an IllegalArgumentException that keeps the original cause.
            val clazz: Class<*> = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // Because failInstantiation returns Nothing, each catch branch ends in a throw and the
            // try expression still types as Any.
            val module: Any = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                failInstantiation(clazz, e)
            } catch (e: IllegalAccessException) {
                failInstantiation(clazz, e)
            } catch (e: NoSuchMethodException) {
                failInstantiation(clazz, e)
            } catch (e: InvocationTargetException) {
                failInstantiation(clazz, e)
            }
            // An object of another type is rejected, and its string form is included in the
            // message.
            if (module !is OkHttpGlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        @JvmStatic
        fun failInstantiation(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }
    }
}
