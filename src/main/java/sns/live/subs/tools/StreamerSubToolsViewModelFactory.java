/*
 * Creates the tools screen view model by passing the caller's Fragment and
 * ViewModelAssistedFactory unchanged to StreamerSubToolsModule.providesViewModel. The abstract
 * class keeps no state, so its static method can be called directly.
 */
package sns.live.subs.tools;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StreamerSubToolsViewModelFactory implements Factory {

    public static StreamerSubToolsViewModel createViewModel(
        Fragment fragment,
        ViewModelAssistedFactory factory
    ) {
        StreamerSubToolsViewModel ViewModel = StreamerSubToolsModule.providesViewModel(fragment, factory);
        // The view model reaches the caller only after Preconditions.checkNotNull has seen it.
        Preconditions.checkNotNull(ViewModel);
        return ViewModel;
    }

}
