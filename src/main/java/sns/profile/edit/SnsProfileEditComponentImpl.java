/*
 * Builds the profile-edit dependency graph once per instance and hands out a composed
 * SnsFragmentFactory. The constructor wraps the six inputs in providers, creates one provider for
 * each of twenty edit fragment classes, and registers them in a class-keyed map.
 * bottomSheetProvider and moduleAdapterDelegate start empty and are filled at the end because they
 * sit on a dependency cycle. fragmentFactory() reuses those provider fields, builds a fresh
 * modules factory straight from the stored inputs, and combines it with a SnsDaggerFragmentFactory
 * over the same twenty bindings.
 */
package sns.profile.edit;

import com.bumptech.glide.l_2;

import com.selvetor.di.viewmodel.ViewModelFactoryProvider;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.profile.modular.modules.privacy.PrivacyObjectFactory;
import io.wondrous.sns.theme.SnsTheme;
import io.wondrous.sns.util.SnsProviderFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sns.androidx.fragment.SnsFragmentFactory;
import sns.dagger.fragment.SnsDaggerFragmentFactory;
import sns.profile.edit.main.SnsProfileEditViewModel;
import sns.profile.edit.modules.ProfileEditFormatterFactory;
import sns.profile.edit.modules.ProfileEditModulesFactory;
import sns.profile.edit.modules.SnsProfileEditAboutFragment;
import sns.profile.edit.modules.SnsProfileEditBodyTypeFragment;
import sns.profile.edit.modules.SnsProfileEditCovidVaxStatusFragment;
import sns.profile.edit.modules.SnsProfileEditEducationFragment;
import sns.profile.edit.modules.SnsProfileEditEthnicityFragment;
import sns.profile.edit.modules.SnsProfileEditFullNameFragment;
import sns.profile.edit.modules.SnsProfileEditHeightFragment;
import sns.profile.edit.modules.SnsProfileEditInterestsFragment;
import sns.profile.edit.modules.SnsProfileEditLocationFragment;
import sns.profile.edit.modules.SnsProfileEditLookingForFragment;
import sns.profile.edit.modules.SnsProfileEditNameFragment;
import sns.profile.edit.modules.SnsProfileEditOrientationFragment;
import sns.profile.edit.modules.SnsProfileEditReligionFragment;
import sns.profile.edit.modules.SnsProfileEditSmokingFragment;
import sns.profile.edit.modules.SnsProfileHasChildrenFragment;
import sns.profile.edit.modules.SnsProfileInterestedInFragment;
import sns.profile.edit.modules.SnsProfiledEditSubtitleFragment;
import sns.profile.edit.modules.SnsProfiledEditTitleFragment;
import sns.profile.view.formatter.SnsProfileFormattersComponent;

public final class SnsProfileEditComponentImpl implements SnsProfileEditComponent {
    /**
     * Raw constructor inputs, kept so fragmentFactory() can call the module methods directly
     * instead of going through the providers below.
     */
    public final SnsProfileRepository profileRepository;
    public final ConfigRepository configRepository;
    public final SnsTheme theme;
    public final SnsPlacesComponent placesComponent;
    public final SnsProfileFormattersComponent formattersComponent;

    /**
     * Uses selector 0 on SnsProfileEditDependencyProvider, so each get() passes the theme through
     * SnsProfileEditModule.provides and rejects a null result.
     */
    public SnsProfileEditDependencyProvider themeProvider;

    /**
     * Selector 2 falls to the default branch of SnsProfileEditDependencyProvider, which returns
     * providesProfileRepo applied to the wrapped repository.
     */
    public SnsProfileEditDependencyProvider profileRepositoryProvider;

    public dagger.internal.InstanceFactory configRepositoryProvider;

    public dagger.internal.InstanceFactory placesProvider;

    public SnsModulesFactoryProvider modulesFactoryProvider;

    /**
     * Created empty and placed in the fragment map before anything it depends on exists; the
     * constructor sets its a field only as its final step.
     */
    public vv.a_2 bottomSheetProvider;

    public PrivacyObjectFactory profileEditViewModelProvider;

    public ViewModelFactoryProvider viewModelFactoryProvider;

    public dagger.internal.InstanceFactory moduleListProvider;

    /**
     * Handed, still empty, into the edit fragment's adapter wiring; its a field is set to the
     * fragment-factory provider once the factory set exists.
     */
    public vv.a_2 moduleAdapterDelegate;

