/*
 * Fills a BouncersFragment's fields from the app component and from the fragment graph that
 * encloses it. The constructor builds one BouncersViewModelFactory over the app's repositories and
 * a BouncersHelper. Each inject call reuses that factory, wrapping it in a new
 * ViewModelAssistedFactory to create the fragment's view model.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.bouncers.BouncersComponent;
import io.wondrous.sns.bouncers.BouncersFragment;
import io.wondrous.sns.bouncers.BouncersHelper;
import io.wondrous.sns.bouncers.BouncersProviders;
import io.wondrous.sns.bouncers.BouncersTheme;
import io.wondrous.sns.bouncers.BouncersViewModelFactory;
import io.wondrous.sns.userslist.UsersListHelper;

import navigation.NavigationFactory;

public final class BouncersComponentImpl implements BouncersComponent {
  public final SnsDiComponent appComponent;

  public final SnsFragmentComponentImpl fragmentComponentImpl;

  public BouncersViewModelFactory bouncersViewModelFactoryProvider;

  public BouncersComponentImpl(SnsDiComponent appComponent,
      SnsFragmentComponentImpl fragmentComponentImpl) {
    this.appComponent = appComponent;
    this.fragmentComponentImpl = fragmentComponentImpl;
    // Built once per component, so every inject on this component shares the same factory and the
    // same BouncersHelper.
    this.bouncersViewModelFactoryProvider = new BouncersViewModelFactory(appComponent.cacheRepositoryProvider,  appComponent.featureProvider,  appComponent.provider,  appComponent.userRepositoryProvider,  appComponent.providerAccessor,  new BouncersHelper(appComponent.repositoryProvider,  appComponent.cacheRepositoryProvider) );
  }

  @Override
  public final void inject(BouncersFragment instance) {
    instance.snsTheme = BouncersTheme.theme();
    SnsImageLoader imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
    // Dagger's check throws NullPointerException when the module holds no image loader, so the
    // fragment never gets a null one.
    dagger.internal.Preconditions.checkNotNullFromComponent(imageLoader);
    instance.imageLoader = imageLoader;
    // The parent graph's component must be a Fragment, which holds for an id 0
    // SnsFragmentComponentImpl and fails the cast for other ids.
    UsersListHelper.attachSource(instance, BouncersProviders.createSource((Fragment) fragmentComponentImpl.component));
    instance.navFactory = (NavigationFactory) appComponent.navFactory.get();
    instance.miniProfileViewManager = appComponent.getMiniProfileManager();
    SnsAppSpecifics appSpecifics = ((SnsAppModule) appComponent.appModule).appSpecifics;
    dagger.internal.Preconditions.checkNotNullFromComponent(appSpecifics);
    instance.appSpecifics = appSpecifics;
    Fragment fragment = (Fragment) fragmentComponentImpl.component;
    // The view model is created against the fragment the parent graph was built for, not against
    // the instance being injected.
    instance.viewModel = BouncersProviders.createViewModel(fragment, new ViewModelAssistedFactory(bouncersViewModelFactoryProvider));
  }
}
