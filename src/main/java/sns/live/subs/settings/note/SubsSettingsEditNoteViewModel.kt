/*
 * Keeps an editable subscriber note. The repository settings are loaded once, replayed to new
 * observers and fetched again on each refresh. The user's edits go into a behavior subject, and
 * its latest value overrides the stored note. The note, save-enabled and save-result streams each
 * combine these two sources. Saving throttles taps, pairs the text with the latest loaded
 * settings, and calls the repository only when the update reports a change.
 */
package sns.live.subs.settings.note

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.combineWith
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.wondrous.sns.data.rx.Result
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import sns.live.subs.data.SubscriberSettingsConfig
import sns.live.subs.data.SubscriberSettingsUpdate
import sns.live.subs.data.SubscriptionsRepository
import sns.option.Option
import sns.option.toOption

class SubsSettingsEditNoteViewModel @Inject constructor(
    private val subscriptionsRepository: SubscriptionsRepository
) : ViewModel() {

    data class Value(val value: String?)

    private val saveSelectedSubject = PublishSubject.create<Option<String>>()
    /**
     * Starts as None so the combined streams can emit the stored note before the user edits
     * anything.
     */
    private val valueChangedInternalSubject = BehaviorSubject.createDefault<Option<Value>>(Option.None)
    private val valueChangedSubject = valueChangedInternalSubject.distinctUntilChanged()
    private val refreshSelectedSubject = PublishSubject.create<Unit>()

    // Re-subscribes on every refresh; merging with never() keeps the shared stream from completing
    private val settingsResult =
        subscriptionsRepository
            .settings()
            .toResult()
            .repeatWhen { refreshSelectedSubject }
            .replay(1)
            .autoConnect()
            .mergeWith(Observable.never())

    private val settings = settingsResult.success()
    val settingsConfig: Observable<SubscriberSettingsConfig> = subscriptionsRepository.settingsConfig()
        .toResult()
        .success()
        .replay(1)
        .autoConnect()

    val note: Observable<Option<String>> =
        Observable.combineLatest(
            settings,
            valueChangedSubject
        ) { data, valueChanged ->
            when (valueChanged) {
                is Option.Some -> valueChanged.value.value.toOption()
                else -> data.note.toOption()
            }
        }

    val saveResult: Observable<Result<Unit>> =
        saveSelectedSubject
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .withLatestFrom(settings) { note, data ->
                SubscriberSettingsUpdate(
                    dataBefore = data,
                    noteAfter = note.orNull()
                )
            }
            .switchMap { update ->
                if (update.isChanged()) {
                    subscriptionsRepository.updateSettings(update)
                        .andThen(Observable.just(Unit))
                        .toResult()
                }
                else Observable.just(Result.success(Unit))
            }

    val isSaveEnabled: Observable<Boolean> =
        settings.combineWith(valueChangedSubject) { data, valueChanged ->
            valueChanged is Option.Some && valueChanged.value.value != data.note
        }

    /**
     * Emits the failure from the first load and from each refresh.
     */
    val showError = settingsResult.error()

    fun noteChanged(value: String?) {
        // Blank input such as "   " becomes null, so it matches an absent note; other text is
        // trimmed.
        val stringValue = value?.let {
            if (it.isBlank()) null else it.trim()
        }
        valueChangedInternalSubject.onNext(Value(stringValue).toOption())
    }

    fun onRefreshSelected() {
        refreshSelectedSubject.onNext(Unit)
    }

    fun saveSelected(text: String?) {
        saveSelectedSubject.onNext(text.toOption())
    }
}