    /**
     * Builds the main edit fragment from the theme, the view-model factory and the module adapter
     * produced by a selector-0 SnsProfileEditSwitchProvider.
     */
    public SnsProfileEditFragmentProvider profileEditFragmentProvider;

    /**
     * The six text-field fragment providers share ProfileEditModulesFactory and differ only in the
     * selector passed with the theme provider, and they use the values 0 to 5 once each.
     */
    public ProfileEditModulesFactory nameFragmentProvider;

    public ProfileEditModulesFactory fullNameFragmentProvider;

    public ProfileEditModulesFactory locationFragmentProvider;

    public ProfileEditModulesFactory aboutFragmentProvider;

    public ProfileEditModulesFactory titleFragmentProvider;

    public ProfileEditModulesFactory subtitleFragmentProvider;

    /**
     * Body type and covid vax status use PrivacyObjectFactory with factory selectors 28 and 29 and
     * formatter selectors 0 and 1. Across all twelve formatter-backed fragments, the formatter
     * selectors cover 0 to 11 once each.
     */
    public PrivacyObjectFactory bodyTypeFragmentProvider;

    public PrivacyObjectFactory covidVaxFragmentProvider;

    /**
     * The ten ProfileEditFormatterFactory providers pair the theme with their own
     * SnsProfileFormatterProvider and use the factory selectors 0 to 9 once each; for example,
     * religion takes formatter 10 and factory 6.
     */
    public ProfileEditFormatterFactory religionFragmentProvider;

    public ProfileEditFormatterFactory educationFragmentProvider;

    public ProfileEditFormatterFactory heightFragmentProvider;

    public ProfileEditFormatterFactory interestsFragmentProvider;

    public ProfileEditFormatterFactory ethnicityFragmentProvider;

    public ProfileEditFormatterFactory hasChildrenFragmentProvider;

    public ProfileEditFormatterFactory smokingFragmentProvider;

    public ProfileEditFormatterFactory orientationFragmentProvider;

    public ProfileEditFormatterFactory lookingForFragmentProvider;

    public ProfileEditFormatterFactory interestedInFragmentProvider;

    /**
     * Wraps the constructor's class-keyed fragment map and is one of the two members of the
     * factory set.
     */
    public SnsProviderFactory fragmentFactoryDelegate;

