/*
 * Module that provides BattlesLoadingViewModel under the ViewModel annotation. It gets the model
 * with sharedViewModel on the injected Fragment and ViewModelFactory, so the graph must bind a
 * Fragment.
 */
package io.wondrous.sns.battles.loading

import androidx.fragment.app.Fragment
import com.meetme.util.androidx.fragment.sharedViewModel
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelFactory
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
internal object BattlesLoadingModule {

    @ViewModel
    @JvmStatic
    @Provides
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelFactory
    ): BattlesLoadingViewModel = fragment.sharedViewModel(BattlesLoadingViewModel::class.java, factory)
}
