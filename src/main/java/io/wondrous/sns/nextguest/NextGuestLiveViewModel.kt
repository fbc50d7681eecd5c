package io.wondrous.sns.nextguest

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.nextguest.usecase.NextGuestUpdateUseCase
import javax.inject.Inject

/**
 * The live broadcast's Next Guest view model, one per activity: the host's running game, whose
 * settings the settings sheet saves.
 */
class NextGuestLiveViewModel @Inject internal constructor(
    private val updateUseCase: NextGuestUpdateUseCase
) : ViewModel(), NextGuestViewModel {

    /** The id of the host's running game, or null while none runs; settings are saved to it. */
    var gameId: String? = null

    private val updateResults = PublishSubject.create<Result<Boolean>>()

    private val disposables = CompositeDisposable()

    override val broadcasterUpdateGameResult: Observable<Result<Boolean>> = updateResults

    override fun saveSettingsChanges(newSettingsData: NextGuestHostSettings) {
        val id = gameId
        if (id == null) {
            updateResults.onNext(Result.fail("No Next Guest game is running"))
        } else {
            disposables.add(updateUseCase.execute(id, newSettingsData).subscribe { updateResults.onNext(it) })
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
