/*
 * Bonus progress values tagged with a month; the secondary constructor copies the diamonds, time
 * and percentage values from an existing BonusProgressData.
 */
package io.wondrous.sns.bonus

import io.wondrous.sns.bonus.view.BonusProgressData

class MonthlyBonusProgressData constructor(
    val month: Int,
    diamondsProgress: Float,
    timeProgress: Float,
    bonusPercentage: Float
) : BonusProgressData(diamondsProgress, timeProgress, bonusPercentage) {
    constructor(month: Int, bonusProgress: BonusProgressData) : this(
        month = month,
        diamondsProgress = bonusProgress.diamondsProgress,
        timeProgress = bonusProgress.timeProgress,
        bonusPercentage = bonusProgress.bonusPercentage
    )
}
