/*
 * Builds the shared shell of the stream user lists: onCreateView inflates the sheet layout,
 * onViewCreated sets the subclass's title and routes refresh to onTryAgainClick, and
 * onContentStateChanged maps each content state onto the multi-state view. Subclasses supply the
 * title and the reload.
 */
package io.wondrous.sns.streamhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import refresh.RefreshListener
import sns.core.R

/**
 * A bottom sheet that lists the users of one stream (viewers, new fans, top gifters) under a
 * title. The list itself, in sns_stream_user_recycler_view, is filled by the subclass.
 */
abstract class UserListBottomSheetFragment<T : UserListBottomSheetFragment<T>> : SnsBottomSheetDialogDaggerFragment<T>() {

    @get:StringRes
    abstract val titleRes: Int

    /**
     * Set in onViewCreated; calling onContentStateChanged before then throws, since the lateinit
     * is still unset.
     */
    private lateinit var multiStateView: SnsMultiStateView

    /**
     * Reloads the whole list; called on pull-to-refresh and from the error and empty states.
     */
    abstract fun onTryAgainClick()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_fragment_user_list_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.sns_user_list_title).setText(titleRes)
        multiStateView = view.findViewById(R.id.sns_user_list_multi_state_view)
        // Pull-to-refresh and the action buttons' notifyRefresh both reach onTryAgainClick through
        // this listener.
        multiStateView.setOnRefreshListener(RefreshListener { onRefreshRequested(this) })
    }

    fun onContentStateChanged(state: ContentState?) {
        // A null state, or any value not listed, falls to the else branch and leaves the view as
        // it is.
        when (state) {
            ContentState.LOADING -> multiStateView.showDefaultView()
            ContentState.NO_LOADING -> multiStateView.showProgress()
            ContentState.CONTENT -> multiStateView.showContent()
            ContentState.EMPTY_DATA -> {
                multiStateView.showEmptyState()
                // Each empty or error state sets the action button again, so its click asks the
                // view to refresh, which lands in onTryAgainClick.
                multiStateView.setActionBtnOnClickListener { multiStateView.notifyRefresh() }
            }
            ContentState.ERROR -> {
                multiStateView.showError()
                multiStateView.setActionBtnOnClickListener { multiStateView.notifyRefresh() }
            }
            ContentState.ERROR_NO_CONNECTION -> {
                multiStateView.showErrorWithCount()
                multiStateView.setActionBtnOnClickListener { multiStateView.notifyRefresh() }
            }
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun onRefreshRequested(fragment: UserListBottomSheetFragment<*>) {
            fragment.onTryAgainClick()
        }
    }
}
