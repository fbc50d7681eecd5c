/*
 * Shows the streamer's bonus history as a paged list inside a multi-state view that switches
 * between default, progress, error, empty and content screens. The view model, built lazily from a
 * factory injected through createInjector, supplies two streams: the paged list and a derived
 * ContentState. onViewCreated sets the refresh listener and then calls initRecyclerView, which
 * attaches the adapter and subscribes to both streams. The isRefreshing flag is shared by the
 * refresh listener and showInitialLoading, so a user refresh keeps its progress indicator instead
 * of falling back to the default view. Each new list also hands its first item to the payout
 * dialog helper when that item passes its check.
 */
package io.wondrous.sns.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.wondrous.sns.bonus.adapter.BonusHistoryAdapter
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialogHelper
import io.wondrous.sns.core.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView

import javax.inject.Inject

class StreamerBonusHistoryFragment : SnsDaggerFragment<StreamerBonusHistoryFragment>() {

    companion object {
        @JvmStatic
        fun newInstance(): StreamerBonusHistoryFragment = StreamerBonusHistoryFragment()

        const val TAG = "StreamerBonusHistoryFragment"
    }

    private lateinit var adapter: BonusHistoryAdapter

    @Inject
    lateinit var dialogHelper: StreamerBonusPayoutDialogHelper

    /**
     * Set to true by the refresh listener and cleared by showInitialLoading on the next LOADING
     * state, so it lasts for one refresh cycle only.
     */
    private var isRefreshing = false


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily so that viewModelFactory has already been injected before first access; scoping
     * to this fragment lets the same instance survive configuration changes.
     */
    private val viewModel: StreamerBonusHistoryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(StreamerBonusHistoryViewModel::class.java)
    }

    override fun createInjector(): SnsInjector<StreamerBonusHistoryFragment> = SnsInjector {
        snsComponent().streamerBonusComponent().inject(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity's title is replaced while this fragment is created, and nothing here
        // restores it.
        requireActivity().title = getString(R.string.sns_streamer_bonus_history)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_fragment_streamer_bonus_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is set before onRefresh invalidates the data source, so it is already true when
        // the resulting LOADING state reaches showInitialLoading.
        requireView().findViewById<SnsMultiStateView>(R.id.sns_bonus_history_multi_state_view)
            .setOnRefreshListener {
                isRefreshing = true
                viewModel.onRefresh()
                requireView().findViewById<SnsMultiStateView>(R.id.sns_bonus_history_multi_state_view)
                    .showProgress()
            }

        // Must run after the view exists, because initRecyclerView looks up views through
        // requireView.
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = BonusHistoryAdapter()

        requireView().findViewById<RecyclerView>(R.id.sns_bonus_history_recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        requireView().findViewById<RecyclerView>(R.id.sns_bonus_history_recycler_view).adapter = adapter

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not collect duplicate subscriptions.
        viewModel.historyData.observe(viewLifecycleOwner, Observer { list ->
            adapter.submitList(list)

            // Only the first item of the list is considered; a null or empty list skips the save
            // entirely.
            val latestBonusData = list?.firstOrNull()
            if (latestBonusData != null && dialogHelper.isDialogDataValid(latestBonusData)) {
                dialogHelper.saveLastPayoutRequestInfo(latestBonusData)
            }
        })
        viewModel.contentState.observe(viewLifecycleOwner, Observer { state ->
            onInitialContentStateChanged(state)
        })
    }

    /**
     * Maps each state to one multi-state view call; for LOADING, the result depends on whether a
     * refresh is in progress.
     */
    private fun onInitialContentStateChanged(state: ContentState?) {
        // A null state leaves the view as it is.
        when (state) {
            ContentState.LOADING -> showInitialLoading()
            // NO_LOADING comes from a canceled initial load and shows the progress view rather
            // than an error.
            ContentState.NO_LOADING -> {
                requireView().findViewById<SnsMultiStateView>(R.id.sns_bonus_history_multi_state_view)
                    .showProgress()
            }
            ContentState.ERROR -> {
                requireView().findViewById<SnsMultiStateView>(R.id.sns_bonus_history_multi_state_view)
                    .showError()
            }
            // A network-type failure shows the error view that has a count.
            ContentState.ERROR_NO_CONNECTION -> {
                requireView().findViewById<SnsMultiStateView>(R.id.sns_bonus_history_multi_state_view)
                    .showErrorWithCount()
            }
            ContentState.CONTENT -> {
                requireView().findViewById<SnsMultiStateView>(R.id.sns_bonus_history_multi_state_view)
                    .showContent()
            }
            ContentState.EMPTY_DATA -> {
                requireView().findViewById<SnsMultiStateView>(R.id.sns_bonus_history_multi_state_view)
                    .showEmptyState()
            }
            null -> Unit
        }
    }

    /**
     * Example: the user refreshes, so the flag becomes true and progress is shown; LOADING then
     * only clears the flag and progress stays visible until CONTENT or an error arrives. Without a
     * refresh, LOADING shows the default view.
     */
    private fun showInitialLoading() {
        if (isRefreshing) {
            isRefreshing = false
        } else {
            requireView().findViewById<SnsMultiStateView>(R.id.sns_bonus_history_multi_state_view)
                .showDefaultView()
        }

    }
}
