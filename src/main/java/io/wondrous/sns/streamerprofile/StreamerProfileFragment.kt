/*
 * Shows a streamer's profile: a photo pager, name, about text, stats, the top three fans, social
 * links and buttons for follow, block, kick, report, subscribe and push notifications. The
 * fragment is injected in onAttach. onCreate registers observers for profile data, admin configs
 * and stats. onViewCreated binds the views and observes the one-shot events, so most UI changes
 * happen inside LiveData callbacks driven by the view model. The admin configs for the viewed user
 * and for the viewer arrive on separate streams and are cached in fields; the profile action
 * button is set up only once both are present. Outcomes the parent must handle (close, follow,
 * block, report, load error) go up through setFragmentResult, while child dialogs answer through
 * childFragmentManager result listeners keyed by the companion's request keys.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.interceptor.ActionType
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorCompat
import io.wondrous.sns.di.SnsFragmentComponent
import com.meetme.util.android.Bundles
import com.meetme.util.android.ContextMenuBottomSheet
import com.meetme.util.android.SimpleDialogFragmentBuilder
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.ViewVisibilityUtils
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.android.ui.TooltipHelper
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import com.meetme.util.OptionalBoolean
import helpers.ViewModelHelper
import io.wondrous.sns.FollowSnackbar
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.androidx.core.toast
import io.wondrous.sns.androidx.lifecycle.SkippableStartStateLifecycle
import io.wondrous.sns.block.BlockDurationMenuFragment
import io.wondrous.sns.block.view.SnsBlockConfirm
import io.wondrous.sns.broadcast.formatter.LiveOnlineFormatter
import io.wondrous.sns.broadcast.reportStream.ReportStreamReasonsFragment
import io.wondrous.sns.data.model.Gifter
import io.wondrous.sns.data.model.ParseDelegateUserDetails
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.favorites.notifications.NotificationsActionViewLocation
import io.wondrous.sns.favorites.notifications.takeover.FavoriteNotificationsTakeoverActivity
import io.wondrous.sns.followers.notifications.NotificationsUtils
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.levels.info.viewer.LevelsViewerLevelUpInfoDialog
import io.wondrous.sns.levels.view.badge.profile.ViewerLevelBadgeView
import io.wondrous.sns.miniprofile.ProfileActionButton
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.nav.findOrInitNavController
import io.wondrous.sns.photo.PhotoIdParams
import io.wondrous.sns.photo.PhotoParams
import io.wondrous.sns.photo.PhotoPositionParams
import io.wondrous.sns.photo.SnsPhotoNavigator
import io.wondrous.sns.photo.SnsPhotoNavigatorExtension
import io.wondrous.sns.profile.ProfilePhotoTapDestinationHelper
import io.wondrous.sns.profileresult.UserProfileActionSource
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.socialmedia.SocialMediaProfileLayoutManager
import io.wondrous.sns.socialmedia.adapters.SocialMediaProfileAdapter
import io.wondrous.sns.streamerprofile.notifications.FavoritesNotificationsIconData
import io.wondrous.sns.streamerprofile.stats.StreamerProfileStats
import io.wondrous.sns.streamerprofile.stats.StreamerProfileStatsView
import io.wondrous.sns.theme.resolveAttribute
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialFragment
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.FansTabFragment
import io.wondrous.sns.ui.ViewersBottomSheetFragment
import io.wondrous.sns.ui.adapters.NotScrollableViewPager
import io.wondrous.sns.ui.adapters.PhotosAdapter
import io.wondrous.sns.util.MiniProfileFactory
import io.wondrous.sns.util.MiniProfileManager
import io.wondrous.sns.util.PhotoPageChangeListener
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.setTextOrHideIfEmpty
import it.sephiroth.android.library.tooltip.Tooltip
import sns.core.R
import sns.live.subs.nav.SnsStreamerSubscriptionCancelNavigator
import sns.live.subs.nav.SnsStreamerSubscriptionCancelNavigatorExtension
import sns.live.subs.nav.SnsStreamerSubscriptionPurchaseNavigator
import sns.live.subs.nav.SnsStreamerSubscriptionPurchaseNavigatorExtension
import sns.live.subs.nav.SubscriptionParams
import sns.vip.utils.SnsBadgeTierUtils
import com.google.android.material.snackbar.Snackbar as SnackbarCompat
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.data.model.userids.UserIds as TmgUserIds
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements ContextMenuBottomSheet.Listener, so the item visibility and selection handling for
 * the overflow sheet live in onPrepareBottomSheetContextMenu and onBottomSheetContextMenuSelected
 * below.
 */
class StreamerProfileFragment : SnsMaterialFragment(), SnsInjectable<StreamerProfileFragment>, ContextMenuBottomSheet.Listener {

