/*
 * Turns a subclass's product options into display rows that carry a percentage and a display
 * precision. Options are sorted by weight and then by name, and each weight is divided by the
 * total. How small or fractional the percentages are decides how each fraction is truncated and
 * whether 0, 1 or 2 decimal places are shown. The amount lost to truncation goes to the largest
 * item, so the fractions add up to 1.
 */
package io.wondrous.sns.droprate

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.wondrous.sns.data.model.gifts.ProductOption
import io.wondrous.sns.data.model.gifts.ProductOptions
import kotlin.math.floor
import kotlin.math.pow

abstract class AbsDropRateViewModel : ViewModel() {

    abstract val productOptions: Observable<ProductOptions>
    abstract val productError: Observable<Throwable>

    /**
     * defer keeps the abstract productOptions from being read during base-class construction.
     * replay(1).refCount() shares a single upstream subscription among subscribers and hands the
     * latest value to late ones.
     */
    private val deferredProductOptions: Observable<ProductOptions> =
        Observable.defer { productOptions }
            .replay(1)
            .refCount()
    val items: Observable<DropRateItems> = deferredProductOptions.map(::invokeItemsMapper)

    private fun invokeItemsMapper(productOptions: ProductOptions): DropRateItems =
        with(productOptions) {
            // Orders by ascending weight, with name as the tiebreak.
            val sortedBy = optionsAsList.sortedWith(compareBy(ProductOption::weight).thenBy { it.name })
            getDropRateItems(sortedBy)
        }

    /**
     * Truncates rather than rounds, e.g. 33.3333 with 2 places gives floor(3333.33)/100 = 33.33.
     */
    private fun Float.dropDecimalPoints(numberOfDecimalPoints: Int): Float {
        val factor = 10f.pow(numberOfDecimalPoints)
        return floor(this * factor) / factor
    }

    private fun getDropRateItems(sortedBy: List<ProductOption>): DropRateItems {
        // An empty option list gives a sum of 0 and an empty percentage list, which the early
        // return below handles.
        val sum = sortedBy.sumBy { it.weight }
        val percentageList = sortedBy
            .map { item -> (item.weight / sum.toFloat() * 100).dropDecimalPoints(numberOfDecimalPoints = 2) }
        if (percentageList.isEmpty()) return DropRateItems(emptyList(), 0)

        val dropRateItems: MutableList<DropRateItem>
        val numberOfDecimalPoints: Int

        when {
            // Any share under 1% keeps hundredths of a percent. For weights 1 and 199 (sum 200),
            // the fractions become 0.005 and 0.995, and since 0.5 and 99.5 each have one decimal
            // digit, the precision is 1.
            percentageList.minOrNull()!! < 1f -> {
                dropRateItems = sortedBy
                    .map {
                        DropRateItem(
                            name = it.name,
                            percent = (it.weight / sum.toFloat()).dropDecimalPoints(numberOfDecimalPoints = 4),
                            amount = it.getRewardsAmount()
                        )
                    }
                    .toMutableList()
                // one decimal point suffices when every percentage has at most one decimal digit
                numberOfDecimalPoints = if (percentageList.all { floor(it * 10) == it * 10 }) 1 else 2
            }
            // For weights 1 and 3 the percentages are 25 and 75, so the fractions stay untruncated
            // and no decimals are shown.
            percentageList.onlyContainsWholeNumbers() -> {
                dropRateItems = sortedBy.map {
                    DropRateItem(name = it.name, percent = it.weight / sum.toFloat(), amount = it.getRewardsAmount())
                }.toMutableList()
                numberOfDecimalPoints = 0
            }
            else -> {
                // For weights 1 and 2 the percentages are 33.33 and 66.66, so the fractions are
                // cut to 0.333 and 0.666 and shown with one decimal.
                dropRateItems = sortedBy
                    .map {
                        DropRateItem(
                            name = it.name,
                            percent = (it.weight / sum.toFloat()).dropDecimalPoints(numberOfDecimalPoints = 3),
                            amount = it.getRewardsAmount()
                        )
                    }
                    .toMutableList()
                numberOfDecimalPoints = 1
            }
        }

        // The list cannot be empty here because of the earlier return, so the elvis branch is only
        // a fallback.
        val maxPercentageItem = dropRateItems.maxByOrNull { it.percent }
            ?: return DropRateItems(dropRateItems.toList(), numberOfDecimalPoints)
        // In the 1:2 example, 1 - 0.999 = 0.001 is added to the largest item, giving 0.667.
        val remainingPercentage = 1f - dropRateItems.map { it.percent }.sum()
        val finalDropRateItems = dropRateItems
            .map {
                if (it == maxPercentageItem) {
                    it.copy(percent = it.percent + remainingPercentage)
                } else it
            }
        return DropRateItems(finalDropRateItems, numberOfDecimalPoints)
    }

    /**
     * Uses the first award's amount, or 1 when there are no awards.
     */
    private fun ProductOption.getRewardsAmount() = awards.firstOrNull()?.amount ?: 1

    private fun List<Float>.onlyContainsWholeNumbers(): Boolean = all { it == floor(it) }
}
