/*
 * Dagger providers that rebuild the add-friend arguments and view model from the hosting fragment,
 * for injection into the view model and the fragment.
 */
package io.wondrous.sns.profile.modular.modules.addfriend

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getDataArg
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
internal object SnsProfileAddFriendModule {

    @JvmStatic
    @Provides
    fun provideArgs(fragment: Fragment): SnsProfileAddFriendArgs =
        fragment.requireArguments().getDataArg()

    @JvmStatic
    @Provides
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SnsProfileAddFriendViewModel =
        ViewModelProvider(fragment, factory).get(SnsProfileAddFriendViewModel::class.java)
}
