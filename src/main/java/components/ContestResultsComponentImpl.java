/*
 * Builds the contest results fragment's view model. inject() fetches three repositories from the
 * data component, checking each one for null. It reads the broadcasting flag from the fragment and
 * gives ContestResultsViewModelFactory a lambda that builds the view model from these values. Only
 * the fragment's view model field is set.
 */
package components;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.broadcast.contest.results.ContestResultsComponent;
import io.wondrous.sns.broadcast.contest.results.ContestResultsFragment;
import io.wondrous.sns.broadcast.contest.results.ContestResultsModule;
import io.wondrous.sns.broadcast.contest.results.ContestResultsViewModel;
import io.wondrous.sns.broadcast.contest.results.ContestResultsViewModelFactory;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;

/**
 * The contest results fragment's component: its view model reads the contests, profile and config
 * repositories of the app component's data component, and whether the fragment's user broadcasts.
 */
public final class ContestResultsComponentImpl implements ContestResultsComponent {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parentComponent;

    public ContestResultsComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final void inject(ContestResultsFragment fragment) {
        SnsDataComponent dataComponent = appComponent.dataComponent;
        SnsProfileRepository profileRepository = dataComponent.profile();
        // Each check throws NullPointerException on a null repository, so the failure shows at
        // injection time rather than later inside the view model.
        dagger.internal.Preconditions.checkNotNullFromComponent(profileRepository);
        ContestsRepository contestsRepository = dataComponent.contests();
        dagger.internal.Preconditions.checkNotNullFromComponent(contestsRepository);
        ConfigRepository configRepository = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        // The flag is read once and captured by the lambda, so the view model sees its value as of
        // this inject() call.
        boolean isBroadcasting = ContestResultsModule.providesIsBroadcasting(fragment);
        // The fetch order above does not matter to the constructor; each repository is looked up
        // on its own and only the argument order here must match.
        fragment.viewModel = ContestResultsViewModelFactory.provideViewModel(fragment, new ViewModelAssistedFactory(
                () -> new ContestResultsViewModel(isBroadcasting, profileRepository, contestsRepository, configRepository)));
    }
}
