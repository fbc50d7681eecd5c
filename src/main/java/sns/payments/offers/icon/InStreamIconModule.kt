package sns.payments.offers.icon

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides

/**
 * Gives the in-stream payment offer icon its view model, scoped to the fragment that shows the
 * icon.
 */
@Module
internal object InStreamIconModule {

    @Provides
    @ViewModel
    fun providesInStreamViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): InStreamIconViewModel =
        ViewModelProvider(fragment, factory).get(InStreamIconViewModel::class.java)
}
