/*
 * One component injects both the viewer's and the streamer's level progress fragments. Each public
 * inject picks its variant's progress source, points formatter and info navigator factory, then
 * hands them to the shared private inject. That method builds the view model factory and runs the
 * members injector. Both variants build their navigation controller through the same helper from
 * the fragment and the app's navigation factory. Every call creates fresh factories, and the
 * instance keeps nothing but its two components.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.levels.info.LevelInfoNavigator;
import io.wondrous.sns.levels.info.LevelStreamerInfoNavigator_Factory;
import io.wondrous.sns.levels.info.LevelViewerInfoNavigator_Factory;
import io.wondrous.sns.levels.progress.common.AbsLevelProgressFragment;
import io.wondrous.sns.levels.progress.common.AbsLevelProgressFragment_MembersInjector;
import io.wondrous.sns.levels.progress.common.LevelProgressModule_ProvidesNavigatorFactory;
import io.wondrous.sns.levels.progress.common.LevelProgressModule_ProvidesUserIdFactory;
import io.wondrous.sns.levels.progress.common.LevelProgressModule_ProvidesViewModelFactory;
import io.wondrous.sns.levels.progress.common.LevelProgressPointsFormatter;
import io.wondrous.sns.levels.progress.common.LevelProgressSource;
import io.wondrous.sns.levels.progress.common.LevelProgressViewModel;
import io.wondrous.sns.levels.progress.common.LevelProgressViewModel_Factory;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgress;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressFragment;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressSource_Factory;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgress_Module_ProgressPointsFormatterFactory;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgress;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressFragment;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressSource_Factory;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgress_Module_ProgressPointsFormatterFactory;
import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * The viewer's and the streamer's level progress components: the fragment's view model over the
 * user of its "arg_user_id" argument and the level repository (the viewer's or the streamer's
 * points), the host app's image loader and tracker, the points formatter and the navigator to the
 * matching levels info screen.
 */
public final class LevelProgressComponentImpl implements LevelViewerProgress.Component, LevelStreamerProgress.Component {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parent;

    public LevelProgressComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public void inject(LevelViewerProgressFragment fragment) {
        Provider<Fragment> fragmentProvider = InstanceFactory.create(fragment);
        // The method reference fetches the level repository from the data component whenever the
        // source factory asks for it, not once here.
        Provider<LevelRepository> levels = appComponent.dataComponent::levels;
        // One navigation controller provider per call, later wrapped by the viewer's info
        // navigator factory.
        Provider<NavigationController> navigator = navigator(fragmentProvider);
        // The raw casts widen the viewer-specific factories to the common provider types the
        // shared inject takes.
        inject(fragment, fragmentProvider, (Provider) new LevelViewerProgressSource_Factory(levels),
                (Provider) new LevelViewerProgress_Module_ProgressPointsFormatterFactory(fragmentProvider),
                (Provider) new LevelViewerInfoNavigator_Factory(navigator));
    }

    @Override
    public void inject(LevelStreamerProgressFragment fragment) {
        Provider<Fragment> fragmentProvider = InstanceFactory.create(fragment);
        Provider<LevelRepository> levels = appComponent.dataComponent::levels;
        Provider<NavigationController> navigator = navigator(fragmentProvider);
        // This mirrors the viewer path; only the source, formatter and info navigator factories
        // are the streamer's.
        inject(fragment, fragmentProvider, (Provider) new LevelStreamerProgressSource_Factory(levels),
                (Provider) new LevelStreamerProgress_Module_ProgressPointsFormatterFactory(fragmentProvider),
                (Provider) new LevelStreamerInfoNavigator_Factory(navigator));
    }

    /**
     * Pairs the given fragment with the app's navigation factory provider, so the controller is
     * built against the fragment being injected.
     */
    private Provider<NavigationController> navigator(Provider<Fragment> fragmentProvider) {
        return new LevelProgressModule_ProvidesNavigatorFactory(fragmentProvider, appComponent.navFactoryProvider);
    }

    private void inject(AbsLevelProgressFragment<?> fragment, Provider<Fragment> fragmentProvider,
            Provider<LevelProgressSource> source, Provider<LevelProgressPointsFormatter> formatter,
            Provider<LevelInfoNavigator> navigator) {
        // The user id is read from the fragment through the module factory, while the source
        // provider decides whose level points are loaded.
        LevelProgressViewModel_Factory viewModelFactory = new LevelProgressViewModel_Factory(
                new LevelProgressModule_ProvidesUserIdFactory(fragmentProvider), source);
        SnsAppModule appModule = (SnsAppModule) appComponent.appModule;
        // The image loader is read once per inject and captured, so the lambda below always
        // returns that same instance. The tracker, by contrast, is looked up through a method
        // reference each time it is asked for.
        ImageLoader imageLoader = appModule.imageLoader;
        // The providers are passed in the order the members injector's constructor takes them. The
        // view model comes through the module's factory, which is given the fragment and a typed
        // factory over the view model factory.
        new AbsLevelProgressFragment_MembersInjector(
                new LevelProgressModule_ProvidesViewModelFactory(fragmentProvider,
                        () -> new TypedViewModelFactory<LevelProgressViewModel>(viewModelFactory)),
                () -> imageLoader, formatter, appComponent::tracker, navigator)
                .injectMembers(fragment);
    }
}
