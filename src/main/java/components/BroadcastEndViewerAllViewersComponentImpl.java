package components;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.TypedViewModelFactory;
import com.selvetor.safety.SafetyServiceFactory;

import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewers;
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewersDialog;
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewers_BroadcastEndViewerAllViewersModule_ProvidesBroadcastIdFactory;
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewers_BroadcastEndViewerAllViewersModule_ProvidesStreamerIdFactory;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;

import javax.inject.Provider;

/**
 * The all-viewers dialog's component: its view model is made from the broadcast and streamer ids
 * in the arguments of the fragment that the parent fragment component holds.
 */
public final class BroadcastEndViewerAllViewersComponentImpl implements BroadcastEndViewerAllViewers.Component {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl fragmentComponentImpl;

    public final SafetyServiceFactory viewModelProvider;

    public BroadcastEndViewerAllViewersComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl fragmentComponentImpl) {
        this.appComponent = appComponent;
        this.fragmentComponentImpl = fragmentComponentImpl;
        Provider fragmentProvider = fragmentComponentImpl.firstProvider;
        // Kind 13 reads the broadcast id from its second provider and the streamer id from its first.
        viewModelProvider = new SafetyServiceFactory(
                new BroadcastEndViewerAllViewers_BroadcastEndViewerAllViewersModule_ProvidesStreamerIdFactory(fragmentProvider),
                new BroadcastEndViewerAllViewers_BroadcastEndViewerAllViewersModule_ProvidesBroadcastIdFactory(fragmentProvider),
                13);
    }

    @Override
    public final void inject(BroadcastEndViewerAllViewersDialog dialog) {
        Fragment fragment = (Fragment) fragmentComponentImpl.component;
        dialog.viewModel = BroadcastEndViewerAllViewers.BroadcastEndViewerAllViewersModule.providesBroadcastEndViewerAllViewersViewModel(
                fragment, new TypedViewModelFactory(viewModelProvider));
    }
}
