/*
 * Lets the user edit the live-stream search filters (near my age, gender, wants-to-meet, location
 * scope and languages) and hands the edited SnsSearchFilters back to the host through
 * FiltersListener. onCreate reads the required "filters" argument and builds the view model.
 * onAttach injects dependencies and starts finding the user's country: first from the last device
 * location through a Geocoder, otherwise from the profile's country. applyConfig builds the gender
 * and wants-to-meet spinners when the view model's config arrives, and updateLocationUi fills the
 * location radio group once locationLoading is cleared. Languages are picked in a separate
 * activity and return through onActivityResult; saving writes every widget state back into the
 * shared filters object.
 */
package io.wondrous.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.location.LocationServices;
import com.meetme.util.Objects;
import com.meetme.util.android.PermissionUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.config.LiveFiltersConfig;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.util.Language;
import io.wondrous.sns.util.Region;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.inject.Inject;

public class LiveFiltersFragment extends SnsFragment {

    public static final String TAG = LiveFiltersFragment.class.getSimpleName();
    /**
     * Request code that onActivityResult matches to recognise results from the languages picker.
     */
    private static final int RC_LANGUAGES = 257;

    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ProfileRepository profileRepository;

    public FiltersListener listener;
    public ProgressBar progressBar;
    public View nearMyAgeLayout;
    public Switch nearMyAgeSwitch;
    public Spinner genderSpinner;
    public Spinner wantsToMeetSpinner;
    public RadioGroup locationGroup;
    public RadioButton countryButton;
    public RadioButton regionButton;
    public RadioButton anywhereButton;
    /**
     * Comes from the fragment arguments, is edited in place on save and is passed as-is to
     * listener.onSave.
     */
    public SnsSearchFilters filters;
    /**
     * countryName, countryCode and region are filled by the geocoder path or the profile path;
     * region can stay null when Region has no mapping for the country.
     */
    public String countryName;
    public String countryCode;
    @Nullable
    public Region region;
    /**
     * Ordered by display name through the comparator set in onCreate, so the text and the saved
     * code list follow that order; two languages with equal display names would count as one
     * entry.
     */
    public SortedSet<Language> selectedLanguages;
    public Language[] languages;
    public TextView languagesTextView;
    /**
     * True while the country lookup runs; updateLocationUi does nothing until a lookup callback
     * clears it.
     */
    public boolean locationLoading;
    /**
     * Indexed in step with the gender spinner's adapter, because both are built from the same
     * list; stays null when applyConfig does not show the gender section.
     */
    public List<GenderFilter> genderFilters;
    public List<WantsToMeetFilter> wantsToMeetFilters;
    public TextView interestedInTextView;

    public LiveFiltersViewModel viewModel;

