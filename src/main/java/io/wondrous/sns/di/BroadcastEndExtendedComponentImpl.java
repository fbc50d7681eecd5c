/*
 * Builds the dependencies for a broadcast-end "extended" fragment. The constructor creates two
 * view-model factories once, from application-level providers and the fragment module. inject()
 * wraps each factory in a ViewModelAssistedFactory and passes it, with the host fragment, to
 * BroadcastEndExtendedViewModels to obtain the view models. It then fills the fragment's image
 * loader and navigator fields. Both factories are kept in fields and reused by every inject() call
 * on this instance, and fragmentModule.fragment must be an androidx Fragment and sdkModule an
 * SnsAppModule, or the casts throw ClassCastException.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.broadcast.end.SuggestedViewModelFactory;
import io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedComponent;
import io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedFragment;
import io.wondrous.sns.broadcast.end.extended.BroadcastEndExtendedViewModels;
import io.wondrous.sns.broadcast.end.extended.ExtendedDataFactoryHolder;
import io.wondrous.sns.broadcast.end.extended.ExtendedDataSource;
import io.wondrous.sns.broadcast.end.extended.ExtendedNavigatorHolder;
import io.wondrous.sns.broadcast.end.extended.ExtendedUseCase;

import broadcastend.BroadcastEndViewModelFactory;

import io.wondrous.sns.util.navigation.NavigationController;

public final class BroadcastEndExtendedComponentImpl implements BroadcastEndExtendedComponent {

    public final SnsDiComponent applicationComponent;

    public final SnsFragmentComponentImpl fragmentModule;

    public BroadcastEndViewModelFactory viewModelProvider;

    public SuggestedViewModelFactory suggestedViewModelFactory;

    public BroadcastEndExtendedComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl fragmentModule) {
        this.applicationComponent = appComponent;
        this.fragmentModule = fragmentModule;
        // The data source wraps fragmentModule.instanceProvider, so this factory depends on the
        // fragment module as well as on the application providers.
        this.viewModelProvider = new BroadcastEndViewModelFactory(
            new ExtendedDataSource(fragmentModule.instanceProvider),
            appComponent.repositoryProvider,
            appComponent.serviceProvider,
            appComponent.accountRepositoryProvider,
            appComponent.sessionRepositoryProvider,
            6
        );
        // Kept only as a local; suggestedViewModelFactory below is its sole holder.
        ExtendedUseCase extendedUseCase = new ExtendedUseCase(
            appComponent.serviceProvider,
            appComponent.extendedRepositoryProvider
        );
        // Navigator and data factory are read from static holder fields at this moment, so the
        // factory keeps whatever those fields held when the component was constructed.
        this.suggestedViewModelFactory = new SuggestedViewModelFactory(appComponent.sessionRepositoryProvider, ExtendedNavigatorHolder.navigator, ExtendedDataFactoryHolder.dataFactory, extendedUseCase);
    }

    @Override
    public final void inject(final BroadcastEndExtendedFragment fragment) {
        // Both view models are scoped to fragmentModule.fragment rather than to the fragment
        // argument being injected.
        fragment.viewModel = BroadcastEndExtendedViewModels.viewModelProvider(
            (Fragment) fragmentModule.fragment,
            new ViewModelAssistedFactory(viewModelProvider)
        );
        Fragment hostFragment = (Fragment) fragmentModule.fragment;
        fragment.suggestedViewModel = BroadcastEndExtendedViewModels.suggestedViewModelFromProvider(
            hostFragment,
            new ViewModelAssistedFactory(suggestedViewModelFactory)
        );
        ImageLoader imageLoader = ((SnsAppModule) applicationComponent.sdkModule).imageLoader;
        // A null image loader on the SDK module makes injection throw NullPointerException here
        // instead of leaving the field null.
        dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
        fragment.snsImageLoader = imageLoader;
        // navFactoryProvider.get() is called anew on each injection, and its result is cast to
        // NavigationController.Factory.
        fragment.navigator = BroadcastEndExtendedViewModels.navigator(
            hostFragment,
            (NavigationController.Factory) applicationComponent.navFactoryProvider.get()
        );
        fragment.liveBroadcastNavigator = applicationComponent.liveBroadcastNavigator();
    }
}
