/*
 * Adds and removes a generic live preview fragment inside an activity or a fragment. The public
 * overloads only choose the fragment manager (the activity's support manager or the fragment's
 * child manager) and pass it to private helpers. Loading first reads the live config once on an IO
 * thread and stops if the preview is not allowed. Otherwise, on the main thread, it adds the
 * fragment, hands its controller to the caller, and emits each state the fragment reports until
 * the subscription is disposed.
 */
package io.wondrous.sns.livepreview

import android.content.Context
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.livepreview.generic.GenericLivePreviewFragment
import com.meetme.util.android.NetworkUtils
import sns.rxjava.log.logOnNext
import javax.inject.Inject

class DefaultLivePreviewLoadManager @Inject constructor(private val config: ConfigRepository) : LivePreviewLoadManager {

    override fun removeGenericLivePreview(parent: Fragment, tag: String) {
        removeGenericLivePreview(parent.childFragmentManager, tag)
    }

    override fun removeGenericLivePreview(parent: FragmentActivity, tag: String) {
        removeGenericLivePreview(parent.supportFragmentManager, tag)
    }

    private fun removeGenericLivePreview(fragmentManager: FragmentManager, tag: String) {
        GenericLivePreviewFragment.removeFragment(fragmentManager, tag)
    }

    override fun loadGenericLivePreview(
        parent: Fragment,
        @IdRes containerId: Int,
        tag: String,
        decorationConfig: LivePreviewDecorationConfig,
        @StyleRes customContainerStyle: Int,
        onPreviewAdded: (LivePreviewController) -> Unit
    ): Observable<LivePreviewState> {
        // requireContext throws if the parent fragment is not attached, so this overload must be
        // called after attach.
        return loadGenericLivePreview(
            parent.requireContext(), parent.childFragmentManager, containerId, tag, decorationConfig, customContainerStyle, onPreviewAdded
        )
    }

    override fun loadGenericLivePreview(
        parent: FragmentActivity,
        @IdRes containerId: Int,
        tag: String,
        decorationConfig: LivePreviewDecorationConfig,
        @StyleRes customContainerStyle: Int,
        onPreviewAdded: (LivePreviewController) -> Unit
    ): Observable<LivePreviewState> {
        return loadGenericLivePreview(
            parent, parent.supportFragmentManager, containerId, tag, decorationConfig, customContainerStyle, onPreviewAdded
        )
    }

    private fun loadGenericLivePreview(
        context: Context,
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        tag: String,
        decorationConfig: LivePreviewDecorationConfig = LivePreviewDecorationConfig(),
        @StyleRes customContainerStyle: Int = 0,
        onPreviewAdded: (LivePreviewController) -> Unit
    ): Observable<LivePreviewState> {
        // When canShow is false the filter drops the single value, so the returned Observable
        // completes without emitting and no fragment is added.
        return canShowGenericLivePreview(context)
            .filter { canShow -> canShow }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // The emitter never calls onComplete, so this stream stays open until the
                // subscriber disposes it.
                Observable.create<LivePreviewState> { emitter ->
                    val fragment =
                        GenericLivePreviewFragment.addFragment(fragmentManager, containerId, decorationConfig, tag, customContainerStyle)
                    onPreviewAdded.invoke(fragment.previewController)
                    livePreviewStateUpdate(fragment, emitter)
                }
            }
    }

    private fun canShowGenericLivePreview(context: Context): Observable<Boolean> {
        // Example: enabled true with onlyShowOnWifi true gives false on mobile data and true on
        // wifi; enabled false always gives false.
        return config.liveConfig
            .map { it.livePreviewConfig.genericLivePreview }
            .map { livePreviewConfig ->
                // When restricted to wifi, the preview is only shown while connected to wifi
                livePreviewConfig.enabled && (!livePreviewConfig.onlyShowOnWifi || NetworkUtils.isOnWifi(context))
            }
            .take(1)
            .logOnNext(TAG) { "canShowGenericLivePreview: $it" }
            .subscribeOn(Schedulers.io())
    }

    private fun livePreviewStateUpdate(fragment: GenericLivePreviewFragment, emitter: ObservableEmitter<LivePreviewState>) {
        // Replaces any listener already set on the fragment, so only the latest subscription
        // receives its states.
        fragment.previewStateListener = object : LivePreviewStateListener {
            override fun onLivePreviewStateChanged(state: LivePreviewState) {
                // Skips states reported after disposal but before the cancellable has cleared the
                // listener.
                if (!emitter.isDisposed) {
                    emitter.onNext(state)
                }
            }
        }
        // Detach the listener once the subscription is cancelled
        emitter.setCancellable { fragment.previewStateListener = null }
    }

    companion object {
        /**
         * Log tag for the config check.
         */
        private const val TAG = "DefaultLivePreviewLoadManager"
    }
}
