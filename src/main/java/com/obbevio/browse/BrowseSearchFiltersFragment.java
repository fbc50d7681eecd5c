/*
 * Extends the base search filters screen with multi-choice ethnicity and relationship groups for
 * browsing. onCreate injects dependencies, then applies the launch arguments and restores both
 * groups from saved state. onViewCreated binds the rows and builds their choice options, and
 * onActivityCreated subscribes the profile and EU-zone stream that shows or hides the ethnicity
 * row. Each filter update refreshes the row labels and clears the dialog selections for emptied
 * groups, so refreshFilterViews relies on onViewCreated having run.
 */
package com.obbevio.browse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.activity.ActivityTracker;
import com.obbevio.activity.FiltersActivity;
import com.obbevio.ads.config.AdIds;
import com.obbevio.api.v1.model.Ethnicity;
import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Relationship;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.data.SignupRepo;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.data.countries.CountriesRepository;
import com.obbevio.data.location.LocationRepository;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.di.graph.module.ApplicationReleaseModule_ProvidesTracerFactory;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fcm.FcmTokenManager;
import com.obbevio.fragment.FragmentInjector;
import com.obbevio.fragment.filter.FilterInjector;
import com.obbevio.fragment.filter.SearchFiltersFragment;
import com.obbevio.model.Ethnicities;
import com.obbevio.model.Relationships;
import com.obbevio.model.preference.SearchFilter;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.provider.ContractFacade;
import com.obbevio.rx.RxScheduler;
import com.obbevio.util.CommonUtils;
import com.obbevio.util.FragmentArgs;
import com.obbevio.util.EnumUtils;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.sync.VipSync;
import com.obbevio.view.SearchFilterGroupView;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import javax.inject.Inject;

import components.ApplicationComponent;
import components.UserComponent;
import components.FragmentUserComponent;
import contracts.ContractRegistry;

public class BrowseSearchFiltersFragment extends SearchFiltersFragment {
    public View bottomDelimiter;
    /**
     * Stays null until onViewCreated; the mode-0 subscriber checks this before toggling the row.
     */
    public SearchFilterGroupView ethnicityView;
    /**
     * Built in onViewCreated from the filter's current ethnicities; refreshFilterViews clears its
     * checked flags when the filter has none.
     */
    public ChoiceOptions ethnicityOptions;
    public View relationshipEthnicityDelimiter;
    public SearchFilterGroupView relationshipView;
    public ChoiceOptions relationshipOptions;
    /**
     * Shared by both rows and created with the fragment, so it exists before any view is bound.
     */
    public final MultiChoiceDialogClickListener clickListener = new MultiChoiceDialogClickListener(this);
    public View topDelimiter;

    /**
     * Assigned in onCreate through BrowseFiltersInjector rather than by a generated injector.
     */
    @Inject
    ProfileRepository profileRepository;

    @Inject
    SignupRepo signupRepo;

    /**
     * Maps each enum to its string resource in the collection's iteration order; a null or empty
     * collection gives an empty array, and any enum other than Ethnicity or Relationship throws
     * RuntimeException.
     */
    public static String[] toStringLabels(Context context, Collection collection) {
        if ((collection != null) && (!collection.isEmpty())) {
            String[] result = new String[collection.size()];
            int i = 0;
            for (Enum value : (Collection<Enum>) collection) {
                int string;
                if (value instanceof Ethnicity) {
                    string = Ethnicities.getStringResId((Ethnicity) value);
                } else if (value instanceof Relationship) {
                    string = Relationships.getStringResId((Relationship) value);
                } else {
                    throw new RuntimeException("Unknown enum: " + value);
                }
                result[i++] = context.getString(string);
            }
            return result;
        }
        return new String[0];
    }

    @Override
    public final void onFilterUpdated(SearchFilter filters) {
        super.onFilterUpdated(filters);
        refreshFilterViews();
    }

