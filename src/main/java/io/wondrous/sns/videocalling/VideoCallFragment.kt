package io.wondrous.sns.videocalling

import io.wondrous.sns.ImageLoader
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.feed2.FaceUnityAILoadViewModel
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager
import io.wondrous.sns.configurations.VideoConfig

/**
 * The video call screen; its component fills the fields below when it is injected.
 */
class VideoCallFragment : SnsFragment() {

    lateinit var appSpecifics: SnsAppSpecifics

    lateinit var videoConfig: VideoConfig

    lateinit var serviceProviderFactory: StreamingServiceProviderFactory

    lateinit var imageLoader: ImageLoader

    lateinit var snsLogger: SnsTracker

    lateinit var videoCallViewModel: VideoCallViewModel

    lateinit var faceUnityLoadViewModel: FaceUnityAILoadViewModel

    lateinit var faceUnityLoadManager: SnsFaceUnityAIDownloadManager

    companion object {
        /** Pairs the two string arguments of a call. */
        @JvmStatic
        fun combineArguments(first: String?, second: String?): Pair<String?, String?> = Pair(first, second)
    }
}
