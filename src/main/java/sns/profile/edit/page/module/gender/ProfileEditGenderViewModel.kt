/*
 * Drives a profile-edit screen where the user picks their own gender and the gender they search
 * for, then saves both to the profile repository. The current profile is loaded once on an io
 * thread and shared. Each selection starts from the saved-state value if one exists, otherwise
 * from the profile, and then follows the user's picks, which are written back to saved state. Both
 * selections are combined with fixed option lists into a state stream, which is filtered into
 * simple and other variants and a submit-enabled flag. Submitting sends the latest ready state as
 * an update and reports success, error and loading on separate streams.
 */
package sns.profile.edit.page.module.gender

import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import com.selvetor.di.viewmodel.nullableSavedState
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import sns.option.Option
import sns.option.toOption
import sns.profile.edit.page.util.applyLoadingTransformer
import io.reactivex.subjects.PublishSubject

class ProfileEditGenderViewModel(
    private val args: ProfileEditGenderArgs,
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    interface Factory {
        fun create(args: ProfileEditGenderArgs): ProfileEditGenderViewModel
    }

    private val userSelectedGender = io.reactivex.subjects.BehaviorSubject.create<Option<Gender>>()
    private val userSelectedSearchGender = io.reactivex.subjects.BehaviorSubject.create<Option<SearchGender>>()
    private val _showLoading = PublishSubject.create<Boolean>()
    private val otherOptions = PublishSubject.create<Unit>()
    private val submit = PublishSubject.create<Unit>()

    /**
     * replay(1) with autoConnect subscribes to the repository only when the first consumer
     * arrives. Both profile-derived streams then share that one load, and later subscribers get
     * the last profile instead of starting a new request.
     */
    private val profile = profileRepository
        .getCurrentProfile()
        .subscribeOn(Schedulers.io())
        .filterValue()
        .replay(1)
        .autoConnect()

    /**
     * take(1) means only the first profile value seeds the selection, so later profile emissions
     * cannot overwrite a choice the user has already made.
     */
    private val profileGender = profile
        .map { it.gender.toOption() }
        .take(1)

    private val profileSearchGender = profile
        .map { it.searchGender.toOption() }
        .take(1)

    private var selectedGenderSavedState by nullableSavedState<Gender>()

    /**
     * fromCallable reads saved state lazily at subscription time. The filter drops an empty
     * Option, so the concat below falls through to the profile's value.
     */
    private var selectedGenderSaved = Observable.fromCallable {
        selectedGenderSavedState.toOption()
    }.filter { it.isDefined() }

    // A saved selection takes precedence over the profile's current value
    private val selectedGenderSavedOrRemote = Observable.concat(selectedGenderSaved, profileGender).take(1)

    /**
     * concat subscribes to the user subject only after the initial value has emitted. Because it
     * is a BehaviorSubject, the latest pick made before then is still delivered. Each pick is
     * stored in saved state so a recreated view model restores it.
     */
    private val selectedGender = Observable.concat(
        selectedGenderSavedOrRemote,
        userSelectedGender.doOnNext { selectedGenderSavedState = it.orNull() }
    )

    private var selectedSearchGenderSavedState by nullableSavedState<SearchGender>()

    private val selectedSearchGenderSaved = Observable.fromCallable {
        selectedSearchGenderSavedState.toOption()
    }.filter { it.isDefined() }

    private val selectedSearchGenderSavedOrRemote = Observable.concat(selectedSearchGenderSaved, profileSearchGender)
        .take(1)

    private val selectedSearchGender = Observable.concat(
        selectedSearchGenderSavedOrRemote,
        userSelectedSearchGender.doOnNext { selectedSearchGenderSavedState = it.orNull() }
    )

    private val mainGenders: Observable<List<Gender>> = Observable.just(listOf(Gender.MALE, Gender.FEMALE))
    private val otherGenders: Observable<List<Gender>> = Observable.just(args.otherGenders)
    private val searchGenders: Observable<List<SearchGender>> = Observable.just(listOf(SearchGender.MALE, SearchGender.FEMALE))

    /**
     * combineLatest emits only after every source has emitted. The three just lists emit at once,
     * so the first state waits for both selections, from saved state or from the loaded profile.
     */
    private val currentState = Observable.combineLatest(
        mainGenders,
        otherGenders,
        searchGenders,
        selectedGender,
        selectedSearchGender,
        Function5(::currentStateOf)
    )

    /**
     * Replaying the last state lets the simple, advanced, submit-enabled and save streams share
     * one combine chain, and late subscribers get the current state immediately.
     */
    val state = currentState.replay(1).autoConnect()

    val simpleState = state
        .ofType(ProfileEditGenderState.Simple::class.java)
        .distinctUntilChanged()

    val advancedState = state
        .ofType(ProfileEditGenderState.Other::class.java)
        .distinctUntilChanged()

    val showOtherOptions = otherOptions
        .withLatestFrom(otherGenders) { _, others -> others }

    val submitEnabled = state.map(ProfileEditGenderState::readyToSubmit)

    /**
     * Submit clicks are ignored until some ready state exists. switchMap drops an in-flight save
     * if submit fires again, and share makes the success and error streams observe the same save.
     */
    private val saveToRemote = submit.withLatestFrom(
        state.filter(ProfileEditGenderState::readyToSubmit),
        BiFunction<Unit, ProfileEditGenderState, ProfileEditGenderState> { _, s -> s }
    )
        .map { it.saveToRemoteGenders() }
        .switchMap { saveToRemote(it.first, it.second) }
        .share()

    val finishWithSuccess = saveToRemote.success()

    val showLoading = _showLoading.hide()

    val showGenericError = saveToRemote.error()

    fun genderSelected(gender: Gender) {
        userSelectedGender.onNext(gender.toOption())
    }

    fun otherOptionSelected() {
        otherOptions.onNext(Unit)
    }

    fun searchGenderSelected(gender: SearchGender) {
        userSelectedSearchGender.onNext(gender.toOption())
    }

    fun submit() {
        submit.onNext(Unit)
    }

    /**
     * andThen turns the update's completion into a single Unit, so toResult can wrap either
     * success or failure as a Result instead of ending the stream with an error.
     */
    private fun saveToRemote(newGender: Gender?, newSearchGender: SearchGender?): Observable<Result<Unit>> {
        return profileRepository.updateProfile(ProfileUpdate().apply {
            gender = newGender
            searchGender = newSearchGender
            isGdprMessageRequired = args.isGdprMessageRequired
        })
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(Unit))
            .toResult()
            .applyLoadingTransformer(_showLoading)
    }
}