    companion object {

        private const val TAG = "StreamerProfileFragment"

        /**
         * Tags under which dialogs and sheets are added to childFragmentManager;
         * dismissContextMenu also uses TAG_OVERFLOW_SHEET to find the overflow sheet again and
         * close it.
         */
        const val TAG_ERROR_DIALOG = "streamerprofile-loadError"
        const val TAG_BLOCK_DIALOG = "streamerprofile-block"
        const val TAG_KICK_DIALOG = "streamerprofile-kick"
        const val TAG_OVERFLOW_SHEET = "streamerprofile-overflow"
        const val TAG_ADMIN_ERROR_DIALOG = "streamerprofile-adminError"
        const val TAG_BLOCK_DURATION = "streamerprofile-blockDuration"

        /**
         * populateTopFans needs at least this many gifters and reads exactly the first three. With
         * a list of two, the whole top fans section stays hidden; with five, the fourth and fifth
         * are ignored.
         */
        private const val TOP_FAN_MAX_TO_SHOW = 3

        /**
         * Request keys given to child dialogs. The listeners registered under these keys in
         * onViewCreated receive the chosen button or the chosen block end date.
         */
        private const val KEY_REQUEST_END_STREAM_DIALOG = "key_request_end_stream_dialog"
        private const val KEY_REQUEST_BLOCK_DURATION_DIALOG = "key_request_block_duration_dialog"
        /**
         * Passed to SnsBlockConfirm, so its result bundle reaches the listener registered at the
         * end of onViewCreated, which hands it to viewModel.onConfirmBlock.
         */
        const val ACTION_BLOCK_REQUEST_KEY = "action_block_request_key"

        /**
         * Packs the args into the fragment's arguments bundle, which the framework keeps when the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(args: StreamerProfileArgs): StreamerProfileFragment {
            return StreamerProfileFragment().apply {
                arguments = args.toParcelableDataArgs()
            }
        }
    }

    /**
     * Hooks into the host app, used here to open its profile screen, block users, run the action
     * interceptor and read the debugging flag.
     */
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var tracker: SnsTracker

    @Inject
    lateinit var miniProfileManager: MiniProfileManager

    /**
     * Every observed LiveData comes from here, and every user action is forwarded here; the
     * fragment mostly renders and routes.
     */
    @ViewModel
    @Inject
    internal lateinit var viewModel: StreamerProfileViewModel

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Launch options read throughout: own profile, broadcasting, bouncer, battle id, visibility
     * flags and the ids placed in result payloads.
     */
    @Inject
    lateinit var args: StreamerProfileArgs

    @Inject
    lateinit var features: SnsFeatures

    /**
     * Nullable; exposed unchanged through the snsTheme override.
     */
    @Inject
    @JvmField
    var injectedTheme: SnsTheme? = null

    override var injector: Injector<StreamerProfileFragment> = Injector { fragment ->
        val component = snsFragmentComponent() as SnsFragmentComponentImpl
        (component as SnsFragmentComponent).streamerProfileComponent().inject(fragment)
    }

    /**
     * Turns the most recent broadcast into the text shown by aboutMeWasAgo.
     */
    private val onlineFormatter = LiveOnlineFormatter()

    /**
     * Resolved from the context on first use. When it is null, attemptToViewPhoto returns false
     * and the tap toggles the overlay labels instead of opening the gallery.
     */
    val photoNavigator: SnsPhotoNavigator? by lazy {
        SnsPhotoNavigatorExtension.from(requireContext())
    }

    /**
     * When it is null, the unsubscribe item in the overflow menu stays hidden and the unsubscribe
     * event calls nothing.
     */
    private val streamerCancelNavigator: SnsStreamerSubscriptionCancelNavigator? by lazy {
        SnsStreamerSubscriptionCancelNavigatorExtension.from(requireContext())
    }

    // Lifecycle owner that skips the started state, so its observers are only active while resumed
    private val resumedLifecycleOwner: LifecycleOwner by lazy {
        val skippableLifecycle = SkippableStartStateLifecycle(this)
        skippableLifecycle.isStartStateSkipped = true
        object : LifecycleOwner {
            override fun getLifecycle(): Lifecycle = skippableLifecycle
        }
    }

    /**
     * Created in onCreate for the default locale. populateSingleFanSection dereferences it with
     * !!, so top fans must not be rendered before onCreate has run.
     */
    private var numberFormat: NumberFormat? = null

    /**
     * View references bound in onViewCreated. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topStreamerBadge: View
    private lateinit var topGifterBadge: ImageView
    private lateinit var streamerName: TextView
    private lateinit var streamerUserName: TextView
    private lateinit var loadingView: ProgressBar
    private lateinit var contentLayout: LinearLayout
    private lateinit var aboutMeSummary: TextView
    private lateinit var aboutMeWasAgo: TextView
    private lateinit var aboutMeUsernameView: TextView
    private lateinit var aboutMeDescription: TextView
    lateinit var profileStatsView: StreamerProfileStatsView
    private lateinit var goldAvatar: ImageView
    private lateinit var goldName: TextView
    private lateinit var goldDiamonds: TextView
    private lateinit var goldLayout: RelativeLayout
    private lateinit var silverLayout: RelativeLayout
    private lateinit var silverAvatar: ImageView
    private lateinit var silverNameView: TextView
    private lateinit var silverDiamondsView: TextView
    private lateinit var bronzeLayout: RelativeLayout
    private lateinit var bronzeAvatarView: ImageView
    private lateinit var bronzeNameView: TextView
    private lateinit var bronzeDiamondsView: TextView
    private lateinit var topFansRootLayout: RelativeLayout
    private lateinit var topGradient: ImageView
    private lateinit var bottomGradient: ImageView
    private lateinit var closeArrowIcon: ImageView
    internal lateinit var menuOverflowIcon: ImageView
    private lateinit var reportBtn: ImageView
    private lateinit var favoriteButton: Button
    private lateinit var actionButtonsContainerView: View
    private lateinit var photoViewPager: NotScrollableViewPager
    private lateinit var photosAdapter: PhotosAdapter
    private lateinit var photoCounter: TextView
    private lateinit var photoCountDivider: TextView
    private lateinit var photoCounterTotal: TextView
    private lateinit var socialMediaRecycleView: RecyclerView
    private lateinit var socialMediaProfileAdapter: SocialMediaProfileAdapter
    private lateinit var tapGestureDetector: GestureDetector
    /**
     * Bound only when the LEVELS feature is active; every use of it sits inside the same feature
     * check.
     */
    private lateinit var levelsBadge: ViewerLevelBadgeView
    private lateinit var notificationsIcon: View

    /**
     * Admin configs for the viewer and for the viewed user, each arriving on its own stream. Each
     * handler stores its own config and calls setupButton only when the other config is already
     * cached. onAdminError passes both as they are, either of which may still be null.
     */
    private var currentUserAdminConfigs: SnsLiveAdminConfigs? = null
    private var userAdminConfigs: SnsLiveAdminConfigs? = null
    /**
     * Set from the view model; decides whether the host app profile item appears in the overflow
     * menu.
     */
    private var isHostAppProfileEnabled = false

    internal lateinit var profileActionBtn: ProfileActionButton
    /**
     * Read by onPrepareBottomSheetContextMenu to show the unsubscribe item, together with a
     * non-null cancel navigator.
     */
    var isSubscribed = false

    /**
     * Becomes true when hideUserInfoLabels finishes and false when showUserInfoLabels starts;
     * hideOrShowUserDataLabels picks the direction from it.
     */
    private var userDataHidden = false
    /**
     * The last computed report visibility. showUserInfoLabels restores the report icon from it
     * after labels were hidden.
     */
    private var isReportButtonVisible = false

    /**
     * Null until the first profile load, which copies the profile's following state into it.
     * Choosing follow or unfollow from the overflow menu sets it to false.
     */
    private var isAlreadyFollowed: Boolean? = null

    /**
     * Refreshed from the system in every onResume.
     */
    private var areAppNotificationsEnabled: Boolean = false
    /**
     * Set when the icon sends the user to settings or to the takeover screen. The next onResume
     * shows a snackbar if notifications are now on, then clears the flag, so each click gives at
     * most one snackbar.
     */
    private var isNotificationsIconClicked = false

    /**
     * Colored name and following flag from the view model. Until it arrives,
     * onPrepareBottomSheetContextMenu returns early and leaves the menu as inflated.
     */
    private var contextMenuArgs: Pair<String, Boolean>? = null
    /**
     * Server-side push state for this streamer, as last computed by isPushControlEnabled. Null
     * means unknown: the overflow toggle item is then left as inflated, and an update error does
     * not change the icon.
     */
    private var remotePushControlEnabled: Boolean? = null

    /**
     * Default image options with a default profile placeholder, shared by the three top-fan
     * avatars.
     */
    private val singleFanImageOptions: ImageOptions = ImageOptions(
        ViewModelHelper.newBuilder(ImageOptions.DEFAULT, ImageOptions.DEFAULT).apply {
            placeholderResId = sns.common.ui.R.drawable.sns_ic_default_profile_50
        }
    )

    override fun onAttach(context: Context) {
        injector.inject(this)
        super.onAttach(context)
    }

    /**
     * These observers use the fragment itself as owner, so they survive view recreation. LiveData
     * delivers to them only once the fragment is started, which comes after onViewCreated has
     * bound the views they touch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.streamerProfileWithGenderConfig
            .observe(this) { (streamerProfile, userRenderConfig) ->
                onStreamerProfileLoaded(streamerProfile, userRenderConfig)
            }
        viewModel.streamerProfileError
            .observe(this) { e -> onStreamerProfileError(e) }
        viewModel.userAdminConfigs
            .observe(this) { (config, isUserBlocked) ->
                onUserAdminConfigLoaded(config, isUserBlocked)
            }
        viewModel.adminConfigError
            .observe(this) { (e, isUserBlocked) -> onAdminError(e, isUserBlocked) }
        viewModel.currentUserAdminConfigs
            .observe(this) { (config, isUserBlocked) ->
                onCurrentUserAdminConfigLoaded(config, isUserBlocked)
            }
        viewModel.battleWins
            .observe(this) { choiceWinsCount ->
                doOnBattleWins(choiceWinsCount)
            }
        viewModel.streamerProfileStats
            .observe(this) { profileStats -> populateUserStats(profileStats) }
        // Only cached here; it takes effect the next time the overflow menu is prepared.
        viewModel.isHostAppProfileEnabled.observe(this) {
            isHostAppProfileEnabled = it
        }

        // The view model decides when to ask; showBlockDurationMenuOrBlock then chooses between
        // the duration menu and an immediate block.
        viewModel.showBlockDurationMenu.observe(this) {
            showBlockDurationMenuOrBlock()
        }

        viewModel.blockAction.observe(this) { details ->
            block(details)
        }
        // Used to group diamond counts; for example 1234567 prints as 1,234,567 in an English
        // locale.
        numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        viewModel.setViewingBroadcaster(args.isViewingBroadcaster)
        // Feeds TapGestureListener. It is attached to the photo pager's touch listener in
        // onViewCreated.
        tapGestureDetector = GestureDetector(requireContext(), TapGestureListener())
        // After each single tap on the pager, the view model answers with either the gallery or a
        // label toggle.
        viewModel.photoTapDestination.observe(this) { photoTapDestination ->
            openGalleryOrHideLabels(photoTapDestination)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_fragment_streamer_profile, container, false)

    /**
     * Binds views, wires click handlers and registers view-scoped observers on viewLifecycleOwner,
     * so those observers stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileStatsView = view.findViewById(R.id.sns_streamer_profile_stats)
        contentLayout = view.findViewById(R.id.content_layout)
        loadingView = view.findViewById(R.id.sns_streamer_profile_loading)
        photoCountDivider = view.findViewById(R.id.sns_streamer_profile_photo_count_divider)
        photoCounter = view.findViewById(R.id.sns_streamer_profile_photo_counter)
        photoCounterTotal = view.findViewById(R.id.sns_streamer_profile_photo_total)
        photoViewPager = view.findViewById(R.id.sns_streamer_photo_view_pager)
        topStreamerBadge = view.findViewById(R.id.sns_streamer_profile_top_streamer_badge)
        topGifterBadge = view.findViewById(R.id.sns_streamer_profile_top_gifter_badge)
        streamerName = view.findViewById(R.id.sns_streamer_profile_name_tv)
        streamerUserName = view.findViewById(R.id.sns_streamer_profile_username_tv)
        topGradient = view.findViewById(R.id.sns_streamer_profile_photo_top_gradient)
        bottomGradient = view.findViewById(R.id.sns_streamer_profile_photo_bottom_gradient)
        closeArrowIcon = view.findViewById(R.id.sns_streamer_profile_arrow_down_iv)
        profileActionBtn = view.findViewById(R.id.sns_streamer_profile_action_btn)
        menuOverflowIcon = view.findViewById(R.id.sns_streamer_profile_overflow_iv)
        reportBtn = view.findViewById(R.id.sns_streamer_profile_report_iv)
        notificationsIcon = view.findViewById(R.id.sns_streamer_profile_notifications_iv)
        aboutMeSummary = view.findViewById(R.id.sns_streamer_profile_about_me_summary)
        aboutMeWasAgo = view.findViewById(R.id.sns_streamer_profile_about_me_was_ago)
        aboutMeUsernameView = view.findViewById(R.id.sns_streamer_profile_about_me_username)
        aboutMeDescription = view.findViewById(R.id.sns_streamer_profile_about_me_description)
        topFansRootLayout = view.findViewById(R.id.sns_streamer_profile_top_fans_root_layout)
        goldLayout = view.findViewById(R.id.sns_streamer_profile_top_fans_gold_layout)
        goldAvatar = view.findViewById(R.id.sns_streamer_profile_top_fans_gold_avatar)
        goldName = view.findViewById(R.id.sns_streamer_profile_top_fans_gold_name)
        goldDiamonds = view.findViewById(R.id.sns_streamer_profile_top_fans_gold_diamonds)
        silverLayout = view.findViewById(R.id.sns_streamer_profile_top_fans_silver_layout)
        silverAvatar = view.findViewById(R.id.sns_streamer_profile_top_fans_silver_avatar)
        silverNameView = view.findViewById(R.id.sns_streamer_profile_top_fans_silver_name)
        silverDiamondsView = view.findViewById(R.id.sns_streamer_profile_top_fans_silver_diamonds)
        bronzeLayout = view.findViewById(R.id.sns_streamer_profile_top_fans_bronze_layout)
        bronzeAvatarView = view.findViewById(R.id.sns_streamer_profile_top_fans_bronze_avatar)
        bronzeNameView = view.findViewById(R.id.sns_streamer_profile_top_fans_bronze_name)
        bronzeDiamondsView = view.findViewById(R.id.sns_streamer_profile_top_fans_bronze_diamonds)
        favoriteButton = view.findViewById(R.id.sns_streamer_profile_favorite)
        socialMediaRecycleView = view.findViewById(R.id.sns_streamer_profile_social_media)
        actionButtonsContainerView = view.findViewById(R.id.sns_streamer_profile_buttons_container)
        photosAdapter = PhotosAdapter(imageLoader, true)
        photoViewPager.adapter = photosAdapter
        // PhotoPageChangeListener keeps photoCounter in step with the pager as the user swipes.
        photoViewPager.addOnPageChangeListener(PhotoPageChangeListener(photoViewPager, photosAdapter, photoCounter))
        // Every touch on the pager goes through the tap detector, and the detector's return value
        // decides whether the pager consumes the event.
        photoViewPager.setOnTouchListener { _, event -> tapGestureDetector.onTouchEvent(event) }
        closeArrowIcon.setOnClickListener { close() }
        // The source string records where the profile was opened from; see getFollowSource.
        favoriteButton.setOnClickListener { viewModel.onFollow(getFollowSource()) }
        menuOverflowIcon.apply {
            // There is no overflow menu on one's own profile.
            visibility = if (!args.isOwnProfile) View.VISIBLE else View.GONE
            setOnClickListener { onMenuClicked() }
        }
        // The report icon and the action button both go through onProfileActionViewClicked; for
        // the icon, the type is fixed to REPORT.
        reportBtn.setOnClickListener { onProfileActionViewClicked(ProfileActionButton.ButtonType.REPORT) }
        profileActionBtn.setListener(object : ProfileActionButton.OnProfileActionButtonClick {
            override fun onClick(buttonType: ProfileActionButton.ButtonType) {
                onProfileActionViewClicked(buttonType)
            }
        })

        val seeAllTextView: TextView = view.findViewById(R.id.sns_streamer_profile_top_fans_see_all)

        seeAllTextView.setOnClickListener {
            viewModel.onSeeAllFansClicked()
        }
        // Opens the viewers sheet for this streamer with the lifetime and weekly diamond totals.
        // Missing counts fall back to 0.
        viewModel.seeAllFans.observe(viewLifecycleOwner) { streamerProfile ->
            val totalCoins = streamerProfile.counts?.lifeTimeDiamonds ?: 0L
            val thisWeekCoins = streamerProfile.counts?.weekDiamonds ?: 0L
            ViewersBottomSheetFragment.newInstance(
                streamerProfile.tmgUserId,
                "miniprofile_via_streamer_profile_top_fans",
                2, totalCoins, thisWeekCoins, args.broadcastId,
                args.isBroadcasting, false, args.isBouncer
            )
                .show(childFragmentManager, FansTabFragment::class.java.simpleName)
        }

        // The back arrow takes the action button's place. It shows only when the action button is
        // hidden and the args ask for it; for example, one's own profile with isBackBtnVisible
        // shows the arrow.
        if (!isProfileActionBtnVisible() && args.isBackBtnVisible) {
            closeArrowIcon.visibility = View.VISIBLE
        } else {
            closeArrowIcon.visibility = View.GONE
        }

        // Tracks the open only on first creation, not when a saved state restores the fragment.
        if (savedInstanceState == null) {
            trackOpenStreamerProfile()
        }

        // Any of the three parts may be empty. They are formatted with the current context before
        // showStreamerDisplayName decides which views show them.
        viewModel.userName.observe(viewLifecycleOwner) { (subsDisplayName,
                                                             streamerDisplayName,
                                                             mostRecentBroadcast) ->
            showStreamerDisplayName(
                subsDisplayName.orNull()?.format(requireContext()),
                streamerDisplayName.orNull()?.format(requireContext()),
                onlineFormatter.format(requireContext(), mostRecentBroadcast.orNull())
            )
        }

        if (features.isActive(SnsFeature.LEVELS)) {
            // Joins the network user id and the social network into the id used for the badge
            // lookup.
            val tmgUserId = TmgUserIds.toUserId(args.userNetworkId, args.socialNetwork)

            viewModel.getBadgeSource(tmgUserId)
                .observe(viewLifecycleOwner, StreamerProfileStatsBinder(this))

            levelsBadge = view.findViewById(R.id.sns_mini_profile_viewer_level_badge)
            // Tapping the level badge opens the level-up info dialog as a child of this fragment.
            levelsBadge.setOnClickListener {
                LevelsViewerLevelUpInfoDialog.show(childFragmentManager)
            }
            viewModel.userViewerLevel
                .observe(viewLifecycleOwner) { levelDetails ->
                    levelsBadge.applyLevel(levelDetails)
                }
        }

        // A tapped link goes to the view model with the broadcasting flag. The browser or app
        // opens only when openSocialMedia emits.
        socialMediaProfileAdapter = SocialMediaProfileAdapter(imageLoader) {
            viewModel.socialMediaSelected(it, args.isBroadcasting)
        }

        // Only the positive button of the end-stream dialog continues to the social media link;
        // any other button does nothing.
        childFragmentManager.setFragmentResultListener(
            KEY_REQUEST_END_STREAM_DIALOG,
            this
        ) { _, bundle ->
            if (bundle.getInt("key_modal_dialog_button") == DialogInterface.BUTTON_POSITIVE) {
                viewModel.onShowSocialMedia()
            }
        }
        // The duration menu returns its chosen end date, which may be null, and it is passed on
        // unchanged to onBlockAction.
        childFragmentManager.setFragmentResultListener(
            KEY_REQUEST_BLOCK_DURATION_DIALOG,
            this
        ) { _, bundle ->
            val blockUntilDate = bundle.getSerializable("result_key_date") as Date?
            viewModel.onBlockAction(blockUntilDate)
        }

        socialMediaRecycleView.layoutManager = SocialMediaProfileLayoutManager(requireContext())
        socialMediaRecycleView.adapter = socialMediaProfileAdapter

        viewModel.openSocialMedia.observe(viewLifecycleOwner) { openSocialMedia(it) }
        viewModel.showEndStreamDialog.observe(viewLifecycleOwner) { showEndStreamDialog() }
        viewModel.reportBroadcaster.observe(viewLifecycleOwner) { onReportBroadcaster(it) }
        viewModel.showReportReasons().observe(viewLifecycleOwner) {
            showReportReasonsFragment(it)
        }

        val subscribeButton: View = view.findViewById(R.id.sns_streamer_profile_subscribe)
        subscribeButton.setOnClickListener { viewModel.subscribeSelected() }
        val streamerProfileSubscriptionPurchaseNavigator: SnsStreamerSubscriptionPurchaseNavigator? =
            SnsStreamerSubscriptionPurchaseNavigatorExtension.from(requireContext())

        // Subscribe is hidden on one's own profile, while broadcasting, or when no purchase
        // navigator can be resolved. Only in the remaining case are the purchase and button-state
        // observers registered.
        if (args.isOwnProfile || args.isBroadcasting || streamerProfileSubscriptionPurchaseNavigator == null) {
            subscribeButton.visibility = View.GONE
        } else {
            viewModel.navigateToSubscribePurchase.observe(this) {
                // The battle context changes the tracking source: a non-null battleId gives
                // battles_streamer_profile.
                val source = if (args.battleId != null) {
                    "battles_streamer_profile"
                } else {
                    "streamer_profile"
                }
                val params = SubscriptionParams(it.tmgUserId, source)
                // Uses the activity's fragment manager, so the purchase flow is not tied to this
                // fragment's child manager.
                streamerProfileSubscriptionPurchaseNavigator.navigateToStreamerSubscriptionPurchase(
                    requireContext(),
                    requireActivity().supportFragmentManager,
                    params
                )
            }

            viewModel.subscribeButtonState.observe(viewLifecycleOwner, SubscribeButtonObserver(subscribeButton, this))
        }

        // Clears the cached remote push state before rebuilding the icon. The overflow toggle then
        // stays as inflated until fresh settings arrive through notificationsControlData.
        viewModel.notificationsToggleIconData
            .observe(resumedLifecycleOwner) {
                remotePushControlEnabled = null
                setupNotificationsIcon(it)
            }

        viewModel.notificationsControlData
            .observe(viewLifecycleOwner) { data ->
                setupNotificationControls(data.settings, data.profile, data.iconData)
            }

        // Confirms only when push ended up enabled for a followed streamer. The third argument, 0,
        // is Snackbar.LENGTH_LONG.
        viewModel.notificationsControlUpdateSuccess
            .observe(viewLifecycleOwner) { (settingsData, profile) ->
                val enabled = isPushControlEnabled(settingsData, profile)
                if (enabled && profile.isFollowing) {
                    SnackbarCompat.make(view,
                        getString(sns.favorite.res.R.string.sns_favorite_notifications_profile_snackbar_turned_on, profile.firstName),
                        0).show()
                }
            }

        // On failure the icon is restored from the last known remote state: it shows only when
        // push is off and the streamer is followed. With no known state, only the toast appears.
        viewModel.notificationsControlUpdateError
            .observe(viewLifecycleOwner) { followed ->
                ToastUtils.show(sns.common.ui.R.string.sns_something_went_wrong_error, activity)
                remotePushControlEnabled?.let {
                    notificationsIcon.visibility = if (!it && followed) View.VISIBLE else View.GONE
                }
            }

        // Cached for the next time the overflow menu is prepared.
        viewModel.contextMenuArgs
            .observe(viewLifecycleOwner) { contextMenuArgs = it }

        // Receives the confirmation bundle paired with the profile it applies to; doOnConfirmBlock
        // checks which button was pressed.
        viewModel.confirmBlock.observe(viewLifecycleOwner) { (bundle, streamerProfile) ->
            doOnConfirmBlock(bundle, streamerProfile)
        }

        // Opens the cancel flow in childFragmentManager when a navigator exists; otherwise the
        // event is dropped.
        viewModel.unsubscribe.observe(viewLifecycleOwner) { params ->
            streamerCancelNavigator?.navigateToStreamerSubscriptionCancel(
                requireContext(),
                childFragmentManager,
                params
            )
        }
        viewModel.follow.observe(viewLifecycleOwner) { (source, streamerProfile) ->
            doFollow(source, streamerProfile)
        }

        viewModel.openHostAppProfile.observe(viewLifecycleOwner) {
            appSpecifics.openProfile(requireContext(), getUserDetails(it))
        }
        // kick receives the optional first name, which may be absent.
        viewModel.kick.observe(viewLifecycleOwner) { kick(it.orNull()) }
        viewModel.report.observe(viewLifecycleOwner) { report(getUserDetails(it)) }
        // When the photo cannot be opened (no navigator or no user id), the tap falls back to
        // toggling the overlay labels.
        viewModel.attemptToViewPhoto.observe(viewLifecycleOwner) {
            if (!attemptToViewPhoto(it.orNull())) {
                hideOrShowUserDataLabels()
            }
        }

        viewModel.topFans.observe(viewLifecycleOwner) {
                (isCameraMan, topFansList) ->
            populateTopFans(isCameraMan, topFansList)
        }

        viewModel.updatePushNotificationSettings.observe(
            viewLifecycleOwner,
            UpdatePushNotificationSettingsObserver
        )
        // Result of the SnsBlockConfirm dialog shown by block; the whole bundle goes to the view
        // model, which emits confirmBlock.
        childFragmentManager.setFragmentResultListener(
            ACTION_BLOCK_REQUEST_KEY,
            viewLifecycleOwner
        ) { _, bundle -> viewModel.onConfirmBlock(bundle) }
    }

    override val snsTheme: SnsTheme?
        get() = injectedTheme

    /**
     * The first matching branch wins. A battle id overrides every source string, so a profile
     * opened from search during a battle reports streamer_profile_via_active_battle. With no match
     * and no notification flag, the active-stream source is used.
     */
    private fun getFollowSource(): String = when {
        !args.battleId.isNullOrEmpty() -> "streamer_profile_via_active_battle"
        "Streamer Search" == args.streamerProfileSource ->
            "searchresults_streamerprofile"
        "Inactive Stream" == args.streamerProfileSource ->
            "streamer_profile_via_inactive_stream"
        "In App Notifications" == args.streamerProfileSource ->
            "in_app_notifications"
        "event_ribbon" == args.streamerProfileSource ->
            "event_ribbon"
        args.isFromNotification -> "streamer_profile_via_shared_link"
        else -> "streamer_profile_via_active_stream"
    }

    /**
     * Wraps the profile with the parse user id from the args, for host-app and report calls that
     * take SnsUserDetails.
     */
    private fun getUserDetails(streamerProfile: StreamerProfile): SnsUserDetails =
        ParseDelegateUserDetails(streamerProfile, args.parseUserId)

    /**
     * The pager index is offset by one: with currentItem 3, the photo index is 2. If that photo
     * has an id, the gallery opens on the id; otherwise it opens on the position. Returns false
     * only when there is no navigator or no user id, so the caller toggles the labels instead.
     */
    private fun attemptToViewPhoto(tmgUserId: TmgUserId?): Boolean {
        val photoNav = photoNavigator ?: return false
        val position = photoViewPager.currentItem - 1
        val source =
            if (args.battleId != null) "battles_streamer_profile"
            else "streamer_profile"

        return if (tmgUserId != null) {
            val imageId = photosAdapter.photos.getOrNull(position)?.id
            val params: PhotoParams = imageId?.let {
                PhotoIdParams(tmgUserId, it, source)
            } ?: PhotoPositionParams(tmgUserId, position, source)
            photoNav.navigateToPhoto(
                requireContext(),
                findOrInitNavController(),
                params
            )
            true
        } else {
            false
        }
    }

    /**
     * Reads the system notification switch first. With notifications off, the icon shows only if
     * the toggle is enabled, and its click leads to settings. With notifications on, the icon
     * waits for remote settings, which come back through notificationsControlData into
     * setupNotificationControls. Own profiles change nothing after the read.
     */
    private fun setupNotificationsIcon(data: FavoritesNotificationsIconData) {
        val areAppNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        val toggleIconEnabled = data.toggleIconEnabled

        if (args.isOwnProfile) {
            return
        }
        notificationsIcon.visibility =
            if (areAppNotificationsEnabled || !toggleIconEnabled) View.GONE else View.VISIBLE
        if (!areAppNotificationsEnabled) {
            notificationsIcon.setOnClickListener {
                onNotificationsIconClicked(data)
            }
            // The off-state tooltip needs both its own flag and the toggle flag.
            if (data.toggleIconDisabledStateTooltipEnabled && toggleIconEnabled) {
                showNotificationsIconTooltip()
            }
        } else {
            viewModel.fetchPushNotificationControlSettings()
        }
    }

    /**
     * Shows the icon only for a followed streamer whose push control is off, and may add the
     * tooltip. The click passes the state computed here to the bounce animation's listener.
     */
    private fun setupNotificationControls(
        pushControlSettingsData: PushNotificationsSettingsData,
        streamerProfile: StreamerProfile,
        iconData: FavoritesNotificationsIconData
    ) {
        val pushControlEnabled = isPushControlEnabled(pushControlSettingsData, streamerProfile)

        val showIcon = !pushControlEnabled && streamerProfile.isFollowing
        notificationsIcon.visibility = if (showIcon) View.VISIBLE else View.GONE
        if (iconData.toggleIconTooltipEnabled && showIcon) {
            showNotificationsIconTooltip()
        }
        notificationsIcon.setOnClickListener { clickedView ->
            onNotificationControlClicked(clickedView, pushControlEnabled)
        }
    }

    /**
     * A per-sender entry matching this streamer wins over the global setting. With no entry and no
     * global setting, the result is false. Each call also caches the result in
     * remotePushControlEnabled for the overflow menu and for error handling. Example: no match and
     * a global setting with enabled = true gives true.
     */
    private fun isPushControlEnabled(
        pushControlSettingsData: PushNotificationsSettingsData,
        streamerProfile: StreamerProfile,
    ): Boolean {
        val pushUserSetting = pushControlSettingsData.items.firstOrNull { it.senderId == streamerProfile.tmgUserId }
        return if (pushUserSetting != null) pushUserSetting.enabled.also {
            remotePushControlEnabled = it
        } else (pushControlSettingsData.globalSetting?.enabled).orFalse().also {
            remotePushControlEnabled = it
        }
    }

    /**
     * Returning from system settings lands here. If the user came from the icon and notifications
     * are now enabled, a snackbar confirms it; the flag is cleared either way.
     */
    override fun onResume() {
        super.onResume()
        areAppNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (isNotificationsIconClicked && areAppNotificationsEnabled) {
            SnackbarCompat.make(requireView(), sns.favorite.res.R.string.sns_favorite_notifications_turned_on, 0).show()
        }
        isNotificationsIconClicked = false
    }

    /**
     * Opens the takeover screen when it is enabled, else the app's notification settings; the flag
     * it sets is read again in onResume.
     */
    private fun onNotificationsIconClicked(data: FavoritesNotificationsIconData) {
        if (data.takeoverOffStateScreenEnabled) {
            FavoriteNotificationsTakeoverActivity.start(
                requireContext(),
                NotificationsActionViewLocation.PROFILE_NOTIFICATIONS_ICON
            )
        } else {
            NotificationsUtils.openAppNotificationSettings(requireContext())
        }
        isNotificationsIconClicked = true
        trackNotificationsIconClickEvent()
    }

    /**
     * Plays the bounce-out on the tapped icon; what follows is left to
     * NotificationControlAnimationListener, which gets the view, this fragment and the current
     * push state.
     */
    private fun onNotificationControlClicked(view: View, isPushControlEnabled: Boolean) {
        val animation = AnimationUtils.loadAnimation(requireContext(),
            R.anim.sns_notification_icon_bounce_out)

        animation.setAnimationListener(
            NotificationControlAnimationListener(view, this, isPushControlEnabled)
        )

        view.startAnimation(animation)
    }

    /**
     * The sheet is inflated from the mini profile menu; item visibility and titles are set
     * afterwards in onPrepareBottomSheetContextMenu.
     */
    private fun onMenuClicked() {
        ContextMenuBottomSheet.Builder(R.menu.sns_mini_profile).build()
            .show(childFragmentManager, TAG_OVERFLOW_SHEET)
    }

    /**
     * Button types other than BLOCK, KICK and REPORT are ignored here.
     */
    private fun onProfileActionViewClicked(buttonType: ProfileActionButton.ButtonType) {
        when (buttonType) {
            ProfileActionButton.ButtonType.BLOCK -> viewModel.showBlockDurationDialogOrBlockAction()
            ProfileActionButton.ButtonType.KICK -> viewModel.onKick()
            ProfileActionButton.ButtonType.REPORT -> viewModel.onReport()
            else -> Unit
        }
    }

    /**
     * Walks every item, and any id not listed below is hidden. Block is hidden when the primary
     * action button already blocks, so the action does not appear twice. Nothing is changed until
     * contextMenuArgs has arrived.
     */
    override fun onPrepareBottomSheetContextMenu(view: ContextMenuBottomSheet, menu: Menu) {
        val (nameColored, isFollowing) = contextMenuArgs ?: return

        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)

            when (item.itemId) {
                R.id.menu_block -> {
                    item.isVisible = args.isBlockEnabled && !isPrimaryActionBlock()
                    item.title = getString(R.string.sns_broadcast_block_user, nameColored)
                }

                R.id.menu_follow_unfollow -> {
                    item.isVisible = !args.isOwnProfile
                    item.title = getString(
                        if (isFollowing) {
                            R.string.sns_broadcast_unfollow_name
                        } else {
                            R.string.sns_broadcast_follow_name
                        },
                        nameColored
                    )
                }

                R.id.sns_menu_host_app_profile -> {
                    item.title = getString(
                        R.string.sns_view_host_app_profile,
                        appSpecifics.appDefinition.appName
                    )
                    item.isVisible = isHostAppProfileEnabled
                }

                R.id.sns_menu_streamer_unsubscribe -> {
                    item.isVisible = isSubscribed && streamerCancelNavigator != null
                }

                R.id.sns_menu_toggle_notifications -> {
                    // While the remote push state is unknown, this item keeps its inflated
                    // visibility and title.
                    remotePushControlEnabled?.let { pushControlEnabled ->
                        item.isVisible = isFollowing
                        item.setTitle(
                            if (pushControlEnabled) {
                                sns.favorite.res.R.string.sns_favorite_notifications_profile_overflow_menu_enabled
                            } else {
                                sns.favorite.res.R.string.sns_favorite_notifications_profile_overflow_menu_disabled
                            }
                        )
                    }
                }
                else -> item.isVisible = false
            }
        }
    }

    /**
     * Returns true for block, follow and the notification toggle, and false for host profile and
     * unsubscribe; unsubscribe also dismisses the sheet itself without state checks.
     */
    override fun onBottomSheetContextMenuSelected(
        view: ContextMenuBottomSheet,
        item: MenuItem
    ): Boolean = when (item.itemId) {
        R.id.menu_block -> {
            viewModel.showBlockDurationDialogOrBlockAction()
            true
        }

        R.id.menu_follow_unfollow -> {
            isAlreadyFollowed = false
            viewModel.onFollow("streamer_miniprofile_overflow")
            true
        }
        R.id.sns_menu_host_app_profile -> {
            viewModel.onOpenHostAppProfile()
            false
        }
        R.id.sns_menu_streamer_unsubscribe -> {
            viewModel.onUnsubscribe()
            view.dismissAllowingStateLoss()
            false
        }
        R.id.sns_menu_toggle_notifications -> {
            // Asks for the opposite of the last known state. An unknown state counts as off, so
            // the request is to enable.
            viewModel.updateFavoriteNotificationsState(!remotePushControlEnabled.orFalse())
            true
        }

        else -> false
    }

    override fun onBottomSheetDismissed(view: ContextMenuBottomSheet) {
    }

    /**
     * Closes any open overflow sheet, then reports the load failure to the parent, tagged with the
     * streamer profile source.
     */
    private fun onStreamerProfileError(error: Throwable) {
        if (appSpecifics.isDebugging()) {
            error.localizedMessage
        }

        dismissContextMenu()

        setFragmentResult(
            "com.meetme.intent.action.ACTION_LOADING_ERROR",
            bundleOf(
                "com.meetme.intent.extra.source" to UserProfileActionSource.STREAMER_PROFILE
            )
        )
    }

    /**
     * Runs on every profile emission; isAlreadyFollowed takes only the first value. The spinner is
     * hidden after all sections are filled.
     */
    private fun onStreamerProfileLoaded(
        streamerProfile: StreamerProfile,
        userRenderConfig: UserRenderConfig
    ) {
        if (isAlreadyFollowed == null) {
            isAlreadyFollowed = streamerProfile.isFollowing
        }
        populateUserInfo(streamerProfile)
        populateUserPhotos(streamerProfile)
        populateAboutMe(streamerProfile, userRenderConfig)
        populateFavorite(streamerProfile)
        populateSocialMedia(streamerProfile)
        loadingView.visibility = View.GONE
    }

    /**
     * Report visibility is recomputed from whichever config arrived last, since both handlers
     * overwrite it from their own config.
     */
    private fun onUserAdminConfigLoaded(userAdminConfig: SnsLiveAdminConfigs, isUserBlocked: Boolean) {
        userAdminConfigs = userAdminConfig
        isReportButtonVisible = isReportButtonVisible(userAdminConfig)
        reportBtn.visibility = if (isReportButtonVisible) View.VISIBLE else View.GONE

        val currentUserAdminConfigs = currentUserAdminConfigs ?: return
        profileActionBtn.setupButton(
            args.isOwnProfile,
            isUserBlocked,
            args.isBlockEnabled,
            args.isReportEnabled,
            args.isBroadcasting,
            args.isBouncer,
            userAdminConfig,
            currentUserAdminConfigs,
            args.participantId,
            args.isViewingBroadcaster
        )
    }

    /**
     * True only when the config allows block and report, the args enable reporting, and the
     * profile is not one's own.
     */
    private fun isReportButtonVisible(userAdminConfig: SnsLiveAdminConfigs) =
        userAdminConfig.showBlockAndReport && args.isReportEnabled && !args.isOwnProfile

    private fun onCurrentUserAdminConfigLoaded(currentUserAdminConfig: SnsLiveAdminConfigs, isUserBlocked: Boolean) {
        currentUserAdminConfigs = currentUserAdminConfig
        isReportButtonVisible = isReportButtonVisible(currentUserAdminConfig)
        reportBtn.visibility = if (isReportButtonVisible) View.VISIBLE else View.GONE

        val userAdminConfigs = userAdminConfigs ?: return
        profileActionBtn.setupButton(
            args.isOwnProfile,
            isUserBlocked,
            args.isBlockEnabled,
            args.isReportEnabled,
            args.isBroadcasting,
            args.isBouncer,
            userAdminConfigs,
            currentUserAdminConfig,
            args.participantId,
            args.isViewingBroadcaster
        )
    }

    /**
     * Shows an error dialog, then still sets up the action button with whatever configs are
     * cached, either of which may be null.
     */
    private fun onAdminError(error: Throwable, isUserBlocked: Boolean) {
        appSpecifics.isDebugging()
        SimpleDialogFragmentBuilder()
            .setTitle(R.string.sns_broadcast_mini_profile_error_dialog_title)
            .setMessage(sns.common.ui.R.string.sns_try_again)
            .setPositiveButton(sns.common.ui.R.string.sns_btn_ok)
            .show(childFragmentManager, TAG_ADMIN_ERROR_DIALOG)

        profileActionBtn.setupButton(
            args.isOwnProfile,
            isUserBlocked,
            args.isBlockEnabled,
            args.isReportEnabled,
            args.isBroadcasting,
            args.isBouncer,
            userAdminConfigs,
            currentUserAdminConfigs,
            args.participantId,
            args.isViewingBroadcaster
        )
    }

    /**
     * The top streamer badge takes priority: at most one of the two badges is made visible per
     * call.
     */
    private fun populateUserInfo(streamerProfile: StreamerProfile) {
        if (streamerProfile.isTopStreamer) {
            topStreamerBadge.visibility = View.VISIBLE
        } else if (streamerProfile.isTopGifter) {
            topGifterBadge.visibility = View.VISIBLE
            setTopGifterBadgeStyle(streamerProfile.badgeTier)
        }
        streamerName.text = streamerProfile.fullName
        streamerName.visibility = if (args.isNameVisible) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the current page across reloads, treating page 0 as 1. On the first load with four
     * images, the counter reads 1 and the total reads 4. Without images, the counters are hidden
     * but their text is still updated.
     */
    private fun populateUserPhotos(streamerProfile: StreamerProfile) {
        val position = if (photoViewPager.currentItem == 0) {
            1
        } else {
            photoViewPager.currentItem
        }
        val photoUrl = streamerProfile.profileImages.orEmpty()
        if (photoUrl.isNotEmpty()) {
            ViewVisibilityUtils.setVisible(true, photoCountDivider, photoCounter, photoCounterTotal)
            photosAdapter.setItems(photoUrl)
            photoCounter.text = position.toString()
            photoCounterTotal.text = photoUrl.size.toString()
            photoViewPager.setCurrentItem(position, false)
        } else {
            ViewVisibilityUtils.setVisible(false, photoCountDivider, photoCounter, photoCounterTotal)
            photoCounter.text = position.toString()
            photoCounterTotal.text = photoUrl.size.toString()
        }
    }

    /**
     * Does nothing without counts. Diamonds are shown only when gifts are enabled; followers are
     * shown whenever counts exist.
     */
    private fun populateUserStats(profileStats: StreamerProfileStats) {
        profileStats.counts?.let {
            profileStatsView.setFollowersCount(it.totalFollowers)
            if (profileStats.isGiftsEnabled) {
                profileStatsView.setDiamondsCount(it.lifeTimeDiamonds)
            }
        }
    }

    /**
     * The summary joins the age, gender and location parts that the render config allows,
     * separated by " / ". An empty about text is replaced by a placeholder in the
     * empty-description color, built from the formatted first name.
     */
    private fun populateAboutMe(streamerProfile: StreamerProfile, userRenderConfig: UserRenderConfig) {
        val summaryText = Users.formatAgeGenderLocation(
            aboutMeSummary.context,
            streamerProfile,
            userRenderConfig.showGender,
            userRenderConfig.showLocation,
            userRenderConfig.showAge,
            userRenderConfig.hideIfNotEnoughData,
            " / "
        )
        aboutMeSummary.text = summaryText
        val about = streamerProfile.about
        if (about.isNullOrEmpty()) {
            aboutMeDescription.setTextColor(
                ColorCompat.getColor(requireContext(), R.color.sns_streamer_profile_about_me_empty_description_text)
            )
            aboutMeDescription.text = getString(
                R.string.sns_streamer_profile_no_description,
                Profiles.formatFirstName(streamerProfile.firstName)
            )
        } else {
            aboutMeDescription.text = streamerProfile.about
        }
    }

    /**
     * The favorite button is hidden when the user already follows or is viewing their own profile.
     */
    private fun populateFavorite(streamerProfile: StreamerProfile) {
        val isFollowing = streamerProfile.isFollowing
        ViewVisibilityUtils.setVisible(!(isFollowing || args.isOwnProfile), favoriteButton)
    }

    /**
     * A null list hides the whole social row; a non-null list, even an empty one, is handed to the
     * adapter.
     */
    private fun populateSocialMedia(streamerProfile: StreamerProfile) {
        streamerProfile.socialMedia?.let {
            socialMediaProfileAdapter.setItems(it)
        } ?: run {
            socialMediaRecycleView.visibility = View.GONE
        }
    }

    /**
     * With a subscription name, it goes in the header; the plain display name then moves to the
     * about section and replaces the last-broadcast text. Without one, the header shows the
     * display name and the about section shows the last broadcast. For example, subscription name
     * present and display name null: the header shows the subscription name and the last-broadcast
     * line appears if non-empty. When display names are turned off, only others' profiles show the
     * last broadcast.
     */
    private fun showStreamerDisplayName(
        subsDisplayName: CharSequence?,
        streamerDisplayName: CharSequence?,
        mostRecentBroadcast: String?
    ) {
        if (args.isDisplayNameVisible) {
            if (subsDisplayName != null) {
                streamerUserName.visibility = View.VISIBLE
                streamerUserName.text = subsDisplayName
                if (streamerDisplayName != null) {
                    aboutMeUsernameView.visibility = View.VISIBLE
                    aboutMeUsernameView.text = streamerDisplayName
                    aboutMeWasAgo.visibility = View.GONE
                } else {
                    aboutMeUsernameView.visibility = View.GONE
                    aboutMeWasAgo.setTextOrHideIfEmpty(mostRecentBroadcast)
                }
            } else {
                aboutMeUsernameView.visibility = View.GONE
                streamerUserName.setTextOrHideIfEmpty(streamerDisplayName)
                aboutMeWasAgo.setTextOrHideIfEmpty(mostRecentBroadcast)
            }
        } else {
            streamerUserName.visibility = View.GONE
            aboutMeUsernameView.visibility = View.GONE
            if (args.isOwnProfile) {
                aboutMeWasAgo.visibility = View.GONE
            } else {
                aboutMeWasAgo.setTextOrHideIfEmpty(mostRecentBroadcast)
            }
        }
    }

    /**
     * The confirmation dialog is shown with sns_request_confirm_kick as an extra request id; its
     * choice is handled outside this method.
     */
    private fun kick(firstName: String?) {
        SimpleDialogFragmentBuilder()
            .setTitle(R.string.sns_broadcast_kick_confirmation_title)
            .setMessage(
                getString(
                    R.string.sns_broadcast_kick_confirmation_message,
                    Profiles.formatFirstName(firstName)
                )
            )
            .setNegativeButton(sns.common.ui.R.string.sns_cancel)
            .setPositiveButton(R.string.sns_broadcast_kick_confirmation_kick_out)
            .show(childFragmentManager, TAG_KICK_DIALOG, R.id.sns_request_confirm_kick)
    }

    /**
     * The host's interceptor can cancel the whole action. The result for the parent is built
     * before toggleFollowing is called. The snackbar's action calls onFollow again with the same
     * source.
     */
    private fun doFollow(source: String, streamerProfile: StreamerProfile) {
        if (appSpecifics.actionInterceptor().intercept(ActionType.FAVOURITE_STREAMER)) {
            return
        }
        val result = UserProfileResult(
            streamerProfile,
            args.userId,
            args.userNetworkId,
            args.parseUserId,
            args.socialNetwork,
            source,
            OptionalBoolean.fromBoolean(args.isViewingBroadcaster)
        )
        viewModel.toggleFollowing(streamerProfile)

        favoriteButton.visibility =
            if (streamerProfile.isFollowing) View.GONE else View.VISIBLE
        FollowSnackbar.show(requireView(), streamerProfile.isFollowing, streamerProfile.firstName) {
            viewModel.onFollow(source)
        }
        setFragmentResult(
            "com.meetme.intent.action.TOGGLE_FOLLOW",
            bundleOf(
                "com.meetme.intent.extra.source" to UserProfileActionSource.MINI_PROFILE,
                "com.meetme.intent.extra.profileIntentResult" to result
            )
        )
    }

    private fun doOnBattleWins(battleWins: Int) {
        profileStatsView.setWinsCount(battleWins)
    }

    /**
     * Only the positive button blocks. The end date travels inside the dialog's extras bundle and
     * may be null. The host app is asked to block first, and if it throws
     * UnsupportedOperationException the view model blocks instead. In both cases a toast is shown
     * and the parent gets a BLOCK result with no source.
     */
    private fun doOnConfirmBlock(bundle: Bundle, streamerProfile: StreamerProfile) {
        if (bundle.getInt("key_modal_dialog_button") == DialogInterface.BUTTON_POSITIVE) {
            val blockUntilDate = bundle.getBundle("key_modal_dialog_extras")?.getSerializable("key:blockUntilDate") as Date?
            try {
                appSpecifics.blockUser(requireActivity(), streamerProfile, blockUntilDate?.time)
            } catch (e: UnsupportedOperationException) {
                viewModel.blockUser(streamerProfile, blockUntilDate)
            }
            toast(
                getString(
                    sns.common.ui.R.string.sns_block_dialog_message,
                    Profiles.formatFirstName(streamerProfile.firstName)
                )
            )
            val result = UserProfileResult(
                streamerProfile,
                args.userId,
                args.userNetworkId,
                args.parseUserId,
                args.socialNetwork,
                null,
                OptionalBoolean.fromBoolean(args.isViewingBroadcaster)
            )
            setFragmentResult(
                "com.meetme.intent.action.BLOCK",
                bundleOf(
                    "com.meetme.intent.extra.source" to UserProfileActionSource.STREAMER_PROFILE,
                    "com.meetme.intent.extra.profileIntentResult" to result
                )
            )
        }
    }

    /**
     * Only a broadcasting user gets the duration menu, whose answer returns under
     * KEY_REQUEST_BLOCK_DURATION_DIALOG. Everyone else blocks right away with a null end date.
     */
    private fun showBlockDurationMenuOrBlock() {
        val userRole = if (args.isBroadcasting) BlockDurationMenuFragment.UserRole.STREAMER else null
        if (userRole != null) {
            val blockMenuArgs = BlockDurationMenuFragment.Args(userRole, KEY_REQUEST_BLOCK_DURATION_DIALOG)
            BlockDurationMenuFragment.showSingle(blockMenuArgs, childFragmentManager, TAG_BLOCK_DURATION)
        } else {
            viewModel.onBlockAction(null)
        }
    }

    /**
     * The interceptor can cancel the block. Otherwise the confirmation dialog is shown, and its
     * result returns under ACTION_BLOCK_REQUEST_KEY.
     */
    private fun block(details: StreamerProfileViewModel.BlockActionDetails) {
        if (appSpecifics.actionInterceptor().intercept(ActionType.BLOCK_USER)) {
            return
        }
        SnsBlockConfirm.withBuilder(
            requireContext(),
            Profiles.formatFirstName(details.firstName),
            details.isSubscriber,
            details.blockUntilDate,
            ACTION_BLOCK_REQUEST_KEY
        )
            .build()
            .show(childFragmentManager, TAG_BLOCK_DIALOG)
    }

    /**
     * The first matching case wins: battle report, then broadcaster report, then chat participant.
     * With none matching, nothing happens. Only the battle and participant paths toast and close
     * at once; the broadcaster path answers later through the reportBroadcaster observer.
     */
    private fun report(streamerProfileUserDetails: SnsUserDetails) {
        val broadcastId = args.broadcastId
        when {
            !args.battleId.isNullOrEmpty() -> {
                val battleId = args.battleId!!
                val userId = TmgUserIds.toUserId(args.userNetworkId, args.socialNetwork)
                viewModel.reportBattlesStreamer(battleId, userId)
                showReportSuccessToast()
            }
            broadcastId != null && args.isViewingBroadcaster ->
                viewModel.reportBroadcaster(broadcastId, streamerProfileUserDetails, args.broadcastSource)
            broadcastId != null && args.participantId != null -> {
                viewModel.reportChatParticipant(broadcastId, args.participantId!!, streamerProfileUserDetails)
                showReportSuccessToast()
            }
        }
    }

    /**
     * Tells the parent a broadcaster report finished, including whether the user ended up blocked.
     */
    private fun onReportBroadcaster(isUserBlockedResult: Boolean) {
        setFragmentResult(
            "com.meetme.intent.action.REPORT",
            bundleOf(
                "com.meetme.intent.extra.source" to UserProfileActionSource.STREAMER_PROFILE,
                "com.meetme.intent.extra.userBlockedResult" to isUserBlockedResult
            )
        )
    }

    /**
     * Thanks the user, then closes the profile through the parent.
     */
    private fun showReportSuccessToast() {
        toast(sns.common.ui.R.string.sns_report_thanks)
        close()
    }

    /**
     * Shown in the parent's fragment manager, so the dialog does not depend on this fragment
     * staying open.
     */
    private fun showReportReasonsFragment(data: ReportBroadcastData) {
        ReportStreamReasonsFragment.showDialog(
            parentFragmentManager,
            data.broadcastId,
            data.userParseId,
            data.broadcastSource
        )
    }

    /**
     * Tracks the platform first, then tries the deep link. Any exception, such as
     * ActivityNotFoundException when no app handles the link, falls back to the http link.
     */
    private fun openSocialMedia(socialMediaInfo: SocialMediaInfo) {
        tracker.track(TrackingEvent.SOCIAL_MEDIA_CLICKS, Bundles.of("platform", socialMediaInfo.platform))
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(socialMediaInfo.deepLinkUrl)))
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(socialMediaInfo.httpLinkUrl)))
        }
    }

    /**
     * The answer returns to the KEY_REQUEST_END_STREAM_DIALOG listener registered in
     * onViewCreated.
     */
    private fun showEndStreamDialog() {
        modalDialog {
            setTitle(getString(R.string.sns_report_message))
            setMessage(getString(R.string.sns_broadcast_end_msg))
            setPositiveBtn(getString(R.string.sns_end_broadcast))
            setNegativeBtn(getString(sns.common.ui.R.string.sns_not_now))
            setRequestKey(KEY_REQUEST_END_STREAM_DIALOG)
        }.show(childFragmentManager, null)
    }

    /**
     * Items 0, 1 and 2 fill the gold, silver and bronze slots in that order. The section shows
     * only when top fans are enabled and at least three items exist.
     */
    private fun populateTopFans(enableTopFans: Boolean, leaderboardItems: List<Gifter>?) {
        if (enableTopFans && leaderboardItems != null && leaderboardItems.size >= TOP_FAN_MAX_TO_SHOW) {
            topFansRootLayout.visibility = View.VISIBLE
            populateSingleFanSection(
                leaderboardItems[0], goldLayout, goldAvatar, goldName, goldDiamonds
            )
            populateSingleFanSection(
                leaderboardItems[1], silverLayout, silverAvatar, silverNameView, silverDiamondsView
            )
            populateSingleFanSection(
                leaderboardItems[2], bronzeLayout, bronzeAvatarView, bronzeNameView, bronzeDiamondsView
            )
        } else {
            topFansRootLayout.visibility = View.GONE
        }
    }

    /**
     * Loads the first profile image's square version, which may be null and then shows the
     * placeholder. Diamonds are formatted with the locale number format. Tapping the slot opens
     * that fan's mini profile.
     */
    private fun populateSingleFanSection(
        leaderboardItem: Gifter, prizeLayout: RelativeLayout,
        avatarView: ImageView, nameView: TextView, diamondsView: TextView
    ) {
        Users.loadProfilePhoto(
            leaderboardItem.user.profileImages.firstOrNull()?.square,
            imageLoader,
            avatarView,
            singleFanImageOptions
        )
        nameView.text = leaderboardItem.user.displayName()
        diamondsView.text = numberFormat!!.format(leaderboardItem.diamonds)
        prizeLayout.setOnClickListener { openMiniProfileForFan(leaderboardItem.user.userId) }
    }

    /**
     * Flips the overlay state: hidden labels fade in, visible ones fade out.
     */
    private fun hideOrShowUserDataLabels() {
        if (userDataHidden) {
            showUserInfoLabels()
        } else {
            hideUserInfoLabels()
        }
    }

    /**
     * If no fragment has the tag, or it is of another type, the cast gives null and nothing is
     * dismissed.
     */
    private fun dismissContextMenu() {
        (childFragmentManager.findFragmentByTag(TAG_OVERFLOW_SHEET) as? ContextMenuBottomSheet)?.dismiss()
    }

    private fun openGalleryOrHideLabels(photoTapDestination: ProfilePhotoTapDestinationHelper.PhotoTapDestination) {
        if (photoTapDestination == ProfilePhotoTapDestinationHelper.PhotoTapDestination.GALLERY) {
            viewModel.onAttemptToViewPhoto()
        } else {
            hideOrShowUserDataLabels()
        }
    }

    /**
     * Requires the injected manager to be a MiniProfileFactory, or the cast throws
     * ClassCastException. One flag compares the fan's id with the viewed user's network id.
     */
    private fun openMiniProfileForFan(userId: String) {
        (miniProfileManager as MiniProfileFactory).createConfig(
            userId,
            args.isBroadcasting,
            false,
            false,
            true,
            false,
            userId == args.userNetworkId,
            false,
            false,
            "miniprofile_via_streamer_profile_top_fans",
            args.broadcastId,
            null,
            null,
            null,
            args.broadcastSource
        ).showFromFragment(this)
    }

    /**
     * The icon resource is chosen from the badge tier, which may be null.
     */
    private fun setTopGifterBadgeStyle(badge: SnsBadgeTier?) {
        SnsBadgeTierUtils.getTopGifterBadgeIcon(badge).apply { topGifterBadge.setImageResource(this) }
    }

    private fun trackOpenStreamerProfile() {
        tracker.track(
            TrackingEvent.OPENED_STREAMER_PROFILE,
            Bundle().apply {
                putString("Source", args.streamerProfileSource)
                // Records whether the viewer opened their own profile or someone else's.
                putString("Opening User", if (args.isOwnProfile) "Self" else "Other")
            }
        )
    }

    private fun trackNotificationsIconClickEvent() {
        tracker.track(
            TrackingEvent.SCREEN_VIEW_TRANSITION,
            bundleOf(
                "screen_view_name_current" to "notificationsFlowStart",
                "screen_view_type_current" to "icon",
                "screen_view_transition_type" to "click",
                "screen_view_name_previous" to NotificationsActionViewLocation.PROFILE_NOTIFICATIONS_ICON.locationName,
                "screen_view_type_previous" to "miniProfile"
            )
        )
    }

    /**
     * Waits for the next layout pass so the icon has real on-screen bounds, then removes itself,
     * so each call shows one tooltip.
     */
    private fun showNotificationsIconTooltip() {
        notificationsIcon.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rect = Rect()
                    notificationsIcon.getGlobalVisibleRect(rect)
                    showSnackBar(rect)
                    notificationsIcon.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    /**
     * Anchors below the icon's horizontal center: a rect from 100 to 140 with bottom 300 gives the
     * point (120, 300). A touch inside closes it and is consumed, a touch outside closes it
     * without being consumed, and 3000 ms is passed with the close policy.
     */
    private fun showSnackBar(viewRect: Rect) {
        val tooltipHelper = TooltipHelper()
        val builder = tooltipHelper.createTooltipBuilder(R.id.sns_tooltip_profile_push_notifications_icon)
        builder.withStyleId(requireContext().resolveAttribute(R.attr.snsFavoritesPushNotificationsTooltipStyle))
        val point = Point(
            (viewRect.left + viewRect.right) / 2,
            viewRect.bottom
        )
        builder.anchor(point, Tooltip.Gravity.BOTTOM)
        builder.withOverlay(false)
        builder.text(resources, sns.favorite.res.R.string.sns_favorite_notifications_toast_message)
        val closeConfig = Tooltip.ClosePolicy()
        closeConfig.insidePolicy(true, true)
        closeConfig.outsidePolicy(true, false)
        builder.closePolicy(closeConfig, 3000L)
        builder.withCallback(TooltipListenerDelegate(tooltipHelper, this))

        TooltipHelper.showInWindow(Tooltip.TooltipViewImpl(requireContext(), builder), notificationsIcon)
    }

    private fun isPrimaryActionBlock(): Boolean {
        // Compares against the button type the action button was last set up with.
        return profileActionBtn.buttonType === ProfileActionButton.ButtonType.BLOCK
    }

    /**
     * Fires only on a confirmed single tap, not the first tap of a double tap. The result returns
     * through photoTapDestination.
     */
    inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            viewModel.onProfilePhotoTapped(args.isBroadcasting)
            return true
        }
    }

    /**
     * Example: someone else's profile with reporting enabled returns true, so the action button
     * replaces the back arrow.
     */
    private fun isProfileActionBtnVisible(): Boolean {
        return !args.isOwnProfile && (args.isReportEnabled || args.isBlockEnabled)
    }

    /**
     * Makes the views visible at animation start so the 200 ms fade from 0 to 1 can be seen. The
     * arg-based rules are applied again: name flag, overflow hidden on one's own profile, the
     * action button or the back arrow, and the cached report visibility. The badges and the
     * notifications icon only have their alpha restored here.
     */
    private fun showUserInfoLabels() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener {
                val progress = it.animatedValue as Float
                menuOverflowIcon.alpha = progress
                reportBtn.alpha = progress
                closeArrowIcon.alpha = progress
                profileActionBtn.alpha = progress
                actionButtonsContainerView.alpha = progress
                topStreamerBadge.alpha = progress
                topGifterBadge.alpha = progress
                streamerName.alpha = progress
                streamerUserName.alpha = progress
                topGradient.alpha = progress
                bottomGradient.alpha = progress
                notificationsIcon.alpha = progress
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        ViewVisibilityUtils.setVisible(
                            true, menuOverflowIcon, streamerUserName, topGradient,
                            bottomGradient
                        )
                        streamerName.visibility = if (args.isNameVisible) View.VISIBLE else View.GONE
                        actionButtonsContainerView.visibility = View.VISIBLE
                        menuOverflowIcon.visibility = if (!args.isOwnProfile) View.VISIBLE else View.GONE
                        userDataHidden = false
                        if (isProfileActionBtnVisible()) {
                            profileActionBtn.visibility = View.VISIBLE
                        } else {
                            closeArrowIcon.visibility = if (args.isBackBtnVisible) View.VISIBLE else View.GONE
                        }
                        reportBtn.visibility = if (isReportButtonVisible) View.VISIBLE else View.GONE
                    }
                }
            )
            start()
        }
    }

    /**
     * Fades from 1 to 0 over 200 ms, and only at the end hides the overlay views and marks the
     * data as hidden. The badges and the notifications icon keep their visibility and end at alpha
     * 0.
     */
    private fun hideUserInfoLabels() {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            addUpdateListener {
                val progress = it.animatedValue as Float
                menuOverflowIcon.alpha = progress
                reportBtn.alpha = progress
                closeArrowIcon.alpha = progress
                profileActionBtn.alpha = progress
                streamerName.alpha = progress
                streamerUserName.alpha = progress
                topGradient.alpha = progress
                bottomGradient.alpha = progress
                actionButtonsContainerView.alpha = progress
                topStreamerBadge.alpha = progress
                topGifterBadge.alpha = progress
                notificationsIcon.alpha = progress
            }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        super.onAnimationEnd(animator)
                        ViewVisibilityUtils.setVisible(
                            false, menuOverflowIcon, reportBtn,
                            closeArrowIcon,
                            profileActionBtn,
                            streamerName,
                            streamerUserName,
                            topGradient,
                            bottomGradient,
                            actionButtonsContainerView
                        )
                        userDataHidden = true
                    }
                }
            )
            start()
        }
    }

    /**
     * Closes any open overflow sheet first, then asks the parent to close this profile.
     */
    private fun close() {
        dismissContextMenu()
        setFragmentResult(
            "com.meetme.intent.action.ACTION_CLOSE",
            bundleOf(
                "com.meetme.intent.extra.source" to UserProfileActionSource.STREAMER_PROFILE
            )
        )
    }
}
