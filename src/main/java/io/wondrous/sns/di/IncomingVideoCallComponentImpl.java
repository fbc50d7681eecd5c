package io.wondrous.sns.di;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.videocall.VideoCallData;
import io.wondrous.sns.videocalling.VideoCallUseCaseSelector;
import io.wondrous.sns.videocalling.incoming.IncomingVideoCall;
import io.wondrous.sns.videocalling.incoming.IncomingVideoCallDialogFragment;
import io.wondrous.sns.videocalling.incoming.IncomingVideoCallViewModel;
import io.wondrous.sns.videocalling.incoming.IncomingVideoCallViewModelFactory;
import io.wondrous.sns.videocalling.incoming.VideoCallFactory;

/**
 * The incoming video call graph of the fragment graph: the dialog gets the host's specifics, the call
 * of its arguments and its view model (kept by the dialog) over the call data and the use case the
 * video calling config picks, as the call screen's.
 */
public final class IncomingVideoCallComponentImpl implements IncomingVideoCall.Component {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parent;

    public IncomingVideoCallComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public void inject(IncomingVideoCallDialogFragment fragment) {
        SnsDataComponent data = appComponent.dataComponent;
        VideoCallRepository videoCall = data.videoCall();
        VideoCallUseCaseSelector useCaseSelector = SnsVideoCallComponentImpl.useCaseSelector(data);
        fragment.appSpecifics = ((SnsAppModule) appComponent.appModule).appSpecifics;
        fragment.videoCall = (VideoCallData) new VideoCallFactory(() -> fragment).get();
        fragment.viewModel = IncomingVideoCallViewModelFactory.createViewModel(fragment,
                new ViewModelAssistedFactory(() -> new IncomingVideoCallViewModel(useCaseSelector, videoCall)));
    }
}
