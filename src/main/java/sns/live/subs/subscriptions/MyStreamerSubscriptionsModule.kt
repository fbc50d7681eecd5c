package sns.live.subs.subscriptions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides

/**
 * Gives the subscriptions screen its view model, scoped to the fragment that shows the list.
 */
@Module
object MyStreamerSubscriptionsModule {

    @Provides
    @ViewModel
    @JvmStatic
    fun providesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): MyStreamerSubscriptionsViewModel =
        ViewModelProvider(fragment, factory).get(MyStreamerSubscriptionsViewModel::class.java)
}
