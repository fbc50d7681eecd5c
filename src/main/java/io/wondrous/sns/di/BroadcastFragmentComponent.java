/*
 * Builds the dependencies for a BroadcastFragment. The constructor composes one
 * SafetyServiceFactory chain, and inject() uses it for the fragment's main view model. inject()
 * then copies into the fragment's fields: app specifics, trackers, the config, profile and video
 * repositories from the data component, the image loader, schedulers, features and a performance
 * tracer. Most values pass through Dagger's non-null checks, so a null from the SDK module or data
 * component stops injection part-way with fields assigned before it already set. The performance
 * tracer is the one value given a fallback instead.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.safety.SafetyServiceFactory;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.BroadcastFragment;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.Broadcast;
import io.wondrous.sns.broadcast.BroadcastComponent;
import io.wondrous.sns.broadcast.BroadcastViewModels;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;
import io.wondrous.sns.tracking.SnsPermissionStateEventsTracker;

public final class BroadcastFragmentComponent implements BroadcastComponent, Broadcast.Component {

    public final SnsDiComponent applicationComponent;

    public final SnsFragmentComponentImpl fragmentModule;

    public SafetyServiceFactory viewModelFactory;

    public BroadcastFragmentComponent(SnsDiComponent appComponent, SnsFragmentComponentImpl fragmentModule) {
        this.applicationComponent = appComponent;
        this.fragmentModule = fragmentModule;
        // The next statement wraps this factory, together with the secondary repository provider,
        // in a new SafetyServiceFactory and overwrites the field, so only the outer factory ever
        // reaches inject().
        this.viewModelFactory = new SafetyServiceFactory(
            appComponent.featuresProvider,
            appComponent.configProvider,
            6
        );
        this.viewModelFactory = new SafetyServiceFactory(this.viewModelFactory, appComponent.secondaryRepositoryProvider, 7);
    }

    @Override
    public final void inject(final BroadcastFragment fragment) {
        // Scoped to fragmentModule.fragment rather than to the fragment argument.
        fragment.viewModel = BroadcastViewModels.viewModelFactory(
            (Fragment) fragmentModule.fragment,
            new ViewModelAssistedFactory(viewModelFactory)
        );
        // The sdk module is cast to SnsAppModule here and again below. Any other module type throws
        // ClassCastException during injection.
        SnsAppSpecifics appSpecifics = ((SnsAppModule) applicationComponent.sdkModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        fragment.appSpecifics = appSpecifics;
        fragment.broadcastTracker = applicationComponent.broadcastTracker();
        // The config, profile and video repositories are all read from this one data component,
        // and each is null-checked before assignment.
        SnsDataComponent dataComponent = applicationComponent.dataComponent;
        ConfigRepository configRepository = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        fragment.configRepository = configRepository;
        // The local is reused below for both the image loader and the performance tracer.
        SnsAppModule sdkModule = (SnsAppModule) applicationComponent.sdkModule;
        ImageLoader imageLoader = sdkModule.imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        fragment.imageLoader = imageLoader;
        SnsProfileRepository profileRepository = dataComponent.profile();
        dagger.internal.Preconditions.checkNotNullFromComponent(profileRepository);
        fragment.profileRepository = profileRepository;
        // A fresh get() on the provider is made on every injection, and the result is cast to
        // RxSchedulers.
        fragment.rxTransformer = (RxSchedulers) applicationComponent.rxSchedulersProvider.get();
        fragment.soundManager = applicationComponent.soundManager();
        VideoRepository videoRepository = dataComponent.video();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoRepository);
        fragment.videoRepository = videoRepository;
        // This is the application-wide factory from viewModelFactoryProvider, separate from the
        // SafetyServiceFactory chain used for fragment.viewModel above.
        fragment.viewModelFactory = (ViewModelProvider.Factory) applicationComponent.viewModelFactoryProvider.get();
        fragment.snsFeatures = (SnsFeatures) applicationComponent.featuresProvider.get();
        SnsPerformanceTracer performanceTracer = sdkModule.performanceTracer;
        // A null tracer is replaced here rather than rejected, unlike the other module values in
        // this method.
        if (performanceTracer == null) {
            // Fall back to a tracer that records nothing
            performanceTracer = SnsPerformanceTracer.NoOp.INSTANCE;
        }
        dagger.internal.Preconditions.checkNotNullFromProvides(performanceTracer);
        fragment.performanceTracer = performanceTracer;
        // getTrackerSet() is called per injection and its result becomes the fragment's
        // snsTracker.
        fragment.snsTracker = applicationComponent.getTrackerSet();
        fragment.permissionStateEventsTracker =
            (SnsPermissionStateEventsTracker) applicationComponent.permissionStateEventsTracker.get();
    }
}