    /**
     * Labels are updated first, then an empty filter set clears every checked flag and passes the
     * set CommonUtils derives from them to the listener, keeping the dialog in step with the
     * filter.
     */
    public final void refreshFilterViews() {
        ethnicityView.setValues(toStringLabels(requireContext(), searchFilter.getEthnicity()));
        relationshipView.setValues(toStringLabels(requireContext(), searchFilter.getRelationship()));
        if (searchFilter.getEthnicity().isEmpty()) {
            ChoiceOptions ethnicityOptions = this.ethnicityOptions;
            boolean[] checked = ethnicityOptions.checked;
            Arrays.fill(checked, false);
            HashSet set = CommonUtils.getCheckedItems(checked, ethnicityOptions.items);
            ((ChoiceListener) ethnicityOptions.listener).onSelectionChanged(set);
        }
        if (searchFilter.getRelationship().isEmpty()) {
            boolean[] checked = relationshipOptions.checked;
            Arrays.fill(checked, false);
            HashSet set = CommonUtils.getCheckedItems(checked, relationshipOptions.items);
            ((ChoiceListener) relationshipOptions.listener).onSelectionChanged(set);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // combineLatest emits once both sources have emitted and again on each later emission of
        // either, so the ethnicity row tracks profile and EU-zone changes.
        bind(io.reactivex.Observable.combineLatest(
            profileRepository.cachedPrimaryProfile(),
            signupRepo.isDeviceInEuZoneObservable(),
            new BrowseFiltersVisibility(this)
        ).subscribeWith(new BrowseDisposableSubscriber(this, 0)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // All members are injected before super.onCreate runs, so the base class already has them;
        // searchFilter is used only after that call.
        FragmentUserComponent component = (FragmentUserComponent) fragmentUserLocalComponent();
        FragmentInjector.injectCasprAdapter(this, (CasprAdapter) component.casprAdapterProvider.get());
        ApplicationComponent appComponent = component.applicationComponent;
        FragmentInjector.injectNetworkManager(this, (NetworkManager) appComponent.networkManagerProvider.get());
        FragmentInjector.injectExperimentsManager(this, (ExperimentsManager) appComponent.experimentsManagerProvider.get());
        FragmentInjector.injectAnalyticsManager(this, (AnalyticsManager) appComponent.analyticsManagerProvider.get());
        FragmentInjector.injectVipSync(this, (VipSync) appComponent.vipSyncProvider.get());
        FragmentInjector.injectAppModule(this, ApplicationComponent.appModule(appComponent));
        FragmentInjector.injectRxScheduler(this, (RxScheduler) appComponent.rxSchedulerProvider.get());
        FragmentInjector.injectGraphModules(this, ApplicationReleaseModule_ProvidesTracerFactory.providesTracer());
        FragmentInjector.injectAuthenticationManager(this, (AuthenticationManager) appComponent.authenticationManagerProvider.get());
        FragmentInjector.injectDependencies(this, component.dependencies());
        UserComponent userComponent = component.userComponent;
        FragmentInjector.injectUserModule(this, UserComponent.userModule(userComponent));
        FragmentInjector.injectUserPreferences(this, (UserPreferences) userComponent.userPreferencesProvider.get());
        FragmentInjector.injectAlertsRepository(this, (AlertsRepository) userComponent.alertsRepositoryProvider.get());
        FragmentInjector.injectContractFacade(this, (ContractFacade) userComponent.contractFacadeProvider.get());
        FragmentInjector.injectContext(this, userComponent.context);
        FragmentInjector.injectAdIds(this, (AdIds) userComponent.adIdsProvider.get());
        FragmentInjector.injectContractRegistry(this, (ContractRegistry) userComponent.contractRegistryProvider.get());
        FragmentInjector.injectActivityTracker(this, (ActivityTracker) appComponent.activityTrackerProvider.get());
        FragmentInjector.injectFcmTokenManager(this, (FcmTokenManager) userComponent.fcmTokenManagerProvider.get());
        FilterInjector.injectUserPreferences(this, (UserPreferences) userComponent.userPreferencesProvider.get());
        FilterInjector.injectFilterModule(this, UserComponent.filterModule(userComponent));
        FilterInjector.injectCountriesRepository(this, (CountriesRepository) appComponent.countriesRepositoryProvider.get());
        FilterInjector.injectLocationRepository(this, (LocationRepository) appComponent.locationRepositoryProvider.get());
        BrowseFiltersInjector.injectProfileRepository(this, (ProfileRepository) userComponent.profileRepositoryProvider.get());
        BrowseFiltersInjector.injectSignupRepo(this, (SignupRepo) appComponent.signupRepoProvider.get());
        super.onCreate(bundle);
        // Arguments must be present, as openFilters supplies; a missing age reads as 0.
        Bundle arguments = getArguments();
        setAge(arguments.getInt("arg_age"));
        Gender gender = (Gender) arguments.getSerializable("arg_gender");
        if (gender != null) {
            // The default gender is the opposite of the one passed in, and defaults are set only
            // for values that were supplied.
            searchFilter.setDefaultGender(gender.opposite());
        }
        String string = arguments.getString("arg_country");
        if (string != null) {
            searchFilter.setDefaultCountry(string);
        }
        // On recreation the saved selections replace the filter's; relationship is restored only
        // while the experiment is on, ethnicity always.
        if (bundle != null) {
            if (Experiments.SHOW_RELATIONSHIP_STATUS.isOn(mExperimentsManager)) {
                searchFilter.setField(SearchFilter.Field.RELATIONSHIP, bundle.getStringArray(SearchFilter.Field.RELATIONSHIP.name()));
            }
            searchFilter.setField(SearchFilter.Field.ETHNICITY, bundle.getStringArray(SearchFilter.Field.ETHNICITY.name()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return layoutInflater.inflate(R.layout.search_filters_browse, viewGroup, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keys are the field enum names, matching what onCreate reads back; both groups are saved
        // whatever the experiment state.
        bundle.putStringArray(SearchFilter.Field.RELATIONSHIP.name(), EnumUtils.namesOf(searchFilter.getRelationship()));
        bundle.putStringArray(SearchFilter.Field.ETHNICITY.name(), EnumUtils.namesOf(searchFilter.getEthnicity()));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ethnicityView = view.findViewById(R.id.filter_ethnicity);
        relationshipView = view.findViewById(R.id.filter_relationship);
        // The relationship row is made visible only when the experiment is on; otherwise it keeps
        // its layout visibility.
        if (Experiments.SHOW_RELATIONSHIP_STATUS.isOn(mExperimentsManager)) {
            relationshipView.setVisibility(View.VISIBLE);
        }
        TextView textView = view.findViewById(R.id.filter_details_label);
        relationshipEthnicityDelimiter = view.findViewById(R.id.relationship_ethnicity_delimiter);
        topDelimiter = view.findViewById(R.id.top_delimiter);
        bottomDelimiter = view.findViewById(R.id.bottom_delimiter);
        ethnicityView.setIcon(R.drawable.ic_info_user_ethnicity_24dp);
        relationshipView.setIcon(R.drawable.ic_info_user_relationshipstatus_24dp);
        ethnicityView.setName(R.string.search_filter_ethnicity);
        relationshipView.setName(R.string.search_filter_relationship_status);
        ethnicityView.setOnClickListener(clickListener);
        relationshipView.setOnClickListener(clickListener);
        // Options are built after the rows are bound; listener index 0 serves ethnicity and 1
        // relationship.
        this.ethnicityOptions = new ChoiceOptions(SearchFilter.Field.ETHNICITY, Ethnicity.values(), searchFilter.getEthnicity(), R.string.search_filter_ethnicity, new ChoiceListener(this, 0));
        this.relationshipOptions = new ChoiceOptions(SearchFilter.Field.RELATIONSHIP, Relationship.values(), searchFilter.getRelationship(), R.string.search_filter_relationship_status, new ChoiceListener(this, 1));
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Packs name, age, gender and country under the keys onCreate reads, targets this fragment
     * class, and launches the filters activity so the result returns to the caller under
     * requestCode.
     */
    public static void openFilters(Fragment fragment, int requestCode, String name, int age, Gender gender, String country) {
        Bundle build = new Bundle();
        build.putSerializable("arg_filter_name", name);
        build.putInt("arg_age", age);
        build.putSerializable("arg_gender", gender);
        build.putString("arg_country", country);
        Bundle bundle = FragmentArgs.withTarget(build, BrowseSearchFiltersFragment.class);
        fragment.startActivityForResult(FiltersActivity.createIntent(fragment.getActivity(), bundle), requestCode);
    }
}
