/*
 * Builds the level-up overlay fragment's dependencies by hand from the generated factory and
 * members injector classes. The view model factory reads the config and level repositories from
 * the data graph. The module factory wraps it in a typed factory for the fragment's activity. The
 * members injector then writes the view model and the image loader into the fragment.
 */
package io.wondrous.sns.di;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpService;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpServiceFragment;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpServiceFragment_MembersInjector;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpServiceViewModel;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpServiceViewModel_Factory;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpService_Module_ProvidesViewModelFactory;

import javax.inject.Provider;

/**
 * The viewer level-up overlay's component: the view model its activity shares, over the config
 * and level repositories, and the host app's image loader.
 */
public final class ViewerLevelUpServiceComponentImpl implements ViewerLevelUpService.Component {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parent;

    public ViewerLevelUpServiceComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(ViewerLevelUpServiceFragment fragment) {
        SnsDataComponent data = appComponent.dataComponent;
        // The raw Provider cast only retypes the generated factory; data::config and data::levels
        // call the data graph each time the factory asks for them.
        Provider<ViewerLevelUpServiceViewModel> viewModelFactory = (Provider<ViewerLevelUpServiceViewModel>) (Provider)
                new ViewerLevelUpServiceViewModel_Factory(data::config, data::levels);
        SnsImageLoader imageLoader = ((SnsAppModule) appComponent.appModule).imageLoader;
        // The activity is read through requireActivity, which throws when the fragment is not
        // attached, so inject only once it is.
        new ViewerLevelUpServiceFragment_MembersInjector(
                (Provider<ViewerLevelUpServiceViewModel>) (Provider) new ViewerLevelUpService_Module_ProvidesViewModelFactory(
                        fragment::requireActivity, () -> new TypedViewModelFactory<>(viewModelFactory)),
                () -> imageLoader)
                .injectMembers(fragment);
    }
}
