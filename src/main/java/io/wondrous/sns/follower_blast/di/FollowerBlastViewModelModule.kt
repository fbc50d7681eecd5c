/*
 * Gets the follower blast dialog's model from a ViewModelProvider scoped to the fragment and fed
 * by the assisted factory.
 */
package io.wondrous.sns.follower_blast.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.follower_blast.FollowerBlastViewModel

object FollowerBlastViewModelModule {

    /**
     * The fragment's existing instance is reused when there is one.
     */
    @JvmStatic
    @ViewModel
    fun provideViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): FollowerBlastViewModel =
        ViewModelProvider(fragment, factory).get(FollowerBlastViewModel::class.java)
}
