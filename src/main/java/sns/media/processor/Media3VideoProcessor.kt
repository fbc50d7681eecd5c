/*
 * Re-encodes a video to H.264 with the Media3 Transformer. The video is clipped from its start to
 * the requested length, and its frames are fitted and cropped to an export size from
 * VideoExportQuality, with width and height swapped for vertical sources. process stores the
 * listener and the built Transformer in fields that cancel and requestProgressUpdate read. Those
 * two calls therefore act only after process has run and until cancel clears the fields. Start and
 * cancel are posted to a Handler rather than run inline, and exceptions thrown inside the posted
 * blocks are caught there.
 */
package sns.media.processor

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.TransformationRequest
import androidx.media3.transformer.Transformer
import io.wondrous.sns.util.extensions.safeLet
import java.io.File
import javax.inject.Inject
import android.os.Handler
import p2.a0_2
import p2.y_2
import p2.z_2
import p4.b0_2
import p4.u1_2
import s2.k0_2

/**
 * [VideoProcessor] implementation based on Media3 [Transformer].
 */
class Media3VideoProcessor(private val context: Context) : VideoProcessor {

    /**
     * This is set only after the start has been posted, and it goes back to null in cancel.
     */
    private var transformer: Transformer? = null
    /**
     * One holder is reused for every poll, and getProgress fills it in place.
     */
    private val progressHolder: ProgressHolder = ProgressHolder()
    private var processListener: VideoProcessor.Listener? = null

    override fun cancel() {
        transformer?.safeCancel()
        // A cancelled job is reported to the listener as completed, not as an error, and this
        // happens before the posted cancel runs.
        processListener?.onCompleted()
        transformer = null
        processListener = null
    }


    override fun process(
        inputFileUri: Uri,
        outputFile: File,
        params: VideoProcessor.VideoProcessingParams,
        listener: VideoProcessor.Listener
    ) {
        processListener = listener
        val exportQuality = VideoExportQuality.from(params.videoExportQuality)

        // Example: if exportQuality were 1280 wide and 720 high, a vertical source gets a 720x1280
        // frame. LAYOUT_SCALE_TO_FIT_WITH_CROP fills that frame and crops the overflow.
        val presentation: Presentation =
            if (VideoOrientation.getVideoOrientation(context, inputFileUri) == VideoOrientation.VERTICAL) {
                Presentation.createForWidthAndHeight(
                    exportQuality.height,
                    exportQuality.width,
                    Presentation.LAYOUT_SCALE_TO_FIT_WITH_CROP
                )
            } else {
                Presentation.createForWidthAndHeight(
                    exportQuality.width,
                    exportQuality.height,
                    Presentation.LAYOUT_SCALE_TO_FIT_WITH_CROP
                )
            }

        val mediaItem: MediaItem =
            MediaItem.Builder()
                .apply {
                    setUri(inputFileUri)
                    // This sets the clip on the builder before build(), so the built MediaItem
                    // ends at params.lengthSeconds.
                    applyClipConfiguration(params)
                }
                .build()

        val composition = EditedMediaItem
            .Builder(mediaItem)
            .apply {
                // Effects takes audio processors first and video effects second, so the
                // presentation is the only video effect and no audio processing is added.
                setEffects(
                    Effects(
                        emptyList(),
                        listOf(
                            presentation
                        )
                    )
                )
            }.build()

        // The output is always H.264, whatever codec the source uses.
        val encoderSettings = TransformationRequest.Builder()
            .setVideoMimeType(MimeTypes.VIDEO_H264)
            .build()
        val transformer = Transformer.Builder(context).apply {
            setTransformationRequest(encoderSettings)
            // These callbacks use the listener argument directly, while processListener is what
            // the posted start and progress polling use.
            addListener(object : Transformer.Listener {
                override fun onCompleted(
                    composition: Composition,
                    exportResult: ExportResult
                ) {
                    listener.onCompleted()
                }

                override fun onError(
                    composition: Composition,
                    exportResult: ExportResult,
                    exportException: ExportException
                ) {
                    listener.onError(exportException)
                }
            })
        }.build()
        // process returns before the export begins; a failure while starting reaches onError from
        // the handler's thread.
        transformer.startAnyThread(processListener, composition, outputFile.absolutePath)
        this.transformer = transformer
    }

    override fun requestProgressUpdate() {
        safeLet(transformer, processListener) { transformer, processListener ->
            if (transformer.getProgress(progressHolder) == Transformer.PROGRESS_STATE_AVAILABLE) {
                processListener.onProgressUpdate(progressHolder.progress)
            } else {
                processListener.onProgressUpdate(0)
            }
        }
    }

    class Factory @Inject constructor(private val context: Context) :
        VideoProcessor.Factory<Media3VideoProcessor> {
        override fun create(): Media3VideoProcessor {
            return Media3VideoProcessor(context)
        }
    }
}

// Starts the transformation on the transformer's own looper; start failures are reported to the listener.
internal fun u1_2.startAnyThread(
    processListener: VideoProcessor.Listener? = null,
    editedMediaItem: b0_2,
    path: String,
) {
    Handler(l).post {
        try {
            f(editedMediaItem, path)
        } catch (ex: Exception) {
            // With a null listener, an exception thrown while starting is dropped.
            processListener?.onError(ex)
        }
    }
}

internal fun y_2.applyClipConfiguration(params: VideoProcessor.VideoProcessingParams) {
    // Example: lengthSeconds 2.5 gives 2500 after multiplying by 1000 and ceil, and that Long is
    // what k0_2.w receives.
    val desiredLengthSeconds = Math.ceil((params.lengthSeconds * 1000).toDouble()).toFloat()
    val endTimeUs = k0_2.w(desiredLengthSeconds.toLong())

    // Clip from the start up to the requested length.
    val clippingBuilder = z_2()
    clippingBuilder.c(0)
    clippingBuilder.b(endTimeUs)
    // The value built by the chain is assigned on the receiver, so it is part of the build() that
    // follows in process.
    d = z_2(a0_2(clippingBuilder))
}

internal fun u1_2.safeCancel() {
    Handler(l).post {
        try {
            // Any exception from this call is caught here, so a failed cancel does not reach the
            // caller or the listener.
            d()
        } catch (exception: Exception) {
            // don't care
        }
    }
}
