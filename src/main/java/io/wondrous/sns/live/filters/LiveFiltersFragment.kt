/*
 * Shows a live-stream search filter screen seeded from an SnsSearchFilters argument and writes the
 * user's choices back into that same object when Save is pressed. At attach it starts resolving
 * the user's country, trying the device's last location and a geocoder first and falling back to
 * the current user's profile; while that runs, isWaitingForLocationUpdate keeps
 * setupInitialLocation from drawing the country and region buttons. Configuration from
 * LiveFiltersViewModel decides which sections appear: near-my-age, either the gender and
 * wants-to-meet spinners or the gender radio group, and a single ethnicity checkbox. Languages are
 * picked in LanguagesActivity and come back through onActivityResult. The host context must
 * implement FiltersListener, which receives either the saved filters or a cancel.
 */
package io.wondrous.sns.live.filters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.location.LocationServices
import com.meetme.util.android.PermissionUtils
import com.selvetor.di.viewmodel.ViewModel

import io.adjoe.protection.n0_2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.LiveFiltersConfig
import io.wondrous.sns.data.model.Ethnicity
import io.wondrous.sns.data.model.SnsMiniProfile
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.rx.RxObservers
import io.wondrous.sns.di.AppComponentImpl
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.Language
import io.wondrous.sns.util.Region

import java.io.IOException
import java.util.Locale
import java.util.SortedSet
import java.util.TreeSet

import javax.inject.Inject

import sns.core.R
import sns.profile.view.formatter.SnsEthnicityFormatter

class LiveFiltersFragment : SnsFragment() {

    /**
     * Callback the hosting context must implement; onSave receives the same SnsSearchFilters
     * instance this fragment was created with, after saveFilters has mutated it.
     */
    interface FiltersListener {

        fun onSave(searchFilters: SnsSearchFilters)

        fun onCancel()
    }

