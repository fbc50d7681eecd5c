/*
 * Fills the contest preview fragment in one pass. inject() takes the repositories and clock from
 * the app component and reads three values from the fragment's arguments. It hands the module a
 * lambda that builds the view model from them, then sets the image loader and the broadcast view
 * model. The lambda captures values read during inject(), so a view model made later still sees
 * them as they were at that moment.
 */
package components;

import androidx.fragment.app.Fragment;

import com.meetme.util.time.SnsClock;
import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.broadcast.contest.BroadcastContestPreview;
import io.wondrous.sns.broadcast.contest.BroadcastContestPreviewFragment;
import io.wondrous.sns.broadcast.contest.BroadcastContestPreviewModule;
import io.wondrous.sns.broadcast.contest.BroadcastContestPreviewViewModel;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.contests.SnsContestUserType;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;

/**
 * The contest preview fragment's component: its view model reads the contests and config
 * repositories of the app component's data component and the user, banner and user type arguments
 * of the fragment; the broadcast view model is the activity's.
 */
public final class BroadcastContestPreviewComponentImpl implements BroadcastContestPreview.Component {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parentComponent;

    public BroadcastContestPreviewComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }

    @Override
    public final void inject(BroadcastContestPreviewFragment fragment) {
        SnsDataComponent dataComponent = appComponent.dataComponent;
        ContestsRepository contestsRepository = dataComponent.contests();
        // checkNotNullFromComponent throws NullPointerException when the data component returns
        // null, so a missing repository fails here rather than inside the view model.
        dagger.internal.Preconditions.checkNotNullFromComponent(contestsRepository);
        ConfigRepository configRepository = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        // clockProvider is a raw provider, hence the cast; a different type there would throw
        // ClassCastException.
        SnsClock clock = (SnsClock) appComponent.clockProvider.get();
        // These three reads happen once per inject(); changes to the fragment's arguments
        // afterwards are not seen by the lambda below.
        String userId = BroadcastContestPreviewModule.providesUserId(fragment);
        boolean isBannerClickedByViewer = BroadcastContestPreviewModule.providesIsBannerClickedByViewer(fragment);
        SnsContestUserType userType = BroadcastContestPreviewModule.providesContestUserType(fragment);
        // The lambda only defers the constructor call; whether a new view model is made or a kept
        // one is reused is left to providesViewModel.
        fragment.viewModel = BroadcastContestPreviewModule.providesViewModel(fragment, new ViewModelAssistedFactory(
                () -> new BroadcastContestPreviewViewModel(userId, isBannerClickedByViewer, userType, contestsRepository, configRepository, clock)));
        ImageLoader imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        fragment.imageLoader = imageLoader;
        // This factory comes from the app component, not from values gathered here, so the
        // broadcast view model's dependencies are whatever that factory supplies.
        fragment.broadcastViewModel = BroadcastContestPreviewModule.providesBroadcastViewModel(fragment,
                new ViewModelAssistedFactory(appComponent.broadcastViewModelFactory));
    }
}
