/*
 * Provides the challenges view model to the dependency graph, scoped to the fragment passed in.
 */
package io.wondrous.sns.battles.challenges

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import kotlin.jvm.JvmStatic

internal object BattlesChallengesModule {

    @ViewModel
    @JvmStatic
    fun providesBattlesStartViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): BattlesChallengesViewModel {
        // ViewModelProvider hands back the instance this fragment already holds, so repeated calls
        // share one view model and only the first one builds it through the factory.
        return ViewModelProvider(fragment, factory).get(BattlesChallengesViewModel::class.java)
    }

}
