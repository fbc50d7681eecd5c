/*
 * Lets a fragment get a ViewModel from a plain producer lambda. viewModels builds a lazy lookup in
 * the owner's ViewModelStore, and createViewModelFactory wraps the lambda as the factory, which is
 * called only when the store holds no instance yet.
 */
package sns.androidx.fragment

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@MainThread
fun createViewModelFactory(
    viewModelProducer: () -> ViewModel
): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        /**
         * The requested modelClass is ignored and the producer's result is cast to T, so the
         * producer must return an instance of the requested class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return viewModelProducer() as T
        }
    }
}

/**
 * By default the owner is the fragment itself, so the ViewModel is scoped to the fragment; pass
 * another owner to share one instance.
 */
@MainThread
@Suppress("unused")
inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline viewModelProducer: () -> ViewModel
): Lazy<VM> = createViewModelLazy(
    VM::class,
    { ownerProducer().viewModelStore },
    factoryProducer = { createViewModelFactory(viewModelProducer) }
)
