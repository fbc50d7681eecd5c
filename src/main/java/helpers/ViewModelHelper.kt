package helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.ImageOptionsBuilder

/**
 * Steps the dependency modules and views share. The name arguments say which parameter the
 * caller passes in.
 */
object ViewModelHelper {

    /**
     * The view model of [modelClass] kept by [owner], made by [factory] the first time.
     */
    @JvmStatic
    fun <T : ViewModel> createViewModel(
        fragment: Fragment,
        fragmentName: String,
        viewModelFactory: ViewModelProvider.Factory,
        factoryName: String,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        modelClass: Class<T>
    ): T = ViewModelProvider(owner, factory).get(modelClass)

    /**
     * Same as [createViewModel].
     */
    @JvmStatic
    fun <T : ViewModel> provideViewModel(
        fragment: Fragment,
        fragmentName: String,
        viewModelFactory: ViewModelProvider.Factory,
        factoryName: String,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        modelClass: Class<T>
    ): T = createViewModel(fragment, fragmentName, viewModelFactory, factoryName, owner, factory, modelClass)

    /**
     * A builder that starts from [options]; [defaults] is the set they were taken from.
     */
    @JvmStatic
    fun newBuilder(defaults: ImageOptions, options: ImageOptions): ImageOptionsBuilder = options.newBuilder()

    /**
     * Same as [newBuilder].
     */
    @JvmStatic
    fun toBuilder(defaults: ImageOptions, options: ImageOptions): ImageOptionsBuilder = options.newBuilder()
}
