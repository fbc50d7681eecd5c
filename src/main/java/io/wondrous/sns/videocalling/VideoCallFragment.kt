package io.wondrous.sns.videocalling

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import com.meetme.broadcast.BroadcastService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.GiftSelectedListener
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.StreamingViewModel
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleReceiver
import io.wondrous.sns.broadcast.service.StreamingServiceProvider
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.economy.VideoCallGiftMenuDialogFragment
import io.wondrous.sns.feed2.FaceUnityAILoadViewModel
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager
import io.wondrous.sns.configurations.VideoConfig

/**
 * The video call screen: asks the server for a call with the user its arguments name, joins the
 * call's channel on the video engine, shows the local and the remote video, opens the call's gift
 * menu on the gift button and sends a picked gift to the other user, and ends the call when the
 * end button is tapped. Its component fills the fields below when it is attached.
 */
class VideoCallFragment : SnsFragment(), GiftSelectedListener {

    lateinit var appSpecifics: SnsAppSpecifics

    lateinit var videoConfig: VideoConfig

    lateinit var serviceProviderFactory: StreamingServiceProviderFactory

    lateinit var imageLoader: ImageLoader

    lateinit var snsLogger: SnsTracker

    lateinit var videoCallViewModel: VideoCallViewModel

    lateinit var faceUnityLoadViewModel: FaceUnityAILoadViewModel

    lateinit var faceUnityLoadManager: SnsFaceUnityAIDownloadManager

    /** The call the server answered, once it has. */
    var call: VideoCallData? = null

    lateinit var localVideo: FrameLayout

    lateinit var remoteVideo: FrameLayout

    lateinit var endButton: View

    lateinit var giftButton: View

    private var serviceProvider: StreamingServiceProvider? = null

    private var service: BroadcastService? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponent().videoCallComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        remoteVideo = FrameLayout(context)
        localVideo = FrameLayout(context)
        endButton = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { endCall() }
        }
        giftButton = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_add)
            setOnClickListener {
                VideoCallGiftMenuDialogFragment.newInstance(requireArguments().getString(ARG_USER_ID))
                    .also { it.giftSelectedListener = this@VideoCallFragment }
                    .show(childFragmentManager, VideoCallGiftMenuDialogFragment.TAG)
            }
        }
        val side = (120 * resources.displayMetrics.density).toInt()
        return FrameLayout(context).apply {
            addView(remoteVideo, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(localVideo, FrameLayout.LayoutParams(side, side * 4 / 3, Gravity.TOP or Gravity.END))
            addView(endButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
            addView(giftButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.END))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceProvider = serviceProviderFactory.create(requireContext()).also {
            it.bind(object : StreamingServiceLifecycleReceiver() {
                override fun onServiceStarted(service: BroadcastService) {
                    this@VideoCallFragment.service = service
                    startCall(service)
                }

                override fun onServiceStopped() {
                    service = null
                }
            })
        }
    }

    /**
     * Asks the server for the call (an answered call, given in the arguments, is there already), then
     * joins its channel on the engine as this device's stream user.
     */
    private fun startCall(service: BroadcastService) {
        val userId = requireArguments().getString(ARG_USER_ID) ?: return
        val answered = requireArguments().getParcelable<VideoCallData>(ARG_CALL)
        disposables.add((if (answered != null) Single.just(answered) else videoCallViewModel.startCall(userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { call ->
                this.call = call
                service.viewModel.joinChannelAs(call.channelName, call.localUserId).map { call }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ call -> onJoined(service, call) }, { activity?.finish() }))
    }

    /** Shows this device's and the other user's video and tells the server this user is in the call. */
    private fun onJoined(service: BroadcastService, call: VideoCallData) {
        if (view == null) return
        localVideo.addView(service.streamer.createLocalView(call.localUserId))
        remoteVideo.addView(service.streamer.setupRemoteView(call.channelName, call.remoteUserId))
        disposables.add(videoCallViewModel.joinCall(call).subscribeOn(Schedulers.io()).onErrorComplete().subscribe())
    }

    /** Leaves the engine's channel and the call on the server, then closes the screen. */
    fun endCall() {
        val call = call
        val streaming: StreamingViewModel? = service?.viewModel
        if (call == null || streaming == null) {
            activity?.finish()
            return
        }
        disposables.add(videoCallViewModel.endCall(streaming, call)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { activity?.finish() })
    }

    override fun onDestroyView() {
        serviceProvider?.unbind()
        serviceProvider = null
        super.onDestroyView()
    }

    /** A gift picked in the call's gift menu goes to the call's other user. */
    override fun onGiftSelected(product: VideoGiftProduct, trackingInfo: ProductTrackingInfo) {
        val userId = requireArguments().getString(ARG_USER_ID) ?: return
        disposables.add(videoCallViewModel.sendGift(product, userId, trackingInfo)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { }))
    }

    companion object {
        const val ARG_USER_ID = "user_id"
        const val ARG_BROADCAST_ID = "broadcast_id"
        const val ARG_CALL = "video_call"

        /**
         * The call screen for a call with [userId], from the broadcast [broadcastId] when given; with
         * [call], the screen joins that answered call instead of starting one.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(userId: String, broadcastId: String?, call: VideoCallData? = null) = VideoCallFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_USER_ID, userId)
                putString(ARG_BROADCAST_ID, broadcastId)
                putParcelable(ARG_CALL, call)
            }
        }

        /** Pairs the two string arguments of a call. */
        @JvmStatic
        fun combineArguments(first: String?, second: String?): Pair<String?, String?> = Pair(first, second)
    }
}
