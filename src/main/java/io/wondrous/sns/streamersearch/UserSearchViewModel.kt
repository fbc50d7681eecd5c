/*
 * Drives a streamer search screen: the on* methods push user actions onto subjects, and the screen
 * observes the streams derived from them. Mode and query are joined into a latest pair. A
 * non-empty query is published as searchRequest, while an empty one loads the saved previous
 * results. Clicking a previous result fetches that streamer's profile, which goes to
 * openLiveBroadcast when they are live and to userProfile otherwise. Shared streams use
 * replay(1).refCount(), so a late subscriber gets the latest value while any subscriber remains.
 */
package io.wondrous.sns.streamersearch

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.StreamerProfileParams
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.model.UserRenderConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.ViewModelHelper
import io.reactivex.schedulers.Schedulers
import subjects.JoinPromotionUpdate
import subjects.SearchSubject

class UserSearchViewModel @Inject constructor(
    profileRepository: SnsProfileRepository,
    configRepository: ConfigRepository,
    metadataRepository: MetadataRepository,
    private val previousSearchResultsHelper: PreviousSearchResultsHelper
) : ViewModel() {

    private val profileClickSubject = JoinPromotionUpdate<String>()
    private val dataLoadedSubject = JoinPromotionUpdate<Unit>()
    private val emptyChangedSubject = JoinPromotionUpdate<Boolean>()

    private val querySubject = SearchSubject<String>() // name or description
    private val searchModeSubject = SearchSubject.createDefault(SearchByNameMode as StreamerSearchMode)

    /**
     * distinctUntilChanged drops a repeated tap on the mode that is already selected, so the
     * combined pair is not emitted again for it.
     */
    private val searchMode: Observable<StreamerSearchMode> = searchModeSubject.distinctUntilChanged().replay(1).refCount()
    private val searchQuery: Observable<String> = querySubject.distinctUntilChanged().replay(1).refCount()
    /**
     * combineLatest emits only after both mode and query have a value; after that a change in
     * either emits a new pair, e.g. switching to description mode while the query is "abc" emits
     * (description, "abc").
     */
    private val searchRequestInternal: Observable<Pair<StreamerSearchMode, String>> = Observable.combineLatest(
            searchMode, searchQuery, BiFunction<StreamerSearchMode, String, Pair<StreamerSearchMode, String>> { mode, query -> mode to query }
    ).replay(1).refCount()
    /**
     * Shared by both previous-results streams so that one empty-query pair feeds them both.
     */
    private val previousResultsRequest: Observable<Pair<StreamerSearchMode, String>> = searchRequestInternal
            .filter { (_, query) -> query.isEmpty() }
            .replay(1).refCount()
    val searchRequest: Observable<Pair<StreamerSearchMode, String>> = searchRequestInternal
            .filter { (_, query) -> query.isNotEmpty() }

    // Subscribes on the IO scheduler and replays the latest config
    private val liveConfig: Observable<LiveConfig> = ViewModelHelper.subscribeOnAndReplay(
            configRepository.liveConfig,
            Schedulers.io(),
            "configRepository.liveCon\u2026scribeOn(Schedulers.io())",
            1
    )
    val isDescriptionSearchEnabled: Observable<Boolean> = liveConfig.map { it.isStreamerDescriptionSearchEnabled }
    val renderConfig: Observable<UserRenderConfig> = liveConfig.map {
        UserRenderConfig(it.isNotEnoughDataEnabled)
    }

    /**
     * throttleFirst keeps only the first click in each 500 ms window, so a double tap starts one
     * lookup; switchMap drops a lookup still running when a later click arrives.
     */
    private val streamerProfile: Observable<StreamerProfile> = profileClickSubject
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .switchMap { userId ->
                metadataRepository.getStreamerProfile(userId, listOf(StreamerProfileParams.BROADCAST.value))
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .toResult()
                        .success()
            }
            .replay(1)
            .refCount()

    /**
     * Only profiles without an active broadcast pass here, so each clicked profile reaches exactly
     * one of userProfile and openLiveBroadcast.
     */
    val userProfile: Observable<SnsUserDetails> = streamerProfile
            .filter { it.liveBroadcastId == null }
            .map { it as SnsUserDetails }
    /**
     * A streamer who is live now reaches this stream; any other reaches userProfile.
     */
    val openLiveBroadcast: Observable<ViewLiveBroadcastParams> = streamerProfile
            .filter { it.liveBroadcastId != null }
            .map { ViewLiveBroadcastParams(it.liveBroadcastId!!, SOURCE, null, null, null) }

    /**
     * Fires for every empty-query pair in either mode and loads profiles for the ids saved under
     * the helper's default key.
     */
    val previousSearchResults: Observable<List<Profile>> = previousResultsRequest
            .filter { (_, query) -> query.isEmpty() }
            .switchMap {
                profileRepository.getProfiles(previousSearchResultsHelper.getResults())
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .toResult()
                        .success()
            }
            .replay(1)
            .refCount()
    /**
     * Only in description mode; the saved description queries are read synchronously, with no
     * scheduler switch.
     */
    val previousDescriptionResults: Observable<List<String>> = previousResultsRequest
            .filter { (mode, _) -> mode == SearchByDescriptionMode }
            .map { previousSearchResultsHelper.getResults(PreviousSearchResultsHelper.Key.DESCRIPTION) }
            .replay(1)
            .refCount()

    /**
     * The last emission wins: it is true when loaded profiles exist, and forced false once data
     * loads or the description history emits.
     */
    val previousSearchResultsVisibility: Observable<Boolean> = previousSearchResults
            .map { it.isNotEmpty() }
            .mergeWith(dataLoadedSubject.map { false })
            .mergeWith(previousDescriptionResults.map { false })
    /**
     * Mirrors the stream above, so a history list emitting hides the other one.
     */
    val previousDescriptionResultsVisibility: Observable<Boolean> = previousDescriptionResults
            .map { it.isNotEmpty() }
            .mergeWith(dataLoadedSubject.map { false })
            .mergeWith(previousSearchResults.map { false })
    /**
     * Emits nothing until onEmptyChanged has been called once. With empty=false and query "a" this
     * is true; an empty query makes both this and showEmptyStateView false.
     */
    val showResultsView: Observable<Boolean> = Observable.combineLatest(
            emptyChangedSubject, searchQuery, BiFunction<Boolean, String, Boolean> { empty, query ->
        !empty && query.isNotEmpty()
    }
    )
    val showEmptyStateView: Observable<Boolean> = Observable.combineLatest(
            emptyChangedSubject, searchQuery, BiFunction<Boolean, String, Boolean> { empty, query ->
        empty && query.isNotEmpty()
    }
    )

    val checkNameView: Observable<Boolean> = searchMode.map { it == SearchByNameMode }
    val checkDescriptionView: Observable<Boolean> = searchMode.map { it == SearchByDescriptionMode }
    val emptyViewStyle: Observable<Int> = searchMode.map { it.emptyStyle }
    val queryHint: Observable<Int> = searchMode.map { it.hint }

    fun onEmptyChanged(isEmpty: Boolean) {
        emptyChangedSubject.onNext(isEmpty)
    }

    fun onDataLoaded() {
        dataLoadedSubject.onNext(Unit)
    }

    fun onNameViewClicked() {
        searchModeSubject.onNext(SearchByNameMode)
    }

    fun onDescriptionViewClicked() {
        searchModeSubject.onNext(SearchByDescriptionMode)
    }

    fun onQuery(query: String) {
        querySubject.onNext(query)
    }

    fun onPreviousResultItemClicked(@TmgUserId userId: String) {
        profileClickSubject.onNext(userId)
    }

    /**
     * Records history only and opens nothing. Name mode saves the clicked user id, while
     * description mode saves the current query text instead of the id. This blocks on the first
     * value of searchMode and searchQuery.
     */
    fun onSearchItemClicked(@TmgUserId userId: String) {
        val mode = searchMode.blockingFirst()
        if (mode == SearchByNameMode) {
            previousSearchResultsHelper.saveResult(userId)
        } else if (mode == SearchByDescriptionMode) {
            previousSearchResultsHelper.saveResult(
                    searchQuery.blockingFirst(), PreviousSearchResultsHelper.Key.DESCRIPTION
            )
        }
    }

    companion object {
        /** The source the broadcast screen is told it was opened from. */
        const val SOURCE = "streamer_search"

        /** The broadcast a found streamer is live in now, or null when they aren't live. */
        private val StreamerProfile.liveBroadcastId: String?
            get() = mostRecentBroadcast?.takeIf { it.isActive }?.broadcastId
    }
}
