/*
 * Tracks the live state of a broadcaster's goal for the UI. subscribeToGoals streams goal update
 * messages into goalRealtime. setGoal lets a caller replace that goal while keeping its reached
 * amount. endGoal asks the repository to end a goal and reports the outcome through goalCanceled.
 */
package io.wondrous.sns.goals.viewmodel

import android.util.Log
import com.meetme.utils.rxjava.plusAssign
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.GoalsRepository
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.rx.RxSchedulers
import java.util.Objects
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoalsViewModel @Inject constructor (
        private val goalsRepository: GoalsRepository,
        private val rxTransformer: RxSchedulers,
        private val appSpecifics: SnsAppSpecifics
    ) : RxViewModel() {

    private val _goalRealtime = MutableLiveData<Goal?>()
    val goalRealtime: LiveData<Goal?> = _goalRealtime

    private val _goalCanceled = MutableLiveData<Boolean>()
    val goalCanceled: LiveData<Boolean> = _goalCanceled

    override fun onCleared() {
        super.onCleared()
    }

    fun setGoal(goal: Goal?) {
        // Copies the reached amount from the goal already shown onto the new one, so replacing it
        // does not reset progress. Nothing is copied when there is no current goal or the new goal
        // is null.
        _goalRealtime.value?.run {
            goal?.amountReached = amountReached
        }

        _goalRealtime.value = goal
    }

    fun endGoal(goalId: String) {
        // Up to three resubscriptions are tried before the error handler runs.
        disposables += goalsRepository.endGoal(goalId)
            .retry(3)
            .compose(rxTransformer.completableSchedulers())
            .subscribe({
                _goalCanceled.value = true
                appSpecifics.isDebugging()
            }, {
                // A not-found error is reported as canceled too, and any other error posts false.
                _goalCanceled.value = it is ApiNotFoundException
                if (appSpecifics.isDebugging()) {
                    Objects.toString(it)
                }
            })

    }

    fun subscribeToGoals(id: String) {
        // Each call adds another subscription to disposables and does not dispose earlier ones.
        disposables += goalsRepository.getUserEvents(id)
            // keep resubscribing to the event stream after errors
            .retry { throwable: Throwable ->
                if (appSpecifics.isDebugging()) {
                    Log.e(TAG, "Goals events error", throwable)
                }
                // Returning true for every error resubscribes the stream each time, after logging
                // when debugging.
                true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { message: GoalUpdateMessage -> _goalRealtime.value = message.goal },
                { throwable: Throwable ->
                    if (appSpecifics.isDebugging()) {
                        Log.e(TAG, "Error found with goals metadata", throwable)
                    }
                }
            )
    }

    fun subscribeToGoalsMetadata(broadcast : SnsVideo?) {
        // Subscribes only when the broadcast, its user details and the user id are all non-null,
        // and otherwise does nothing.
        broadcast?.userDetails?.tmgUserId?.run {
            subscribeToGoals(this)
        }
    }

    companion object {
        private const val TAG = "GoalsViewModel"
    }
}