    /**
     * Resets the wants-to-meet spinner to "any" whenever the gender spinner moves to a different
     * position. lastPosition starts at the position chosen during setup, so the spinner's first
     * callback at that same position leaves wants-to-meet alone; moving from 1 to 0 triggers the
     * reset.
     */
    inner class GenderChangeListener(
        private var lastPosition: Int
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            if (lastPosition != position) {
                selectWantsToMeetFilter("any")
            }
            lastPosition = position
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Ignore
        }
    }

    /**
     * ArrayAdapter shows each item through toString(), so the spinner displays the localized
     * genderString while genderFilter keeps the value stored in the filters.
     */
    class GenderFilter(
        val genderFilter: String,
        private val genderString: String
    ) {

        override fun toString() = genderString
    }

    /**
     * Same pattern as GenderFilter: the spinner shows wantsToMeetString, and saveFilters reads
     * wantsToMeetFilter.
     */
    class WantsToMeetFilter(
        val wantsToMeetFilter: String,
        private val wantsToMeetString: String
    ) {

        override fun toString() = wantsToMeetString
    }

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var snsEthnicityFormatter: SnsEthnicityFormatter

    @ViewModel
    @Inject
    lateinit var filtersViewModel: LiveFiltersViewModel

    private lateinit var loadingView: ProgressBar

    /**
     * Set in onAttach from the context, which must implement FiltersListener.
     */
    private lateinit var filtersListener: FiltersListener
    /**
     * Read from the "filters" argument in onCreate and mutated in place by saveFilters.
     */
    private lateinit var searchFilters: SnsSearchFilters

    private lateinit var nearMyAgeLayout: View
    private lateinit var nearMyAgeSwitch: Switch

    private lateinit var locationRadioGroup: RadioGroup
    private lateinit var countryButton: RadioButton
    private lateinit var regionButton: RadioButton
    private lateinit var worldButton: RadioButton

    /**
     * Index-aligned with the gender spinner's adapter, so a spinner position maps straight back to
     * a filter value; wantsToMeetList plays the same role for the wants-to-meet spinner.
     */
    private var genders = mutableListOf<GenderFilter>()
    private var genderSpinner: Spinner? = null
    private var wantsToMeetSpinner: Spinner? = null
    private var wantsToMeetList = mutableListOf<WantsToMeetFilter>()
    private lateinit var interestedInTextView: TextView
    /**
     * Chooses where getSelectedGenderFilter reads the gender: the spinner when true, the radio
     * group when false.
     */
    private var isInterestInEnabled: Boolean = false

    private lateinit var genderPreferenceRadioGroupContainer: View
    private lateinit var genderPreferenceRadioGroup: RadioGroup

    private lateinit var languagesTextView: TextView
    /**
     * Reassigned in onCreate and again in setupInitialLanguages; onActivityResult refills
     * whichever set is current at that point.
     */
    private var selectedLanguages: SortedSet<Language> = TreeSet()
    private val languagesArray: Array<Language> = Language.values()

    private lateinit var ethnicityLayout: LinearLayout
    private lateinit var ethnicityCheckbox: CheckBox
    private lateinit var ethnicityTextView: TextView

    /**
     * True from the moment getLastLocation starts until a location or profile path finishes;
     * setupInitialLocation does nothing while it is set.
     */
    private var isWaitingForLocationUpdate = false
    /**
     * Filled by either the geocoder path or the profile path; they stay null when neither yields a
     * country.
     */
    private var region: Region? = null
    private var countryCode: String? = null
    private var countryName: String? = null

    companion object {

        val TAG = "LiveFiltersFragment"
        /**
         * Evaluates to 257, a request code matched in onActivityResult.
         */
        private const val REQUEST_SHOW_LANGUAGES = 256 + 1

        /**
         * Stores the filters under "filters"; onCreate throws if that argument is missing.
         */
        fun createInstance(searchFilters: SnsSearchFilters): LiveFiltersFragment {
            return LiveFiltersFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("filters", searchFilters)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        val fragmentComponentImpl = fragmentComponent() as SnsFragmentComponentImpl
        n0_2(
            fragmentComponentImpl.appComponentImpl as AppComponentImpl,
            fragmentComponentImpl.snsFragmentComponentImpl,
            null
        ).inject(this)
        super.onAttach(context)
        // Hosts that do not implement FiltersListener fail here, at attach time.
        if (context !is FiltersListener) {
            throw IllegalStateException("$context must implement FiltersListener!")
        }
        filtersListener = context
        // Location lookup starts before the view exists, so its result may arrive before or after
        // onViewCreated.
        getLastLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchFilters = requireArguments().getParcelable("filters")
            ?: throw IllegalArgumentException("No initial filters supplied.")
        setHasOptionsMenu(true)
        // Orders languages by displayName; setupInitialLanguages later replaces this set with one
        // built by toSortedSet().
        selectedLanguages = TreeSet<Language> { first, second -> first.displayName.compareTo(second.displayName) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_fragment_live_filters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.sns_live_filters_progressbar)
        loadingView.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.sns_live_filters_section_header_text_color),
            PorterDuff.Mode.SRC_IN
        )
        nearMyAgeLayout = view.findViewById(R.id.sns_live_filters_near_my_age_layout)
        nearMyAgeSwitch = view.findViewById(R.id.sns_live_filters_near_my_age_switch)
        locationRadioGroup = view.findViewById(R.id.sns_live_filters_location_group)
        countryButton = view.findViewById(R.id.sns_live_filters_location_country_button)
        regionButton = view.findViewById(R.id.sns_live_filters_location_region_button)
        worldButton = view.findViewById(R.id.sns_live_filters_location_anywhere_button)
        languagesTextView = view.findViewById(R.id.sns_live_filters_languages_text_view)
        ethnicityLayout = view.findViewById(R.id.sns_live_filters_ethnicity_layout)
        ethnicityCheckbox = view.findViewById(R.id.sns_live_filters_ethnicity_checkbox)
        ethnicityTextView = view.findViewById(R.id.sns_live_filters_ethnicity_text_view)
        genderPreferenceRadioGroup = view.findViewById(R.id.sns_live_filters_gender_preference_radio_group)
        genderPreferenceRadioGroupContainer = view.findViewById(R.id.sns_live_filters_gender_preference_container)
        view.findViewById<TextView>(R.id.sns_live_filters_select_more_button).setOnClickListener {
            showAddLanguagesScreen()
        }

        // Each config emission shows or hides the optional sections; initGender copes with being
        // run again because the stub is gone after its first inflate.
        observe(filtersViewModel.filterConfig) { config ->
            setupConfig(config)
        }
        // The emitted value is destructured into the available gender filters and the default one.
        observe(filtersViewModel.showGenderPreferenceRadioGroup) { (genders, defaultGender) ->
            initGenderPreferenceRadioGroup(view, genders, defaultGender)
        }

        // Returns early while location is still loading; the location callbacks call it again once
        // the flag is cleared.
        setupInitialLocation()
        setupInitialLanguages()
    }

    /**
     * Starts activity the for user selection of languages.
     *
     */
    private fun showAddLanguagesScreen() {
        // Passes every Language plus the current selection so the picker can show which ones are
        // already checked.
        val intent = LanguagesActivity.startForResult(requireContext(), languagesArray, selectedLanguages.toTypedArray())
        startActivityForResult(intent, REQUEST_SHOW_LANGUAGES)
    }

    /**
     * Displays the selected languages, or hides the list when none are selected.
     *
     * @param languages set of languages the user just selected through [LanguagesActivity]
     */
    private fun setupAddLanguageButton(languages: Set<Language>) {
        if (languages.isNotEmpty()) {
            languagesTextView.text = languages.joinToString(separator = ", ") { it.displayName }
            languagesTextView.visibility = View.VISIBLE
            return
        }
        languagesTextView.visibility = View.GONE
    }

    /**
     * Receives the languages picked in [LanguagesActivity].
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are ignored unless they belong to the languages request, were confirmed, and
        // carry data.
        if (requestCode == REQUEST_SHOW_LANGUAGES && resultCode == Activity.RESULT_OK && data != null) {
            selectedLanguages.clear()
            // Replaces the whole selection; a result without the "selected_languages" extra leaves
            // it empty.
            selectedLanguages.addAll(
                (data.getSerializableExtra("selected_languages") as Array<*>?)
                    ?.map { it as Language }
                    ?: emptyList()
            )
            setupAddLanguageButton(selectedLanguages)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("MissingPermission")
    fun getLastLocation() {
        // Set before any branch so a view created in the meantime shows the loading state rather
        // than the world-only fallback.
        isWaitingForLocationUpdate = true
        // Without a context or location permission, the profile's country is used instead; this
        // check is why the MissingPermission lint warning is suppressed.
        if (context == null || !PermissionUtils.hasLocationPermissions(requireContext())) {
            getLocationFromUserProfile()
            return
        }

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // A successful call can still deliver a null Location, which setupCountryFromLocation
        // handles by falling back to the profile.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (!isAdded) {
                    return@addOnSuccessListener
                }
                setupCountryFromLocation(location)
            }
            .addOnFailureListener { e ->
                e.printStackTrace()
                // Any failure of the location task also falls back to the profile.
                getLocationFromUserProfile()
            }
    }

    /**
     * Returns a new owner backed by the user-visible lifecycle.
     */
    @NonNull
    override fun getUserVisibleLifecycleOwner() = LifecycleOwner { userVisibleLifecycle }

    private fun getLocationFromUserProfile() {
        // Loads the current user and then their mini profile on the io scheduler, delivering the
        // result on the main thread.
        profileRepository
            .getCurrentUser()
            .flatMap { user -> profileRepository.getMiniProfile(user.objectId, null) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : RxObservers<SnsMiniProfile>() {
                // On error the country stays as it was, and setupInitialLocation shows only the
                // world option if no country is known.
                override fun onError(e: Throwable) {
                    if (!isAdded) {
                        return
                    }
                    isWaitingForLocationUpdate = false
                    setupInitialLocation()
                }

                // The country is copied from the profile before the flag is cleared so
                // setupInitialLocation sees it.
                override fun onSuccess(miniProfile: SnsMiniProfile) {
                    if (!isAdded) {
                        return
                    }
                    setupCountryFromProfile(miniProfile)
                    isWaitingForLocationUpdate = false
                    setupInitialLocation()
                }
            })
    }

    private fun setupCountryFromLocation(location: Location?) {
        if (location != null) {
            // Geocoding blocks, so it runs inside Single.fromCallable on the io scheduler.
            val geocoder = Geocoder(requireContext(), Locale.getDefault())
            Single.fromCallable {
                try {
                    // We are trying to use just one address so clipping the max requested addresses is OK here
                    geocoder.getFromLocation(location.latitude, location.longitude, 1).orEmpty()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A geocoder IOException becomes an empty list, which leads to the profile
                    // fallback below.
                    emptyList<Address>()
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addressList ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    if (addressList.isNotEmpty()) {
                        // Only the first address is used; region is set only when
                        // Region.fromCountryCode knows the code.
                        addressList[0].let { address ->
                            address.countryCode?.let { code ->
                                countryCode = code
                                countryName = address.countryName
                                Region.fromCountryCode(code)?.let { found -> region = found }
                            }
                        }
                    }
                    // No country name means the geocoder gave nothing usable, so the profile is
                    // tried next; otherwise the location buttons are drawn now.
                    if (countryName == null) {
                        getLocationFromUserProfile()
                    } else {
                        isWaitingForLocationUpdate = false
                        setupInitialLocation()
                    }
                }, {
                    // Any other error in the chain also falls back to the profile, but only while
                    // the fragment is still added.
                    if (isAdded) {
                        getLocationFromUserProfile()
                    }
                })
        } else {
            getLocationFromUserProfile()
        }
    }

    private fun setupCountryFromProfile(profile: SnsMiniProfile) {
        // Country and region stay unchanged when the profile has no details or no country.
        profile.userDetails?.let {
            it.country?.let { country ->
                this.countryCode = country
                // The name comes from a Locale with only the country set; for example "US" yields
                // "United States" when the default locale is English.
                this.countryName = Locale("", countryCode!!).displayName
                Region.fromCountryCode(countryCode!!)?.let { found -> this.region = found }
            }
        }
    }

    private fun setupInitialLocation() {
        // Keeps the buttons hidden behind the progress bar until one of the location paths has
        // finished.
        if (isWaitingForLocationUpdate) {
            // Still waiting for the location to load
            return
        }
        hideLocationLoading()

        // Both a name and a region are needed to show the country and region buttons; without
        // either, the world option is checked unconditionally.
        if (countryName == null || region == null) {
            countryButton.visibility = View.GONE
            regionButton.visibility = View.GONE
            setupInitialLocationWorld()
        } else {
            countryButton.text = countryName!!
            regionButton.setText(region!!.mapToString())
            countryButton.visibility = View.VISIBLE
            regionButton.visibility = View.VISIBLE
            // The saved filters are applied only when nothing is checked yet, so a later call does
            // not override a choice already on screen.
            if (locationRadioGroup.checkedRadioButtonId == View.NO_ID) {
                // Precedence is country, then region, then world; filters with none of these fall
                // to the country-code default.
                if (searchFilters.country != null) {
                    setupInitialLocationCountry()
                } else if (searchFilters.region != null) {
                    setupInitialLocationRegion()
                } else if (searchFilters.isWorld) {
                    setupInitialLocationWorld()
                } else {
                    setupInitialLocationDefault()
                }
            }
        }
    }

    private fun setupInitialLocationCountry() {
        locationRadioGroup.check(countryButton.id)
    }

    private fun setupInitialLocationDefault() {
        // US and CA default to the region option and every other code defaults to world; a null
        // countryCode compares unequal and so gets world.
        if (countryCode.equals("US", ignoreCase = true) ||
            countryCode.equals("CA", ignoreCase = true)
        ) {
            setupInitialLocationRegion()
        } else {
            setupInitialLocationWorld()
        }
    }

    private fun setupInitialLocationRegion() {
        locationRadioGroup.check(regionButton.id)
    }

    private fun setupInitialLocationWorld() {
        locationRadioGroup.check(worldButton.id)
    }

    private fun setupInitialLanguages() {
        // Codes that Language.fromCode cannot resolve are dropped.
        selectedLanguages = searchFilters.languages.mapNotNull { Language.fromCode(it) }.toSortedSet()
        setupAddLanguageButton(selectedLanguages)
    }

    /**
     * The when covers every Region constant, so adding a Region requires a new branch here before
     * this compiles.
     */
    private fun Region.mapToString(): Int = when (this) {
        Region.AFRICA -> R.string.sns_region_africa
        Region.WESTERN_EUROPE -> R.string.sns_region_western_europe
        Region.EASTERN_EUROPE -> R.string.sns_region_eastern_europe
        Region.MIDDLE_EAST -> R.string.sns_region_middle_east
        Region.LATIN_AMERICA_AND_CARIBBEAN -> R.string.sns_region_latin_americas
        Region.US_AND_CANADA -> R.string.sns_region_north_america
        Region.EAST_ASIA -> R.string.sns_region_east_asia
        Region.SOUTH_EAST_ASIA -> R.string.sns_region_southeast_asia
        Region.SOUTH_ASIA -> R.string.sns_region_south_asia
        Region.AUSTRALIA_AND_OCEANIA -> R.string.sns_region_oceania
    }

    private fun setupConfig(config: LiveFiltersConfig) {
        val isNearMyAgeEnabled = config.nearMyAgeEnabled
        // Stored for getSelectedGenderFilter, which needs it when saving.
        isInterestInEnabled = config.interestInEnabled
        nearMyAgeLayout.visibility = if (isNearMyAgeEnabled) View.VISIBLE else View.GONE
        if (isNearMyAgeEnabled) {
            nearMyAgeSwitch.isChecked = searchFilters.isNearMyAge
        }

        // The wants-to-meet spinner is set up only when initGender has inflated the spinner
        // layout.
        if (config.interestInEnabled) {
            if (initGender(config.availableGenderFilters, config.defaultGenderFilter)) {
                initWantsToMeet(config.availableOrientationFilters, config.defaultOrientationFilter)
            }
        }

        // The ethnicity checkbox appears only when exactly one ethnicity filter is configured;
        // zero or two or more hide it.
        val ethnicity = if (config.availableEthnicityFilters.size == 1) {
            config.availableEthnicityFilters.single()
        } else {
            null
        }

        if (ethnicity == null) {
            ethnicityLayout.visibility = View.GONE
        } else {
            ethnicityLayout.visibility = View.VISIBLE
            ethnicityCheckbox.isChecked = searchFilters.ethnicities.contains(ethnicity)
            // saveFilters reads the ethnicity back from this tag, so no tag means no ethnicity is
            // saved.
            ethnicityCheckbox.tag = ethnicity
            ethnicityTextView.text = getString(
                R.string.sns_live_filters_ethnicity,
                snsEthnicityFormatter.formatEthnicity(requireContext(), ethnicity)
            )
        }
    }

    private fun hideLocationLoading() {
        loadingView.visibility = View.GONE
    }

    /**
     * Initialises gender view group.
     * @return true if the view group has been initialised (because more than one gender filter
     * is available) and false otherwise.
     */
    private fun initGender(availableGenderFilters: List<String>, defaultGenderFilter: String): Boolean {
        // The threshold applies to the raw list, before unknown values are dropped below.
        if (availableGenderFilters.size <= 1) {
            return false
        }
        // After its first inflate the stub is removed from the layout, so a repeated call finds
        // null and skips inflation.
        val stub = requireView().findViewById<ViewStub?>(R.id.sns_gender_stub)
        stub?.inflate()
        val lookingFor = requireView().findViewById<View>(R.id.sns_live_filters_looking_for)

        genderSpinner = lookingFor.findViewById(R.id.sns_filter_gender_spinner)
        wantsToMeetSpinner = lookingFor.findViewById(R.id.sns_filter_wants_to_meet_spinner)
        interestedInTextView = lookingFor.findViewById(R.id.sns_filter_interested_in)
        // Only "all", "female" and "male" become spinner entries; ["all", "female", "other"] gives
        // two entries.
        genders = availableGenderFilters.mapNotNull {
            when (it) {
                "all" -> GenderFilter(
                    "all",
                    getString(R.string.sns_live_filters_gender_anyone)
                )
                "female" -> GenderFilter(
                    "female",
                    getString(R.string.sns_live_filters_gender_women)
                )
                "male" -> GenderFilter(
                    "male",
                    getString(R.string.sns_live_filters_gender_men)
                )
                else -> null
            }
        }.toMutableList()
        genderSpinner?.apply {
            adapter = createSpinnerAdapter(genders)
            val filter = searchFilters.gender ?: defaultGenderFilter
            selectGender(filter)
            // Read after selectGender so the listener's first callback does not count as a change.
            val lastPosition = selectedItemPosition
            onItemSelectedListener = GenderChangeListener(lastPosition)
        }
        return true
    }

    /**
     * Initialise Gender Preference RadioGroup
     */
    private fun initGenderPreferenceRadioGroup(
        fragmentView: View,
        availableGenderFilters: List<String>,
        defaultGenderFilter: String
    ) {
        // Each value makes its own button visible; a button that no value maps to keeps its layout
        // visibility.
        genderPreferenceRadioGroupContainer.visibility = View.VISIBLE

        for (genderFilter in availableGenderFilters) {
            // Any value other than "female" or "male" reveals the "all" button.
            when (genderFilter) {
                "female" -> fragmentView.findViewById<View>(
                    R.id.sns_live_filters_gender_preference_radio_button_women
                ).visibility = View.VISIBLE
                "male" -> fragmentView.findViewById<View>(
                    R.id.sns_live_filters_gender_preference_radio_button_men
                ).visibility = View.VISIBLE
                else -> fragmentView.findViewById<View>(
                    R.id.sns_live_filters_gender_preference_radio_button_all
                ).visibility = View.VISIBLE
            }
        }

        // The saved gender wins over the default; anything besides "female" or "male" checks
        // "all".
        val checkedId = (searchFilters.gender ?: defaultGenderFilter).let {
            when {
                it == "female" ->
                    R.id.sns_live_filters_gender_preference_radio_button_women
                it == "male" ->
                    R.id.sns_live_filters_gender_preference_radio_button_men
                else -> R.id.sns_live_filters_gender_preference_radio_button_all
            }
        }

        genderPreferenceRadioGroup.check(checkedId)
    }

    private fun initWantsToMeet(availableOrientationFilters: List<String>, defaultOrientationFilter: String) {
        // With one option or fewer, the label and spinner are hidden, the list stays empty, and
        // getSelectedWantsToMeetFilter falls back to "any".
        if (availableOrientationFilters.size <= 1) {
            interestedInTextView.visibility = View.GONE
            wantsToMeetSpinner?.visibility = View.GONE
        } else {
            wantsToMeetList = availableOrientationFilters.mapNotNull {
                when (it) {
                    "any" -> WantsToMeetFilter(
                        "any",
                        getString(R.string.sns_live_filters_wants_to_meet_anyone)
                    )
                    "women" -> WantsToMeetFilter(
                        "women",
                        getString(R.string.sns_live_filters_wants_to_meet_women)
                    )
                    "men" -> WantsToMeetFilter(
                        "men",
                        getString(R.string.sns_live_filters_wants_to_meet_men)
                    )
                    "both" -> WantsToMeetFilter(
                        "both",
                        getString(R.string.sns_live_filters_wants_to_meet_both)
                    )
                    else -> null
                }
            }.toMutableList()
            wantsToMeetSpinner?.adapter = createSpinnerAdapter(wantsToMeetList)
            // Uses the saved value or else the configured default; values not in the list leave
            // the spinner at its current position.
            selectWantsToMeetFilter(searchFilters.wantsToMeet ?: defaultOrientationFilter)
        }
    }

    /**
     * Selects every matching index in turn, so the last match wins; no match leaves the selection
     * unchanged.
     */
    private fun selectGender(genderFilter: String?) {
        genderSpinner?.let { spinner ->
            genders.forEachIndexed { index, gender ->
                if (gender.genderFilter == genderFilter) {
                    spinner.setSelection(index)
                }
            }
        }
    }

    private fun selectWantsToMeetFilter(wantsToMeetFilter: String) {
        // Lets GenderChangeListener call this safely before the wants-to-meet list has been built.
        if (wantsToMeetList.isEmpty()) {
            return
        }
        for (i in wantsToMeetList.indices) {
            val filter = wantsToMeetList[i]
            if (filter.wantsToMeetFilter == wantsToMeetFilter) {
                wantsToMeetSpinner?.setSelection(i)
                return
            }
        }
    }

    /**
     * With interest-in enabled but no spinner, because initGender returned false, the position is
     * INVALID_POSITION and "all" is saved.
     */
    private fun getSelectedGenderFilter(): String {
        return when {
            isInterestInEnabled -> {
                val position = genderSpinner?.selectedItemPosition ?: AdapterView.INVALID_POSITION

                if (position != AdapterView.INVALID_POSITION) {
                    genders[position].genderFilter
                } else {
                    "all"
                }
            }
            else -> {
                when (genderPreferenceRadioGroup.checkedRadioButtonId) {
                    R.id.sns_live_filters_gender_preference_radio_button_women -> "female"
                    R.id.sns_live_filters_gender_preference_radio_button_men -> "male"
                    else -> "all"
                }
            }
        }
    }

    private fun getSelectedWantsToMeetFilter(): String {
        // A null spinner or no selection saves "any"; otherwise the position indexes
        // wantsToMeetList, which backs the adapter.
        val position = wantsToMeetSpinner?.selectedItemPosition ?: AdapterView.INVALID_POSITION
        if (position == AdapterView.INVALID_POSITION) {
            return "any"
        }
        return wantsToMeetList[position].wantsToMeetFilter
    }

    private fun saveFilters() {
        searchFilters.gender = getSelectedGenderFilter()
        searchFilters.wantsToMeet = getSelectedWantsToMeetFilter()
        searchFilters.isNearMyAge = nearMyAgeSwitch.isChecked
        // Saves a list holding the tagged ethnicity only when the checkbox is checked; otherwise,
        // including when the section is hidden, the saved list is empty.
        searchFilters.ethnicities = listOfNotNull(
            (ethnicityCheckbox.tag as? Ethnicity)
                ?.takeIf { ethnicityCheckbox.isChecked }
        )
        // Exactly one of country, region and world is set; when no button is checked, the else
        // branch saves world.
        when (locationRadioGroup.checkedRadioButtonId) {
            countryButton.id -> {
                searchFilters.country = countryCode
                searchFilters.region = null
                searchFilters.isWorld = false
            }
            regionButton.id -> {
                searchFilters.country = null
                searchFilters.region = region?.key
                searchFilters.isWorld = false
            }
            else -> {
                searchFilters.country = null
                searchFilters.region = null
                searchFilters.isWorld = true
            }
        }

        // Codes are saved in the iteration order of the current selectedLanguages set.
        searchFilters.languages = selectedLanguages.map { it.code }
    }

    /**
     * Used for both spinners; item labels come from each item's toString().
     */
    private fun <T> createSpinnerAdapter(items: List<T>): ArrayAdapter<T> {
        return ArrayAdapter(
            requireContext(),
            R.layout.sns_live_filters_spiner_item,
            items
        ).apply {
            setDropDownViewResource(R.layout.sns_live_filters_spiner_drop_down_item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_live_filters_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home cancels without saving; Save writes the screen into searchFilters before
            // handing the same object to the listener.
            android.R.id.home -> filtersListener.onCancel()
            R.id.menu_save -> {
                saveFilters()
                filtersListener.onSave(searchFilters)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the two handled items; every other item returns through super above.
        return true
    }
}
