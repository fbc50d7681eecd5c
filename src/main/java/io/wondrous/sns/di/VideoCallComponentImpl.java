/*
 * Injects the video call screens. For VideoCallFragment it reads app specifics, the image loader,
 * the tracker and repositories from the app component. On each call it builds a
 * VideoCallViewModel, a VideoCallUseCaseSelector over a legacy and an encrypting use case, and a
 * FaceUnityAILoadViewModel, then applies VideoCallFragmentDefaults through
 * VideoCallFragmentInjection. For VideoCallServiceFragment it requests an answer-calls view model
 * against the holder's activity, from a factory made once in the constructor.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.videocall.VideoCallSharedSecretCodec;
import io.wondrous.sns.feed2.FaceUnityAILoadViewModel;
import io.wondrous.sns.feed2.FaceUnityLoadingUseCase;
import io.wondrous.sns.overlays.videocall.VideoCallServiceFragment;
import io.wondrous.sns.util.SnsFaceUnityAIDownloadManager;
import io.wondrous.sns.util.SnsProviderFactory;
import io.wondrous.sns.videocalling.EncryptVideoCallUseCase;
import io.wondrous.sns.videocalling.LegacyVideoCallUseCase;
import io.wondrous.sns.videocalling.SharedSecretCodecFactoryProvider;
import io.wondrous.sns.videocalling.SharedSecretCodecProvider;
import io.wondrous.sns.videocalling.VideoCallAirbrushEnabledPreference;
import io.wondrous.sns.videocalling.VideoCallComponent;
import io.wondrous.sns.videocalling.VideoCallFragment;
import io.wondrous.sns.videocalling.VideoCallFragmentDefaults;
import io.wondrous.sns.videocalling.VideoCallFragmentInjection;
import io.wondrous.sns.videocalling.VideoCallModule;
import io.wondrous.sns.videocalling.VideoCallUseCaseSelector;
import io.wondrous.sns.videocalling.VideoCallViewModel;
import services.ServiceProviderModule;

public final class VideoCallComponentImpl implements VideoCallComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl fragmentHolder;
    /**
     * Set once by the constructor from the app component's video call service dependencies, and
     * reused by every VideoCallServiceFragment injection.
     */
    public SnsProviderFactory videoCallServiceViewModelFactory;

    @Override
    public final void inject(VideoCallFragment videoCallFragment) {
        SnsDiComponent appComponent = this.appComponent;
        SnsAppSpecifics appSpecifics = ((SnsAppModule) appComponent.appModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        videoCallFragment.appSpecifics = appSpecifics;
        SnsAppModule appModule = (SnsAppModule) appComponent.appModule;
        // appSpecifics is read and null-checked again for the video config and a third time for
        // the view model, each time from the same module field.
        SnsAppSpecifics configSpecifics = appModule.appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(configSpecifics);
        videoCallFragment.videoConfig = VideoCallModule.videoConfig(configSpecifics);
        // The service provider factory comes from a separate module held by the app component, not
        // from SnsAppModule.
        videoCallFragment.serviceProviderFactory = ((ServiceProviderModule) appComponent.serviceProviderModule).serviceProviderFactory();
        ImageLoader imageLoader = appModule.imageLoader;
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        videoCallFragment.imageLoader = imageLoader;
        videoCallFragment.snsLogger = appComponent.getTrackerSet();
        SnsAppSpecifics viewModelSpecifics = appModule.appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(viewModelSpecifics);
        // From here to the view model, each repository is fetched from the data component and
        // null-checked. A missing one throws a NullPointerException before videoCallViewModel is
        // assigned, and the fields set above stay set.
        SnsDataComponent dataComponent = appComponent.dataComponent;
        SnsProfileRepository profileRepository = dataComponent.profile();
        dagger.internal.Preconditions.checkNotNullFromComponent(profileRepository);
        // getPreferences() is called twice: this result goes straight into the view model, and the
        // second is wrapped as the airbrush-enabled preference.
        SharedPreferences preferences = appComponent.getPreferences();
        ConfigRepository configRepository = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(configRepository);
        SharedPreferences airbrushPreferences = appComponent.getPreferences();
        VideoCallAirbrushEnabledPreference airbrushPreference = new VideoCallAirbrushEnabledPreference(airbrushPreferences);
        VideoCallRepository videoCallRepository = dataComponent.videoCall();
        dagger.internal.Preconditions.checkNotNullFromComponent(videoCallRepository);
        GiftsRepository giftsRepository = dataComponent.gifts();
        dagger.internal.Preconditions.checkNotNullFromComponent(giftsRepository);
        EconomyManager economyManager = appModule.economyManager();
        RelationsRepository relationsRepository = dataComponent.relations();
        dagger.internal.Preconditions.checkNotNullFromComponent(relationsRepository);
        // Each use case gets its own videoCall() result instead of reusing videoCallRepository;
        // whether these are the same object depends on the data component.
        VideoCallRepository legacyVideoCallRepository = dataComponent.videoCall();
        dagger.internal.Preconditions.checkNotNullFromComponent(legacyVideoCallRepository);
        LegacyVideoCallUseCase legacyVideoCallUseCase = new LegacyVideoCallUseCase(legacyVideoCallRepository);
        VideoCallRepository encryptVideoCallRepository = dataComponent.videoCall();
        dagger.internal.Preconditions.checkNotNullFromComponent(encryptVideoCallRepository);
        // The encrypting use case also takes a shared-secret codec and a codec factory, both from
        // static providers.
        VideoCallSharedSecretCodec codec = SharedSecretCodecProvider.codec();
        VideoCallSharedSecretCodec.Factory codecFactory = SharedSecretCodecFactoryProvider.factory();
        EncryptVideoCallUseCase encryptVideoCallUseCase = new EncryptVideoCallUseCase(encryptVideoCallRepository, codec, codecFactory);
        ConfigRepository selectorConfigRepository = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(selectorConfigRepository);
        // The selector receives both use cases and its own separately fetched config repository.
        VideoCallUseCaseSelector useCaseSelector = new VideoCallUseCaseSelector(legacyVideoCallUseCase, encryptVideoCallUseCase, selectorConfigRepository);
        // Built with new rather than through a ViewModelProvider, so each injection creates a new
        // view model instance.
        videoCallFragment.videoCallViewModel = new VideoCallViewModel(viewModelSpecifics, profileRepository, preferences, configRepository, airbrushPreference,
                videoCallRepository, giftsRepository, economyManager, relationsRepository, useCaseSelector);
        // The download manager provider is called three times: for the load view model, for its
        // loading use case, and for the fragment's own faceUnityLoadManager field.
        SnsFaceUnityAIDownloadManager downloadManager = (SnsFaceUnityAIDownloadManager) appComponent.faceUnityDownloadManagerProvider.get();
        ConfigRepository faceUnityConfigRepository = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(faceUnityConfigRepository);
        SnsFaceUnityAIDownloadManager useCaseDownloadManager = (SnsFaceUnityAIDownloadManager) appComponent.faceUnityDownloadManagerProvider.get();
        ConfigRepository useCaseConfigRepository = dataComponent.config();
        dagger.internal.Preconditions.checkNotNullFromComponent(useCaseConfigRepository);
        FaceUnityLoadingUseCase loadingUseCase = new FaceUnityLoadingUseCase(useCaseDownloadManager, useCaseConfigRepository);
        videoCallFragment.faceUnityLoadViewModel = new FaceUnityAILoadViewModel(downloadManager, faceUnityConfigRepository, loadingUseCase);
        videoCallFragment.faceUnityLoadManager = (SnsFaceUnityAIDownloadManager) appComponent.faceUnityDownloadManagerProvider.get();
        // Runs last, after every field above is set, passing the defaults value to the fragment.
        VideoCallFragmentInjection.inject(videoCallFragment, VideoCallFragmentDefaults.value());
    }

    @Override
    public final void inject(VideoCallServiceFragment videoCallServiceFragment) {
        // Features are fetched from a provider on each injection.
        videoCallServiceFragment.features = (SnsFeatures) appComponent.features.get();
        // This view model is requested against the activity of the holder rather than its
        // fragment.
        FragmentActivity activity = SnsFragmentComponentImpl.activityOf(fragmentHolder);
        SnsProviderFactory viewModelFactory = videoCallServiceViewModelFactory;
        videoCallServiceFragment.viewModel = VideoCallModule.providesAnswerCallsViewModel(activity, new ViewModelAssistedFactory(viewModelFactory));
    }

    public VideoCallComponentImpl(SnsDiComponent snsDiComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = snsDiComponent;
        this.fragmentHolder = snsFragmentComponentImpl;
        VideoCallServiceDependencies serviceDependencies = snsDiComponent.videoCallServiceDependencies;
        // Created once per component, so every service fragment injection wraps the same factory
        // object.
        videoCallServiceViewModelFactory = new SnsProviderFactory(serviceDependencies, 4);
    }
}
