package util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelHelper {

    /**
     * The view model of [modelClass] kept by [fragment], made by [factory] the first time.
     */
    @JvmStatic
    fun <T : ViewModel> obtainViewModel(
        fragment: Fragment,
        factory: ViewModelProvider.Factory,
        modelClass: Class<T>
    ): T = ViewModelProvider(fragment, factory).get(modelClass)
}
