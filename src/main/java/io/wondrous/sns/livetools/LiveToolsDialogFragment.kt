package io.wondrous.sns.livetools

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.config.ConfigSource
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject

/**
 * The streamer's live tools sheet, shown over the live feed.
 */
class LiveToolsDialogFragment : BottomSheetDialogFragment() {

    // The tracker, app specifics and navigation factory are held by the interfaces they implement.

    @Inject
    lateinit var tracker: SnsLogger

    @Inject
    lateinit var appSpecifics: ConfigSource

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var snsFeatures: SnsFeatures

    @Inject
    lateinit var navigationFactory: NavigationController.Factory

    @Inject
    lateinit var featureTheme: SnsTheme

    companion object {
        /** Shows the sheet in [parent]'s child fragments, tagged with this class's simple name. */
        @JvmStatic
        fun showDialog(parent: Fragment) {
            LiveToolsDialogFragment().show(parent.childFragmentManager, LiveToolsDialogFragment::class.java.simpleName)
        }
    }
}
