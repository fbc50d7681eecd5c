/*
 * Shows the user's date history as a list and keeps it in step with DatesViewModel through
 * LiveData observers. onViewCreated registers observers for content state, paging state, feature
 * flags and delete results, then builds the adapters in initRecyclerView and installs the refresh
 * listener. A long press opens a confirmation dialog. When Yes is chosen, the dialog's result
 * comes back through onActivityResult carrying the user id, which is passed to deleteDate. The
 * refresh listener and showLoading share the isRefreshing flag, so a pull-to-refresh clears only
 * the retry row and does not reset the whole view.
 */
package io.wondrous.sns.nextdate.dateshistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter as MergeAdapter

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import com.meetme.util.android.SimpleDialogFragmentBuilder
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.viewId

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.model.SnsDateData
import io.wondrous.sns.data.model.SnsDateUser
import io.wondrous.sns.di.NextDateComponentImpl
import io.wondrous.sns.di.Injector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.blockedusers.PageLoadRetryViewHelper
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.util.MiniProfileFactory
import io.wondrous.sns.util.MiniProfileManager
import io.wondrous.sns.ImageLoader

import javax.inject.Inject

import sns.core.R

class DatesFragment : SnsDaggerFragment<DatesFragment>() {

    companion object {
        const val TAG = "DatesFragment"
        /**
         * Key for the dated user's id inside the delete dialog's result intent. It is written in
         * showDeleteDateDialog and read back in onActivityResult.
         */
        private const val DATE_USER_ID_EXTRA = "date_game_id"
        /**
         * The same tag is used to show the dialog and to dismiss it in onDestroyView.
         */
        private const val DELETE_DATE_DIALOG_TAG = "delete_date"

        @JvmStatic
        fun newInstance() = DatesFragment()

        /**
         * Injects [instance] through the next date component of [fragment]'s sns component.
         */
        @JvmStatic
        fun injectMembers(fragment: DatesFragment, instance: DatesFragment) {
            NextDateComponentImpl(fragment.snsComponent()).inject(instance)
        }
    }

    private lateinit var adapter: DatesAdapter
    private lateinit var mergeAdapter: MergeAdapter
    private lateinit var pageLoadRetryViewHelper: PageLoadRetryViewHelper
    /**
     * Set to true by the refresh listener, then read and reset to false by showLoading on the next
     * LOADING state.
     */
    private var isRefreshing: Boolean = false

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var miniProfileManager: MiniProfileManager

    /**
     * Created lazily from the injected factory, so it must not be accessed before injection has
     * run.
     */
    private val viewModel: DatesViewModel by viewModels { viewModelFactory }

    private val recyclerView: RecyclerView by viewId(R.id.sns_next_date_dates_recycler_view)
    private val multiStateView: SnsMultiStateView by viewId(R.id.sns_next_date_dates_multi_state_view)