    public LiveFiltersFragment() { }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.sns_fragment_live_filters, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.sns_live_filters_progressbar);
        // Tints the indeterminate spinner with the section header colour.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.sns_live_filters_section_header_text_color),
                PorterDuff.Mode.SRC_IN);
        nearMyAgeLayout = view.findViewById(R.id.sns_live_filters_near_my_age_layout);
        nearMyAgeSwitch = view.findViewById(R.id.sns_live_filters_near_my_age_switch);
        locationGroup = view.findViewById(R.id.sns_live_filters_location_group);
        countryButton = view.findViewById(R.id.sns_live_filters_location_country_button);
        regionButton = view.findViewById(R.id.sns_live_filters_location_region_button);
        anywhereButton = view.findViewById(R.id.sns_live_filters_location_anywhere_button);
        languagesTextView = view.findViewById(R.id.sns_live_filters_languages_text_view);

        view.findViewById(R.id.sns_live_filters_select_more_button)
                .setOnClickListener(this::openLanguagePicker);

        // The spinners exist only after this config arrives, so genderSpinner and
        // wantsToMeetSpinner can still be null when the user saves.
        viewModel.getFilterConfig().observe(getViewLifecycleOwner(), this::applyConfig);
        // Covers a lookup that finished before the view existed; lookups that finish later call
        // updateLocationUi themselves, because it returns early while countryButton is null.
        updateLocationUi();
        // Maps the saved server codes to Language constants, ignoring case; a code with no
        // matching constant is dropped silently.
        for (String lang : filters.getLanguages()) {
            Language savedLang = null;
            for (Language l : Language.values()) {
                if (l.mServerLanguageCode.equalsIgnoreCase(lang)) {
                    savedLang = l;
                    break;
                }
            }
            if (savedLang != null) {
                selectedLanguages.add(savedLang);
            }
        }
        updateLanguagesText(selectedLanguages);
    }


    @Override
    public void onAttach(Context context) {
        // Injection has to come first because onCreate, which runs after onAttach, needs
        // viewModelFactory.
        SnsLiveLookup.get(context).filtersComponent().inject(this);
        super.onAttach(context);

        // The host activity must implement FiltersListener; any other host fails at attach time.
        if (!(context instanceof FiltersListener)) {
            throw new IllegalStateException(context.toString() + " must implement FiltersListener!");
        }
        listener = (FiltersListener) context;

        // Set before either async path starts, so updateLocationUi keeps the progress state until
        // a callback clears it.
        locationLoading = true;
        // Without location permission the country comes straight from the user's profile.
        if (getContext() != null && PermissionUtils.hasPermissions(getContext(), PermissionUtils.LOCATION_PERMISSIONS)) {
            LocationServices.getFusedLocationProviderClient(getContext())
                    .getLastLocation()
                    .addOnSuccessListener(location -> {
                        // Skips the work if the fragment was detached before the location arrived.
                        if (isAdded()) {
                            resolveCountryFromLocation(location);
                        }
                    })
                    .addOnFailureListener(e -> onLastLocationFailure(this, e));
        } else {
            loadUserProfile();
        }
    }

    /** If the last location cannot be read, the country comes from the user's profile. */
    public static void onLastLocationFailure(LiveFiltersFragment fragment, Exception e) {
        e.printStackTrace();
        fragment.loadUserProfile();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment, so it survives configuration changes together
        // with its config LiveData.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(LiveFiltersViewModel.class);

        Bundle arguments = getArguments();
        // The "filters" argument is mandatory: a missing key throws IllegalStateException, and a
        // key holding null fails requireNonNullMessage.
        if (arguments != null && arguments.containsKey("filters")) {
            SnsSearchFilters parcelable = (SnsSearchFilters) arguments.getParcelable("filters");
            Objects.requireNonNullMessage(parcelable, "Missing filters extra");
            filters = parcelable;
        } else {
            throw new IllegalStateException("No initial filters supplied.");
        }
        setHasOptionsMenu(true);

        languages = Language.values();

        // TreeSet deduplicates by the comparator, so this orders and uniques by display name, not
        // by constant identity.
        selectedLanguages = new TreeSet<>((l1, l2) -> l1.getDisplayName().compareTo(l2.getDisplayName()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only accepted picker results with data change anything; cancelling leaves the current
        // selection as it is.
        if (requestCode == RC_LANGUAGES && resultCode == Activity.RESULT_OK && data != null) {
            // The returned array replaces the whole selection, and entries that are not Language
            // are skipped; if the extra is missing, the selection ends up empty.
            selectedLanguages.clear();
            Object[] selectedArr = (Object[]) data.getSerializableExtra("selected_languages");
            if (selectedArr != null) {
                for (Object l : selectedArr) {
                    if (l instanceof Language) {
                        selectedLanguages.add((Language) l);
                    }
                }
            }
            updateLanguagesText(selectedLanguages);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sns_live_filters_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The up button cancels without writing anything into filters.
        if (id == android.R.id.home) {
            listener.onCancel();
            return true;
        } else if (id == R.id.menu_save) {
            // If the gender spinner was never created (config offered one option or none) or has
            // no selection, "all" is saved; wants-to-meet falls back to "any" the same way.
            filters.setGender(
                    (genderSpinner != null && genderSpinner.getSelectedItemPosition() !=
                            AdapterView.INVALID_POSITION) ?
                            genderFilters.get(genderSpinner.getSelectedItemPosition()).value :
                            "all");
            filters.setWantsToMeet(
                    (wantsToMeetSpinner != null && wantsToMeetSpinner.getSelectedItemPosition() !=
                            AdapterView.INVALID_POSITION) ?
                            wantsToMeetFilters.get(wantsToMeetSpinner.getSelectedItemPosition()).value :
                            "any");
            filters.setNearMyAge(nearMyAgeSwitch.isChecked());
            // Exactly one scope survives: country, region or world, and the others are cleared; if
            // no button is checked, the else branch saves world.
            if (locationGroup.getCheckedRadioButtonId() == countryButton.getId()) {
                filters.setCountry(countryCode);
                filters.setRegion(null);
                filters.setWorld(false);
            } else if (locationGroup.getCheckedRadioButtonId() == regionButton.getId()) {
                filters.setCountry(null);
                filters.setRegion(region != null ? region.mName : null);
                filters.setWorld(false);
            } else {
                filters.setCountry(null);
                filters.setRegion(null);
                filters.setWorld(true);
            }
            // Languages are saved as server codes in display-name order; an empty selection saves
            // an empty list.
            if (selectedLanguages != null) {
                List<String> llist = new ArrayList<>();
                for (Language l : selectedLanguages) {
                    llist.add(l.mServerLanguageCode);
                }
                filters.setLanguages(llist);
            } else {
                filters.setLanguages(Collections.emptyList());
            }
            listener.onSave(filters);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openLanguagePicker(View v) {
        // The picker gets every Language plus the current selection, and its answer comes back
        // under RC_LANGUAGES.
        startActivityForResult(
                LanguagesActivity.startForResult(getContext(), languages,
                        selectedLanguages.toArray(new Language[] {})),
                RC_LANGUAGES);
    }

    // Accessor used by GenderChangeListener
    public static void setWantsToMeetSelection(LiveFiltersFragment fragment, String wantsToMeet) {
        fragment.selectWantsToMeet(wantsToMeet);
    }

    /**
     * Selects the first entry whose key equals wantsToMeet; with no match, or before applyConfig
     * has built the list, the spinner keeps its current selection.
     */
    public final void selectWantsToMeet(String wantsToMeet) {
        if (wantsToMeetFilters != null && !wantsToMeetFilters.isEmpty()) {
            for (int i = 0; i < wantsToMeetFilters.size(); i++) {
                if (wantsToMeetFilters.get(i).value.equals(wantsToMeet)) {
                    wantsToMeetSpinner.setSelection(i);
                    return;
                }
            }
        }
    }

    public final void loadUserProfile() {
        // Gets the current user and then that user's mini profile, runs the work on the io
        // scheduler and delivers the result on the main thread. Success and error both clear
        // locationLoading so the UI leaves the loading state; on error the country fields keep
        // whatever they held.
        profileRepository.getCurrentUser()
                .flatMap(user -> profileRepository.getMiniProfile(user.getObjectId(), null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleSubscriber<SnsMiniProfile>() {
                    @Override
                    public void onSuccess(SnsMiniProfile profile) {
                        if (isAdded()) {
                            applyProfileCountry(LiveFiltersFragment.this, profile);
                            locationLoading = false;
                            updateLocationUi();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            locationLoading = false;
                            updateLocationUi();
                        }
                    }
                });
    }

    /**
     * Returns early when the profile has no details or no country, leaving the fragment's fields
     * untouched. Locale("", code).getDisplayName() gives the country name in the default locale,
     * so "FR" becomes "France" on an English device. A country with no Region mapping keeps the
     * previous region.
     */
    public static void applyProfileCountry(LiveFiltersFragment fragment, SnsMiniProfile profile) {
        if (profile.getUserDetails() == null) {
            return;
        }
        final String country = profile.getUserDetails().getCountry();
        if (country == null) {
            return;
        }
        fragment.countryCode = country;
        Locale locale = new Locale("", fragment.countryCode);
        fragment.countryName = locale.getDisplayName();
        Region region = Region.fromCountryCode(fragment.countryCode);
        if (region != null) {
            fragment.region = region;
        }
    }

    /**
     * Hides the text when nothing is selected; otherwise joins the display names in set order, so
     * two languages show as "A, B".
     */
    public final void updateLanguagesText(Set<Language> selectedLanguages) {
        if (selectedLanguages == null || selectedLanguages.isEmpty()) {
            languagesTextView.setVisibility(View.GONE);
        } else {
            ArrayList<String> langStrings = new ArrayList<>(selectedLanguages.size());
            for (Language l : selectedLanguages) {
                langStrings.add(l.getDisplayName());
            }
            languagesTextView.setText(TextUtils.join(", ", langStrings));
            languagesTextView.setVisibility(View.VISIBLE);
        }
    }

    public final void applyConfig(LiveFiltersConfig config) {
        final boolean nearMeEnabled = config.getNearMyAgeEnabled();
        // The switch is synced only when the row is shown; when hidden, the switch keeps its
        // layout state and save still writes that value.
        nearMyAgeLayout.setVisibility(nearMeEnabled ? View.VISIBLE : View.GONE);
        if (nearMeEnabled) {
            nearMyAgeSwitch.setChecked(filters.isNearMyAge());
        }

        boolean showGenderFilters = false;
        List<String> genderFilters = config.getAvailableGenderFilters();
        String defaultGenderFilter = config.getDefaultGenderFilter();
        // The gender section appears only with two or more options, so one option leaves both
        // spinners null.
        if (genderFilters.size() > 1) {
            showGenderFilters = true;
            ViewStub stub = getView().findViewById(R.id.sns_gender_stub);
            // The stub is inflated once and then leaves the view tree, so a later config emission
            // finds it null and falls through to looking up the inflated layout by id.
            if (stub != null) {
                stub.inflate();
            }
            View genderLayout = getView().findViewById(R.id.sns_live_filters_looking_for);
            genderSpinner = genderLayout.findViewById(R.id.sns_filter_gender_spinner);
            wantsToMeetSpinner = genderLayout
                    .findViewById(R.id.sns_filter_wants_to_meet_spinner);
            interestedInTextView = genderLayout.findViewById(R.id.sns_filter_interested_in);

            this.genderFilters = new ArrayList<>(genderFilters.size());
            // Unrecognised keys are skipped, so this list can be shorter than the config list;
            // spinner positions follow this list.
            for (String gf : genderFilters) {
                switch (gf) {
                    case "all":
                        this.genderFilters.add(
                                new GenderFilter("all",
                                                getString(R.string.sns_live_filters_gender_anyone)));
                        break;
                    case "male":
                        this.genderFilters.add(
                                new GenderFilter("male",
                                                getString(R.string.sns_live_filters_gender_men)));
                        break;
                    case "female":
                        this.genderFilters.add(
                                new GenderFilter("female",
                                                getString(R.string.sns_live_filters_gender_women)));
                        break;
                }
            }
            ArrayAdapter<GenderFilter> genderAdapter = new ArrayAdapter<>(requireContext(),
                    R.layout.sns_live_filters_spiner_item, this.genderFilters);
            genderAdapter.setDropDownViewResource(R.layout.sns_live_filters_spiner_drop_down_item);
            genderSpinner.setAdapter(genderAdapter);
            // The saved gender wins over the config default; if neither matches an entry, the
            // spinner stays at its first item.
            String selectedGender = defaultGenderFilter;
            if (filters.getGender() != null) {
                selectedGender = filters.getGender();
            }
            for (int i = 0; i < this.genderFilters.size(); i++) {
                if (this.genderFilters.get(i).value.equals(selectedGender)) {
                    genderSpinner.setSelection(i);
                    break;
                }
            }
            // The listener starts at the current position, so the spinner's first selection
            // callback does not reset wants-to-meet to "any".
            genderSpinner.setOnItemSelectedListener(new GenderChangeListener(genderSpinner.getSelectedItemPosition()));
        }

        // Wants-to-meet depends on the gender section, because its spinner and label live inside
        // the inflated gender layout.
        if (showGenderFilters) {
            List<String> wantsToMeetFilters = config.getAvailableOrientationFilters();
            String defaultWantsToMeet = config.getDefaultOrientationFilter();
            if (wantsToMeetFilters.size() > 1) {
                this.wantsToMeetFilters = new ArrayList<>(wantsToMeetFilters.size());
                for (String gf : wantsToMeetFilters) {
                    switch (gf) {
                        case "any":
                            this.wantsToMeetFilters.add(
                                    new WantsToMeetFilter("any",
                                            getString(R.string.sns_live_filters_wants_to_meet_anyone)));
                            break;
                        case "both":
                            this.wantsToMeetFilters.add(
                                    new WantsToMeetFilter("both",
                                            getString(R.string.sns_live_filters_wants_to_meet_both)));
                            break;
                        case "men":
                            this.wantsToMeetFilters.add(
                                    new WantsToMeetFilter("men",
                                            getString(R.string.sns_live_filters_wants_to_meet_men)));
                            break;
                        case "women":
                            this.wantsToMeetFilters.add(
                                    new WantsToMeetFilter("women",
                                            getString(R.string.sns_live_filters_wants_to_meet_women)));
                            break;
                    }
                }
                ArrayAdapter<WantsToMeetFilter> wantsToMeetAdapter = new ArrayAdapter<>(requireContext(),
                        R.layout.sns_live_filters_spiner_item, this.wantsToMeetFilters);
                wantsToMeetAdapter.setDropDownViewResource(R.layout.sns_live_filters_spiner_drop_down_item);
                wantsToMeetSpinner.setAdapter(wantsToMeetAdapter);
                // The saved value wins over the config default; see selectWantsToMeet for what
                // happens when neither matches.
                selectWantsToMeet(
                        filters.getWantsToMeet() != null ? filters.getWantsToMeet() : defaultWantsToMeet
                );
            } else {
                // With one option or none the wants-to-meet controls are hidden, and save then
                // writes "any".
                interestedInTextView.setVisibility(View.GONE);
                wantsToMeetSpinner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null location goes straight to the profile. Otherwise the Geocoder runs on the io
     * scheduler, an IOException or null result becomes an empty list, and only the first address
     * is used.
     */
    public final void resolveCountryFromLocation(Location location) {
        if (location != null) {
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            Single.fromCallable(() -> {
                try {
                    List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    return found != null ? found : Collections.<Address>emptyList();
                } catch (IOException e) {
                    e.printStackTrace();
                    return Collections.<Address>emptyList();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleSubscriber<List<Address>>() {
                        @Override
                        public void onSuccess(List<Address> addresses) {
                            if (!isAdded()) {
                                return;
                            }
                            // An empty list leaves countryCode, countryName and region unchanged.
                            if (!addresses.isEmpty()) {
                                Address address = addresses.get(0);
                                countryCode = address.getCountryCode();
                                countryName = address.getCountryName();
                                Region region = Region.fromCountryCode(countryCode);
                                if (region != null) {
                                    LiveFiltersFragment.this.region = region;
                                }
                            }
                            // When no country name is known after geocoding, the profile lookup
                            // decides, and locationLoading stays true until it finishes.
                            if (countryName == null) {
                                loadUserProfile();
                            } else {
                                locationLoading = false;
                                updateLocationUi();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (isAdded()) {
                                // A failed geocode falls back to the profile like a missing
                                // address.
                                loadUserProfile();
                            }
                        }
                    });
        } else {
            loadUserProfile();
        }
    }

    public final void updateLocationUi() {
        // Waits until the lookup has finished and the view exists; both paths call this again, so
        // whichever comes last draws the UI.
        if (locationLoading || countryButton == null) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Without both a country name and a region, only the anywhere choice remains and it is
        // checked.
        if (countryName == null || region == null) {
            countryButton.setVisibility(View.GONE);
            regionButton.setVisibility(View.GONE);
            selectAnywhere();
            return;
        }
        countryButton.setText(countryName);
        regionButton.setText(region.mStringResId);

        countryButton.setVisibility(View.VISIBLE);
        regionButton.setVisibility(View.VISIBLE);

        // -1 means the RadioGroup has nothing checked; a default is picked only then, so the
        // user's choice or an earlier check survives repeated calls.
        if (locationGroup.getCheckedRadioButtonId() == -1) {
            // Priority: saved country, then saved region, then saved world; with nothing saved, US
            // and CA users get their region and everyone else gets anywhere.
            if (filters.getCountry() != null) {
                locationGroup.check(countryButton.getId());
            } else if (filters.getRegion() != null) {
                locationGroup.check(regionButton.getId());
            } else if (filters.isWorld()) {
                selectAnywhere();
            } else if (countryCode.equalsIgnoreCase("US") || countryCode.equalsIgnoreCase("CA")) {
                // US and Canada default to the region
                locationGroup.check(regionButton.getId());
            } else {
                selectAnywhere();
            }
        }
    }

    public final void selectAnywhere() {
        locationGroup.check(anywhereButton.getId());
    }

    public interface FiltersListener {
        void onSave(SnsSearchFilters filtersToSave);
        void onCancel();
    }

    /**
     * Remembers the last gender position and resets wants-to-meet to "any" whenever the position
     * actually changes; reselecting the same position keeps the user's wants-to-meet choice.
     */
    public class GenderChangeListener implements AdapterView.OnItemSelectedListener {
        public int selectedPosition;
        public GenderChangeListener(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (selectedPosition != position) {
                setWantsToMeetSelection(LiveFiltersFragment.this, "any");
            }
            selectedPosition = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public static class WantsToMeetFilter {
        public final String value; //key to the wants-to-meet filter
        @NonNull
        public final String label; //the ui text label
        public WantsToMeetFilter(@NonNull String value, @NonNull String label) {
            this.value = value;
            this.label = label;
        }
        /**
         * ArrayAdapter renders items through toString, so the spinner shows the label while value
         * is what gets saved.
         */
        @Override
        public @NonNull String toString() {
            return label;
        }
    }

    public static class GenderFilter {
        public final String value; //key to the gender filter
        @NonNull
        public final String label; //the ui text label
        public GenderFilter(@NonNull String value, @NonNull String label) {
            this.value = value;
            this.label = label;
        }
        /**
         * Returns the label for the same ArrayAdapter rendering as WantsToMeetFilter.
         */
        @Override
        public @NonNull String toString() {
            return label;
        }
    }
}
