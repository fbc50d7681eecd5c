/*
 * Populates a BattlesChallengesFragment from the app component and the parent fragment component.
 * Nothing is prepared in the constructor. Each inject() reads the host app specifics and image
 * loader from the app's SnsAppModule, fetches the mini profile manager and a view model factory,
 * and builds the fragment's view model with the parent's source fragment as owner.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.safety.SafetyViewModelFactory;
import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.challenges.BattlesChallengesComponent;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.battles.challenges.BattlesChallengesViewModelProvider;

import dagger.internal.Preconditions;

public final class BattlesChallengesComponentImpl implements BattlesChallengesComponent {
    public final SnsDiComponent appComponent;
    public final ParentComponent fragmentComponent;

    public BattlesChallengesComponentImpl(SnsDiComponent appComponent, ParentComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void inject(BattlesChallengesFragment fragment) {
        SnsDiComponent appComponent = this.appComponent;
        SnsAppSpecifics appSpecifics = ((SnsAppModule) appComponent.dependencies).appSpecifics;
        Preconditions.checkNotNullFromComponent(appSpecifics);
        fragment.appSpecifics = appSpecifics;
        ImageLoader imageLoader = ((SnsAppModule) appComponent.dependencies).sdkModule;
        // A null loader throws NullPointerException after appSpecifics has already been assigned.
        Preconditions.checkNotNullFromComponent(imageLoader);
        fragment.imageLoader = imageLoader;
        fragment.profileManager = appComponent.getMiniProfileManager();
        // The provider's value is cast to ViewModelProvider.Factory, so a binding of another type
        // fails here with ClassCastException.
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get();
        Fragment fragment2 = (Fragment) fragmentComponent.source;
        SafetyViewModelFactory safetyViewModelFactory = appComponent.battlesChallengesViewModelFactory;
        // Each call makes a new assisted wrapper around the app component's challenges factory and
        // passes the parent's source fragment as owner.
        fragment.viewModel =
            BattlesChallengesViewModelProvider.provideViewModel(fragment2, new ViewModelAssistedFactory(safetyViewModelFactory));
    }
}