    private fun initRecyclerView() {
        val onItemClickListener = object : DatesAdapter.OnItemClickListener {
            override fun onItemClicked(item: SnsDateUser) {
                openProfile(item)
            }

            override fun onItemLongClicked(data: SnsDateData): Boolean {
                showDeleteDateDialog(data)
                // Returning true consumes the long press.
                return true
            }

            override fun onVideoButtonClicked(item: SnsDateUser) {
                startActivity(appSpecifics.getVideoCallActivityIntent(requireContext(), item.userId, null))
            }
        }
        // The merge adapter wraps DatesAdapter so PageLoadRetryViewHelper can add its own row
        // after the list items. Tapping that row calls retryLoadPage.
        adapter = DatesAdapter(imageLoader, onItemClickListener)
        mergeAdapter = MergeAdapter()
        mergeAdapter.addAdapter(adapter)
        pageLoadRetryViewHelper = PageLoadRetryViewHelper(requireContext(), mergeAdapter) {
            viewModel.retryLoadPage()
        }

        recyclerView.adapter = mergeAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        viewModel.data.observe(viewLifecycleOwner) { adapter.submitList(it) }
        observe(viewModel.renderConfig) { adapter.renderConfig = it }

        observe(viewModel.userFavorited) {
            ToastUtils.showToast(requireContext(), R.string.sns_favorites_added, 0)
        }

        // A result posted under this key carries a UserProfileResult that is forwarded to the view
        // model. A missing parcel is ignored.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")
                ?.let { viewModel.onFavoriteChange(it) }
        }
    }

    /**
     * Maps each content state onto the multi-state view. LOADING is handled by showLoading, and
     * null or any unlisted state changes nothing. In the empty and both error states, the action
     * button is rebound to notifyRefresh on the same view.
     */
    private fun onContentStateChanged(state: ContentState?) {
        when (state) {
            ContentState.LOADING -> showLoading()
            ContentState.NO_LOADING -> multiStateView.showProgress()
            ContentState.CONTENT -> multiStateView.showContent()
            ContentState.EMPTY_DATA -> {
                multiStateView.showEmptyState()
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

    private fun openProfile(item: SnsDateUser) {
        val userId = item.userId
        (miniProfileManager as MiniProfileFactory)
            .createConfig(userId, false, false, false, true, false, false, false, false, null, null, null, null, null, null)
            .showFromFragment(this)
    }

    private fun showDeleteDateDialog(data: SnsDateData) {
        // The request id and user id put on the result intent are what onActivityResult matches
        // and reads when the dialog returns.
        SimpleDialogFragmentBuilder()
            .setMessage(getString(R.string.sns_next_date_delete_date_message, data.userInfo.fullName))
            .setPositiveButton(sns.common.ui.R.string.sns_btn_yes)
            .setNegativeButton(sns.common.ui.R.string.sns_btn_no)
            .show(fragmentManager, DELETE_DATE_DIALOG_TAG, R.id.sns_request_next_date_delete_date)
            .resultIntent.putExtra(DATE_USER_ID_EXTRA, data.userInfo.userId)
    }

    /**
     * Trace: a pull-to-refresh sets isRefreshing to true, so the next LOADING only hides the retry
     * row and clears the flag. A later LOADING without a pull finds false and shows the default
     * view.
     */
    private fun showLoading() {
        if (isRefreshing) {
            isRefreshing = false
            pageLoadRetryViewHelper.hidePageLoadRetryView()
        } else {
            multiStateView.showDefaultView()
        }
    }

    private fun showSuccessfulDeleteMessage(participantName: String) {
        ToastUtils.showMessage(requireContext(), getString(R.string.sns_next_date_delete_successful_message, participantName))
    }

    override fun createInjector(): Injector<DatesFragment> = Injector {
        NextDateComponentImpl(snsComponent()).inject(it)
    }

    override fun getUserVisibleLifecycleOwner(): LifecycleOwner {
        return LifecycleOwner { getUserVisibleLifecycle() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a confirmed result with an intent triggers deletion. A missing user id extra is
        // ignored.
        if (requestCode == R.id.sns_request_next_date_delete_date && resultCode == Activity.RESULT_OK
            && data != null) {
            data.getStringExtra(DATE_USER_ID_EXTRA)?.let { viewModel.deleteDate(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sns_fragment_next_date_dates, container, false)
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view goes away so it does not outlive the list it
        // acts on.
        FragmentUtils.dismissDialogByTag(requireFragmentManager(), DELETE_DATE_DIALOG_TAG)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers use adapter and pageLoadRetryViewHelper, which are only assigned later
        // in initRecyclerView. That works because LiveData delivers values only once the view
        // lifecycle is started.
        viewModel.contentState.observe(viewLifecycleOwner, ::onContentStateChanged)
        viewModel.pageLoadState.observe(viewLifecycleOwner) { pageLoadRetryViewHelper.onPageStateChanged(it) }
        viewModel.videoCallFeatureEnabled.observe(viewLifecycleOwner) { adapter.isVideoCallEnabled = it }
        viewModel.deleteDateEnabled.observe(viewLifecycleOwner) { adapter.isDeleteDateEnabled = it }
        // The error payload is ignored, and the same generic message is shown for every failure.
        viewModel.deleteDateError.observe(viewLifecycleOwner) {
            ToastUtils.showResToast(sns.common.ui.R.string.sns_error_unexpected, requireContext())
        }
        viewModel.deleteDateSuccess.observe(viewLifecycleOwner) {
            // A null name shows no message.
            it?.let(::showSuccessfulDeleteMessage)
        }

        initRecyclerView()
        // A pull-to-refresh load hides the retry row instead of showing the full loading view
        multiStateView.setOnRefreshListener {
            // The flag is set before refresh() so that any LOADING state caused by the refresh
            // finds it true.
            isRefreshing = true
            viewModel.refresh()
        }
    }
}
