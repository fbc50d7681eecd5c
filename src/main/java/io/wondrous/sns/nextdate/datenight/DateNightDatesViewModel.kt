/*
 * Drives a screen that pages date-night items and runs a claim handshake between two nearby
 * devices, alongside config-derived LiveData for safety links, private video chat limits and a
 * details page. A claim goes from onClaimClick through preClaim to startClaim, which fetches the
 * user details and switches Nearby on. When the UI reports onNearbyApiConnected, a start message
 * is broadcast and a 60 second search timer runs. Incoming start or connected messages fill the
 * shared nearbySessionInfo with a session id and an initiator flag, and the initiator then picks
 * and sends a gift card. A final gift-card or cancel message is published before Nearby is
 * switched off after a delay, and the timer disposables let each new turn-on or turn-off cancel a
 * pending one.
 */
package io.wondrous.sns.nextdate.datenight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.obbevio.sns.SnsAppSpecificsTagged
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.CachedPaginationViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.DateNightConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.exception.nextdate.DateNightDailyCardsLimitException
import io.wondrous.sns.data.exception.nextdate.DateNightDuplicateCardSendException
import io.wondrous.sns.data.exception.nextdate.DateNightEmailValidationException
import io.wondrous.sns.data.exception.nextdate.DateNightUserClaimLimitException
import io.wondrous.sns.data.exception.nextdate.DateNightVerificationException
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsDateNightData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.nextdate.datenight.giftcards.DateNightGiftCardsDialog
import io.wondrous.sns.nextdate.datenight.nearby.CancelNearbyMessage
import io.wondrous.sns.nextdate.datenight.nearby.ConnectedNearbyMessage
import io.wondrous.sns.nextdate.datenight.nearby.GiftCardNearbyMessage
import io.wondrous.sns.nextdate.datenight.nearby.NearbyMessage
import io.wondrous.sns.nextdate.datenight.nearby.StartNearbyMessage
import io.wondrous.sns.util.extensions.orFalse
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Paging uses a DateNightDataSource.Factory built over the same repository that handles claims and
 * card sends, and the inherited contentState feeds safetyViewState and freeDrinksContentState.
 */
