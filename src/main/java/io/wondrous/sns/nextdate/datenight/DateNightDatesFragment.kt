/*
 * Shows the date-night dates list in a tab of the host activity, driven by DateNightDatesViewModel
 * LiveData, and relays Nearby Messages traffic between NearbyManager and that view model.
 * onViewCreated binds views, registers the observers and then calls initRecyclerView, which builds
 * a merge adapter with a banner header above the paged dates. The content-state observer switches
 * between loading, list, empty and error views, while event observers open dialogs whose results
 * come back through onActivityResult, keyed by request code, and go on to the view model or the
 * nearby manager. A safety view is added to the activity's coordinator layout, and the list's
 * bottom padding follows its height. onStop dismisses every dialog tracked by tag.
 */
package io.wondrous.sns.nextdate.datenight

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.nearby.Nearby
import com.meetme.util.android.ActivityUtils
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.PermissionUtils
import com.meetme.util.android.Toaster
import com.meetme.util.android.Views
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter
import com.meetme.util.android.ui.SnsSwipeRefreshLayout
import com.meetme.util.android.ui.SnsTabEmptyStateView
import com.obbevio.sns.SnsAppSpecificsTagged
import com.obbevio.videocalling.VideoCallActivity
import com.selvetor.verification.model.VerificationFlowType
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.blockedusers.PageLoadRetryViewHelper
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.core.R
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.LiveFeedTabsViewModel
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.nextdate.datenight.giftcards.DateNightGiftCardsDialog
import io.wondrous.sns.nextdate.datenight.nearby.NearbyErrorType
import io.wondrous.sns.nextdate.datenight.nearby.NearbyManager
import io.wondrous.sns.nextdate.datenight.nearby.NearbyMessage
import io.wondrous.sns.nextdate.datenight.sendcard.DateNightCoffeeRewardCardDialog
import io.wondrous.sns.nextdate.datenight.sendcard.DateNightSendCardDialog
import io.wondrous.sns.nextdate.marquee.NextDateTab
import io.wondrous.sns.ui.snackbar.SnackbarEvent
import io.wondrous.sns.ui.snackbar.SnsSnackbarBuilder
import io.wondrous.sns.ui.snackbar.SnsSnackbarListener
import io.wondrous.sns.util.MiniProfileViewManager
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.safeLet
import io.wondrous.sns.util.extensions.setVisible
import io.wondrous.sns.util.extensions.updatePadding
import io.wondrous.sns.verification.liveness.LivenessFlowActivity
import java.util.Date
import javax.inject.Inject

/**
 * Implements NearbyManager.NearbyListener, so connection errors, permission resolutions and
 * incoming messages from nearbyManager arrive in the override methods below.
 */