    /**
     * profileRepository, configRepository and formattersComponent go through
     * InstanceFactory.create, so a null for any of them throws NullPointerException here. theme,
     * places and moduleList use createNullable and are accepted as null.
     */
    public SnsProfileEditComponentImpl(
            SnsProfileFormattersComponent formattersComponentParam,
            ConfigRepository configRepositoryParam,
            SnsProfileRepository profileRepositoryParam,
            List moduleListParam,
            SnsPlacesComponent placesParam,
            SnsTheme themeParam) {
        profileRepository = profileRepositoryParam;
        configRepository = configRepositoryParam;
        theme = themeParam;
        placesComponent = placesParam;
        formattersComponent = formattersComponentParam;

        // A null theme passes here, but the selector-0 branch checks the result of
        // SnsProfileEditModule.provides, so it fails later if that method returns null.
        themeProvider = new SnsProfileEditDependencyProvider(dagger.internal.InstanceFactory.createNullable(themeParam), 0);

        profileRepositoryProvider = new SnsProfileEditDependencyProvider(dagger.internal.InstanceFactory.create(profileRepositoryParam), 2);

        configRepositoryProvider = dagger.internal.InstanceFactory.create(configRepositoryParam);

        placesProvider = dagger.internal.InstanceFactory.createNullable(placesParam);

        // Kept local because only the modules factory provider reads it; the formatter-backed
        // fragments below take formattersComponentParam directly.
        dagger.internal.InstanceFactory formattersProvider = dagger.internal.InstanceFactory.create(formattersComponentParam);
        modulesFactoryProvider = new SnsModulesFactoryProvider(
                profileRepositoryProvider,
                configRepositoryProvider,
                themeProvider,
                placesProvider,
                formattersProvider);

        // Must exist before either side of the cycle: the bottom sheet needs the fragment factory,
        // and the fragment factory's map needs this provider.
        bottomSheetProvider = new vv.a_2();

        // Selector 27 with the config and profile repository providers; it is the only entry
        // registered in the view-model map below, keyed by SnsProfileEditViewModel.class.
        profileEditViewModelProvider = new PrivacyObjectFactory(configRepositoryProvider, profileRepositoryProvider, 27);

        vv.e_2 viewModelMapBuilder = new vv.e_2(1);
        viewModelMapBuilder.i(SnsProfileEditViewModel.class, profileEditViewModelProvider);
        viewModelFactoryProvider = new ViewModelFactoryProvider(
                new vv.f_2((LinkedHashMap) viewModelMapBuilder.k),
                0);

        // An absent module list is accepted here and passed on to the selector-0 switch provider
        // that builds the module adapter.
        moduleListProvider = dagger.internal.InstanceFactory.createNullable(moduleListParam);

        moduleAdapterDelegate = new vv.a_2();

        // get() on this provider resolves the theme, the view-model factory and a module adapter
        // built from the module list together with a SnsProviderFactory over
        // moduleAdapterDelegate.
        profileEditFragmentProvider = new SnsProfileEditFragmentProvider(
                themeProvider,
                viewModelFactoryProvider,
                new SnsProfileEditSwitchProvider(moduleListProvider, new SnsProviderFactory(moduleAdapterDelegate, 29), 0));

        nameFragmentProvider = new ProfileEditModulesFactory(themeProvider, 3);

        fullNameFragmentProvider = new ProfileEditModulesFactory(themeProvider, 1);

        locationFragmentProvider = new ProfileEditModulesFactory(themeProvider, 2);

        aboutFragmentProvider = new ProfileEditModulesFactory(themeProvider, 0);

        titleFragmentProvider = new ProfileEditModulesFactory(themeProvider, 5);

        subtitleFragmentProvider = new ProfileEditModulesFactory(themeProvider, 4);

        bodyTypeFragmentProvider = new PrivacyObjectFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 0),
                28);

        covidVaxFragmentProvider = new PrivacyObjectFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 1),
                29);

        religionFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 10),
                6);

        educationFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 2),
                0);

        heightFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 5),
                2);

        interestsFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 6),
                3);

        ethnicityFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 3),
                1);

        hasChildrenFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 4),
                8);

        smokingFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 11),
                7);

        orientationFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 9),
                5);

        lookingForFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 8),
                4);

        interestedInFragmentProvider = new ProfileEditFormatterFactory(
                themeProvider,
                new SnsProfileFormatterProvider(formattersComponentParam, 7),
                9);

        // Registers twenty bindings, one per fragment class. fragmentFactory() registers the same
        // twenty in the same order through a different builder, so a new fragment class has to be
        // added in both places.
        vv.e_2 fragmentMapBuilder = new vv.e_2(20);
        fragmentMapBuilder.i(SnsProfileEditBottomSheetFragment.class, bottomSheetProvider);
        fragmentMapBuilder.i(SnsProfileEditFragment.class, profileEditFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditNameFragment.class, nameFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditFullNameFragment.class, fullNameFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditLocationFragment.class, locationFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditAboutFragment.class, aboutFragmentProvider);
        fragmentMapBuilder.i(SnsProfiledEditTitleFragment.class, titleFragmentProvider);
        fragmentMapBuilder.i(SnsProfiledEditSubtitleFragment.class, subtitleFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditBodyTypeFragment.class, bodyTypeFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditCovidVaxStatusFragment.class, covidVaxFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditReligionFragment.class, religionFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditEducationFragment.class, educationFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditHeightFragment.class, heightFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditInterestsFragment.class, interestsFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditEthnicityFragment.class, ethnicityFragmentProvider);
        fragmentMapBuilder.i(SnsProfileHasChildrenFragment.class, hasChildrenFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditSmokingFragment.class, smokingFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditOrientationFragment.class, orientationFragmentProvider);
        fragmentMapBuilder.i(SnsProfileEditLookingForFragment.class, lookingForFragmentProvider);
        fragmentMapBuilder.i(SnsProfileInterestedInFragment.class, interestedInFragmentProvider);
        // Built after every put, so the map it receives already includes bottomSheetProvider,
        // whose a field is still unset at this point.
        fragmentFactoryDelegate = new SnsProviderFactory(new vv.f_2((LinkedHashMap) fragmentMapBuilder.k), 8);

        // Delegates are bound last because the providers above depend on them.
        vv.h_2 factorySetBuilder = new vv.h_2(2, 0);
        List factories = factorySetBuilder.a;
        // Added in insertion order: the modules factory provider first, then the class-keyed
        // fragment providers.
        factories.add(modulesFactoryProvider);
        factories.add(fragmentFactoryDelegate);
        vv.i_2 factorySet = factorySetBuilder.a();
        // Selector 1 passes the two-member set to providesFragmentFactory, and the resulting
        // FragmentFactory is what moduleAdapterDelegate is given below.
        SnsProfileEditDependencyProvider fragmentFactoryProvider = new SnsProfileEditDependencyProvider(factorySet, 1);
        // The null check makes this binding one-shot: a second assignment in this constructor
        // would throw IllegalStateException instead of silently replacing the first.
        if (moduleAdapterDelegate.a != null) {
            throw new IllegalStateException();
        }
        moduleAdapterDelegate.a = fragmentFactoryProvider;

        // Selector 1 takes the default branch, which builds a bottom sheet from the theme and a
        // FragmentFactory cast from moduleAdapterDelegate's result. This closes the cycle from
        // bottomSheetProvider through the fragment map and the factory set back to
        // moduleAdapterDelegate.
        SnsProfileEditSwitchProvider bottomSheetDelegate = new SnsProfileEditSwitchProvider(
                themeProvider,
                moduleAdapterDelegate,
                1);
        // The same one-shot guard as above, applied to the bottom-sheet holder.
        if (bottomSheetProvider.a != null) {
            throw new IllegalStateException();
        }
        bottomSheetProvider.a = bottomSheetDelegate;
    }

    @Override
    public final SnsFragmentFactory fragmentFactory() {
        y3.c_2 factoriesBuilder = new y3.c_2(2);
        SnsProfileEditModule module = SnsProfileEditModule.INSTANCE;
        // The repository and the theme pass through the same module methods the providers use, and
        // a null result from either throws NullPointerException before the modules factory is
        // built.
        SnsProfileRepository repository = module.providesProfileRepo(profileRepository);
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        SnsTheme providedTheme = module.provides(theme);
        dagger.internal.Preconditions.checkNotNullFromProvides(providedTheme);
        SnsFragmentFactory modulesFactory = module.providesModulesFactory(
                repository,
                configRepository,
                providedTheme,
                placesComponent,
                formattersComponent);
        dagger.internal.Preconditions.checkNotNullFromProvides(modulesFactory);
        List factories = factoriesBuilder.j;
        // The modules factory goes in first and the SnsDaggerFragmentFactory second, matching the
        // order of the constructor's factory set.
        factories.add(modulesFactory);

        l_2 mapBuilder = new l_2(20, 3);
        Map providers = mapBuilder.b;
        providers.put(SnsProfileEditBottomSheetFragment.class, bottomSheetProvider);
        providers.put(SnsProfileEditFragment.class, profileEditFragmentProvider);
        providers.put(SnsProfileEditNameFragment.class, nameFragmentProvider);
        providers.put(SnsProfileEditFullNameFragment.class, fullNameFragmentProvider);
        providers.put(SnsProfileEditLocationFragment.class, locationFragmentProvider);
        providers.put(SnsProfileEditAboutFragment.class, aboutFragmentProvider);
        providers.put(SnsProfiledEditTitleFragment.class, titleFragmentProvider);
        providers.put(SnsProfiledEditSubtitleFragment.class, subtitleFragmentProvider);
        providers.put(SnsProfileEditBodyTypeFragment.class, bodyTypeFragmentProvider);
        providers.put(SnsProfileEditCovidVaxStatusFragment.class, covidVaxFragmentProvider);
        providers.put(SnsProfileEditReligionFragment.class, religionFragmentProvider);
        providers.put(SnsProfileEditEducationFragment.class, educationFragmentProvider);
        providers.put(SnsProfileEditHeightFragment.class, heightFragmentProvider);
        providers.put(SnsProfileEditInterestsFragment.class, interestsFragmentProvider);
        providers.put(SnsProfileEditEthnicityFragment.class, ethnicityFragmentProvider);
        providers.put(SnsProfileHasChildrenFragment.class, hasChildrenFragmentProvider);
        providers.put(SnsProfileEditSmokingFragment.class, smokingFragmentProvider);
        providers.put(SnsProfileEditOrientationFragment.class, orientationFragmentProvider);
        providers.put(SnsProfileEditLookingForFragment.class, lookingForFragmentProvider);
        providers.put(SnsProfileInterestedInFragment.class, interestedInFragmentProvider);
        Map fragmentProviders = mapBuilder.a();
        factories.add(new SnsDaggerFragmentFactory(fragmentProviders));

        // The two-element list is handed to providesSnsFragmentFactory, and a null result from it
        // is rejected like the others.
        SnsFragmentFactory fragmentFactory = module.providesSnsFragmentFactory(factoriesBuilder.c());
        dagger.internal.Preconditions.checkNotNullFromProvides(fragmentFactory);
        return fragmentFactory;
    }
}
