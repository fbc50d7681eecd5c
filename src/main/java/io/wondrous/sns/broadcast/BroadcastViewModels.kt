package io.wondrous.sns.broadcast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

object BroadcastViewModels {

    /**
     * The broadcast view model kept by [fragment]; [factory] makes it the first time only, so every
     * page of the broadcast screen shares one instance.
     */
    @JvmStatic
    fun viewModelFactory(fragment: Fragment, factory: ViewModelAssistedFactory): BroadcastViewModel =
        ViewModelProvider(fragment, factory).get(BroadcastViewModel::class.java)
}
