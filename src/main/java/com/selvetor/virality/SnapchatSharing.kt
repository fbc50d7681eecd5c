/*
 * Builds a Snapchat live-camera sticker and sends it through the Snap Creative Kit, with
 * shareSticker as the single entry point returning a Completable. A random sticker URL from the
 * virality config is downloaded while the current user is loaded, both on the IO scheduler. The
 * resulting file and user are combined into content, and the kit's completion callback is bridged
 * to the Completable's outcome.
 */
package com.selvetor.virality

import android.content.Context

import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError
import com.snapchat.kit.sdk.creative.models.SnapContent
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.core.R
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.SnsUser
import io.wondrous.sns.util.ShareUrlParams

import java.io.File

import javax.inject.Inject

class SnapchatSharing @Inject constructor(
        private var context: Context,
        private var downloadManager: SnapchatDownloadManager,
        private var profileRepository: ProfileRepository,
        private var appSpecifics: SnsAppSpecifics,
        private var configRepository: ConfigRepository
) {

    private fun downloadFile(url: String): Observable<File> {
        return downloadManager.download(url).toObservable()
    }

    private fun currentUser(): Observable<SnsUser> {
        // The identity map only widens the emitted type to SnsUser.
        return profileRepository.getCurrentUser().map<SnsUser> { it }.toObservable()
    }

    /**
     * Sizes the sticker as a square from a dimension resource, attaches the app's share URL for
     * the user when one is returned, sets the caption only when it is non-null, and marks the
     * downloaded file for deletion at JVM exit.
     */
    private fun createStickerContent(user: SnsUser, imageFile: File, caption: String?): SnapLiveCameraContent {
        val snapContent = SnapLiveCameraContent()
        val stickerSize = context.resources.getDimensionPixelSize(R.dimen.sns_snapchat_default_sticker_size).toFloat()
        val factory = SnapCreative.getMediaFactory(context)
        val sticker = factory.getSnapStickerFromFile(imageFile)

        sticker.height = stickerSize
        sticker.width = stickerSize

        snapContent.snapSticker = sticker

        val linkParams = ShareUrlParams(user.objectId, null)
        appSpecifics.getShareUrl(linkParams)?.let {
            snapContent.attachmentUrl = it
        }
        caption?.let {
            snapContent.captionText = it
        }

        imageFile.deleteOnExit()

        return snapContent
    }

    private fun getStickerData(): Observable<String> {
        return configRepository.viralityConfig
                .map { it.snapchatSharingLiveStickerUrls }
                .map { it.random() }
    }

    private fun createSticker(caption: String?): Observable<SnapContent> {
        // zip emits only once both sources have emitted, pairing the nth file with the nth user;
        // if either source errors, the whole share fails.
        return Observable.zip(
                getStickerData()
                        .flatMap { downloadFile(it) }
                        .subscribeOn(Schedulers.io()),
                currentUser()
                        .subscribeOn(Schedulers.io()),
                BiFunction<File, SnsUser, SnapContent> { file: File, user: SnsUser ->
                    createStickerContent(user, file, caption)
                }
        )
    }

    private fun sendSticker(content: SnapContent): Completable {
        // Success completes the Completable, and failure signals an error as a RuntimeException
        // carrying the error's name.
        return Completable.create { emitter ->
            SnapCreative.getApi(context).sendWithCompletionHandler(content, object : SnapCreativeKitCompletionCallback {
                override fun onSendSuccess() {
                    emitter.onComplete()
                }

                override fun onSendFailed(error: SnapCreativeKitSendError) {
                    emitter.onError(RuntimeException(error.name))
                }
            })
        }
    }

    fun shareSticker(description: String?): Completable {
        return createSticker(description).flatMapCompletable { sendSticker(it) }
    }
}
