/*
 * Turns serialized media upload results into a profile image update. createWork parses the string
 * array under upload_res and turns unparseable entries and URL-less successes into errors. It then
 * collects the successful URLs. With at least one URL it waits for the base class's initialize,
 * calls updateProfile on the IO scheduler and reports success; otherwise, or on any error, it
 * reports failure, always with serialized results under RESULT_DATA_KEY.
 */
package sns.profile.media.upload

import android.content.Context

import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.di.Injector

import java.net.URL

import sns.media.uploader.work.ServiceAwaitingInjectableWorker
import sns.media.uploader.work.UploadResult

class ProfileUpdateWorker(
    context: Context,
    params: WorkerParameters
) : ServiceAwaitingInjectableWorker<ProfileUpdateWorker, SnsDataComponent>(context, params, SnsDataComponent::class.java) {

    override var injector: Injector<ProfileUpdateWorker> = Injector { profileRepository = component.profile() }

    private lateinit var profileRepository: SnsProfileRepository

    override fun createWork(): Single<Result> {
        // A missing array returns a failure holding one error at once; an empty array passes
        // through and ends in the failure branch below, since it yields no URL.
        val uploadResults = inputData.getStringArray("upload_res")
            ?.map { UploadResult.parse(it) ?: UploadResult.Error("Failed to parse $it") }
            ?.map {
                // The error keeps the mediaId, so the output still says which media had no URL.
                if (it is UploadResult.Success && it.url == null) {
                    UploadResult.Error(it.mediaId, "No URL after upload")
                } else {
                    it
                }
            }
            ?: return Single.just(
                Result.failure(workDataOf(RESULT_DATA_KEY to arrayOf(UploadResult.Error("No medias to upload").toGson())))
            )

        // Example: with three inputs (one unparseable, one success without a URL, one success with
        // a URL), one URL comes out here, while the output below still lists all three results.
        val urls = uploadResults.filterIsInstance<UploadResult.Success>()
            .mapNotNull { it.url?.let { url -> URL(url) } }

        val data = uploadResults.map { it.toGson() }
        val output = workDataOf(RESULT_DATA_KEY to data.toTypedArray())
        val result = Single.just(Result.success(output))

        return if (urls.isNotEmpty()) {
            val profileUpdate = ProfileUpdate().apply {
                images = urls
            }
            // Completable.defer delays reading the lateinit profileRepository until initialize has
            // completed, rather than when this chain is built.
            initialize.andThen(Completable.defer { profileRepository.updateProfile(profileUpdate) })
                .andThen(result)
                .onErrorReturn {
                    createFailureResult(it)
                }
                .subscribeOn(Schedulers.io())
        } else {
            // The failure still carries every result, so the reason each media was rejected stays
            // visible.
            Single.just(Result.failure(output))
        }

    }

    companion object {
        const val RESULT_DATA_KEY = "result_data_key"

        private fun createFailureResult(e: Throwable): Result {
            val data = UploadResult.Error("Profile update failed. Reason: ${e.message}")
            return Result.failure(workDataOf(RESULT_DATA_KEY to arrayOf(data.toGson())))
        }
    }
}
