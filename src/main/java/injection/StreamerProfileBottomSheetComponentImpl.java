package injection;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.streamerprofile.StreamerProfileArgsFactory;
import io.wondrous.sns.streamerprofile.StreamerProfileBottomSheetComponent;
import io.wondrous.sns.streamerprofile.StreamerProfileBottomSheetDialogFragment;

/**
 * The streamer profile bottom sheet's component: the args come from the fragment it is built for.
 */
public final class StreamerProfileBottomSheetComponentImpl implements StreamerProfileBottomSheetComponent {
    public final SnsDiComponent snsComponent;
    public final Fragment fragment;

    /**
     * The third argument is not used.
     */
    public StreamerProfileBottomSheetComponentImpl(SnsDiComponent snsComponent, Fragment fragment, Object unused) {
        this.snsComponent = snsComponent;
        this.fragment = fragment;
    }

    @Override
    public final void inject(StreamerProfileBottomSheetDialogFragment dialog) {
        dialog.args = StreamerProfileArgsFactory.provideArgs(this.fragment);
    }
}
