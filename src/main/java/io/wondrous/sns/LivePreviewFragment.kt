/*
 * Shows a silent preview of another user's live broadcast in a card, and lets the user step
 * through a list of channels, open the full broadcast screen or dismiss the card. Arguments are
 * passed as "|"-joined strings and split again in onCreate. onResume binds the streaming service.
 * When the service starts, ServiceReceiver stores its view model and streamer, configures them and
 * joins the current channel. loadBroadcastView then waits for the broadcaster's video and adds the
 * remote surface to the card. Card events reach the fragment through NextDateLivePreviewListener,
 * and most paths finish in endBroadcast, which leaves the channel and removes this fragment.
 */
package io.wondrous.sns

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.meetme.broadcast.BroadcastService
import com.meetme.broadcast.VideoStreamer
import io.wondrous.sns.broadcast.StreamingViewModel
import com.meetme.util.android.Bundles
import com.meetme.util.android.Fragments
import com.meetme.util.android.PreferenceHelper
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.Threads
import com.meetme.utils.rxjava.NoOpCompletableObserver
import com.obbevio.sns.SnsBroadcastActivity
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleReceiver
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.core.R
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.feed2.LiveFeedNavigationViewModel
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.livepreview.LivePreview
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.nextdate.contestant.NextDateContestantView
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.util.navigation.NavigationController
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 *  Fragment to Show a video preview of another broadcast session.
 */
