package io.wondrous.sns.bonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.util.annotation.Mockable

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.bonus.view.BonusProgressData
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamerBonusRepository
import io.wondrous.sns.data.model.SnsMilestone
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.util.extensions.isNetworkException

import javax.inject.Inject

@Mockable
open class StreamerBonusViewModel @Inject constructor(
    private val streamerBonusRepository: StreamerBonusRepository,
    private val configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    companion object {
        const val MIN_MILESTONE_AMOUNT = 0
        const val MAX_PROGRESS = 1.0f
        const val MIN_PROGRESS = 0.00f
    }

    val streamerBonusConfig = MutableLiveData<StreamerBonusConfigs>()
    /**
     * Built during construction, so every subscriber shares this single config subscription.
     */
    val streamerHistoryEnabled = getStreamerBonusHistoryEnabledLiveData()
    val contentState = MutableLiveData<ContentState>()

    /**
     * A progress bar is divided into chunks by the number of milestones so that each on has equal size. For example:
     * If there are three milestones then progress bar consists of three additional chunks. That way if there are
     * any milestones achieved then its relative completed chunks and extra completed part of current chunk will
     * be converted into relative overall progress percent.
     * For example:
     * diamondsReceived = 1750, milestones = (1000, 3000, 5000), counting starts from MIN_MILESTONE_AMOUNT
     * Each chunk should take 1/3 part of progress bar: 1/3 == 0.33f
     * diamondsReceived = 1750 >= 1000 => completed full chunk => progress = 0.33f
     * But then there are remainder: (current number - previous number). In this example it equals to (1750 - 1000) == 750.
     * As was said above the progress gets divided by number of milestones so that each chunk takes equal size
     * So we need to split already partially completed chunk relatively to the number of chunks. If we take numerator as
     * (1750 - 1000) and denominator as (3000 - 1000) we'll get the relative value to determine how much progress user
     * should achieve from current chunk. In the example above relative progress equals to 0.375f. As we know chunk size
     * is one third of overall progress we find out that user achieved 1/3 * 0.375 == 0.125f progress in current chunk.
     *
     * In the end we just add these two values before return result progress value.
     * progress = chunksProgress + extraProgress == 0.45f
     */
    private fun calculateProgressValue(currentValue: Int, milestones: List<SnsMilestone>): Float {
        // An empty milestone list never enters the loop and returns MIN_PROGRESS, so the infinite
        // chunk size from dividing by zero is never used.
        val chunkProgressSize = MAX_PROGRESS / milestones.size
        var previousValue = MIN_MILESTONE_AMOUNT
        var progress = MIN_PROGRESS
        // Milestones are walked in list order. Each chunk runs from the previous milestone,
        // starting at MIN_MILESTONE_AMOUNT, up to this one.
        for (milestoneToPivot in milestones.map { it.value }) {
            // The current chunk isn't full: add its relative part and stop
            if (currentValue < milestoneToPivot) {
                val previous = previousValue.toFloat()
                // A duplicate milestone never reaches this branch, because currentValue has
                // already reached the previous one. It only adds another whole chunk.
                return chunkProgressSize * (currentValue - previous) / (milestoneToPivot - previous) + progress
            }
            progress += chunkProgressSize
            previousValue = milestoneToPivot
        }
        // At or past the last milestone every chunk is full, so the result is the sum of all
        // chunks, about MAX_PROGRESS.
        return progress
    }

    private fun convertToStreamerBonusConfigs(snsBonusConfig: SnsStreamerBonusConfig): StreamerBonusConfigs {
        val diamondsProgress = calculateProgressValue(snsBonusConfig.diamondsReceived, snsBonusConfig.diamondMilestones)
        val streamingTimeProgress = calculateProgressValue(snsBonusConfig.totalStreamed, snsBonusConfig.timeMilestones)
        return StreamerBonusConfigs(
            bonusConfig = snsBonusConfig,
            currentBonusProgressData = BonusProgressData(
                diamondsProgress = diamondsProgress,
                timeProgress = streamingTimeProgress,
                bonusPercentage = snsBonusConfig.bonusPercent
            )
        )
    }

    private fun getStreamerBonusHistoryEnabledLiveData(): LiveData<Boolean> {
        // A config error ends the stream quietly. The LiveData then never gets a value, rather
        // than surfacing the error.
        return configRepository.liveConfig
            .map { it.isStreamerMonthlyBonusHistoryEnabled }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .toLiveData()
    }

    /**
     * A null or non-network throwable falls through to the generic ERROR state.
     */
    private fun onStreamerBonusConfigError(throwable: Throwable?) {
        if (throwable?.isNetworkException() == true) {
            contentState.postValue(ContentState.ERROR_NO_CONNECTION)
        } else {
            contentState.postValue(ContentState.ERROR)
        }
    }

    fun loadData() {
        // LOADING is posted before subscribing, so the UI shows loading until either CONTENT or an
        // error state replaces it.
        contentState.postValue(ContentState.LOADING)
        addDisposable(
            streamerBonusRepository
                .getStreamerBonusConfig()
                .map { convertToStreamerBonusConfigs(it) }
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe({
                    // The state switches to CONTENT in the same callback that delivers the
                    // converted configs, so the two always arrive together.
                    contentState.postValue(ContentState.CONTENT)
                    streamerBonusConfig.postValue(it)
                }, {
                    onStreamerBonusConfigError(it)
                })
        )
    }
}
