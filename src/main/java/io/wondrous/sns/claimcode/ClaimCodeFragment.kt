/*
 * A fragment with an injected view model and navigation controller, created through newInstance.
 * Both lateinit fields throw if they are read before injection.
 */
package io.wondrous.sns.claimcode

import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject

/**
 * The claim code screen that ClaimCodeActivity hosts; ClaimCode.Component injects it.
 */
class ClaimCodeFragment : Fragment() {

    @field:ViewModel
    @Inject
    lateinit var viewModel: ClaimCodeViewModel

    @Inject
    lateinit var navigator: NavigationController

    companion object {
        @JvmStatic
        fun newInstance() = ClaimCodeFragment()
    }
}
