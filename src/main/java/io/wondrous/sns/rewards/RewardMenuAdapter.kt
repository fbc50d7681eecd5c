/*
 * Shows each reward provider and its reward item as a row of a RecyclerView menu.
 * updateProviderItems replaces the whole list and decides whether offerwall vendor details are
 * shown, a flag that onCreateViewHolder hands to each new holder. Each row's earn button reports
 * its pair and the adapter's placement name to the listener, while the view model decides whether
 * an offerwall row is enabled. getItem and getPosition let callers find a provider's row.
 */
package io.wondrous.sns.rewards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.RewardedVideoRewardItem
import io.wondrous.sns.util.extensions.inflate
import sns.core.R
import sns.rewards.RewardProvider

class RewardMenuAdapter(
        private val rewardMenuListener: RewardMenuListener,
        private val rewardsViewModel: RewardsViewModel,
        private val placementName: String,
        private val formatter: RewardButtonTextFormatter
) : RecyclerView.Adapter<RewardMenuAdapter.RewardsHolder>() {

    /**
     * True only when the last list held two or more offerwall items; each holder copies it when
     * created.
     */
    private var showOfferWallVendorInfo: Boolean = false
    /**
     * Pairs kept in the order given to updateProviderItems; adapter positions index into this
     * list.
     */
    private val providerItemList = arrayListOf<Pair<RewardProvider, RewardItem>>()

    /**
     * Matches on the provider config's appKey, not on identity, and returns the first pair whose
     * appKey equals the given provider's, or null when none does.
     */
    fun getItem(provider: RewardProvider): Pair<RewardProvider, RewardItem>? {
        providerItemList.forEach { item ->
            if (item.first.config?.appKey == provider.config?.appKey) {
                return item
            }
        }
        return null
    }

    override fun getItemCount() = providerItemList.size

    /**
     * Uses Pair equality, so it returns -1 when no stored pair equals the argument.
     */
    fun getPosition(item: Pair<RewardProvider, RewardItem>) =
            providerItemList.indexOf(item)

    fun updateProviderItems(list: List<Pair<RewardProvider, RewardItem>>) {
        // Example: two offerwall items and one rewarded video give showOfferWallVendorInfo true; a
        // single offerwall item gives false.
        val offerwallProviders = list.filter { it.second.type.category == RewardType.CATEGORY_OFFERWALL }
        showOfferWallVendorInfo = offerwallProviders.size > 1
        providerItemList.apply {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RewardsHolder, position: Int) {
        holder.bindProviderItem(providerItemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RewardsHolder {
        val inflatedView = parent.inflate(R.layout.sns_reward_menu_item, false)
        return RewardsHolder(inflatedView, rewardMenuListener, rewardsViewModel, showOfferWallVendorInfo)
    }

    interface RewardMenuListener {
        fun onRewardClick(rewardItem: Pair<RewardProvider, RewardItem>, placementName: String)
    }

    inner class RewardsHolder(
            private val view: View,
            private val listener: RewardMenuListener,
            private val rewardsViewModel: RewardsViewModel,
            private val showOfferWallVendorInfo: Boolean
    ) : RecyclerView.ViewHolder(view) {

        private val categoryImage: ImageView = view.findViewById(R.id.sns_reward_menu_category_image)
        private val categoryDescription: TextView = view.findViewById(R.id.sns_reward_menu_category_description)
        private val categoryLoadingSpinner: ProgressBar = view.findViewById(R.id.sns_reward_menu_loader)
        private val categoryEarnText: TextView = view.findViewById(R.id.sns_reward_menu_earn)
        private val categoryDisabledText: TextView = view.findViewById(R.id.sns_reward_menu_disabled)

        private val offerWallContainer: ViewGroup = view.findViewById(R.id.sns_reward_menu_offerwall_container)
        private val offerWallCategoryDescription: TextView = view.findViewById(R.id.sns_reward_menu_offerwall_category_description)
        private val offerWallCategoryProvider: TextView = view.findViewById(R.id.sns_reward_menu_offerwall_category_provider)

        fun bindProviderItem(providerItem: Pair<RewardProvider, RewardItem>) {
            // Resets every toggled view first, because recycled holders keep the visibility left
            // by the row they showed before.
            offerWallContainer.isVisible = false
            offerWallCategoryDescription.isVisible = false
            offerWallCategoryProvider.isVisible = false
            categoryDescription.isVisible = true
            val (provider, rewardItem) = providerItem

            if (rewardItem is RewardedVideoRewardItem) {
                // Rewarded video items take their button amount from the provider config on each
                // bind; a null config leaves the amount null, and the formatter then returns null.
                rewardItem.buttonPayoutAmount = provider.config?.amount
            }

            categoryImage.setImageResource(rewardItem.icon)
            categoryDescription.text = rewardItem.description
            // Loading shows only the spinner, not loaded shows only the disabled text, and loaded
            // shows the earn text or, for an offerwall, earn or disabled text as the view model
            // allows.
            if (rewardItem.isLoading) {
                categoryLoadingSpinner.isVisible = true
                categoryEarnText.isVisible = false
                categoryDisabledText.isVisible = false
            } else {
                categoryLoadingSpinner.isVisible = false

                if (rewardItem.isLoaded) {
                    if (provider.type.category == RewardType.CATEGORY_OFFERWALL) {

                        // Asked on every bind, so the enabled state reflects the view model at
                        // bind time.
                        val isOfferwallEnabled = rewardsViewModel.isPlacementTypeAvailable(placementName, RewardType.CATEGORY_OFFERWALL, provider.config)
                        // We show offerwall vendor info only if there are multiple vendors
                        if (showOfferWallVendorInfo) {
                            // With several vendors, the offerwall row swaps the default
                            // description for the offerwall block and, where the item supplies
                            // them, shows the vendor label and replaces the category image with
                            // the vendor icon.
                            offerWallContainer.isVisible = true
                            offerWallCategoryDescription.isVisible = true

                            categoryDescription.isVisible = false // we hide default for OW

                            rewardItem.vendorLabel(view.context)?.let {
                                offerWallCategoryProvider.text = it
                                offerWallCategoryProvider.isVisible = true
                            }

                            rewardItem.vendorIcon()?.let {
                                categoryImage.setImageResource(it)
                            }
                        }

                        categoryEarnText.isVisible = isOfferwallEnabled
                        categoryDisabledText.isVisible = !isOfferwallEnabled

                    } else {
                        categoryEarnText.isVisible = true
                        categoryDisabledText.isVisible = false
                    }

                    // Set even when hidden for a disabled offerwall; null when the item has no
                    // payout amount.
                    categoryEarnText.text = formatter.formatPoints(rewardItem)

                    categoryEarnText.setOnClickListener {
                        listener.onRewardClick(providerItem, placementName)
                    }
                } else {
                    categoryDisabledText.isVisible = true
                    categoryEarnText.isVisible = false
                }

            }
        }
    }
}
