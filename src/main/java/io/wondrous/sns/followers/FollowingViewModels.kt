package io.wondrous.sns.followers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.broadcast.StartBroadcastViewModel

/**
 * The view models of the following list, owned by the fragment the component was built for.
 */
object FollowingViewModels {

    @ViewModel
    @JvmStatic
    fun startBroadcastViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): StartBroadcastViewModel =
        ViewModelProvider(fragment, factory).get(StartBroadcastViewModel::class.java)
}
