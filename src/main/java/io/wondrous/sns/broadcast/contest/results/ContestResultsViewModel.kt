package io.wondrous.sns.broadcast.contest.results

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.data.model.SnsTimedIconPlacement
import javax.inject.Inject
import javax.inject.Named

/**
 * The finished contests the current user placed in, shown one result at a time: the next one
 * comes once [onContestResultShown] reports the one before. A streamer sees its streamer contests,
 * a viewer its viewer contests.
 */
class ContestResultsViewModel @Inject constructor(
    @Named("isBroadcasting") private val isBroadcasting: Boolean,
    profileRepository: SnsProfileRepository,
    contestsRepository: ContestsRepository,
    configRepository: ConfigRepository
) : RxViewModel() {

    private val shownContestIds = BehaviorSubject.createDefault(emptySet<String>())

    private val placement = if (isBroadcasting) SnsTimedIconPlacement.TOP else SnsTimedIconPlacement.BOTTOM

    private val results: Observable<List<ContestResultsArgs>> = configRepository.contestsConfig
        .map { it.isEnabled && it.resultsPopupInStreamEnabled }
        .distinctUntilChanged()
        .switchMap { enabled ->
            if (enabled) {
                profileRepository.currentUserId()
                    .take(1)
                    .switchMap { contestsRepository.getUserContestResults(it, placement) }
                    .subscribeOn(Schedulers.io())
                    .map { contests -> contests.mapNotNull { toArgs(it) } }
                    .onErrorReturnItem(emptyList())
            } else {
                Observable.just(emptyList())
            }
        }

    val showContest: Observable<ContestResultsArgs> =
        Observable.combineLatest(results, shownContestIds) { results, shown -> results.filter { it.contestId !in shown } }
            .flatMap { pending -> Observable.fromIterable(pending.take(1)) }
            .distinctUntilChanged()

    fun onContestResultShown(contestId: String) {
        shownContestIds.onNext(shownContestIds.value.orEmpty() + contestId)
    }

    /**
     * A contest the user holds no place in has no result to show. The reward is the award of the
     * user's place, the first award going to the first place.
     */
    private fun toArgs(userContest: SnsUserContest): ContestResultsArgs? {
        val position = userContest.position ?: return null
        val contest = userContest.contest
        return ContestResultsArgs(
            contestId = contest.id,
            position = position,
            diamondAmountReward = contest.awards.getOrNull(position - 1)?.value?.toInt() ?: 0,
            banner = contest.style.bannerImageUrl,
            siteUrl = contest.style.siteUrl.orEmpty(),
            isModalDisplayEnabled = isBroadcasting
        )
    }
}
