/*
 * Fills a RewardMenuFragment through its generated members injector with the app specifics, the
 * logger and a lazily made view model. A RewardsMenuViewModel_Factory is built over the
 * application, the rewards repository, the specifics, DefaultRewardItemFactory and the clock. It
 * is wrapped in a ViewModelAssistedFactory for a ViewModelProvider on the fragment, so the
 * fragment's store keeps one instance across repeated gets.
 */
package io.wondrous.sns.di;

import androidx.lifecycle.ViewModelProvider;

import com.meetme.util.time.SnsClock;
import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.rewards.DefaultRewardItemFactory;
import io.wondrous.sns.rewards.RewardMenuFragment;
import io.wondrous.sns.rewards.RewardMenuFragment_MembersInjector;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.rewards.RewardsMenuViewModel_Factory;
import io.wondrous.sns.rewards.di.RewardMenuComponent;

import javax.inject.Provider;

/**
 * The rewards menu's component: the host app's specifics, the library's logger and the menu's own
 * view model over the reward repository, the default reward item factory and the clock.
 */
public final class RewardMenuComponentImpl implements RewardMenuComponent {
    public final SnsDiComponent appComponent;

    public final SnsFragmentComponentImpl parent;

    public RewardMenuComponentImpl(SnsDiComponent appComponent, SnsFragmentComponentImpl parent) {
        this.appComponent = appComponent;
        this.parent = parent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(RewardMenuFragment fragment) {
        // Read once, so the view model factory and the injector receive the same specifics object.
        SnsAppSpecifics appSpecifics = ((SnsAppModule) appComponent.appModule).appSpecifics;
        // The factory is cast to a provider through a raw type; the unchecked warning this raises
        // is suppressed on the method.
        Provider<RewardsMenuViewModel> viewModelFactory = (Provider<RewardsMenuViewModel>) (Provider) new RewardsMenuViewModel_Factory(
                () -> appComponent.application, appComponent.dataComponent::rewards, () -> appSpecifics,
                DefaultRewardItemFactory::new, () -> (SnsClock) appComponent.clockProvider.get());
        // A new ViewModelProvider is made on each get, but it reads the fragment's store, so the
        // model is built only on the first request.
        new RewardMenuFragment_MembersInjector(() -> appSpecifics, appComponent::getLogger,
                () -> new ViewModelProvider(fragment, new ViewModelAssistedFactory(viewModelFactory)).get(RewardsMenuViewModel.class))
                .injectMembers(fragment);
    }
}
