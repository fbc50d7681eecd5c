/*
 * Injects StreamHistoryFragment. The constructor builds one history view model factory from the
 * app's secondary, primary and config repository providers, plus a paged-content use case factory
 * over the history data repository provider. Each inject() sets the default ViewModel factory,
 * mini profile manager, app hooks, navigation, features and a view model from that factory. The
 * view model is bound to snsFragmentComponentImpl.source, which must be a Fragment.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.streamhistory.history.StreamHistoryComponent;
import io.wondrous.sns.streamhistory.history.StreamHistoryFragment;
import io.wondrous.sns.streamhistory.history.StreamHistoryRxPagedContentUseCaseFactory;
import io.wondrous.sns.streamhistory.history.StreamHistoryViewModelFactory;
import io.wondrous.sns.streamhistory.history.StreamHistoryViewModelProvider;

import io.wondrous.sns.util.navigation.NavigationController;

public final class StreamHistoryComponentImpl implements StreamHistoryComponent {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl snsFragmentComponentImpl;
    public StreamHistoryViewModelFactory historyViewModelFactory;

    public StreamHistoryComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = appComponent;
        this.snsFragmentComponentImpl = snsFragmentComponentImpl;
        initialize();
    }

    private void initialize() {
        // The arguments are positional: secondary, then primary, then config, then the use case
        // factory. SpotlightComponentImpl passes primary before secondary, so copying an argument
        // list between components can swap them unnoticed.
        this.historyViewModelFactory = new StreamHistoryViewModelFactory(appComponent.secondaryRepositoryProvider, appComponent.primaryRepositoryProvider, appComponent.configRepositoryProvider, new StreamHistoryRxPagedContentUseCaseFactory(appComponent.historyDataRepositoryProvider));
    }

    @Override
    public void inject(StreamHistoryFragment injectedFragment) {
        injectStreamHistoryFragment(injectedFragment);
    }

    /**
     * viewModelFactory and miniProfileManager are assigned before the appSpecifics null check. A
     * NullPointerException there leaves those two set and the rest unset.
     */
    private StreamHistoryFragment injectStreamHistoryFragment(StreamHistoryFragment instance) {
        instance.viewModelFactory = (ViewModelProvider.Factory) appComponent.defaultViewModelFactoryProvider.get();
        instance.miniProfileManager = appComponent.getMiniProfileManager();
        SnsAppSpecifics appSpecifics = ((SnsAppModule) this.appComponent.appModule).appSpecifics;
        dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
        instance.appSpecifics = appSpecifics;
        instance.navFactory = (NavigationController.Factory) appComponent.navFactoryProvider.get();
        instance.snsFeatures = (SnsFeatures) appComponent.snsFeaturesProvider.get();
        // Every injection wraps the same historyViewModelFactory from initialize() in a new
        // ViewModelAssistedFactory.
        instance.viewModel = StreamHistoryViewModelProvider.provideViewModel((Fragment) snsFragmentComponentImpl.source, new ViewModelAssistedFactory(historyViewModelFactory));
        return instance;
    }
}
