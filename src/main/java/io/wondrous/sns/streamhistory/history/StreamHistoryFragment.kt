/*
 * Holds the stream history screen's dependencies, all set by field injection. Each lateinit field
 * throws UninitializedPropertyAccessException if read before StreamHistoryComponent.inject has
 * filled it, so injection has to come before any use of these fields.
 */
package io.wondrous.sns.streamhistory.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.util.MiniProfileManager
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject

/**
 * The streamer's list of past streams; StreamHistoryComponent injects it.
 */
class StreamHistoryFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var miniProfileManager: MiniProfileManager

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    lateinit var snsFeatures: SnsFeatures

    /**
     * The view model arrives ready through injection instead of being built from viewModelFactory
     * inside the fragment.
     */
    @Inject
    lateinit var viewModel: StreamHistoryViewModel
}
