/*
 * Wraps one untyped target object and implements many unrelated interfaces by casting that target
 * to whatever type each method needs, so a method only works on an instance built around a
 * matching object. The paths include reading or skipping bytes from an inflating buffer while
 * keeping its checksum current, and forwarding media browser data through a Messenger or a
 * MediaBrowserService result. Others report music volume and mute state from a weakly held audio
 * observer, pick a transport from a channel state, and pass SDK callbacks on to an activity. The
 * target field is the only shared state, and next() clears it so a stream is handed out once.
 */
package androidx.media

import android.media.AudioManager
import android.media.browse.MediaBrowser
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.provider.Settings
import android.service.media.MediaBrowserService
import android.view.accessibility.AccessibilityNodeInfo
import app.audio.AudioObserver
import app.audio.AudioSource
import app.audio.VolumeChangeEvent
import app.audio.VolumeListener
import events.Event
import events.EventHandler
import io.adjoe.sdk.AdjoeActivity
import io.adjoe.sdk.AdjoeException
import io.adjoe.sdk.AdjoeUsageManagerCallback
import io.adjoe.sdk.a1_2
import io.adjoe.sdk.f3_2
import io.adjoe.sdk.k0_2
import io.adjoe.sdk.p0_2
import io.adjoe.sdk.z0_2
import java.io.InputStream
import java.lang.ref.WeakReference
import jsbridge.AudioStatusManager
import kotlin.math.min
import provider.ValueProvider
import replay.LatestValue
import replay.LatestValueFlowable
import replay.LatestValueObservable
import rxflow.SubscriberCallback
import rxfunctions.CompletionCallback
import rxfunctions.FunctionDefaults
import rxfunctions.NoOpActions
import streams.StreamSource
import transport.AppComponent
import transport.ChannelState
import transport.ExitIdleTask
import transport.InflatingBuffer
import transport.InputStreamProducer
import transport.PickArgs
import transport.SharedResource
import transport.TransportUtils

/**
 * An instance is configured only by what target holds; any call whose cast does not match the
 * stored object throws ClassCastException.
 */
