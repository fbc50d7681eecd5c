/*
 * Supplies the subscribers screen view model by asking StreamerSubSubscribersModule to create it
 * from the caller's Fragment and ViewModelAssistedFactory. The class is abstract and stateless,
 * and exposes only this static creator.
 */
package sns.live.subs.subscribers;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscribersViewModelFactory implements Factory {

    public static StreamerSubSubscribersViewModel createViewModel(
        Fragment fragment,
        ViewModelAssistedFactory factory
    ) {
        StreamerSubSubscribersViewModel ViewModel = StreamerSubSubscribersModule.providesViewModel(fragment, factory);
        // The module result passes through Preconditions.checkNotNull before it reaches the
        // caller.
        Preconditions.checkNotNull(ViewModel);
        return ViewModel;
    }

}
