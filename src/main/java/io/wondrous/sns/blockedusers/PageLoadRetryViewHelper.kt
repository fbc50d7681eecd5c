/*
 * Maps paging network states onto one footer row inside a merge adapter. The row is registered
 * once, inactive, when the helper is built. Each state change then switches it between spinner and
 * retry modes and toggles whether it is active. A tap on retry is passed to the caller's listener.
 */
package io.wondrous.sns.blockedusers

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter

import io.wondrous.sns.NetworkState
import io.wondrous.sns.blockedusers.adapter.LoadingRetryView
import io.wondrous.sns.blockedusers.adapter.ViewMode
import io.wondrous.sns.core.R

internal class PageLoadRetryViewHelper(
    context: Context,
    private val mergeAdapter: RecyclerMergeAdapter,
    retryListener: () -> Unit
) {
    @VisibleForTesting
    val loadingRetryView = LoadingRetryView(context).apply {
        onRetryClickListener = retryListener
        mergeAdapter.addView(this, R.id.sns_load_retry_view_type)
        mergeAdapter.setActive(this, false)
    }

    private fun showPageLoading() {
        loadingRetryView.viewMode = ViewMode.LOADING
        mergeAdapter.setActive(loadingRetryView, true)
    }

    private fun showPageRetry() {
        loadingRetryView.viewMode = ViewMode.RETRY
        mergeAdapter.setActive(loadingRetryView, true)
    }

    fun hidePageLoadRetryView() {
        mergeAdapter.setActive(loadingRetryView, false)
    }

    fun onPageStateChanged(networkState: NetworkState?) {
        when (networkState?.status) {
            NetworkState.Status.LOADING -> showPageLoading()
            NetworkState.Status.SUCCESS -> hidePageLoadRetryView()
            NetworkState.Status.CANCELED -> hidePageLoadRetryView()
            NetworkState.Status.FAILED -> showPageRetry()
            // A null state leaves the row as it is.
            null -> Unit
        }
    }
}