class c0_2(_target: Any?) : io.reactivex.ObservableTransformer<Any?, Any?>, io.reactivex.m_2<Any?, Any?>, InputStreamProducer,
        VolumeListener, AudioSource, AdjoeUsageManagerCallback, f3_2, EventHandler, ValueProvider {

    /**
     * Public and mutable so Java callers can read or replace it; next() sets it to null after
     * handing out a stream.
     */
    @JvmField
    var target: Any? = _target

    companion object {
        /**
         * Shared instance with a null target: next() returns null on it, while methods that cast
         * to a non-null type throw.
         */
        @JvmField
        val EMPTY: c0_2 = c0_2(null)

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): c0_2 {
            // The parameter order here differs from obtain, which takes hierarchical third and
            // selectionMode fourth, so the two are swapped when passed on.
            return c0_2(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode))
        }

        /**
         * Skips bytes, taking them from the buffered input first and then from the compressed data,
         * while keeping the checksum up to date.
         */
        @JvmStatic
        fun skipBytes(inject: c0_2, skipBytes: Int) {
            val buffer = inject.target as InflatingBuffer
            // Unconsumed buffered bytes lie between inputStart and inputEnd.
            val availableInBuffer = buffer.inputEnd - buffer.inputStart
            var remaining = skipBytes
            if (availableInBuffer > 0) {
                // With 10 bytes buffered and a skip of 25, 10 come from the buffer and 15 are left
                // to read from compressedData.
                val bytesToSkip = min(availableInBuffer, remaining)
                buffer.crc.update(buffer.input, buffer.inputStart, bytesToSkip)
                buffer.inputStart += bytesToSkip
                remaining -= bytesToSkip
            }
            if (remaining > 0) {
                // Skipped bytes must still be read so the checksum covers them, and a 512-byte
                // scratch array caps memory whatever the skip size.
                val skipBuffer = ByteArray(512)
                var chunkSize: Int
                var i = 0
                while (i < remaining) {
                    // For 1100 remaining bytes the chunks are 512, 512, then 76.
                    chunkSize = min(remaining - i, 512)
                    buffer.compressedData.readBytes(0, chunkSize, skipBuffer)
                    buffer.crc.update(skipBuffer, 0, chunkSize)
                    i += chunkSize
                }
            }
            // Added once with the full request, which covers both the buffered and the streamed
            // part.
            buffer.bytesConsumed += skipBytes
        }
    }

    /**
     * Registers itself with the status manager under HYPRNativeAudioListener, then keeps the
     * observer only weakly so the observer can be collected while the bridge still holds this
     * object.
     */
    constructor(audioStatusManager: AudioStatusManager, audioManager: AudioObserver) : this(null) {
        audioStatusManager.registerInterface("HYPRNativeAudioListener", this)
        target = WeakReference(audioManager)
    }

    override fun getTarget(): Any? = target

    override fun apply(rxObservable: io.reactivex.Observable<Any?>): io.reactivex.ObservableSource<Any?> {
        // The same LatestValue is the per-event callback and is handed to the returned observable,
        // and share() lets all subscribers use one upstream subscription.
        val id = LatestValue(target)
        val share = rxObservable.doOnEach(id).share()
        return LatestValueObservable(0, share, id)
    }

    /**
     * Sends current over max volume to the script, for example 7 of 15 gives about 0.467; a zero
     * max makes the float division non-finite, and takeIf turns that into 0.0.
     */
    override fun onVolumeChanged(volumeChangeEvent: VolumeChangeEvent) {
        (target as AudioStatusManager).runScript(
                "HYPRAudioStatusManager.onVolumeChange(${try {
                    (volumeChangeEvent.current.toFloat() /
                            volumeChangeEvent.max).takeIf { it.isFinite() } ?: 0.0F
                } catch (e: ArithmeticException) {
                    0.0F
                }});"
        )
    }

    override fun c(rxFlowable: io.reactivex.Flowable<Any?>): StreamSource<Any?> {
        val ext = LatestValue(target)
        val defaultFunction = FunctionDefaults.DEFAULT
        // Three callbacks share one LatestValue and are told apart by the codes 1, 0 and 2, and
        // the same value is then handed to the returned flowable.
        val shared = rxFlowable.q(SubscriberCallback(ext, 1), SubscriberCallback(ext, 0),
                CompletionCallback(ext, 2), NoOpActions.NONE).Z()
        return LatestValueFlowable(0, shared, ext)
    }

    fun getBinder2(): IBinder {
        // Valid only when target is a Messenger; returns the binder a remote side needs in order
        // to send to it.
        return (target as Messenger).binder
    }

    fun findCachedResult(pickArgs: PickArgs): AppComponent? {
        val aui_ComponentRepository = (target as ChannelState).picker
        // After shutdown no picking happens and the call falls back to the delayed transport.
        if ((target as ChannelState).shutdown.get()) {
            return (target as ChannelState).delayedTransport
        }
        // With no picker yet, an ExitIdleTask is queued on the executor and the call falls back to
        // the delayed transport.
        if (aui_ComponentRepository == null) {
            (target as ChannelState).executor.execute(
                    ExitIdleTask(this, 4))
            return (target as ChannelState).delayedTransport
        }
        val aui_componentIdentifier = aui_ComponentRepository.pick(pickArgs)
        // Comparing with true treats a null waitForReady flag as false.
        val aui_cacheAndFetchStrategy = TransportUtils.getTransport(aui_componentIdentifier,
                true == pickArgs.callOptions.waitForReady)
        if (aui_cacheAndFetchStrategy != null) {
            return aui_cacheAndFetchStrategy
        }
        // A pick that yields no transport also falls back to the delayed transport.
        return (target as ChannelState).delayedTransport
    }

    /**
     * Reports STREAM_MUSIC whenever the observer is alive and its volume value is present, and
     * Unknown otherwise; the value itself is never inspected.
     */
    override fun getAudioCategory(): String =
        ((target as WeakReference<AudioObserver>).get()?.volume?.value?.let {
            "STREAM_MUSIC"
        } ?: "Unknown")

    override fun getIsMuted(): Boolean {
        ((target as WeakReference<AudioObserver>).get()?.volume?.value?.let {
            // This return leaves getIsMuted itself; muted means the music stream volume is exactly
            // zero, and a collected observer or missing value reports not muted.
            return it.audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
        })
        return false
    }

    override fun getVolume(): Double {
        // Fraction of the maximum music volume, for example 5 of 15 gives about 0.333; a collected
        // observer yields 0.0.
        return ((target as WeakReference<AudioObserver>).get()?.volume?.value?.let {
            (it.audioManager.value.getStreamVolume(AudioManager.STREAM_MUSIC).toDouble() /
             it.audioManager.value.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        } ?: 0.0)
    }

    fun release() {
        // Only the call that brings the count to zero releases the shared resource.
        if ((target as SharedResource).refCount.decrementAndGet() == 0) {
            SharedResource.release(target as SharedResource)
        }
    }

    @Throws(RemoteException::class)
    fun notifyChildrenChanged(mediaId: String?, mediaItems: List<Parcelable>?, options: Bundle?, notifyChildrenChangedOptions: Bundle?) {
        val data = Bundle()
        data.putString("data_media_item_id", mediaId)
        data.putBundle("data_options", options)
        data.putBundle("data_notify_children_changed_options", notifyChildrenChangedOptions)
        // A null list leaves the item list key absent from the bundle.
        if (mediaItems != null) {
            // putParcelableArrayList requires an ArrayList, so any other list is copied first.
            val list = if (mediaItems is ArrayList<Parcelable>) mediaItems else ArrayList(mediaItems)
            data.putParcelableArrayList("data_media_item_list", list)
        }
        sendMessage(3, data)
    }

    fun readByte(): Int {
        val buffer = target as InflatingBuffer
        val i = if (buffer.inputEnd - buffer.inputStart > 0) {
            // Masking with 255 turns the signed byte into 0 to 255, matching what readUnsignedByte
            // returns for the compressed data.
            buffer.input[buffer.inputStart++].toInt() and 255
        } else {
            buffer.compressedData.readUnsignedByte()
        }
        // Every byte updates the checksum and the consumed count, whichever source it came from.
        buffer.crc.update(i)
        buffer.bytesConsumed++
        return i
    }

    fun readShort(): Int {
        // Little-endian: the first byte is the low half, so bytes 0x34 then 0x12 give 0x1234;
        // Kotlin evaluates the left operand first, which fixes the read order.
        return readByte() or (readByte() shl 8)
    }

    fun available(): Int {
        val buffer = target as InflatingBuffer
        // Unread buffered bytes plus the bytes still readable in compressedData.
        return buffer.inputEnd - buffer.inputStart + buffer.compressedData.readableBytes
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?) {
        val obtain = Message.obtain()
        obtain.what = what
        // Every message sent through this path carries arg1 set to 2.
        obtain.arg1 = 2
        obtain.data = data
        (target as Messenger).send(obtain)
    }

    fun sendResult2(data: Any?) {
        // A list of parcels or a single parcel becomes media items, and anything else is sent as
        // null.
        if (data is List<*>) {
            (target as MediaBrowserService.Result<Any?>).sendResult(
                    (data as List<Parcel>?)?.map { parcel ->
                        parcel.setDataPosition(0)
                        // Each parcel is rewound, read into a media item and recycled at once, so
                        // the caller must not use it again.
                        return@map (MediaBrowser.MediaItem.CREATOR.createFromParcel(
                                parcel)).also {
                            parcel.recycle()
                        }
                    }?.toMutableList())
        } else if (data is Parcel) {
            // A freshly written parcel sits at its end, so it must be rewound before it is read.
            data.setDataPosition(0)
            (target as MediaBrowserService.Result<Any?>).sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(
                    data))
            data.recycle()
        } else {
            (target as MediaBrowserService.Result<Any?>).sendResult(null)
        }
    }

    override fun next(): InputStream? {
        // Returns the stored stream and clears target, so a second call returns null.
        return (target as InputStream?).apply {
            target = null
        }
    }

    override fun onError(message: String?) {
        val activity = (target as a1_2).c()
        // Nothing is posted when the activity lookup returns null.
        if (activity != null) {
            activity.runOnUiThread(k0_2(message, activity))
        }
    }

    override fun onSuccess(message: String?) {
        // Follows the same path as onError, posting one runnable built from the message and the
        // activity.
        val activity = (target as a1_2).c()
        if (activity != null) {
            activity.runOnUiThread(k0_2(message, activity))
        }
    }

    override fun onUsagePermissionError(exception: AdjoeException) {
        p0_2.h("AdjoeJSI",
                "An error occurred while requesting the usage permission: ${exception.message}",
                exception)
        // The error and accepted callbacks differ only in the false or true flag passed along with
        // the activity.
        z0_2.a(target as AdjoeActivity, false)
    }

    override fun onUsagePermissionAccepted() {
        z0_2.a(target as AdjoeActivity, true)
    }

    override fun setActive(active: Boolean, time: Long) {
        // Returns without doing anything once the observer has been collected; the time argument
        // is never used.
        val audioObserver = (target as WeakReference<AudioObserver>).get() ?: return
        val volumeObserver = audioObserver.volume
        val context = audioObserver.context
        if (active) {
            // With descendants set to true, the observer sees changes to any URI below
            // Settings.System.
            context.contentResolver.registerContentObserver(
                    Settings.System.CONTENT_URI,
                    true,
                    volumeObserver.value)
        } else {
            // Unregisters the same observer instance that activation registered.
            context.contentResolver.unregisterContentObserver(volumeObserver.value)
        }
    }

    override fun startAudioSession(): String? {
        // Returns null whether or not the observer is still alive.
        with((target as WeakReference<AudioObserver>).get()) {
            this ?: return null
        }
        return null
    }

    /**
     * Events are ignored.
     */
    override fun onEvent(event: Event) {
    }
}
