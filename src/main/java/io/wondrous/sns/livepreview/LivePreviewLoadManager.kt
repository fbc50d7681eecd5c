package io.wondrous.sns.livepreview

import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

/**
 * Adds the generic live preview to a container of a fragment or an activity, and removes it again
 * by its tag.
 */
interface LivePreviewLoadManager {

    fun removeGenericLivePreview(parent: Fragment, tag: String)

    fun removeGenericLivePreview(parent: FragmentActivity, tag: String)

    fun loadGenericLivePreview(
        parent: Fragment,
        @IdRes containerId: Int,
        tag: String,
        decorationConfig: LivePreviewDecorationConfig,
        @StyleRes customContainerStyle: Int,
        onPreviewAdded: (LivePreviewController) -> Unit
    ): Observable<LivePreviewState>

    fun loadGenericLivePreview(
        parent: FragmentActivity,
        @IdRes containerId: Int,
        tag: String,
        decorationConfig: LivePreviewDecorationConfig,
        @StyleRes customContainerStyle: Int,
        onPreviewAdded: (LivePreviewController) -> Unit
    ): Observable<LivePreviewState>
}
