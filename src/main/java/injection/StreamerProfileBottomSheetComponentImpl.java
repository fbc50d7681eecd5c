package injection;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.di.SnsComponentImpl;
import io.wondrous.sns.streamerprofile.StreamerProfileArgsModule;
import io.wondrous.sns.streamerprofile.StreamerProfileBottomSheetComponent;
import io.wondrous.sns.streamerprofile.StreamerProfileBottomSheetDialogFragment;

/**
 * The streamer profile bottom sheet's component: the args come from the fragment it is built for.
 */
public final class StreamerProfileBottomSheetComponentImpl implements StreamerProfileBottomSheetComponent {
    public final SnsComponentImpl snsComponent;
    public final Fragment fragment;

    /**
     * The third argument is not used.
     */
    public StreamerProfileBottomSheetComponentImpl(SnsComponentImpl snsComponent, Fragment fragment, Object unused) {
        this.snsComponent = snsComponent;
        this.fragment = fragment;
    }

    @Override
    public final void inject(StreamerProfileBottomSheetDialogFragment dialog) {
        dialog.args = StreamerProfileArgsModule.provideArgs(this.fragment);
    }
}
