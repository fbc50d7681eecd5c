package injection;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import io.wondrous.sns.broadcast.ReportBroadcasterUseCase;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;
import io.wondrous.sns.di.SnsLiveModule;
import io.wondrous.sns.di.ViewModelFactory;
import io.wondrous.sns.followers.notifications.usecase.FavoritesPushRemoteSettingsUseCase;
import io.wondrous.sns.streamerprofile.LevelBadgeSourceUseCase;
import io.wondrous.sns.streamerprofile.StreamerProfile;
import io.wondrous.sns.streamerprofile.StreamerProfileArgs;
import io.wondrous.sns.streamerprofile.StreamerProfileArgsFactory;
import io.wondrous.sns.streamerprofile.StreamerProfileDialogFragment;
import io.wondrous.sns.streamerprofile.StreamerProfileDialogFragment_MembersInjector;
import io.wondrous.sns.streamerprofile.StreamerProfileFragment;
import io.wondrous.sns.streamerprofile.StreamerProfileViewModel;
import io.wondrous.sns.streamerprofile.notifications.ProfileNotificationsUseCase;
import io.wondrous.sns.streamersubscription.IsUserSubscribedToCurrentUserUseCase;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;

/**
 * The streamer profile screen's component, over the app component and the fragment graph the
 * screen was given: the args come from the screen's own arguments, the view model is kept by the
 * screen.
 */
public final class StreamerProfileComponentImpl implements StreamerProfile.Component {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl fragmentComponent;

    /**
     * The third argument is not used.
     */
    public StreamerProfileComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl fragmentComponent, Object unused) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    /**
     * Fills the screen's members; its theme stays unset, so it uses the default one.
     */
    @Override
    public void inject(StreamerProfileFragment fragment) {
        SnsAppModule module = (SnsAppModule) appComponent.appModule;
        fragment.appSpecifics = module.appSpecifics;
        fragment.tracker = appComponent.getTrackerSet();
        fragment.miniProfileManager = appComponent.getMiniProfileManager();
        fragment.imageLoader = module.imageLoader;
        fragment.features = SnsLiveModule.provideSnsFeatures(appComponent.features.get());
        StreamerProfileArgs args = StreamerProfileArgsFactory.provideArgs(fragment);
        fragment.args = args;
        Provider<ViewModel> viewModel = () -> newViewModel(fragment, args);
        Map<Class<? extends ViewModel>, Provider<ViewModel>> providers =
                Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StreamerProfileViewModel.class, viewModel);
        fragment.viewModel = new ViewModelProvider(fragment, new ViewModelFactory(providers)).get(StreamerProfileViewModel.class);
    }

    /**
     * Fills the streamer profile dialog that the broadcast screen opens: its arguments are the
     * ones the dialog was made with, its view model is kept by the dialog, and its mini profiles
     * open in the design the live config picks.
     */
    @Override
    public void inject(StreamerProfileDialogFragment fragment) {
        SnsAppModule module = (SnsAppModule) appComponent.appModule;
        StreamerProfileDialogFragment_MembersInjector.injectImageLoader(fragment, module.imageLoader);
        StreamerProfileDialogFragment_MembersInjector.injectTracker(fragment, appComponent.getTrackerSet());
        StreamerProfileDialogFragment_MembersInjector.injectAppSpecifics(fragment, module.appSpecifics);
        StreamerProfileDialogFragment_MembersInjector.injectMiniProfileViewManager(fragment,
                ConfigurableMiniProfileFragmentManager.instance);
        StreamerProfileDialogFragment_MembersInjector.injectFeatures(fragment,
                SnsLiveModule.provideSnsFeatures(appComponent.features.get()));
        StreamerProfileArgs args = StreamerProfileDialogFragment.toStreamerProfileArgs(fragment.requireArguments());
        Provider<ViewModel> viewModel = () -> newViewModel(fragment, args);
        Map<Class<? extends ViewModel>, Provider<ViewModel>> providers =
                Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StreamerProfileViewModel.class, viewModel);
        StreamerProfileDialogFragment_MembersInjector.injectViewModel(fragment,
                new ViewModelProvider(fragment, new ViewModelFactory(providers)).get(StreamerProfileViewModel.class));
    }

    /**
     * A new view model over the data component's repositories and the use cases built on them;
     * level badges are picked for the screen's density.
     */
    private StreamerProfileViewModel newViewModel(Fragment fragment, StreamerProfileArgs args) {
        SnsDataComponent data = appComponent.dataComponent;
        SharedPreferences preferences = appComponent.preferences();
        FavoritesPushRemoteSettingsUseCase pushSettings =
                new FavoritesPushRemoteSettingsUseCase(data.pushNotificationsRepository(), data.config(), data.profile());
        return new StreamerProfileViewModel(data.metadata(), data.video(), data.battles(), appComponent.rxSchedulers.get(),
                data.parseProfile(), data.config(), data.relations(),
                new LevelBadgeSourceUseCase(data.levels(), data.config(), fragment.getResources().getDisplayMetrics().densityDpi),
                new ReportBroadcasterUseCase(data.config(), data.video()), data.subscriptions(),
                SnsLiveModule.provideSnsFeatures(appComponent.features.get()),
                new ProfileNotificationsUseCase(pushSettings, preferences), pushSettings,
                new IsUserSubscribedToCurrentUserUseCase(data.subscriptions(), data.profile()), args);
    }
}
