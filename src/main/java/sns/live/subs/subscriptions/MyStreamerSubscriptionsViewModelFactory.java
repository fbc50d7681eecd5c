package sns.live.subs.subscriptions;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MyStreamerSubscriptionsViewModelFactory implements Factory {

    public static MyStreamerSubscriptionsViewModel createViewModel(
        Fragment fragment,
        ViewModelAssistedFactory viewModelAssistedFactory
    ) {
        MyStreamerSubscriptionsViewModel viewModel = MyStreamerSubscriptionsModule.providesViewModel(fragment, viewModelAssistedFactory);
        // The module result passes through Preconditions.checkNotNull before it is returned,
        // matching the other view model creators.
        Preconditions.checkNotNull(viewModel);
        return viewModel;
    }

}