class DateNightDatesViewModel @Inject constructor(
    private val repository: NextDateRepository,
    dateNightStatusChecker: DateNightStatusChecker,
    private val profileRepository: ProfileRepository,
    configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer,
    private val appSpecifics: SnsAppSpecifics
) : CachedPaginationViewModel<SnsDateNightData, DateNightDataSource.Factory>(DateNightDataSource.Factory(repository)) {

    companion object {
        /**
         * After a final cancel or gift-card message is posted, Nearby stays on for this many
         * seconds before turnOffNearbyPostponed switches it off.
         */
        const val LAST_MESSAGE_PUBLISHING_DURATION_IN_SECONDS = 10L
        /**
         * If no partner answers within this many seconds of the start message, the timeout dialog
         * is shown and Nearby is flagged off.
         */
        const val SEARCHING_DURATION_IN_SECONDS = 60L
        const val TAG = "DateNightDatesViewModel"
        /**
         * Wait used by turnOnNearbyPostponed when a new claim had to wait for a pending turn-off
         * of an earlier session.
         */
        const val TURN_ON_DURATION_IN_SECONDS = 2L
    }

    /**
     * Timer from turnOffNearbyPostponed. startClaim checks that it is non-null and not yet
     * disposed to detect a turn-off that is still pending.
     */
    private var turnOffNearbyApiDisposable: Disposable? = null
    /**
     * Timer from turnOnNearbyPostponed. Every turn-on or turn-off path disposes it first, so only
     * the latest request takes effect.
     */
    private var turnOnNearbyApiDisposable: Disposable? = null
    /**
     * The 60 second search timer. It is disposed when a partner's start or connected message
     * matches, and also by clearNearbyData.
     */
    private var searchingTimeoutDisposable: Disposable? = null
    private var gettingGiftCardDisposable: Disposable? = null

    /**
     * Holds the current user id and the claimed item from the time the user details arrive until a
     * partner matches. onNearbyApiConnected and restartSearching read it, and
     * stopSearchingTimeoutTimer clears it.
     */
    private var initialNearbyData: Pair<String, SnsDateNightData>? = null
    /**
     * Null means no session. A blank sessionId means the device is still searching, and a
     * non-blank one means the handshake has completed.
     */
    private var nearbySessionInfo: NearbySessionInfo? = null
    /**
     * Filled on the first successful fetch in getProfileUserDetailsObservable and reused by later
     * claims and dialogs.
     */
    private var currentUserDetails: SnsUserDetails? = null
    /**
     * The item of the last claim, set when preClaim is subscribed, so postVerificationPreClaim can
     * retry it after verification.
     */
    private var claimData: SnsDateNightData? = null
    /**
     * Set in startClaim when the last posted message was a cancel that is still being published.
     * onUserDetailsReceivedForClaim consumes and resets it to choose a delayed turn-on.
     */
    private var isNeedPostponedStart = false

    private val dateNightStatus: LiveData<SnsDateNightEventStatus> = dateNightStatusChecker.dateNightStatusObservable
            .subscribeOn(Schedulers.io())
            .toLiveDataStream()

    /**
     * Shared config stream: replay(1).refCount() lets every derived stream below share one
     * upstream subscription, and a late subscriber receives the latest config at once.
     * distinctUntilChanged drops configs equal to the previous one.
     */
    private val dateNightConfig: Observable<DateNightConfig> = configRepository.nextDateConfig
        .map(NextDateConfig::dateNightConfig)
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    private val isDateNightPaused: LiveData<Boolean> = dateNightConfig
            .map { it.paused }
            .toLiveDataStream()

    private val moreDetailsSubject = PublishSubject.create<Unit>()
    private val selectGiftCardSubject = PublishSubject.create<SnsDateNightGiftCard>()
    private val tabSelected = MutableLiveData<Boolean>()

    /**
     * Emits only while video calling is enabled and outgoing calls are allowed. switchMap drops
     * the inner config stream when calling flips, and the empty branch emits nothing, so the
     * LiveData keeps whatever value it last held.
     */
    val privateVideoChatData: LiveData<DateNightPrivateVideoChatData> = configRepository.videoCallingConfig
            .map { config -> config.enabled && config.allowOutgoingCalls }
            .switchMap { callingEnabled ->
                if (callingEnabled) {
                    dateNightConfig.map { config ->
                        with(config.privateChatLimitation) {
                            DateNightPrivateVideoChatData(enabled, renewalPeriodInDays, maxDaysToShowExpDate)
                        }
                    }
                } else {
                    Observable.empty()
                }
            }
            .subscribeOn(Schedulers.io())
            .toLiveDataStream()
    /**
     * A pair of the flag and the URL: when ursafe is enabled the result is (true, ursafe.url),
     * otherwise (false, safetyPracticesUrl).
     */
    val safetyData: LiveData<Pair<Boolean, String>> = dateNightConfig
            .map { config ->
                with(config) {
                    val url = if (ursafe.enabled) ursafe.url else safetyPracticesUrl
                    ursafe.enabled to url
                }
            }
            .compose(rxTransformer.composeObservableSchedulers())
            .toLiveDataStream()

    /**
     * Each click switches to the replayed config, so the current moreDetailsUrl is delivered right
     * away as a one-shot event.
     */
    val showMoreDetailsWebsite: LiveData<LiveDataEvent<String>> = moreDetailsSubject
            .switchMap { dateNightConfig.map(DateNightConfig::moreDetailsUrl) }
            .map { LiveDataEvent(it) }
            .toLiveDataStream()

    /**
     * withLatestFrom drops any card selected before the first config has arrived. The flag is true
     * only when the card's brandName equals the configured reward card name.
     */
    val showSendCardDialog: LiveData<LiveDataEvent<Pair<SnsDateNightGiftCard, Boolean>>> = selectGiftCardSubject
            .withLatestFrom(dateNightConfig.map { it.coffeeRewardCard.cardName }, BiFunction { card, rewardCardName ->
                // Pair of gift card and a boolean that indicates if it is the reward card (coffee)
                card to (card.brandName == rewardCardName)
            })
            .map { LiveDataEvent(it) }
            .toLiveDataStream()

    /**
     * True only when the list shows CONTENT and the dating tab is selected. A tab value that is
     * not set yet counts as false through orFalse.
     */
    val safetyViewState: LiveData<Boolean> = CompositeLiveData.zip(
        true, contentState, tabSelected
    ) { state, isDatingTabSelected ->
        state == ContentState.CONTENT && isDatingTabSelected.orFalse()
    }

    /**
     * A new combined source is built for each contentState value, and the switchMap releases the
     * previous one.
     */
    val freeDrinksContentState: LiveData<DateNightListContentState> =
        Transformations.switchMap(contentState, ::freeDrinksState)

    private val _generalError = PublishSubject.create<Throwable>()
    val generalError: LiveData<Throwable> = _generalError.toLiveDataStream()

    private val _isNearbyTurnedOn = MutableLiveData<Boolean>()
    val isNearbyTurnedOn: LiveData<Boolean> = _isNearbyTurnedOn

    private val _sendNearbyMessage = MutableLiveData<LiveDataEvent<NearbyMessage>>()
    val sendNearbyMessage: LiveData<LiveDataEvent<NearbyMessage>> = _sendNearbyMessage

    private val _showSearchingDialog = PublishSubject.create<SnsDateUser>()
    val showSearchingDialog: LiveData<SnsDateUser> = _showSearchingDialog.toLiveDataStream()

    private val _showConnectedDialog = PublishSubject.create<SnsDateUser>()
    val showConnectedDialog: LiveData<SnsDateUser> = _showConnectedDialog.toLiveDataStream()

    private val _showConnectionTimeoutDialog = PublishSubject.create<Unit>()
    val showConnectionTimeoutDialog: LiveData<Unit> = _showConnectionTimeoutDialog.toLiveDataStream()

    private val _showSessionCanceledDialog = PublishSubject.create<String>()
    val showSessionCanceledDialog: LiveData<String> = _showSessionCanceledDialog.toLiveDataStream()

    private val _showGiftCardsDialog = PublishSubject.create<DateNightGiftCardsDialog.DialogInfo>()
    val showGiftCardsDialog: LiveData<DateNightGiftCardsDialog.DialogInfo> = _showGiftCardsDialog.toLiveDataStream()

    private val _disableClaimButton = PublishSubject.create<String>()
    val disableClaimButton: LiveData<String> = _disableClaimButton.toLiveDataStream()

    private val _errorResponse = MutableLiveData<LiveDataEvent<Throwable>>()
    val errorResponse: LiveData<LiveDataEvent<Throwable>> = _errorResponse

    private val _sendCardSuccessResponse = MutableLiveData<LiveDataEvent<Unit>>()
    val sendCardSuccessResponse: LiveData<LiveDataEvent<Unit>> = _sendCardSuccessResponse

    private val _emailValidationErrorResponse = MutableLiveData<LiveDataEvent<Throwable>>()
    val emailValidationErrorResponse: LiveData<LiveDataEvent<Throwable>> = _emailValidationErrorResponse

    private val _duplicateCardErrorResponse = MutableLiveData<LiveDataEvent<Throwable>>()
    val duplicateCardErrorException: LiveData<LiveDataEvent<Throwable>> = _duplicateCardErrorResponse

    private val _showPartnerLoading = MutableLiveData<LiveDataEvent<SnsDateNightData>>()
    val showPartnerLoading: LiveData<LiveDataEvent<SnsDateNightData>> = _showPartnerLoading

    private val _hidePartnerLoading = MutableLiveData<LiveDataEvent<Unit>>()
    val hidePartnerLoading: LiveData<LiveDataEvent<Unit>> = _hidePartnerLoading

    private val _showVerificationFlow = MutableLiveData<LiveDataEvent<Unit>>()
    val showVerificationFlow: LiveData<LiveDataEvent<Unit>> = _showVerificationFlow

    private val _userClaimLimitReachedError = MutableLiveData<LiveDataEvent<Unit>>()
    val userClaimLimitReachedError: LiveData<LiveDataEvent<Unit>> = _userClaimLimitReachedError

    private val _dailyCardsLimitReachedError = MutableLiveData<LiveDataEvent<Unit>>()
    val dailyCardsLimitReachedError: LiveData<LiveDataEvent<Unit>> = _dailyCardsLimitReachedError

    private val _postVerificationLoading = MutableLiveData<LiveDataEvent<Boolean>>()
    val postVerificationLoading: LiveData<LiveDataEvent<Boolean>> = _postVerificationLoading

    /**
     * With no session id yet (still searching), Nearby is switched off at once. Otherwise the
     * partner is sent a cancel message and Nearby stays on for the publishing delay. In both cases
     * the session, the search timer and the gift-card timer are cleared.
     */
    fun onCancelSession() {
        val sessionId = nearbySessionInfo?.sessionId
        if (sessionId.isNullOrEmpty()) {
            turnOffNearby()
        } else {
            _sendNearbyMessage.value = LiveDataEvent(CancelNearbyMessage(sessionId))
            turnOffNearbyPostponed()
        }
        clearNearbyData()
    }

    fun onClaimClick(item: SnsDateNightData) {
        repository.preClaim()
            .compose(rxTransformer.completableSchedulers())
            .doOnSubscribe {
                // The item and the loading indicator are set on subscribe, before preClaim runs,
                // so postVerificationPreClaim can reuse the item even if preClaim fails.
                claimData = item
                _showPartnerLoading.value = LiveDataEvent(item)
            }
            .doOnError {
                // Loading is hidden only on error. On success startClaim shows it again and keeps
                // it until Nearby is switched on.
                _hidePartnerLoading.value = LiveDataEvent(Unit)
            }
            .subscribe({
                // A DateNightVerificationException sends the UI to the verification flow, after
                // which postVerificationPreClaim resumes with the stored claimData.
                startClaim(item)
            }, { error ->
                doOnPreClaimError(error)
            }).run(::addDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Flags Nearby off and cancels pending turn-on or turn-off timers when the model is
        // destroyed.
        turnOffNearby()
    }

    fun onGiftCardSelected(card: SnsDateNightGiftCard) {
        // Ignored with no session. The chosen card is stored for sendGiftCard before the
        // confirmation dialog is triggered.
        nearbySessionInfo?.let {
            nearbySessionInfo = it.copy(chosenCard = card)
            selectGiftCardSubject.onNext(card)
        }
    }

    fun onLearnMoreClicked() {
        moreDetailsSubject.onNext(Unit)
    }

    fun onNearbyApiConnected() {
        // Has no effect once a partner has matched, because stopSearchingTimeoutTimer clears
        // initialNearbyData.
        initialNearbyData?.let {
            startNearbyCommunication(it.first, it.second)
        }
    }

    /**
     * Routes each incoming Nearby message type to its handler. Every handler checks the message
     * against nearbySessionInfo before acting.
     */
    fun onNewNearbyMessage(message: NearbyMessage) {
        when (message) {
            is StartNearbyMessage -> onStartMessageReceived(message)
            is CancelNearbyMessage -> onCancelMessageReceived(message)
            is ConnectedNearbyMessage -> onConnectedMessageReceived(message)
            is GiftCardNearbyMessage -> onGiftCardMessageReceived(message)
        }
    }

    fun onStop() {
        // Flags Nearby off and drops the session, but keeps initialNearbyData, so a later connect
        // or restartSearching can start searching again.
        turnOffNearby()
        clearNearbyData()
    }

    /**
     * postValue allows the tab state to be reported from any thread.
     */
    fun onTabSelected(isSelected: Boolean) = tabSelected.postValue(isSelected)

    fun postVerificationPreClaim() {
        // Does nothing when no claim has been started. Loading is posted true on subscribe and
        // false in doFinally, whether the call succeeds or fails.
        claimData?.let { claimData ->
            repository.postVerificationPreClaim()
                .compose(rxTransformer.completableSchedulers())
                .doOnSubscribe { _postVerificationLoading.postValue(LiveDataEvent(true)) }
                .doFinally { _postVerificationLoading.postValue(LiveDataEvent(false)) }
                .subscribe({
                    startClaim(claimData)
                }, { error ->
                    doOnPreClaimError(error)
                }).run(::addDisposable)
        }
    }

    fun restartSearching() {
        // Re-runs the whole claim for the saved item. It does nothing after a partner has matched,
        // since initialNearbyData is cleared at that point.
        initialNearbyData?.let { startClaim(it.second) }
    }

    fun sendGiftCard(email: String) {
        // Returns silently without a session or a chosen card. Both come from the handshake and
        // from onGiftCardSelected.
        val sessionInfo = nearbySessionInfo ?: return
        val card = sessionInfo.chosenCard ?: return

        repository.sendDateNightGiftCard(card.cardId, sessionInfo.participantData.networkUserId, email)
            .compose(rxTransformer.completableSchedulers())
            .subscribe({
                onSendCardSuccess(card)
            }, { error ->
                onSendCardError(error)
            }).run(::addDisposable)
    }

    fun showGiftCardsDialog() {
        // Shows the partner's name and photo, plus the current user's square picture when the
        // details are already cached.
        nearbySessionInfo?.let {
            _showGiftCardsDialog.onNext(
                DateNightGiftCardsDialog.DialogInfo(
                    it.participantData.fullName,
                    it.participantData.photo,
                    currentUserDetails?.profilePicSquare
                )
            )
        }
    }

    fun startClaim(item: SnsDateNightData) {
        // requires the Tagged app specifics
        appSpecifics as SnsAppSpecificsTagged
        // Show partner loading before the user details are fetched
        _showPartnerLoading.value = LiveDataEvent(item)

        // The result is true only when the turn-off timer exists and is not disposed, because a
        // null disposable gives null, which is not equal to false.
        if (turnOffNearbyApiDisposable?.isDisposed == false) {
            // if previous disconnect is not finished yet, we need to postpone new connect until it will finish
            val lastMessage = _sendNearbyMessage.value?.peekContent()
            // we don't want to disconnect and then start we want to wait and then connect
            if (lastMessage is CancelNearbyMessage) {
                isNeedPostponedStart = true
            }
        }
        // Cancels any pending turn-on or turn-off timer and flags Nearby off, so the later turn-on
        // emits a fresh true that the UI can react to.
        turnOffNearby()

        // Uses the cached details when present. On failure, loading is hidden and the error goes
        // to generalError.
        getProfileUserDetailsObservable()
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe({ userDetails ->
                onUserDetailsReceivedForClaim(userDetails.tmgUserId, item)
            }, {
                _hidePartnerLoading.value = LiveDataEvent(Unit)
                _generalError.onNext(it)
            }).run(::addDisposable)
    }

    private fun clearNearbyData() {
        // Only the session and its timers are cleared. initialNearbyData and the Nearby on/off
        // flag are left unchanged.
        gettingGiftCardDisposable?.dispose()
        searchingTimeoutDisposable?.dispose()
        nearbySessionInfo = null
    }

    private fun doOnPreClaimError(error: Throwable) {
        // Maps known pre-claim failures to their own one-shot events, and anything else goes to
        // generalError.
        when (error) {
            is DateNightVerificationException -> _showVerificationFlow.postValue(LiveDataEvent(Unit))
            is DateNightUserClaimLimitException -> _userClaimLimitReachedError.postValue(LiveDataEvent(Unit))
            is DateNightDailyCardsLimitException -> _dailyCardsLimitReachedError.postValue(LiveDataEvent(Unit))
            else -> _generalError.onNext(error)
        }
    }

    /**
     * state is the contentState value that triggered the switchMap, and listState is its current
     * value inside the zip. The result stays null until contentState, dateNightStatus and the
     * paused flag all have values. For example, while loading, only the list state is passed on.
     * With CONTENT or EMPTY_DATA, the status and paused flag are included as well.
     */
    private fun freeDrinksState(state: ContentState): LiveData<DateNightListContentState> {
        return CompositeLiveData.zip(
            true, contentState, dateNightStatus, isDateNightPaused,
            { listState: ContentState?, status: SnsDateNightEventStatus?, isPaused: Boolean? ->
                if (listState != null && status != null && isPaused != null) {
                    if (state != ContentState.CONTENT && state != ContentState.EMPTY_DATA) {
                        DateNightListContentState(listState)
                    } else {
                        DateNightListContentState(listState, status, isPaused)
                    }
                } else {
                    null
                }
            }
        )
    }

    private fun getProfileUserDetailsObservable(): Single<SnsUserDetails> {
        // Returns the cached details when present. Otherwise it loads the current user, then that
        // user's mini profile, and turns absent userDetails into a NullPointerException error. A
        // success fills the cache.
        return currentUserDetails?.let {
            Single.just(it)
        } ?: profileRepository.getCurrentUser()
            .flatMap { currentUser ->
                profileRepository.getMiniProfile(currentUser.objectId, "")
            }
            .flatMap { miniProfile ->
                miniProfile.userDetails?.let { Single.just(it) }
                    ?: Single.error(NullPointerException("SnsUserDetails is null"))
            }
            .doOnSuccess { currentUserDetails = it }
    }

    private fun onCancelMessageReceived(message: CancelNearbyMessage) {
        // Cancels for another session are ignored. With no session the comparison is against null,
        // so the method also returns.
        if (message.sessionId != nearbySessionInfo?.sessionId) {
            return
        }
        // requires the Tagged app specifics
        appSpecifics as SnsAppSpecificsTagged
        // The partner's name is read before clearNearbyData nulls the session.
        nearbySessionInfo?.let { _showSessionCanceledDialog.onNext(it.participantData.fullName) }
        clearNearbyData()
        turnOffNearby()
    }

    private fun onConnectedMessageReceived(message: ConnectedNearbyMessage) {
        nearbySessionInfo?.let {
            // Accepted only for the same claim while this device is still searching. The echoed
            // connected message below is then ignored by any device whose session id is already
            // set.
            if (it.claimId == message.claimId && it.sessionId.isBlank()) {
                // requires the Tagged app specifics
                appSpecifics as SnsAppSpecificsTagged
                stopSearchingTimeoutTimer()

                // This device is the initiator when its own id equals the initiatorId carried in
                // the message. If the details are not cached, the result is false.
                val isInitiator = currentUserDetails?.tmgUserId == message.initiatorId
                nearbySessionInfo = it.copy(sessionId = message.sessionId, isInitiator = isInitiator)
                // The initiator records the handshake and opens the gift-card picker. The other
                // side only sees the connected dialog.
                showConnectedUi(isInitiator, nearbySessionInfo!!)

                // Send connected message back
                _sendNearbyMessage.value = LiveDataEvent(ConnectedNearbyMessage(nearbySessionInfo!!.sessionId, nearbySessionInfo!!.claimId, message.initiatorId))
            }
        }
    }

    private fun onGiftCardMessageReceived(message: GiftCardNearbyMessage) {
        // Gift-card messages for another session, or arriving with no session, are ignored.
        if (message.sessionId != nearbySessionInfo?.sessionId) {
            return
        }

        // requires the Tagged app specifics
        appSpecifics as SnsAppSpecificsTagged
        // The partner's id is emitted so its claim button can be disabled, and the session then
        // ends on this side as well.
        nearbySessionInfo?.let { _disableClaimButton.onNext(it.participantData.networkUserId) }
        clearNearbyData()
        turnOffNearby()
        _sendCardSuccessResponse.postValue(LiveDataEvent(Unit))
    }

    private fun onSendCardError(error: Throwable) {
        when (error) {
            is DateNightEmailValidationException -> _emailValidationErrorResponse.postValue(LiveDataEvent(error))
            is DateNightDuplicateCardSendException -> _duplicateCardErrorResponse.postValue(LiveDataEvent(error))
            is DateNightDailyCardsLimitException -> {
                // The daily limit ends the session, including the cancel message to the partner,
                // before the limit error is shown.
                onCancelSession()
                _dailyCardsLimitReachedError.postValue(LiveDataEvent(Unit))
            }
            else -> _generalError.onNext(error)
        }
    }

    private fun onSendCardSuccess(card: SnsDateNightGiftCard) {
        _sendCardSuccessResponse.postValue(LiveDataEvent(Unit))

        // The success event is posted first. Without a session id, Nearby is simply switched off.
        val sessionId = nearbySessionInfo?.sessionId
        if (sessionId.isNullOrEmpty()) {
            turnOffNearby()
        } else {
            // Tells the partner which card was sent, disables that partner's claim button, then
            // keeps Nearby on long enough to publish the message before switching it off.
            _sendNearbyMessage.value = LiveDataEvent(GiftCardNearbyMessage(sessionId, card.cardId))
            nearbySessionInfo?.let { _disableClaimButton.onNext(it.participantData.networkUserId) }
            turnOffNearbyPostponed()
            clearNearbyData()
        }
    }

    private fun onStartMessageReceived(message: StartNearbyMessage) {
        nearbySessionInfo?.let {
            // Matches only a start from the expected partner, for the same claim, while this
            // device is still searching.
            if (it.participantData.networkUserId == message.networkUserId && it.claimId == message.claimId && it.sessionId.isBlank()) {
                stopSearchingTimeoutTimer()

                // The earlier start time marks the initiator, and both devices derive the same
                // session id from the smaller time. For example, own start 1000 and partner start
                // 1500 make this device the initiator, with session "1000" on both. Equal times
                // give false on both devices.
                val isInitiator = it.startTime < message.startTime
                nearbySessionInfo = it.copy(sessionId = minOf(it.startTime, message.startTime).toString(), isInitiator = isInitiator)
                showConnectedUi(isInitiator, nearbySessionInfo!!)

                // The connected message carries the initiator's id, either this user's or the
                // partner's. It is not sent when user details are not cached.
                currentUserDetails?.tmgUserId?.let {
                    _sendNearbyMessage.value =
                        LiveDataEvent(ConnectedNearbyMessage(nearbySessionInfo!!.sessionId, nearbySessionInfo!!.claimId, if (isInitiator) it else nearbySessionInfo!!.participantData.networkUserId))
                }
            }
        }
    }

    private fun onUserDetailsReceivedForClaim(currentUserId: String, snsDateNightData: SnsDateNightData) {
        // requires the Tagged app specifics
        appSpecifics as SnsAppSpecificsTagged
        initialNearbyData = currentUserId to snsDateNightData
        // A start that had to wait for a pending cancel turns Nearby on after a 2 second delay and
        // hides loading when that fires. Otherwise Nearby is switched on at once and loading is
        // hidden.
        if (isNeedPostponedStart) {
            turnOnNearbyPostponed()
            isNeedPostponedStart = false
        } else {
            turnOnNearby()
            _hidePartnerLoading.value = LiveDataEvent(Unit)
        }
    }

    private fun sendDevicePairedEvent(partnerUserId: String) {
        // Reports the pairing with the partner's id. It is called only from the initiator's branch
        // of showConnectedUi.
        repository.dateNightHandshake(partnerUserId)
            .compose(rxTransformer.completableSchedulers())
            .subscribe({
                appSpecifics as SnsAppSpecificsTagged
            }, {
                appSpecifics as SnsAppSpecificsTagged
            }).run(::addDisposable)
    }

    private fun showConnectedUi(isInitiator: Boolean, sessionInfo: NearbySessionInfo) {
        if (isInitiator) {
            sendDevicePairedEvent(sessionInfo.participantData.networkUserId)
            showGiftCardsDialog()
        } else {
            _showConnectedDialog.onNext(sessionInfo.participantData)
        }
        // requires the Tagged app specifics
        appSpecifics as SnsAppSpecificsTagged
    }

    private fun startNearbyCommunication(currentUserId: String, item: SnsDateNightData) {
        // claimId is the item's creation time in milliseconds as text, and start and connected
        // messages must match it.
        val startTime = System.currentTimeMillis()
        val sessionInfo = NearbySessionInfo(startTime, item.createdDate.time.toString(), item.userInfo)
        _sendNearbyMessage.value = LiveDataEvent(StartNearbyMessage(currentUserId, sessionInfo.claimId, sessionInfo.startTime))

        _showSearchingDialog.onNext(sessionInfo.participantData)

        // When the timer fires, the timeout dialog is shown and Nearby is flagged off directly. It
        // is disposed when a partner matches or the session is cleared.
        Single.timer(SEARCHING_DURATION_IN_SECONDS, TimeUnit.SECONDS)
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe({
                _showConnectionTimeoutDialog.onNext(Unit)
                _isNearbyTurnedOn.value = false
            }, {
                // Do nothing
            }).let {
                addDisposable(it)
                searchingTimeoutDisposable = it
            }

        // Assigned last, and starting with a blank sessionId, which marks the device as searching
        // for the matching handlers.
        nearbySessionInfo = sessionInfo
    }

    private fun stopSearchingTimeoutTimer() {
        searchingTimeoutDisposable?.dispose()
        // Clearing this also makes restartSearching and onNearbyApiConnected do nothing for the
        // matched claim.
        initialNearbyData = null
    }

    private fun turnOffNearby() {
        turnOffNearbyApiDisposable?.dispose()
        turnOnNearbyApiDisposable?.dispose()
        // Posts false only when Nearby is currently on, which avoids a repeated emission.
        // postValue allows this to run from the timer threads below.
        if (_isNearbyTurnedOn.value == true) {
            _isNearbyTurnedOn.postValue(false)
        }
    }

    private fun turnOffNearbyPostponed() {
        turnOffNearbyApiDisposable?.dispose()
        turnOnNearbyApiDisposable?.dispose()
        // Single.timer runs on the RxJava computation scheduler here, and turnOffNearby posts its
        // value, so running it off the main thread works.
        Single.timer(LAST_MESSAGE_PUBLISHING_DURATION_IN_SECONDS, TimeUnit.SECONDS)
            .subscribe { _: Long -> turnOffNearby() }
            .let {
                addDisposable(it)
                turnOffNearbyApiDisposable = it
            }
    }

    private fun turnOnNearby() {
        turnOffNearbyApiDisposable?.dispose()
        turnOnNearbyApiDisposable?.dispose()
        // Posts true only when Nearby is not already on. Any pending turn-off timer has been
        // cancelled just above.
        if (_isNearbyTurnedOn.value != true) {
            _isNearbyTurnedOn.postValue(true)
        }
    }

    private fun turnOnNearbyPostponed() {
        turnOffNearbyApiDisposable?.dispose()
        turnOnNearbyApiDisposable?.dispose()
        // After the 2 second wait, Nearby is switched on and loading is hidden. postValue is used
        // because the callback runs on the computation scheduler.
        Single.timer(TURN_ON_DURATION_IN_SECONDS, TimeUnit.SECONDS)
            .subscribe { _: Long ->
                turnOnNearby()
                _hidePartnerLoading.postValue(LiveDataEvent(Unit))
            }
            .let {
                addDisposable(it)
                turnOnNearbyApiDisposable = it
            }
    }

    /**
     * A blank sessionId means searching. isInitiator and sessionId are set together by the start
     * or connected handlers, and chosenCard is set by onGiftCardSelected.
     */
    data class NearbySessionInfo(
        val startTime: Long,
        val claimId: String,
        val participantData: SnsDateUser,
        val sessionId: String = "",
        val isInitiator: Boolean = false,
        val chosenCard: SnsDateNightGiftCard? = null
    )
}
