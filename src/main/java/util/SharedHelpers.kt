package util

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.meetme.util.android.os.getParcelableDataExtra
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.ImageOptionsBuilder

/**
 * Steps that the dependency modules and fragments share. The name arguments say which parameter
 * or expression the caller passes in.
 */
object SharedHelpers {

    /**
     * The data the fragment was given with its arguments; throws when it has none.
     */
    @JvmStatic
    fun requireArgs(fragment: Fragment, fragmentName: String, argumentsName: String): Parcelable =
        fragment.requireArguments().getParcelableDataExtra()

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
     * A builder that starts from [options]; [defaults] is the set they were taken from.
     */
    @JvmStatic
    fun newOptionsBuilder(defaults: ImageOptions, options: ImageOptions): ImageOptionsBuilder = options.newBuilder()
}
