package io.wondrous.sns.livepreview.generic

import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.livepreview.LivePreviewController
import io.wondrous.sns.livepreview.LivePreviewDecorationConfig
import io.wondrous.sns.livepreview.LivePreviewState
import io.wondrous.sns.livepreview.LivePreviewStateListener

/**
 * The live preview added to a container of its parent; it reports its states to
 * [previewStateListener] and is controlled through [previewController].
 */
class GenericLivePreviewFragment : Fragment(), LivePreviewController {

    var previewStateListener: LivePreviewStateListener? = null

    /** Which of the preview's own views it shows. */
    var decorationConfig = LivePreviewDecorationConfig()
        private set

    val previewController: LivePreviewController
        get() = this

    override fun onDestroy() {
        previewStateListener?.onLivePreviewStateChanged(LivePreviewState.Removed)
        super.onDestroy()
    }

    companion object {
        private const val ARG_CUSTOM_CONTAINER_STYLE = "GenericLivePreviewFr:args:customContainerStyle"

        /** Adds a new preview to [containerId] under [tag] at once and returns it. */
        @JvmStatic
        fun addFragment(
            fragmentManager: FragmentManager,
            @IdRes containerId: Int,
            decorationConfig: LivePreviewDecorationConfig,
            tag: String,
            @StyleRes customContainerStyle: Int
        ): GenericLivePreviewFragment {
            val fragment = GenericLivePreviewFragment().apply {
                arguments = bundleOf(ARG_CUSTOM_CONTAINER_STYLE to customContainerStyle)
                this.decorationConfig = decorationConfig
            }
            fragmentManager.beginTransaction()
                .add(containerId, fragment, tag)
                .commitNow()
            return fragment
        }

        /** Removes the preview added under [tag], if there is one. */
        @JvmStatic
        fun removeFragment(fragmentManager: FragmentManager, tag: String) {
            val fragment = fragmentManager.findFragmentByTag(tag) ?: return
            fragmentManager.beginTransaction()
                .remove(fragment)
                .commitNow()
        }
    }
}
