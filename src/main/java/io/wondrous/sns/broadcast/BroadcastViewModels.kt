package io.wondrous.sns.broadcast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

object BroadcastViewModels {

    /**
     * The page's view model kept by [fragment] ([Broadcast.Module]); [factory] makes it the first
     * time only.
     */
    @JvmStatic
    fun viewModelFactory(fragment: Fragment, factory: ViewModelAssistedFactory): BroadcastFragmentViewModel =
        ViewModelProvider(fragment, factory).get(BroadcastFragmentViewModel::class.java)
}
