/*
 * Exposes the paged stream history and its loading states straight from one RxPagedContentUseCase,
 * and passes refresh and retry on to it. Both public constructors end in the private one, which
 * keeps the use case.
 */
package io.wondrous.sns.streamhistory.history

import androidx.paging.PagedList
import io.reactivex.Observable
import io.wondrous.sns.RxPagedContentUseCase
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.streamhistory.StreamHistoryDataSource

/**
 * Pages the streamer's past broadcasts for the stream history screen.
 */
class StreamHistoryViewModel private constructor(
    private val pagedContentUseCase: RxPagedContentUseCase<SnsStreamHistoryData, StreamHistoryDataSource.Factory>
) : RxViewModel() {

    /**
     * Takes a ready use case and hands it to the private constructor unchanged.
     */
    constructor(
        snsProfileRepository: SnsProfileRepository,
        configRepository: ConfigRepository,
        profileRepository: ProfileRepository,
        pagedContentUseCase: RxPagedContentUseCase<SnsStreamHistoryData, StreamHistoryDataSource.Factory>
    ) : this(pagedContentUseCase)

    /**
     * Builds a fresh use case over the repository through StreamHistoryModule, so this view model
     * gets its own data source factory.
     */
    constructor(
        streamHistoryRepository: StreamHistoryRepository,
        configRepository: ConfigRepository,
        profileRepository: ProfileRepository
    ) : this(StreamHistoryModule.provideStreamHistoryRxPagedContentUseCase(streamHistoryRepository))

    /**
     * This stream and the two state streams below are each read from the use case once, when the
     * view model is constructed.
     */
    val data: Observable<PagedList<SnsStreamHistoryData>> = pagedContentUseCase.data

    val initialContentState: Observable<ContentState> = pagedContentUseCase.initialContentState

    val pageLoadContentState: Observable<ContentState> = pagedContentUseCase.pageLoadContentState

    /**
     * Refresh and retry go straight to the use case; the view model holds no paging state of its
     * own.
     */
    fun onRefresh() = pagedContentUseCase.onRefresh()

    fun onRetry() = pagedContentUseCase.onRetry()
}