class LivePreviewFragment : SnsFragment() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var tracker: SnsTracker
    @Inject
    lateinit var navFactory: NavigationController.Factory
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var configRepository: ConfigRepository
    @Inject
    lateinit var imageLoader: SnsImageLoader
    @Inject
    lateinit var serviceProviderFactory: StreamingServiceProviderFactory

    /**
     * Lazy, so the provider is first created in onResume, when the fragment is attached and
     * requireActivity() will not throw.
     */
    private val serviceProvider by lazy { serviceProviderFactory.create(requireActivity()) }
    /**
     * One receiver instance is reused for every bind and unbind cycle.
     */
    private val serviceReceiver = ServiceReceiver()

    /**
     * Set only in ServiceReceiver.onServiceStarted and never cleared. Until the service starts,
     * onNextClick returns early and leaving a channel is skipped.
     */
    private var streamingViewModel: StreamingViewModel? = null
    private var videoStreamer: VideoStreamer? = null
    private var navigator: NavigationController? = null
    private var navViewModel: LiveFeedNavigationViewModel? = null

    /**
     * The channel now being previewed. It starts as the first entry of the channel list, and
     * onNextClick replaces it or sets it to null at the end of the list.
     */
    private var channel: String? = null
    /**
     * Split from the "|"-joined argument, so "a|b|c" becomes [a, b, c]. Because split always
     * yields at least one element, an empty string becomes [""].
     */
    private var channelList: List<String>? = null
    private var distanceInKmList: List<String>? = null

    private var broadcastSource: String? = null
    private var favoritesCount = 0
    private var streamerDisplayNameList: List<String>? = null

    private var livePreview: LivePreview? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before navFactory and viewModelFactory are used. isDebugging reads
        // false until appSpecifics is injected.
        SnsLiveLookup.get(requireContext()).inject(this)
        navigator = navFactory.create(this)
        // Scoped to the activity, so the tab that openTab sets is seen by every other user of this
        // view model in the same activity.
        navViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(LiveFeedNavigationViewModel::class.java)

        channel = arguments?.getString(ARG_CHANNEL)
        channelList = arguments?.getString(ARG_CHANNEL_LIST)?.split("|")
        distanceInKmList = arguments?.getString(ARG_DISTANCE_IN_KM_LIST)?.split("|")
        broadcastSource = arguments?.getString(ARG_BROADCAST_SOURCE)
        // getInt returns 0 for a missing key, so this throws only when the fragment has no
        // arguments bundle at all.
        favoritesCount = arguments?.getInt(ARG_FAVORITES_COUNT)
                ?: throw TypeCastException("null cannot be cast to non-null type kotlin.Int")
        streamerDisplayNameList = arguments?.getString(ARG_STREAMER_DISPLAY_NAME_LIST)?.split("|")

        if (isDebugging) {
            Log.d(TAG, "onCreate...channel: $channel, channelList: $channelList, distanceList: $distanceInKmList, broadcastSource: $broadcastSource, favoritesCount: $favoritesCount, streamerDisplayNameList: $streamerDisplayNameList")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isDebugging) {
            Log.d(TAG, "onCreateView...")
        }
        return inflater.inflate(R.layout.sns_live_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isDebugging) {
            Log.d(TAG, "onViewCreated...")
        }

        // Tracked each time the view is created, and only when a channel is known.
        channel?.let {
            tracker.track(Events.OPEN, Bundles.createSingleStringBundle("channel", it))
        }

        // Kept hidden in the LOADING state until addBroadcastView receives a remote video surface.
        livePreview = (view.findViewById<View>(R.id.sns_live_preview) as LivePreview)
                .apply {
                    visibility = View.GONE
                    initView(configRepository, imageLoader, broadcastSource)

                    if (isDebugging) {
                        Log.d(TAG, "initView broadcastSource: $broadcastSource")
                    }

                    // A null or unknown source falls back to the hot-dates layout. Nearby passes
                    // the first distance as a Float, or null if it does not parse. Favorites
                    // passes the first display name, or "" when there is no list.
                    when (broadcastSource) {
                        "livePreviewHotDates" -> this.initViewHotDates()
                        "livePreviewNearbyDates" -> this.initViewNearbyDates(distanceInKmList?.firstOrNull()?.toFloatOrNull())
                        "livePreviewFavorites" -> this.initViewFavorites(favoritesCount, streamerDisplayNameList?.first() ?: "")
                        else -> this.initViewHotDates()
                    }

                    setContentState(NextDateContestantView.ContentState.LOADING)
                    setLivePreviewListener(NextDateLivePreviewListener())
                    setChannelList(channelList)
                    this.streamerDisplayNameList
                }
    }

    override fun onResume() {
        super.onResume()
        if (isDebugging) {
            Log.d(TAG, "onResume...")
        }
        // Records when the preview was last shown, in milliseconds since the epoch.
        PreferenceHelper.putLong(activity, "live_preview_last_seen", System.currentTimeMillis())
        // Bound on every resume and unbound on every pause, so returning to the screen runs
        // onServiceStarted again and rejoins the current channel.
        serviceProvider.bind(serviceReceiver)
    }

    override fun onPause() {
        super.onPause()
        if (isDebugging) {
            Log.d(TAG, "onPause...")
        }
        // Leaves the current channel before unbinding. The stored view model and streamer
        // references are kept.
        streamingViewModel?.let { leaveBroadcastView(it) }
        serviceProvider.unbind()
    }

    /**
     * Joins broadcastId, then waits for the first broadcaster-video event. On success, the remote
     * view for that uid is added on the main thread. Any error, including the timeout, is tracked
     * and ends the preview, which removes the fragment.
     */
    private fun loadBroadcastView(viewModel: StreamingViewModel, streamer: VideoStreamer, broadcastId: String) {
        if (isDebugging) {
            Log.d(TAG, "loadBroadcastView...channel: $channel")
        }
        addDisposable(
                viewModel.joinIfNeeded(broadcastId, false)
                        .flatMap {
                            // If no broadcaster video arrives within 10 seconds, this errors, so
                            // the preview closes instead of staying in LOADING.
                            viewModel.waitForBroadcasterVideo()
                                    .timeout(10L, TimeUnit.SECONDS)
                                    .firstElement()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { doOnBroadcastReady(streamer, it.uid) },
                                {
                                    tracker.trackException(it)
                                    endBroadcast()
                                }
                        )
        )
    }

    /**
     * Fire-and-forget: errors are turned into completion, and the subscription is not registered
     * with addDisposable. It reads the channel field, so callers must run it before channel is
     * reassigned.
     */
    private fun leaveBroadcastView(viewModel: StreamingViewModel) {
        channel?.let {
            Completable.fromSingle(viewModel.leaveChannel(it))
                    .onErrorComplete()
                    .subscribe(NoOpCompletableObserver())
        }
    }

    /**
     * Receives service lifecycle callbacks while the fragment is bound in onResume.
     */
    private inner class ServiceReceiver : StreamingServiceLifecycleReceiver() {

        override fun onServiceStarted(service: BroadcastService) {
            if (isDebugging) {
                Log.d(TAG, "Streaming service started, channel: $channel")
            }

            // Stored so that the user-action handlers and onPause can reach the service after this
            // callback returns.
            streamingViewModel = service.viewModel
            videoStreamer = service.streamer

            // If the engine is not ready, this returns without joining, so the card stays hidden
            // in LOADING. The error dialog appears only when debug logging is on.
            videoStreamer?.let { streamer ->
                if (!streamer.isEngineReady) {
                    if (isDebugging) {
                        showErrorDialog(getString(R.string.sns_generic_error))
                    }
                    return
                }

                // Uses the 120P encoder config and disables engine audio, so the preview is
                // silent. onPreviewClick resumes audio before opening the full broadcast.
                streamer.setBroadcastParams(false, getStreamQuality(), true)
                streamer.engine?.disableAudio()

                // When the broadcaster leaves, the preview ends. Join and leave events are only
                // logged.
                addDisposable(
                        service.viewModel.onJoinChannel().subscribe {
                            Log.i(TAG, "Join Channel: $it")
                        },
                        service.viewModel.onLeaveChannel().subscribe { Log.i(TAG, "Leave Channel") },
                        service.viewModel.onBroadcasterLeft().subscribe { doOnBroadcastEnded() }
                )

                // With no channel, nothing is joined, though the subscriptions above stay
                // registered.
                channel?.let { id ->
                    loadBroadcastView(service.viewModel, streamer, id)
                }
            }
        }

        override fun onServiceStopped() {
            if (isDebugging) {
                Log.d(TAG, "Streaming service stopped")
            }
        }
    }

    /**
     * Parses the fixed "120P" label through VideoStreamer into an encoder config.
     */
    private fun getStreamQuality() = VideoStreamer.getVideoEncoderConfigFromString("120P")

    /**
     * Closes the preview and switches the feed to the tab that matches the source.
     */
    private fun onEndOfLineClick() {
        if (isDebugging) {
            Log.d(TAG, "onEndOfLineClick...")
        }
        endBroadcast()
        openTab(broadcastSource)
    }

    /**
     * The close is tracked only while a channel is set. The preview then ends either way.
     */
    private fun onCloseClick() {
        channel?.let {
            tracker.track(Events.CLOSE, Bundles.createSingleStringBundle("channel", it))
        }
        endBroadcast()
    }

    /**
     * Tracks the click, restores the audio muted in onServiceStarted, and opens the full broadcast
     * screen. This does nothing while detached.
     */
    private fun onPreviewClick() {
        if (isDebugging) {
            Log.d(TAG, "onPreviewClick...")
        }
        channel?.let {
            tracker.track(Events.CLICK, Bundles.createSingleStringBundle("channel", it))
        }
        activity?.let { activity ->
            videoStreamer?.resumeAudio()
            openBroadcast(SnsBroadcastActivity.createIntent(activity.applicationContext))
        }
    }

    /**
     * Ignored until the service has started. Example: with channel "b" and next "c", it leaves
     * "b", sets channel to "c", tracks NEXT, shows LOADING and loads "c". With a null next,
     * nothing is left and the card shows the end-of-line state.
     */
    private fun onNextClick(nextChannel: String?) {
        val vm = streamingViewModel ?: return
        val streamer = videoStreamer ?: return
        // Must run before the assignment below, because leaveBroadcastView leaves whatever channel
        // is stored.
        if (nextChannel != null) leaveBroadcastView(vm)
        // Set before tracking. A null next channel also clears channel, which makes later
        // tracking and openBroadcast no-ops.
        channel = nextChannel

        nextChannel?.let { tracker.track(Events.NEXT, Bundles.createSingleStringBundle("channel", it)) }

        if (nextChannel == null) {
            if (livePreview != null) {
                if (isDebugging) {
                    Log.d(TAG, "onNextClick...loadEndOfLine")
                }
                livePreview?.setContentState(NextDateContestantView.ContentState.LIVE_PREVIEW_END_OF_LINE)
            }
        } else {
            livePreview?.setContentState(NextDateContestantView.ContentState.LOADING)
            loadBroadcastView(vm, streamer, nextChannel)
        }
    }

    /**
     * Like onPreviewClick, but tracks DATE and does not resume audio.
     */
    private fun onDateClick() {
        if (isDebugging) {
            Log.d(TAG, "onDateClick...")
        }

        channel?.let {
            tracker.track(Events.DATE, Bundles.createSingleStringBundle("channel", it))
        }
        activity?.let { activity ->
            openBroadcast(SnsBroadcastActivity.createIntent(activity.applicationContext))
        }
    }

    /**
     * Called when the broadcaster leaves the channel.
     */
    internal fun doOnBroadcastEnded() {
        if (isDebugging) {
            Log.d(TAG, "doOnBroadcastEnded...")
        }
        endBroadcast()
    }

    /**
     * Does nothing once channel is null. It puts the card back into LOADING and detaches its video
     * surface, switches the feed tab, and starts the broadcast screen with the whole channel list.
     * It then ends this preview, which leaves the channel and removes the fragment.
     */
    private fun openBroadcast(intent: Intent) {
        if (isDebugging) {
            Log.d(TAG, "openBroadcastSource...channel: $channel")
        }
        channel?.let {
            livePreview?.let {
                it.setContentState(NextDateContestantView.ContentState.LOADING)
                it.detachSurfaceView()
            }

            // Maps the camel-case preview sources to the source names passed to the broadcast
            // screen. Any other value, including null, becomes "live_preview".
            val source = when (broadcastSource) {
                "livePreviewHotDates" -> "live_preview_hotDates"
                "livePreviewNearbyDates" -> "live_preview_nearbyDates"
                "livePreviewFavorites" -> "live_preview_favorites"
                else -> "live_preview"
            }

            if (isDebugging) {
                Log.d(TAG, "startActivity...openBroadcastSource...$source | channel list: $channelList| channel index: ${channelList?.indexOf(it) ?: 0}")
            }

            openTab(broadcastSource)

            // The starting position is the current channel's index in the list: for [a, b, c] with
            // channel "b", the screen starts at 1.
            LiveBroadcastIntentBuilder(intent).apply {
                validateNotBroadcaster()
                setBroadcastIds(ArrayList(channelList!!))
                setStartingPosition(channelList?.indexOf(it) ?: 0)
                setBroadcastSource(source)
            }
            .build().also { broadcastIntent ->
                startActivity(broadcastIntent)
            }

            endBroadcast()
        }
    }

    /**
     * The shared exit path for close, errors, broadcaster leaving, end-of-line and opening the
     * broadcast. It leaves the channel if the service is known, then removes this fragment.
     */
    private fun endBroadcast() {
        if (isDebugging) {
            Log.d(TAG, "endBroadcast...")
        }

        streamingViewModel?.let { leaveBroadcastView(it) }
        Fragments.removeFragment(fragmentManager, this)
    }

    /**
     * Skipped when detached, or when the streamer returns no view for this uid. Tapping the video
     * behaves like tapping the card.
     */
    private fun addBroadcastView(streamer: VideoStreamer, uid: Int) {
        if (activity != null) {
            val view = streamer.setupRemoteView(streamer.channelName, uid)
            if (view != null) {
                if (isDebugging) {
                    Log.d(TAG, "addSurfaceView...$view")
                }
                view.setOnClickListener {
                    onPreviewClick()
                }
                // Puts the surface in the media-overlay layer, so it draws above other video
                // surfaces in the window.
                view.setZOrderMediaOverlay(true)

                livePreview?.let {
                    it.setContentState(NextDateContestantView.ContentState.CONTENT_SHOWN)
                    it.addVideoSurfaceView(view)
                    it.visibility = View.VISIBLE
                    // Reads liveConfig on the io scheduler and shows the first-use tooltip on the
                    // main thread, only once video is visible.
                    addDisposable(
                            configRepository.liveConfig
                                    .map { config -> config.livePreviewConfig.isNueEnabled }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { showNue ->
                                        it.showTooltipNueIfNeeded(it.context, showNue)
                                    }
                    )
                }
            }
        }
    }

    /**
     * The favorites source maps to the Following tab and everything else to Next Date. Inside an
     * SnsActivity the shared view model's tab is set; otherwise the navigator opens the browse
     * tab.
     */
    private fun openTab(broadcastSource: String?) {
        val tab = if (broadcastSource == "livePreviewFavorites") {
            LiveFeedTab.FOLLOWING
        } else {
            LiveFeedTab.NEXT_DATE
        }

        if (activity is SnsActivity) {
            navViewModel?.apply {
                feedTab.value = tab
            }

        } else {
            navigator?.apply {
                navigateToBrowseBroadcastsTab(tab)
            }
        }
    }

    /**
     * Forwards each card callback to the matching fragment handler. The next-click carries the
     * card's next channel, or null at the end of the list.
     */
    private inner class NextDateLivePreviewListener : LivePreview.LivePreviewListener {
        override fun onBroadcastLivePreviewUserClick() = onPreviewClick()

        override fun onBroadcastLivePreviewUserNextClick(channel: String?) = onNextClick(channel)

        override fun onBroadcastLivePreviewUserDateClick() = onDateClick()

        override fun onBroadcastLivePreviewUserClose() = onCloseClick()

        override fun onBroadcastLivePreviewUserEndOfLineClick() = onEndOfLineClick()
    }

    /**
     * Called from the main-thread observer in loadBroadcastView.
     */
    private fun doOnBroadcastReady(streamer: VideoStreamer, uid: Int) {
        if (isDebugging) {
            Log.d(TAG, "doOnBroadcastReady...streamer.channelName: ${streamer.channelName}")
        }
        requireMainThread()

        addBroadcastView(streamer, uid)
    }

    /**
     * Only reports a wrong thread to the tracker and does not stop execution.
     */
    private fun requireMainThread() {
        if (!Threads.isMainThread()) {
            val e = IllegalThreadStateException("Expecting to be on the main thread. Current thread: " + Thread.currentThread())
            tracker.trackException(e)
        }
    }

    private fun showErrorDialog(message: String) {
        showErrorDialog(message, null)
    }

    /**
     * Shown in the child fragment manager under DIALOG_TAG_ERROR. A null title is passed straight
     * to the builder.
     */
    private fun showErrorDialog(message: String, title: String?) {
        SimpleDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
                .show(childFragmentManager, DIALOG_TAG_ERROR, R.id.sns_request_error_dialog)
    }

    /**
     * Checks isInitialized first, so it returns false instead of throwing before injection. It is
     * always false inside newInstance, which runs before onCreate.
     */
    private val isDebugging: Boolean
        get() = this::appSpecifics.isInitialized && appSpecifics.isDebugLoggingEnabled

    /**
     * eventName is the readable label and symbol is the constant's name; for example, NEXT has the
     * symbol "NEXT".
     */
    enum class Events(private val event: String) : SnsLoggedEvent {
        OPEN("View Live Preview"),
        CLOSE("Close Live Preview"),
        CLICK("Click Live Preview"),
        NEXT("Next Live Preview"),
        DATE("Date Live Preview");

        override val eventName: String
            get() = event

        override val symbol: String
            get() = name
    }

    companion object {
        const val TAG = "LivePreviewFragment"
        const val DIALOG_TAG_ERROR = "$TAG.DIALOG_TAG_ERROR"
        const val ARG_CHANNEL = "channel"
        const val ARG_CHANNEL_LIST = "channelList"
        const val ARG_DISTANCE_IN_KM_LIST = "distanceInKmList"
        const val ARG_BROADCAST_SOURCE = "broadcastSource"
        const val ARG_FAVORITES_COUNT = "favoritesCount"
        const val ARG_STREAMER_DISPLAY_NAME_LIST = "streamerDisplayNameList"

        /**
         * channelList must be non-empty, since its first entry becomes the starting channel. Lists
         * are joined with "|", so ["a", "b"] is stored as "a|b", and an entry that contains "|"
         * would be split apart in onCreate.
         */
        @JvmStatic
        fun newInstance(channelList: List<String>, distanceInKmList: List<String>, source: String?, favoritesCount: Int, streamerDisplayNameList: List<String>): LivePreviewFragment {
            return LivePreviewFragment()
                    .apply {
                        if (isDebugging) {
                            Log.d(TAG, "newInstance...channelList: $channelList")
                        }
                        Bundles.Builder()
                                .put(ARG_CHANNEL, channelList[0])
                                .put(ARG_CHANNEL_LIST, channelList.joinToString("|"))
                                .put(ARG_DISTANCE_IN_KM_LIST, distanceInKmList.joinToString("|"))
                                .put(ARG_BROADCAST_SOURCE, source)
                                .put(ARG_FAVORITES_COUNT, favoritesCount)
                                .put(ARG_STREAMER_DISPLAY_NAME_LIST, streamerDisplayNameList.joinToString("|"))
                                .let { setArguments(it.get()) }
                    }
        }
    }
}
