package io.wondrous.sns.ui.livetab

import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Inject

/**
 * The live tab; LiveTab.Component injects its view model.
 */
class LiveTabFragment : Fragment() {

    @field:ViewModel
    @Inject
    lateinit var viewModel: LiveTabViewModel
}