class DateNightDatesFragment() : SnsDaggerFragment<DateNightDatesFragment>(),
    NearbyManager.NearbyListener {

    companion object {
        const val TAG = "DateNightDatesFragment"

        /**
         * Dialog tags are what hideAllDialogs uses to find and dismiss dialogs, so a new dialog
         * must be shown under one of its tags to be dismissed there.
         */
        const val SESSION_CANCELED_DIALOG_TAG = "canceled_dialog"
        const val CONNECTION_TIMEOUT_DIALOG_TAG = "connection_timeout_dialog"
        /**
         * Shared by the user-claim-limit and daily-cards-limit dialogs, so dismissing this tag
         * closes whichever of the two is showing.
         */
        const val PRE_CLAIM_ERROR_DIALOG_TAG = "pre_claim_error_dialog"
        const val NEARBY_ERROR_DIALOG_TAG = "nearby_error_dialog"

        /**
         * Checked in onActivityResult next to request code 6 and the dialog ids used as request
         * codes, so it must not equal any of them.
         */
        const val VERIFICATION_FLOW_REQUEST_CODE = 9

        @JvmStatic
        fun newInstance() = DateNightDatesFragment()
    }

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var configRepository: ConfigRepository
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var miniProfileManager: MiniProfileViewManager
    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * Scoped to the activity, so it is the instance shared with the tab host; writing nextDateTab
     * here switches the visible tab.
     */
    private val parentViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[LiveFeedTabsViewModel::class.java]
    }
    /**
     * Scoped to this fragment, so its LiveData outlives view recreation while the fragment stays
     * alive.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[DateNightDatesViewModel::class.java]
    }
    /**
     * Created on first use, normally by the isNearbyTurnedOn observer, so the activity must be
     * attached by then; this fragment receives every NearbyListener callback.
     */
    private val nearbyManager by lazy {
        val messagesClient = Nearby.getMessagesClient(requireActivity())
        NearbyManager(messagesClient, false, this)
    }
    /**
     * Cast to SnsAppSpecificsTagged to read the app name, which throws ClassCastException if the
     * injected instance is another type; the value is only used in the not-opted-in Nearby error
     * dialog.
     */
    private val appName by lazy {
        (appSpecifics as SnsAppSpecificsTagged).getAppDefinition().appName
    }
    /**
     * Assigned in initRecyclerView; the pageLoadState observer uses it, which works because
     * LiveData delivers only once the view lifecycle is started, after onViewCreated returns.
     */
    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper

    /**
     * One instance is kept for the fragment's lifetime and is added to and removed from the
     * activity container repeatedly by showSafetyView and hideSafetyView.
     */
    private val dateNightSafetyView by lazy {
        DateNightSafetyView(requireContext())
    }
    /**
     * Kept as a single instance so hideSafetyView can remove the same listener that showSafetyView
     * added.
     */
    private val safetyLayoutChangeListener by lazy {
        SafetyLayoutChangeListener()
    }
    private lateinit var adapter: DateNightDatesAdapter
    private lateinit var mergeAdapter: RecyclerMergeAdapter
    private lateinit var eventBanner: View
    private lateinit var datesRecyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SnsSwipeRefreshLayout
    private lateinit var dateNightEmptyView: DateNightEmptyView
    private lateinit var tabsFragmentRootContainer: ViewGroup
    private lateinit var errorView: SnsTabEmptyStateView
    private lateinit var confettiImageView: View
    private lateinit var eventTimeBannerContainer: View
    private lateinit var eventTimeBannerTextView: TextView

    override fun createInjector(): SnsInjector<DateNightDatesFragment> =
        SnsInjector { snsComponent().nextDateComponent().inject(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_fragment_date_night_dates, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dateNightEmptyView = view.findViewById(R.id.sns_date_night_dates_empty_view)
        datesRecyclerView = view.findViewById(R.id.sns_date_night_dates_recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.sns_date_night_refresh_layout)
        errorView = view.findViewById(R.id.sns_date_night_dates_error_view)
        confettiImageView = view.findViewById(R.id.sns_date_night_dates_confetti)
        val loadingView: View = view.findViewById(R.id.sns_date_night_dates_loader)
        // Looked up in the activity's layout, not this fragment's view; the safety view is
        // attached here so it sits at the bottom of the whole tab screen.
        tabsFragmentRootContainer =
            requireActivity().findViewById(R.id.coordinatorLayout)

        // Forwards the parent's tab visibility flag, letting the view model react when this tab
        // becomes shown or hidden.
        parentViewModel.freeDrinksTabVisible.observe(viewLifecycleOwner) { freeDrinksTabVisible ->
            viewModel.onTabSelected(freeDrinksTabVisible)
        }
        viewModel.safetyViewState.observe(viewLifecycleOwner) { state ->
            if (state) showSafetyView() else hideSafetyView()
        }
        viewModel.privateVideoChatData.observe(viewLifecycleOwner) { data ->
            adapter.setPrivateVideoChatData(data)
        }
        // The pair holds the enabled flag for the ursafe variant and the link to open when the
        // safety view is tapped.
        viewModel.safetyData.observe(viewLifecycleOwner) { onSafetyDataLoad(it.first, it.second) }
        viewModel.freeDrinksContentState.observe(viewLifecycleOwner) { onContentStateChanged(it) }
        viewModel.pageLoadState.observe(viewLifecycleOwner) { pageLoadRetryViewHelper.onPageStateChanged(it) }
        viewModel.generalError.observe(viewLifecycleOwner) {
            Toaster.show(requireContext(), R.string.errors_generic_default_try_again)
        }
        // Turning Nearby on connects the messages client and turning it off stops it; the manager
        // itself is created lazily here on the first value.
        viewModel.isNearbyTurnedOn.observe(viewLifecycleOwner) { isNearbyTurnedOn ->
            if (isNearbyTurnedOn) nearbyManager.connect() else nearbyManager.stop()
        }
        // getContentIfNotHandled hands out each event once, so re-observing after the view is
        // recreated does not send the same message again.
        viewModel.sendNearbyMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                nearbyManager.send(it)
            }
        }
        viewModel.showSearchingDialog.observe(viewLifecycleOwner) { showSearchingDialog(it) }
        viewModel.showConnectedDialog.observe(viewLifecycleOwner) { showConnectedDialog(it) }
        viewModel.showSessionCanceledDialog.observe(viewLifecycleOwner) {
            showSessionCanceledDialog(it)
        }
        viewModel.showGiftCardsDialog.observe(viewLifecycleOwner) { showGiftCardsDialog(it) }
        viewModel.disableClaimButton.observe(viewLifecycleOwner) { adapter.disableClaimButton(it) }
        viewModel.showConnectionTimeoutDialog.observe(viewLifecycleOwner) {
            showConnectionTimeoutDialog()
        }
        viewModel.showPartnerLoading.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                adapter.showLoadingForUser(it)
            }
        }
        viewModel.hidePartnerLoading.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                adapter.hideLoading()
            }
        }
        viewModel.showMoreDetailsWebsite.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { openWebLink(it) }
        }
        // The event carries a card and a flag; a coffee reward card gets its own dialog, any other
        // card the generic send-card dialog.
        viewModel.showSendCardDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (card, isCoffeeRewardCard) ->
                if (isCoffeeRewardCard) {
                    DateNightCoffeeRewardCardDialog.show(childFragmentManager, card)
                } else {
                    DateNightSendCardDialog.show(childFragmentManager, card)
                }
            }
        }
        viewModel.sendCardSuccessResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showSuccessSentCardSnackbar() }
        }
        viewModel.errorResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showGenericError() }
        }
        viewModel.showVerificationFlow.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showVerificationFlow() }
        }
        // Unlike the daily limit below, this does not close other dialogs first, so it can appear
        // above an open dialog.
        viewModel.userClaimLimitReachedError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val dialog = DateNightModalDialogUtils.buildUserClaimLimitReachedDialog(requireContext())
                dialog.show(childFragmentManager, PRE_CLAIM_ERROR_DIALOG_TAG)
            }
        }
        viewModel.dailyCardsLimitReachedError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                hideAllDialogs()
                val dialog = DateNightModalDialogUtils.buildDailyCardsLimitReachedDialog(requireContext())
                dialog.show(childFragmentManager, PRE_CLAIM_ERROR_DIALOG_TAG)
            }
        }
        // peekContent reads the value even after the event was handled, so the loader's visibility
        // is restored whenever the observer is attached again.
        viewModel.postVerificationLoading.observe(viewLifecycleOwner) { isLoading ->
            loadingView.setVisible(isLoading.peekContent())
        }

        // Runs after the observers above are registered; adapter is only touched in them once
        // values are delivered, which happens after onViewCreated, so adapter is assigned by then.
        initRecyclerView()

        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        errorView.setButtonClickListener(View.OnClickListener {
            viewModel.refresh()
        })

        // The empty view's play action clears any pending navigation in the shared parent view
        // model before selecting the next-date tab.
        dateNightEmptyView.setListener(object :
            DateNightEmptyView.DateNightEmptyViewClickListener {
            override fun onPlayClicked() {
                // Cleared first so that a stale navigation target is not applied when the tab
                // switch below takes effect.
                parentViewModel.nextDateNavigation.value = null
                parentViewModel.nextDateTab.value = NextDateTab.NEXT_DATE
            }

            override fun onLearnMoreClicked() = viewModel.onLearnMoreClicked()
        })
    }

    private fun initRecyclerView() {
        // Item clicks open a mini profile, claim clicks go to the view model and the video button
        // starts a call activity directly.
        val onClickListener = object : DateNightDatesAdapter.OnItemClickListener {
            override fun onItemClicked(item: SnsDateUser) {
                openProfile(item)
            }

            override fun onClaimClicked(item: SnsDateNightData) =
                viewModel.onClaimClick(item)

            // Starts a video call with the partner's network user id; the third argument is passed
            // as null.
            override fun onVideoButtonClicked(item: SnsDateNightData) {
                startActivity(
                    VideoCallActivity.createIntent(
                        requireContext(),
                        item.userInfo.networkUserId,
                        null
                    )
                )
            }
        }
        adapter = DateNightDatesAdapter(imageLoader, onClickListener)
        // The merge adapter joins the header banner view and the dates adapter into one list; the
        // dates adapter is set as its primary adapter.
        mergeAdapter = RecyclerMergeAdapter().apply {
            addAdapter(adapter)
            primaryAdapter = adapter
        }
        // The retry helper adds its retry row through the merge adapter, and its retry action asks
        // the view model to reload the failed page.
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(requireContext(), mergeAdapter) { viewModel.retryLoadPage() }
        // Inflated with the recycler as parent for layout params but not attached, because the
        // merge adapter places it in the list.
        eventBanner =
            datesRecyclerView.inflate(R.layout.sns_date_night_list_header, false)
        eventBanner.setOnClickListener {
            // Shown with the learn-more dialog id as request code, so its OK result reaches
            // onActivityResult and calls onLearnMoreClicked.
            DateNightModalDialogUtils.buildLearnMoreDialog(requireContext())
                .show(childFragmentManager, TAG, R.id.sns_request_date_night_learn_more_dialog);
        }
        eventTimeBannerContainer =
            eventBanner.findViewById(R.id.sns_date_night_event_time_banner)
        eventTimeBannerTextView = eventBanner.findViewById(R.id.sns_date_night_event_time_banner_tv)
        // Position 0 keeps the banner above every date row; the view type id separates its view
        // holder from the dates adapter's items.
        mergeAdapter.addView(
            0,
            eventBanner,
            R.id.sns_banner_view_type
        )
        datesRecyclerView.adapter = mergeAdapter

        // The paged list is submitted to the inner dates adapter, not the merge adapter, which
        // only wraps it.
        viewModel.data.observe(viewLifecycleOwner) { pagedList -> adapter.submitList(pagedList) }
    }

    override fun startPermissionsIntentForResult(intent: PendingIntent) {
        // Request code 6 is handled in onActivityResult to start Nearby once resolved
        startIntentSenderForResult(
            intent.intentSender, 6,
            /* fillInIntent = */ null, /* flagsMask = */ 0, /* flagsValues = */
            0, /* extraFlags = */
            0, null
        )
    }

    /**
     * Dialog results arrive here with the dialog's view id as request code, as passed to show; a
     * code not listed is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Accepting the Nearby explanation dialog asks the manager to resolve the not-opted-in
            // connection error.
            R.id.sns_request_date_night_permissions_explanation_dialog -> {
                if (resultCode == Activity.RESULT_OK) {
                    nearbyManager.resolveConnection()
                }
            }
            6 -> {
                if (resultCode == Activity.RESULT_OK) {
                    nearbyManager.start()
                }
            }
            // Accepting the denied dialog sends the user to Play services settings, since no
            // in-app resolution was offered.
            R.id.sns_request_date_night_permissions_denied_dialog -> {
                if (resultCode == Activity.RESULT_OK) {
                    openGooglePlayServiceSettings()
                }
            }
            // Retry restarts the partner search and the cancel button ends the session; any other
            // result leaves the session as it is.
            R.id.sns_request_date_night_connection_timeout_dialog -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.restartSearching()
                } else if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                    viewModel.onCancelSession()
                }
            }
            R.id.sns_request_date_night_gift_cards_dialog -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The selected card comes back in the "card" extra; a missing intent or extra
                    // leaves the selection unchanged.
                    data?.let { dataIntent ->
                        dataIntent.getParcelableExtra<SnsDateNightGiftCard>("card")?.let {
                            viewModel.onGiftCardSelected(it)
                        }
                    }
                } else if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                    viewModel.onCancelSession()
                }
            }
            R.id.sns_request_date_night_connection_dialog -> {
                if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                    viewModel.onCancelSession()
                }
            }
            R.id.sns_request_date_night_learn_more_dialog -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.onLearnMoreClicked()
                }
            }
            // Backing out of the send-card dialog returns to the gift cards dialog rather than
            // ending the session.
            R.id.sns_request_date_night_send_card_dialog -> {
                if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                    viewModel.showGiftCardsDialog()
                }
            }
            // Only a successful liveness verification continues the claim; a canceled flow does
            // nothing.
            VERIFICATION_FLOW_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.postVerificationPreClaim()
                }
            }
        }
    }

    override fun onConnected() {
        viewModel.onNearbyApiConnected()
    }

    /**
     * hasResolution picks both the error type and the request code: true gives NOT_OPTED_IN with
     * the explanation dialog, whose OK calls resolveConnection; false gives NOT_OPTED_IN_DENIED
     * with the denied dialog, whose OK opens settings.
     */
    override fun onAppNotOptedInConnectionError(hasResolution: Boolean) {
        val errortype = if (hasResolution) {
            NearbyErrorType.NOT_OPTED_IN
        } else {
            NearbyErrorType.NOT_OPTED_IN_DENIED
        }
        val requestCode = if (hasResolution) {
            R.id.sns_request_date_night_permissions_explanation_dialog
        } else {
            R.id.sns_request_date_night_permissions_denied_dialog
        }
        val dialog = DateNightModalDialogUtils.buildNearbyErrorDialog(requireContext(), errortype, appName)
        dialog.show(childFragmentManager, NEARBY_ERROR_DIALOG_TAG, requestCode)
    }

    /**
     * Shown without a request code, so onActivityResult has no case for its result.
     */
    override fun onLimitReachedConnectionError() {
        val dialog = DateNightModalDialogUtils.buildNearbyErrorDialog(requireContext(),
            NearbyErrorType.APP_QUOTA_LIMIT_REACHED)
        dialog.show(childFragmentManager, NEARBY_ERROR_DIALOG_TAG)
    }

    override fun onNetworkConnectionError() {
        val dialog = DateNightModalDialogUtils.buildNearbyErrorDialog(requireContext(),
            NearbyErrorType.NETWORK_ERROR)
        dialog.show(childFragmentManager, NEARBY_ERROR_DIALOG_TAG)
    }

    override fun onNewMessage(message: NearbyMessage) {
        viewModel.onNewNearbyMessage(message)
    }

    /**
     * The view model is told first, then every tracked dialog is dismissed, allowing state loss
     * because this can run after state is saved.
     */
    override fun onStop() {
        viewModel.onStop()
        hideAllDialogs()
        super.onStop()
    }

    /**
     * The safety view lives in the activity container, which outlives this view, so it is removed
     * here with its listener and padding reset.
     */
    override fun onDestroyView() {
        hideSafetyView()
        super.onDestroyView()
    }

    private fun getFormattedTime(timestamp: Long): String {
        return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME)
    }

    /**
     * Maps the list content state to the visible views; event status and the region-paused flag
     * only refine the content and empty cases.
     */
    private fun onContentStateChanged(contentState: DateNightListContentState) {
        val dateNightEvent = contentState.eventStatus
        val isPausedInRegion = contentState.isPausedInRegion
        when (contentState.contentState) {
            ContentState.LOADING -> showLoading()
            ContentState.CONTENT -> {
                // A region pause takes priority over the event time banner; with neither, the
                // banner keeps its previous state.
                if (isPausedInRegion) {
                    showEventPausedBanner()
                } else if (dateNightEvent != null) {
                    showEventTimeBanner(dateNightEvent)
                }
                showContent()
            }
            // Empty data without an event status has nothing to describe, so it is shown as a
            // generic error.
            ContentState.EMPTY_DATA -> {
                if (dateNightEvent != null) {
                    showEmptyView(dateNightEvent, isPausedInRegion)
                } else {
                    showGenericError()
                }
            }
            ContentState.ERROR -> showGenericError()
            ContentState.ERROR_NO_CONNECTION -> showNetworkError()
            // Only stops the refresh spinner and leaves the visible views as they are.
            ContentState.NO_LOADING -> {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * With ursafe enabled the view switches to that variant and its click opens the link;
     * otherwise only the safety practices click is set. A null link makes either click do nothing.
     */
    private fun onSafetyDataLoad(ursafeEnabled: Boolean, link: String?) {
        if (ursafeEnabled) {
            dateNightSafetyView.showUrsafeView()
            dateNightSafetyView.setUrsafeClickListener { openWebLink(link) }
        } else {
            dateNightSafetyView.setSafetyPracticesClickListener { openWebLink(link) }
        }
    }

    /**
     * When the user pulled to refresh the spinner is already showing, so only the retry row is
     * hidden; otherwise the spinner is started.
     */
    private fun showLoading() {
        if (swipeRefreshLayout.isRefreshing) {
            pageLoadRetryViewHelper.hidePageLoadRetryView()
        } else {
            swipeRefreshLayout.isRefreshing = true
        }
    }

    private fun showEventPausedBanner() {
        eventTimeBannerContainer.setVisible(true)
        eventTimeBannerTextView.text =
            resources.getString(R.string.sns_date_night_paused_in_region_banner_text)
    }

    private fun showEventTimeBanner(dateNightEventStatus: SnsDateNightEventStatus) {
        // The block runs only with both dates; the elvis branch hides the banner when safeLet
        // returns null.
        safeLet(
            dateNightEventStatus.startDate,
            dateNightEventStatus.endDate
        ) { start, end ->
            eventTimeBannerContainer.setVisible(true)
            // Same-day events get one time range from formatDateRange; events crossing midnight
            // get two separately formatted times joined by " - ".
            val isSameDay = io.wondrous.sns.util.DateUtils.isSameDay(Date(start), Date(end))
            val formattedTime = if (isSameDay) {
                DateUtils.formatDateRange(
                    context, start, end, DateUtils.FORMAT_SHOW_TIME)
            } else {
                "${getFormattedTime(start)} - ${getFormattedTime(end)}"
            }

            // Order decides the text: an active event shows only its end time; otherwise today,
            // then tomorrow, then weekday with range. Tomorrow is detected by shifting start back
            // one day, e.g. a start of 20:00 tomorrow minus 24 hours is 20:00 today.
            eventTimeBannerTextView.text = if (dateNightEventStatus.isActive) {
                resources.getString(R.string.sns_date_night_activated_time_banner_text,
                    getFormattedTime(end))
            } else if (DateUtils.isToday(start)) {
                resources.getString(R.string.sns_date_night_event_time_today_banner_text,
                    formattedTime)
            } else if (DateUtils.isToday(start - DateUtils.DAY_IN_MILLIS)) {
                resources.getString(R.string.sns_date_night_event_time_tomorrow_banner_text,
                    formattedTime)
            } else {
                resources.getString(R.string.sns_date_night_event_time_banner_text,
                    DateUtils.formatDateTime(
                        context, start, DateUtils.FORMAT_SHOW_WEEKDAY), formattedTime)
            }
        } ?: eventTimeBannerContainer.setVisible(false)
    }

    /**
     * Hides the empty and error views and shows the list with its confetti image, then stops the
     * spinner.
     */
    private fun showContent() {
        Views.setVisible(false, errorView, dateNightEmptyView)
        Views.setVisible(true, datesRecyclerView, confettiImageView)
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The safety view is removed in the empty state, so it only appears alongside list content or
     * after the safety state shows it again.
     */
    private fun showEmptyView(dateNightEvent: SnsDateNightEventStatus, isPausedInRegion: Boolean) {
        Views.setVisible(false, datesRecyclerView, errorView, confettiImageView)
        hideSafetyView()
        swipeRefreshLayout.isRefreshing = false
        dateNightEmptyView.setVisible(true)
        // A region pause overrides the event-specific empty view.
        if (isPausedInRegion) {
            dateNightEmptyView.pausedFeatureView()
        } else {
            dateNightEmptyView.updateViewOnEventState(dateNightEvent)
        }
    }

    /**
     * Shares errorView with showGenericError; this variant sets the no-connection image, the
     * network message and a visible retry button.
     */
    private fun showNetworkError() {
        Views.setVisible(false, datesRecyclerView, dateNightEmptyView, confettiImageView)
        hideSafetyView()
        swipeRefreshLayout.isRefreshing = false
        errorView.setVisible(true)
        errorView.setImage(R.drawable.sns_empty_no_connection)
        errorView.setMessage(R.string.error_network_msv)
        errorView.setButtonVisibility(View.VISIBLE, true)
    }

    /**
     * Hides the image, so after a network error the view no longer shows the no-connection
     * picture.
     */
    private fun showGenericError() {
        Views.setVisible(false, datesRecyclerView, dateNightEmptyView, confettiImageView)
        hideSafetyView()
        swipeRefreshLayout.isRefreshing = false
        errorView.setVisible(true)
        errorView.setMessage(R.string.errors_generic_default_try_again)
        errorView.setImageVisibility(View.GONE)
    }

    /**
     * Looking the view up by id keeps it from being added twice; the block runs only when it is
     * not in the container yet.
     */
    private fun showSafetyView() {
        tabsFragmentRootContainer.findViewById<View>(R.id.sns_date_night_safety_view)
            ?: run {
                tabsFragmentRootContainer.addView(dateNightSafetyView)
                (dateNightSafetyView.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                val safetyViewHeight = dateNightSafetyView.height
                // A height of zero means the view has not been laid out yet, so padding waits for
                // the layout listener; otherwise the known height is applied at once.
                if (safetyViewHeight == 0) {
                    dateNightSafetyView.addOnLayoutChangeListener(safetyLayoutChangeListener)
                } else datesRecyclerView.updatePadding(bottom = safetyViewHeight)
            }
    }

    /**
     * removeView and removing the listener do nothing when the view is not attached, so this can
     * be called in any state; the padding returns to the item padding dimension.
     */
    private fun hideSafetyView() {
        tabsFragmentRootContainer.removeView(dateNightSafetyView)
        dateNightSafetyView.removeOnLayoutChangeListener(safetyLayoutChangeListener)
        datesRecyclerView.updatePadding(
            bottom = resources.getDimensionPixelOffset(R.dimen.sns_date_night_item_padding)
        )
    }

    private fun showVerificationFlow() {
        startActivityForResult(
            LivenessFlowActivity.createIntent(requireContext(), VerificationFlowType.DATE_NIGHT),
            VERIFICATION_FLOW_REQUEST_CODE
        )
    }

    /**
     * The true flag opens the connection dialog in its searching form with the partner's name and
     * photo.
     */
    private  fun showSearchingDialog(userData: SnsDateUser) {
        DateNightConnectionDialog.show(childFragmentManager, true,
            userData.fullName, userData.photo)
    }

    /**
     * If the connection dialog is already showing under its tag, it switches in place to the
     * connected form; otherwise a new one opens already connected.
     */
    private fun showConnectedDialog(userData: SnsDateUser) {
        (childFragmentManager.findFragmentByTag(
            "DateNightConnectionDialog"
        ) as DateNightConnectionDialog?)?.switchUi(false) ?: run {
            DateNightConnectionDialog.show(childFragmentManager, false,
                userData.fullName, userData.photo)
        }
    }

    /**
     * Only an OK button is shown and no request code is passed, so closing it sends no result
     * back.
     */
    private fun showSessionCanceledDialog(participantName: String) {
        hideAllDialogs()
        val cancelDialog = modalDialog {
            setTitle(getString(R.string.sns_date_night_canceled_dialog_title))
            setMessage(getString(R.string.sns_date_night_canceled_dialog_message, participantName))
            setPositiveBtn(getString(R.string.btn_ok))
            setThemeStyle(R.style.Sns_ModalDialogTheme_DateNight)
        }
        cancelDialog.show(childFragmentManager, SESSION_CANCELED_DIALOG_TAG)
    }

    /**
     * The cancel button is shown and results go to the connection timeout case in
     * onActivityResult: retry restarts searching, cancel ends the session.
     */
    private fun showConnectionTimeoutDialog() {
        hideAllDialogs()
        val connectionTimeoutDialog = modalDialog {
            setThemeStyle(R.style.Sns_ModalDialogTheme_DateNight)
            setTitle(getString(R.string.sns_date_night_connection_timeout_dialog_title))
            setMessage(getString(R.string.sns_date_night_connection_timeout_dialog_message))
            setPositiveBtn(getString(R.string.sns_date_night_connection_timeout_dialog_retry))
            setImage(R.drawable.sns_dn_modal_error)
            setShowCancelBtn(true)

        }
        connectionTimeoutDialog.show(
            childFragmentManager,
            CONNECTION_TIMEOUT_DIALOG_TAG,
            R.id.sns_request_date_night_connection_timeout_dialog
        )
    }

    /**
     * Each call dismisses the dialog with that tag if present; the literal strings must match the
     * tags those dialog classes show under.
     */
    private fun hideAllDialogs() {
        FragmentUtils.dismissDialogByTagAllowingStateLoss(childFragmentManager, CONNECTION_TIMEOUT_DIALOG_TAG)
        FragmentUtils.dismissDialogByTagAllowingStateLoss(childFragmentManager, "DateNightConnectionDialog")
        FragmentUtils.dismissDialogByTagAllowingStateLoss(childFragmentManager, "DateNightGiftCardsDialog")
        FragmentUtils.dismissDialogByTagAllowingStateLoss(childFragmentManager, "DateNightSendCardDialog")
        FragmentUtils.dismissDialogByTagAllowingStateLoss(childFragmentManager, PRE_CLAIM_ERROR_DIALOG_TAG)
        FragmentUtils.dismissDialogByTagAllowingStateLoss(childFragmentManager, NEARBY_ERROR_DIALOG_TAG)
        FragmentUtils.dismissDialogByTagAllowingStateLoss(childFragmentManager, "DateNightCoffeeRewardCardDialog")
    }

    private fun showGiftCardsDialog(dialogInfo: DateNightGiftCardsDialog.DialogInfo) {
        hideAllDialogs()
        DateNightGiftCardsDialog.show(childFragmentManager, dialogInfo)
    }

    /**
     * Opens the system app settings page for the Play services package; if no activity handles the
     * intent, a generic error toast is shown.
     */
    private fun openGooglePlayServiceSettings() {
        try {
            requireActivity().startActivity(PermissionUtils.getAppSettingsIntent(requireContext(), "com.google.android.gms")
            )
        } catch (ex: ActivityNotFoundException) {
            Toaster.show(requireContext(), R.string.error_unexpected)
        }
    }

    /**
     * The safety view is hidden while the snackbar is up so both do not cover the bottom of the
     * screen, and set visible again when it finishes.
     */
    private fun showSuccessSentCardSnackbar() {
        hideAllDialogs()
        val message = getString(R.string.sns_date_night_gift_card_sent_success)
        SnsSnackbarBuilder(message).listener(object : SnsSnackbarListener {
            override fun onSnackbarShown(any: Any?) {
                dateNightSafetyView.visibility = View.GONE
            }
            override fun onSnackbarFinished(any: Any?, snackbarEvent: SnackbarEvent) {
                dateNightSafetyView.visibility = View.VISIBLE
            }
        }).build().show(requireActivity())
    }

    /**
     * Opens the mini profile for the tapped user's network id with fixed positional options, shown
     * on the host activity.
     */
    private fun openProfile(item: SnsDateUser) {
        miniProfileManager.create(
            item.networkUserId, null, null, null, false, false, false, true, false, true,
            false, null, null, false
        ).show(activity)
    }

    /**
     * A null url is ignored; any other value is parsed and opened in a custom tab.
     */
    private fun openWebLink(url: String?) {
        url?.let { ActivityUtils.openCustomTab(requireContext(), Uri.parse(it)) }
    }

    /**
     * Applies the safety view's height as bottom padding of the list once it has been laid out.
     */
    inner class SafetyLayoutChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // By the time of this callback the view has been measured, so its height is the
            // padding the list needs to scroll clear of it.
            datesRecyclerView.updatePadding(bottom = view.height)
            // Removed after the first layout, so later height changes of the safety view do not
            // update the padding.
            dateNightSafetyView.removeOnLayoutChangeListener(this)
        }
    }
}
