package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.leaderboard.main.LeaderboardMain;
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragment;
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel;
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModelProviders;
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel_Factory;
import io.wondrous.sns.leaderboard.main.LeaderboardMain_Module_ProvideArgumentsFactory;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * The leaderboard screen's component: its view model, kept in the fragment's store so that the
 * boards on its pages share it, over the fragment's arguments, the config, contests and profile
 * repositories, the features and the clock.
 */
public final class LeaderboardMainComponentImpl implements LeaderboardMain.Component {
    public final SnsDiComponent appComponent;

    public LeaderboardMainComponentImpl(SnsDiComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(LeaderboardMainFragment fragment) {
        Provider<Fragment> fragmentProvider = InstanceFactory.create(fragment);
        SnsDataComponent data = appComponent.dataComponent;
        LeaderboardMainViewModel_Factory factory = new LeaderboardMainViewModel_Factory(
                (Provider) new LeaderboardMain_Module_ProvideArgumentsFactory(fragmentProvider),
                data::config, data::contests, data::profile, appComponent.features,
                (Provider) appComponent.clockProvider);
        fragment.viewModel = LeaderboardMainViewModelProviders.provideViewModel(fragment,
                new TypedViewModelFactory<LeaderboardMainViewModel>((Provider) factory));
    }
}
