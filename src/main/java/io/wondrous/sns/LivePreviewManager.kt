package io.wondrous.sns

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import io.wondrous.sns.livepreview.LivePreviewDecorationConfig
import io.wondrous.sns.livepreview.LivePreviewLoadManager
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Loads the live preview into a container of the app's screens, such as the browse grid.
 */
class LivePreviewManager @Inject constructor(private val loadManager: LivePreviewLoadManager) {

    /**
     * Nothing is loaded once the parent fragment is gone.
     */
    fun loadLivePreviewFragment(parent: WeakReference<Fragment>, @IdRes containerId: Int) {
        val fragment = parent.get() ?: return
        loadManager.loadGenericLivePreview(fragment, containerId, TAG, LivePreviewDecorationConfig(), 0) { }
            .subscribe()
    }

    companion object {
        private const val TAG = "LivePreviewManager"

        @JvmStatic
        fun invokeCallback(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun invokeHandler(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }
    }
}
