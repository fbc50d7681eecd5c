package sns.live.subs.tools

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides

/**
 * Gives the streamer subscription tools screen its view model, scoped to the fragment that shows
 * the tabs.
 */
@Module
object StreamerSubToolsModule {

    @Provides
    @ViewModel
    @JvmStatic
    fun providesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): StreamerSubToolsViewModel =
        ViewModelProvider(fragment, factory).get(StreamerSubToolsViewModel::class.java)
}
