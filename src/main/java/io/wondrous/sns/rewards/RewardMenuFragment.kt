/*
 * Shows a bottom sheet that lists reward providers for one placement, loads each provider's ad and
 * updates that provider's row when the ad's availability is reported. Dependencies are injected in
 * onAttach. onViewCreated attaches the adapter and observes the view model's provider list for the
 * placement. Each non-empty list is handed to the adapter, and every provider gets this fragment
 * as its listener before it starts loading. When the view is destroyed, the providers are cleaned
 * up through the view model and an empty result is posted under REQUEST_KEY.
 */
package io.wondrous.sns.rewards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.meetme.util.android.BundleBuilder
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.theme.SnsThemedBottomSheetDialogFragment
import sns.rewards.RewardProvider
import javax.inject.Inject

class RewardMenuFragment : SnsThemedBottomSheetDialogFragment(),
    SnsInjectable<RewardMenuFragment>, RewardMenuAdapter.RewardMenuListener, RewardListener {

    companion object {
        @JvmField
        val TAG = "RewardMenuFragment"
        const val REQUEST_KEY = "RewardMenuFragment:resultRequest"
        private val ARG_PLACEMENT_NAME = "$TAG:args:placementName"
        const val DEFAULT_PLACEMENT_NAME = "menu"

        @JvmStatic
        fun newInstance(placementName: String? = null): RewardMenuFragment = RewardMenuFragment().apply {
            // A null placementName is stored as is; the placementName property later falls back to
            // DEFAULT_PLACEMENT_NAME.
            arguments = BundleBuilder()
                .putString(ARG_PLACEMENT_NAME, placementName)
                .build()
        }
    }

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var logger: SnsLogger

    @ViewModel
    @Inject lateinit var viewModel: RewardsMenuViewModel

    /**
     * Read once, on first access; missing arguments or a missing key both give "menu".
     */
    private val placementName: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_PLACEMENT_NAME) ?: DEFAULT_PLACEMENT_NAME
    }

    /**
     * These view lookups must first be read after onCreateView; before that, view is null and the
     * cast throws.
     */
    private val recyclerView by lazy {
        view?.findViewById<RecyclerView>(sns.core.R.id.sns_reward_menu_list) as RecyclerView
    }
    private val loadingSpinner by lazy {
        view?.findViewById<ProgressBar>(sns.core.R.id.sns_reward_menu_loader) as ProgressBar
    }
    private val earnFreeCreditsTitle by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<TextView>(
            sns.core.R.id.sns_reward_menu_earn_free_credits
        ) as TextView
    }

    /**
     * Built on first use, so it needs appSpecifics injected and a context attached; onViewCreated
     * is the first place that reads it.
     */
    private val adapter: RewardMenuAdapter by lazy {
        val formatter = appSpecifics.createRewardButtonTextFormatter(requireContext())
        RewardMenuAdapter(
            this,
            viewModel,
            placementName,
            formatter
        )
    }

    /**
     * Built lazily from the reward-menu subcomponent of the fragment component; because it is a
     * var, another injector can be assigned before onAttach.
     */
    override var injector: Injector<RewardMenuFragment> by Delegates.settableLazy {
        SnsInjector<RewardMenuFragment> {
            val component = snsFragmentComponent() as SnsFragmentComponentImpl
            component.rewardMenuComponent().inject(this)
        }
    }

    private var rewardMenuListener: RewardMenuListener? = null

    private fun onProviderItemsUpdated(providerItems: List<Pair<RewardProvider, RewardItem>>) {
        // An empty provider list closes the sheet instead of showing an empty menu.
        if (providerItems.isEmpty()) {
            if (appSpecifics.isDebugging) {
                dismiss()
            } else {
                dismiss()
            }
        } else {
            adapter.updateProviderItems(providerItems)
            // The listener is set before load so that the availability callbacks reach
            // updateProviderItem for this provider.
            providerItems.forEach {
                it.first.rewardListener = this
                it.first.load(placementName)
            }
            loadingSpinner.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing if the adapter has no item for the provider; if the position is -1, the flags
     * still change but no row is redrawn.
     */
    private fun updateProviderItem(provider: RewardProvider, isLoaded: Boolean) {
        adapter.getItem(provider)?.let {
            it.second.loading = false
            it.second.loaded = isLoaded

            val position = adapter.getPosition(it)
            if (position > -1) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun getTheme(): Int = sns.rewards.R.style.Sns_RewardsMenu_BottomSheetDialog

    override fun onAdCompleted(provider: RewardProvider) {

    }

    override fun onAdsAvailable(provider: RewardProvider) {
        updateProviderItem(provider, true)
    }

    override fun onAdsUnavailable(provider: RewardProvider, adUnavailabilityReason: AdUnavailableReason) {
        updateProviderItem(provider, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // lifecycle step reads them.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(sns.core.R.layout.sns_reward_menu_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView; the empty result only tells listeners on REQUEST_KEY
        // that the menu closed.
        viewModel.cleanupProviders()
        setFragmentResult(REQUEST_KEY, Bundle())
    }

    override fun onRewardClick(rewardItem: Pair<RewardProvider, RewardItem>, placementName: String) {
        // Uses the placement name passed in by the adapter, which shadows the fragment's own
        // placementName field.
        rewardItem.first.open(getString(sns.core.R.string.sns_reward_video_message_title), placementName)
    }

    override fun onShown(provider: RewardProvider) {
        rewardMenuListener?.onRewardShown()
        // The listener is notified first; provider types with no mapped event log nothing.
        when (provider.type) {
            RewardType.REWARDEDVIDEO -> RewardLoggedEvent.MOPUB_OFFERWALL
            RewardType.FYBER -> RewardLoggedEvent.FYBER_OFFERWALL
            RewardType.IRONSOURCE -> RewardLoggedEvent.IRONSOURCE_OFFERWALL
            else -> null
        }?.let(logger::track)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingSpinner.visibility = View.VISIBLE
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner ties updates to this view's lifetime, so no list
        // arrives after onDestroyView.
        viewModel.offerProviderItems(placementName).observe(viewLifecycleOwner) {
            onProviderItemsUpdated(it)
        }

        earnFreeCreditsTitle.text = appSpecifics.getRewardMenuTitleString(requireContext())
    }

    fun setListener(listener: RewardMenuListener) {
        rewardMenuListener = listener
    }

    /** Told when a provider shows its ad. */
    interface RewardMenuListener {
        fun onRewardShown()
    }

}
