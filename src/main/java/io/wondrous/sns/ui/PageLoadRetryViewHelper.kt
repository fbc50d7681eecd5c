package io.wondrous.sns.ui

import android.content.Context
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter
import io.wondrous.sns.NetworkState
import io.wondrous.sns.blockedusers.adapter.LoadingRetryView
import io.wondrous.sns.blockedusers.adapter.ViewMode
import io.wondrous.sns.core.R

/**
 * Shows a loading or retry row at the end of a paged list while a page loads or after it failed;
 * retry calls retryListener.
 */
class PageLoadRetryViewHelper(
    context: Context,
    private val mergeAdapter: RecyclerMergeAdapter,
    retryListener: () -> Unit
) {
    private val loadingRetryView = LoadingRetryView(context).apply {
        onRetryClickListener = retryListener
        mergeAdapter.addView(this, R.id.sns_load_retry_view_type)
        mergeAdapter.setActive(this, false)
    }

    fun hidePageLoadRetryView() {
        mergeAdapter.setActive(loadingRetryView, false)
    }

    fun onPageStateChanged(networkState: NetworkState?) {
        when (networkState?.status) {
            NetworkState.Status.LOADING -> show(ViewMode.LOADING)
            NetworkState.Status.FAILED -> show(ViewMode.RETRY)
            NetworkState.Status.SUCCESS, NetworkState.Status.CANCELED -> hidePageLoadRetryView()
            null -> Unit
        }
    }

    fun setState(networkState: NetworkState?) = onPageStateChanged(networkState)

    private fun show(mode: ViewMode) {
        loadingRetryView.viewMode = mode
        mergeAdapter.setActive(loadingRetryView, true)
    }
}
