/*
 * Runs the location step of profile editing: it chooses a starting location and "only show
 * country" value, lets the user change them, and writes both to the profile repository on submit.
 * Inputs arrive through the public on-methods, which push into subjects. Outputs are the exposed
 * observables. Saved state holds the user's latest picks, so a restored model replays them before
 * falling back to the current profile's values. Submit reads the newest location and toggle
 * through withLatestFrom, so a submit before both have emitted is dropped.
 */
package sns.profile.edit.page.module.location

import com.meetme.utils.rxjava.defined
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import com.selvetor.di.viewmodel.nullableSavedState
import com.selvetor.di.viewmodel.savedState
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.LocationUpdate
import io.wondrous.sns.data.model.PrivacySettingsUpdate
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.filterValue
import sns.option.toOption
import sns.profile.edit.page.util.applyLoadingTransformer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ProfileEditLocationViewModel(
    private val args: ProfileEditLocationArgs,
    private val profileRepository: SnsProfileRepository
) : RxViewModel() {

    interface Factory {
        fun create(args: ProfileEditLocationArgs) : ProfileEditLocationViewModel
    }

    /**
     * User selected location should override any previously saved location and the location that is
     * with their profile
     */
    // savedUserLocation will be updated and saved every time userSelectedLocation emits a
    // new value.
    private var savedUserLocationState by savedState(SnsLocation.NONE)
    /**
     * fromCallable reads the saved value at subscribe time, and the NONE filter leaves the stream
     * empty when nothing was saved, so the concat below falls through to the profile location.
     */
    private val savedUserLocation = Observable
        .fromCallable { savedUserLocationState }
        .filter { it != SnsLocation.NONE }
    /**
     * A BehaviorSubject keeps the last pick, so the concat in selectedLocation still gets a pick
     * made before it subscribed here, which happens only after the first source completes.
     */
    private val userSelectedLocationSubject = BehaviorSubject.create<SnsLocation>()
    private val userSelectedLocation: Observable<SnsLocation> = userSelectedLocationSubject
        .doOnNext { savedUserLocationState = it }

    private val locationFetched: PublishSubject<SnsLocation> = PublishSubject.create()
    private val submit: PublishSubject<Unit> = PublishSubject.create()
    private val _showLoading: PublishSubject<Boolean> = PublishSubject.create()
    private val locationLoading: PublishSubject<Boolean> = PublishSubject.create()
    private val unableToLocateError: PublishSubject<LocationError> = PublishSubject.create()

    /**
     * take(1) makes the stream complete after the first profile, which the concats need in order
     * to move on. replay(1).refCount() shares that one fetch among every stream built from it.
     */
    private val profile: Observable<Profile> = profileRepository
        .getCurrentProfile()
        .subscribeOn(Schedulers.io())
        .filterValue()
        .take(1)
        .replay(1).refCount()

    /**
     * Null means the toggle was never changed; toOption with defined turns null into an empty
     * stream.
     */
    private var onlyShowCountrySavedState: Boolean? by nullableSavedState()
    private var onlyShowCountrySaved: Observable<Boolean> = Observable
        .fromCallable { onlyShowCountrySavedState.toOption() }
        .defined()

    private val onlyShowCountryUserSelectedSubject = BehaviorSubject.create<Boolean>()
    private val onlyShowCountryUserSelected = onlyShowCountryUserSelectedSubject
        .doOnNext { onlyShowCountrySavedState = it }

    private val onlyShowCountryFromProfile: Observable<Boolean> = profile
        .map { !(it.showLocation ?: false) }
        .take(1)

    /**
     * The saved value wins. For example, if saved is true, take(1) ends the stream before the
     * profile source is subscribed.
     */
    private val onlyShowCountrySavedOrRemote = Observable
        .concat(onlyShowCountrySaved, onlyShowCountryFromProfile)
        .take(1)

    val onlyShowCountry: Observable<Boolean> = Observable
        .concat(onlyShowCountrySavedOrRemote, onlyShowCountryUserSelected)

    private val profileLocation: Observable<SnsLocation> = profile
        .filter { it.location != null }
        .map { it.location }

    private val remoteOrSavedLocation = Observable
        .concat(savedUserLocation, profileLocation)
        .take(1)

    /**
     * replay(1) lets confirmEnabled and saveToRemote share the current location without restarting
     * the concat.
     */
    val selectedLocation: Observable<SnsLocation> = Observable
        .concat(remoteOrSavedLocation, userSelectedLocation)
        .replay(1).refCount()

    /**
     * startWith(false) keeps confirm disabled until a location with the basic required fields
     * arrives.
     */
    val confirmEnabled: Observable<Boolean> = selectedLocation
        .map { it.isBasicRequiredFieldsSet }
        .startWith(false)
        .share()

    /**
     * switchMap drops a save still in flight when submit fires again. replay(1).refCount() shares
     * one result between the success and error streams.
     */
    private val saveToRemote: Observable<Result<Unit>> = submit
        .withLatestFrom(
            selectedLocation,
            onlyShowCountry,
            Function3 { _: Unit, location: SnsLocation, onlyShowCountryChecked: Boolean ->
                Pair(location, onlyShowCountryChecked)
            })
        .switchMap { saveToRemote(it.first, it.second) }
        .replay(1).refCount()

    val finishWithSuccess: Observable<Unit> = saveToRemote.success()
    val showGenericError: Observable<Throwable> = saveToRemote.error()
    val showLoading: Observable<Boolean> = _showLoading.hide()
    val showLocationLoading: Observable<Boolean> = locationLoading.hide()
    val locatedPlace: Observable<SnsLocation> = locationFetched.hide()
    val showUnableToLocateError: Observable<LocationError> = unableToLocateError.hide()

    private fun saveToRemote(
        newLocation: SnsLocation,
        onlyShowCountryChecked: Boolean
    ): Observable<Result<Unit>> = profileRepository
        .updateProfile(
            ProfileUpdate()
                .apply {
                    // If only-show-my-country is disabled don't modify user's show location setting
                    if (args.onlyShowMyCountryEnabled) {
                        // This is left unset when the feature is off, so the server's setting is
                        // untouched.
                        privacySettings = PrivacySettingsUpdate()
                            .apply {
                                // Inverted: checked true sends showLocation false.
                                showLocation = !onlyShowCountryChecked
                            }
                    }
                    location = LocationUpdate().apply {
                        country = newLocation.country
                        city = newLocation.city
                        state = newLocation.state
                        // Without coordinates, latitude and longitude are sent as null.
                        latitude = newLocation.coordinates?.latitude
                        longitude = newLocation.coordinates?.longitude
                    }
                    isGdprMessageRequired = args.isGdprMessageRequired
                }
        )
        .subscribeOn(Schedulers.io())
        .andThen(Observable.just(Unit))
        .toResult()
        .applyLoadingTransformer(_showLoading)

    fun onFetchLocationStarted() {
        locationLoading.onNext(true)
    }

    fun onLocationChanged(location: SnsLocation) {
        // A location lacking the minimum fields is not selected and reports NoCity instead.
        if (location.isMinRequiredFieldsSet) {
            userSelectedLocationSubject.onNext(location)
        } else {
            unableToLocateError.onNext(LocationError.NoCity)
        }
    }

    fun onLocationLocated(location: SnsLocation?) {
        // Location loading is cleared first, on both the failure and success paths.
        locationLoading.onNext(false)
        when {
            location == null || location == SnsLocation.NONE -> {
                unableToLocateError.onNext(LocationError.Failed)
            }
            else -> {
                // A found place goes to locatedPlace only; it becomes the selection only if it is
                // passed back through onLocationChanged.
                locationFetched.onNext(location)
            }
        }
    }

    fun onOnlyShowCountryChecked(checked: Boolean) {
        onlyShowCountryUserSelectedSubject.onNext(checked)
    }

    fun submit() {
        submit.onNext(Unit)
    }

    enum class LocationError {
        Failed,
        NoCity,
    }
}
