/*
 * Runs the request inbox screen: it exposes the paged list of chat requests, the multi-select and
 * action-mode state, and an empty-state hint as LiveData. The hint draws on the current user's
 * profile and app user, which are loaded in the background. A single delete first asks for
 * confirmation until the user has answered that dialog once; after that it mutes immediately.
 * Every completed mute clears the selection, leaves action mode and posts CLEARED_REQUESTS.
 * Selection state lives in one shared list that is read by both the single and the bulk delete
 * paths.
 */
package io.wondrous.sns.inbox.fragment

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import com.meetme.util.time.SnsClock
import com.meetme.utils.rxjava.plusAssign
import com.obbevio.sns.SnsAppSpecificsTagged

import io.reactivex.BackpressureStrategy
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.SharedChatRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.events.model.InboxAction
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.inbox.fragment.adapter.lastMessageTimeStamp
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.inbox.pref.InboxDeleteConfirmPreference
import io.wondrous.sns.inbox.pref.InboxOnboardingPreference
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.objects.SnsAppUser
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.tracking.TrackingEvent

import javax.inject.Inject

import io.wondrous.sns.data.model.userids.UserIds

class InboxViewModel @Inject constructor(
        private val repo: SharedChatRepository,
        private val inboxOnboardingPreference: InboxOnboardingPreference,
        private val snsProfileRepository: SnsProfileRepository,
        private val inboxDeleteConfirmPreference: InboxDeleteConfirmPreference,
        private val appSpecifics: SnsAppSpecifics,
        private val clock: SnsClock,
        private val mTracker: SnsTracker
) : RxViewModel() {

    /**
     * Set as a side effect of the profile stream in init, before the app user for it has loaded;
     * stays null until the first profile arrives.
     */
    var profile: Profile? = null
        private set
    private var snsAppUser: SnsAppUser? = null
    /**
     * Each page list emitted by the repository also fires refreshComplete on the main thread, so a
     * pushed update ends a pending refresh just as refresh() does.
     */
    val requests: LiveData<PagedList<SharedChatConversation>> =
            repo.inboxRequests()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { _refreshComplete.value = Unit }
                    .toLiveDataStream()
    private val _selectedAll = MutableLiveData<Boolean>()
    val selectedAll: LiveData<Boolean> get() = _selectedAll
    private val _deselectedAll = MutableLiveData<Boolean>()
    val deselectedAll: LiveData<Boolean> get() = _deselectedAll
    private val _numberSelected = MutableLiveData<Int>()
    val numberSelected: LiveData<Int> get() = _numberSelected
    private val _actionMenuVisible = MutableLiveData<Boolean>()
    val actionMenuVisible: LiveData<Boolean> get() = _actionMenuVisible
    private val _choiceMode = MutableLiveData<Boolean>()
    val choiceMode: LiveData<Boolean> get() = _choiceMode
    private val _emptyState = MediatorLiveData<EmptyState>()
    val emptyState: LiveData<EmptyState> get() = _emptyState
    private val _refreshComplete = MutableLiveData<Unit>()
    val refreshComplete: LiveData<Unit> get() = _refreshComplete

    /**
     * Each confirmation request is wrapped in a LiveDataEvent so it can be consumed once. LATEST
     * keeps only the newest one if the observer falls behind.
     */
    private val showDeleteConfirmationSubject = PublishSubject.create<LiveDataEvent<Boolean>>()
    val showDeleteConfirmation = showDeleteConfirmationSubject.toLiveData(BackpressureStrategy.LATEST)
    /**
     * Assigning a non-null request starts its deletion. Once the confirm preference is set, it
     * mutes at once. Otherwise it only asks for confirmation, and onDeleteConfirmationShown
     * finishes the job. Assigning null just clears it.
     */
    var selectedRequestToDelete: SharedChatConversation? = null
        set(value) {
            field = value
            value?.let {
                if (inboxDeleteConfirmPreference.get()) {
                    muteRequest(listOf(it))
                } else {
                    showDeleteConfirmationSubject.onNext(LiveDataEvent(true))
                }
            }
        }
    /**
     * Shared by the bulk and single delete paths. muteSelectedRequests passes this very list to
     * muteRequest.
     */
    private val selectedRequestsToDelete = ArrayList<SharedChatConversation>()
    /**
     * Starts true, so only the first trackRequests call in this view model's life sends a viewed
     * event.
     */
    private var shouldTrackRequests = true

    /**
     * Read once at construction; onboardingShown updates the stored preference but not this value.
     */
    val onboarding: LiveData<Boolean> = MutableLiveData<Boolean>().apply { value = inboxOnboardingPreference.get() }

    init {
        // The empty state is computed here or in the profile subscription, whichever sees both the
        // app user and a loaded list, and only when the loaded list is empty.
        _emptyState.addSource(requests) { requests ->
            // Compute only once the app user is known and the loaded page is empty
            if (snsAppUser != null && requests?.isEmpty() == true) {
                _emptyState.postValue(computeEmptyState())
            }
        }
        // A newer user id cancels a still-running profile load through switchMap, so only the
        // latest user's profile is used.
        addDisposable(snsProfileRepository.currentUserId()
                .subscribeOn(Schedulers.io())
                .switchMap {
                    snsProfileRepository.getProfile(it)
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                }
                .switchMapMaybe { profile ->
                    this@InboxViewModel.profile = profile
                    // switchMapMaybe drops an app-user load still running when a newer profile
                    // arrives; a host app without users of its own gives none.
                    Maybe.fromCallable { appSpecifics.loadSnsUser(UserIds.extractUserId(profile.networkUserId)) }
                        .subscribeOn(Schedulers.io())
                }
                .subscribe(
                        { snsAppUser ->
                            this@InboxViewModel.snsAppUser = snsAppUser
                            // Do we have an empty state?
                            requests.value?.let {
                                // Covers the case where the list loaded before the app user did;
                                // the addSource callback above skipped it then because snsAppUser
                                // was still null.
                                if (it.isEmpty()) {
                                    _emptyState.postValue(computeEmptyState())
                                }
                            }
                        },
                        { error ->
                            // Failures to load the profile are ignored
                            appSpecifics as SnsAppSpecificsTagged
                        }))
    }

    private fun switchAdapterChoiceMode(isSelectionEnabled: Boolean) {
        _choiceMode.postValue(isSelectionEnabled)
    }

    private fun toggleActionMenuVisibility(isVisible: Boolean) {
        _actionMenuVisible.postValue(isVisible)
    }

    private fun muteRequest(requests: List<SharedChatConversation>) {
        // The list is spread into the vararg. Errors are swallowed, so a failed mute leaves the
        // selection and action mode as they were.
        disposables += repo.muteRequests(null, *requests.toTypedArray())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Must run before the clear below. When called from muteSelectedRequests, the
                    // list passed in is selectedRequestsToDelete itself, so clearing first would
                    // track nothing.
                    trackDeletedRequests(requests)
                    selectedRequestToDelete = null
                    selectedRequestsToDelete.clear()
                    onFinishActionMode()
                    _emptyState.postValue(EmptyState.CLEARED_REQUESTS)
                }, { })
    }

    private fun trackDeletedRequests(deletedRequests: List<SharedChatConversation>) = deletedRequests.forEach {
        trackInboxEvent(
                TrackingEvent.INBOX_REQUEST_DELETED,
                getTrackingActionBundle(it, InboxAction.DELETED)
        )
    }

    private fun trackViewedRequests(viewedRequests: List<SharedChatConversation>) {
        trackInboxEvent(
                TrackingEvent.INBOX_REQUEST_VIEWED,
                Bundle().also {
                    it.putString("inbox_type", "REQUEST_INBOX")
                    it.putLong("message_count", viewedRequests.size.toLong())
                }
        )
    }

    /**
     * Uses postValue, so observers see the new flags only after the main thread runs them. If no
     * list has loaded, the count posted for select-all is null rather than a number.
     */
    fun changeAllRequestSelectionState(selectAll: Boolean) {
        _selectedAll.postValue(selectAll)
        _deselectedAll.postValue(!selectAll)
        _numberSelected.postValue(if (selectAll) requests.value?.size else 0)
        selectedRequestsToDelete.clear()
        selectedRequestToDelete = null
        if (selectAll) {
            // Copies every currently loaded item into the shared selection; items beyond the
            // loaded pages are not included.
            requests.value?.let(selectedRequestsToDelete::addAll)
        }
    }

    fun confirmDeletingSelection(fragmentManager: FragmentManager, snsFragment: SnsFragment, numSelected: Int) {
        InboxMassDeleteConfirmationFragment.show(fragmentManager, snsFragment, numSelected)
    }

    fun getTrackingActionBundle(inboxRequest: SharedChatConversation, inboxAction: InboxAction): Bundle {
        return Bundle().also {
            it.putString("inbox_type", "REQUEST_INBOX")
            it.putString("conversation_id", inboxRequest.lastMessage.conversationId)
            it.putLong("message_timestamp", inboxRequest.lastMessageTimeStamp.time)
            it.putString("message_id", inboxRequest.lastMessage.id)
            it.putString("request_from_userid", inboxRequest.lastMessage.senderId)
            it.putString("inbox_action_type", inboxAction.name)
        }
    }

    /**
     * Deletes the shared selection and does not ask for confirmation; confirmDeletingSelection is
     * the separate step for that.
     */
    fun muteSelectedRequests() {
        muteRequest(selectedRequestsToDelete)
    }

    fun onDeleteConfirmationShown(shouldDelete: Boolean) {
        // Any answer counts, so after the first dialog, later single deletes skip confirmation.
        inboxDeleteConfirmPreference.set(true)
        if (shouldDelete) {
            selectedRequestToDelete?.let { muteRequest(listOf(it)) }
        } else {
            selectedRequestToDelete = null
        }
    }

    fun onFinishActionMode() {
        changeAllRequestSelectionState(false)
        toggleActionMenuVisibility(false)
        switchAdapterChoiceMode(false)
    }

    /**
     * Ignored while action mode is already on, so only the first long click opens the menu and
     * seeds the selection.
     */
    fun onRequestLongClick(selectedRequests: List<SharedChatConversation>) {
        if (actionMenuVisible.value != true) {
            toggleActionMenuVisibility(true)
            switchAdapterChoiceMode(true)
            updateRequestSelection(selectedRequests)
        }
    }

    fun onboardingShown() {
        inboxOnboardingPreference.set(true)
    }

    /**
     * refreshComplete is signalled whether the refresh succeeds or fails.
     */
    fun refresh() {
        disposables += repo.requestInboxRefresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _refreshComplete.value = Unit }, { _refreshComplete.value = Unit })
    }

    fun trackInboxEvent(event: SnsLoggedEvent, params: Bundle) {
        mTracker.track(event, params)
    }

    fun trackRequests(viewedRequests: List<SharedChatConversation>) {
        if (shouldTrackRequests) {
            trackViewedRequests(viewedRequests)
            shouldTrackRequests = false
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. The selection replaces the previous
     * one rather than adding to it.
     */
    fun updateRequestSelection(selectedRequests: List<SharedChatConversation>) {
        selectedRequestsToDelete.clear()
        selectedRequestsToDelete.addAll(selectedRequests)
        _numberSelected.value = selectedRequests.size
        // Zero is checked first, so an empty inbox with nothing selected counts as deselected, not
        // all selected. For example, 3 of 10 loaded requests sets both flags false, and 10 of 10
        // sets selectedAll. When no list has loaded, size is null and the count falls to the else
        // branch.
        when (_numberSelected.value) {
            0 -> {
                _selectedAll.value = false
                _deselectedAll.value = true
            }
            requests.value?.size -> {
                _selectedAll.value = true
                _deselectedAll.value = false
            }
            else -> {
                _selectedAll.value = false
                _deselectedAll.value = false
            }
        }
        if (_actionMenuVisible.value != true) {
            toggleActionMenuVisibility(true)
        }
    }

    private fun computeEmptyState(): EmptyState  {
        // The first failing check wins. A profile with a square photo whose app user is both
        // unverified and incomplete yields NOT_VERIFIED. A missing app user makes both comparisons
        // false, which gives DEFAULT.
        return when {
            profile?.profilePicSquare == null -> EmptyState.NO_PHOTO
            snsAppUser?.isVerified == false -> EmptyState.NOT_VERIFIED
            snsAppUser?.isProfileCompleted == false -> EmptyState.INCOMPLETE_PROFILE
            else -> EmptyState.DEFAULT
        }
    }
}
