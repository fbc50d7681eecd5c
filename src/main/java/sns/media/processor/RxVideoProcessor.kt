/*
 * Turns a callback-based video processor into a Flowable of progress events. Each subscription
 * creates its own processor, forwards progress callbacks as Update items, emits Completed before
 * completing, and cancels that processor when the subscription is disposed.
 */
package sns.media.processor

import android.net.Uri
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.File
import javax.inject.Inject

class RxVideoProcessor @Inject constructor(
    private val factory: VideoProcessor.Factory<out VideoProcessor>,
) {
    sealed class Progress {
        class Update(val progress: Int) : Progress()
        object Completed : Progress()
    }

    fun process(
        inputFileUri: Uri,
        outputFile: File,
        params: VideoProcessor.VideoProcessingParams,
    ): Flowable<Progress> =
        Flowable.create<Progress>({ emitter ->
            val processor = factory.create()

            processor.process(
                inputFileUri = inputFileUri,
                outputFile = outputFile,
                params = params,
                listener = object : VideoProcessor.Listener {
                    override fun onProgressUpdate(progress: Int) {
                        emitter.onNext(Progress.Update(progress))
                    }

                    override fun onCompleted() {
                        // Completed is sent as an item before onComplete, so subscribers can react
                        // to it inside onNext.
                        emitter.onNext(Progress.Completed)
                        emitter.onComplete()
                    }

                    override fun onError(ex: java.lang.Exception) =
                        emitter.onError(ex)
                },
            )

            // Disposing the subscription calls cancel on the processor created for this
            // subscription.
            emitter.setCancellable { processor.cancel() }
        }, BackpressureStrategy.BUFFER)
}
