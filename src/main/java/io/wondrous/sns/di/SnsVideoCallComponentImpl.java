package io.wondrous.sns.di;

import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.videocall.VideoCallPlainTextCodec;
import io.wondrous.sns.data.model.videocall.VideoCallSharedSecretCodec;
import io.wondrous.sns.overlays.videocall.VideoCallServiceFragment;
import io.wondrous.sns.videocalling.AnswerCallsViewModel;
import io.wondrous.sns.videocalling.EncryptVideoCallUseCase;
import io.wondrous.sns.videocalling.LegacyVideoCallUseCase;
import io.wondrous.sns.videocalling.SnsVideoCall;
import io.wondrous.sns.videocalling.VideoCallAirbrushEnabledPreference;
import io.wondrous.sns.videocalling.VideoCallFragment;
import io.wondrous.sns.videocalling.VideoCallUseCaseSelector;
import io.wondrous.sns.videocalling.VideoCallViewModel;

/**
 * The video call graph of the fragment graph, over the app graph's parts: the call screen gets the
 * host's specifics, the streaming service, the tracker and its view model over the call, profile,
 * gifts, economy and relations data and the use case the video calling config picks (the local
 * codec is plain text, the remote codecs the default factory's); the incoming call service
 * fragment gets the features and the activity's AnswerCallsViewModel.
 */
public final class SnsVideoCallComponentImpl implements SnsVideoCall.Component {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parent;

    public SnsVideoCallComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public void inject(VideoCallFragment fragment) {
        SnsAppModule appModule = (SnsAppModule) appComponent.appModule;
        SnsAppSpecifics appSpecifics = appModule.appSpecifics;
        SnsDataComponent data = appComponent.dataComponent;
        fragment.appSpecifics = appSpecifics;
        fragment.videoConfig = appSpecifics.getVideoConfig();
        fragment.serviceProviderFactory = appComponent.serviceProviderFactoryProvider.get();
        fragment.imageLoader = appModule.imageLoader;
        fragment.snsLogger = appComponent.getTrackerSet();
        fragment.videoCallViewModel = new VideoCallViewModel(appSpecifics, data.profile(), appComponent.getPreferences(), data.config(),
                new VideoCallAirbrushEnabledPreference(appComponent.getPreferences()), data.videoCall(), data.gifts(),
                appSpecifics.getEconomyManager(), data.relations(), useCaseSelector(data));
    }

    /** The call use case the video calling config picks, over the data graph's call repository. */
    static VideoCallUseCaseSelector useCaseSelector(SnsDataComponent data) {
        VideoCallRepository videoCall = data.videoCall();
        return new VideoCallUseCaseSelector(new LegacyVideoCallUseCase(videoCall),
                new EncryptVideoCallUseCase(videoCall, VideoCallPlainTextCodec.INSTANCE, VideoCallSharedSecretCodec.Factory.Default.INSTANCE),
                data.config());
    }

    @Override
    public void inject(VideoCallServiceFragment fragment) {
        fragment.features = (SnsFeatures) appComponent.features.get();
        VideoCallRepository videoCall = appComponent.dataComponent.videoCall();
        fragment.viewModel = new ViewModelProvider(fragment.requireActivity(),
                new ViewModelAssistedFactory(() -> new AnswerCallsViewModel(videoCall))).get(AnswerCallsViewModel.class);
    }
}
