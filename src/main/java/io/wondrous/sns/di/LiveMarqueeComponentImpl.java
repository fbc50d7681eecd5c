/*
 * Fills a LiveMarqueeFragment through its generated members injector, building each dependency
 * fresh on every inject call. The fragment is wrapped in a single Provider that both module
 * factories read, so the marquee view model and the join view model are both looked up against
 * this same fragment. The marquee view model comes from a MarqueeViewModel_Factory over suppliers.
 * The join view model comes from the app graph's shared view model factory.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.marquee.LiveMarqueeComponent;
import io.wondrous.sns.marquee.LiveMarqueeFragment;
import io.wondrous.sns.marquee.LiveMarqueeFragment_MembersInjector;
import io.wondrous.sns.marquee.LiveMarqueeModule_ProvidesJoinViewModelFactory;
import io.wondrous.sns.marquee.LiveMarqueeModule_ProvidesViewModelFactory;
import io.wondrous.sns.marquee.MarqueeViewModel_Factory;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * The live marquee's component: its navigation controller and the host app's image loader, its
 * own MarqueeViewModel over the video and config repositories, and the broadcast join view model
 * of its activity, from the live graph's view model factory.
 */
public final class LiveMarqueeComponentImpl implements LiveMarqueeComponent {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parent;

    public LiveMarqueeComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    public void inject(LiveMarqueeFragment fragment) {
        // The cast throws ClassCastException if the app component was built with an app module of
        // another type.
        SnsAppModule appModule = (SnsAppModule) appComponent.appModule;
        SnsDataComponent data = appComponent.dataComponent;
        // Dagger's InstanceFactory.create rejects a null instance, so injecting a null fragment
        // fails here.
        Provider<Fragment> fragmentProvider = InstanceFactory.create(fragment);
        // Each repository is passed as a supplier, so the data component is read only when the
        // factory builds the view model, not during inject.
        MarqueeViewModel_Factory viewModelFactory = new MarqueeViewModel_Factory(data::video, data::config,
                appComponent.rxSchedulersProvider, () -> appModule.appSpecifics, appComponent::tracker);
        // Every argument is a lazy provider; for example, the navigation controller is created for
        // this fragment only when the injector calls get on it.
        new LiveMarqueeFragment_MembersInjector(
                () -> appComponent.navFactoryProvider.get().create(fragment),
                () -> (SnsImageLoader) appModule.imageLoader,
                new LiveMarqueeModule_ProvidesViewModelFactory(fragmentProvider, () -> new ViewModelAssistedFactory(viewModelFactory)),
                new LiveMarqueeModule_ProvidesJoinViewModelFactory(fragmentProvider,
                        () -> (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get()))
                .injectMembers(fragment);
    }
}
