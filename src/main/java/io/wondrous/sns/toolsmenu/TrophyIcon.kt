/*
 * Closed set of three trophy singletons, each bound to one drawable resource, so callers choose a
 * trophy rather than passing raw ids.
 */
package io.wondrous.sns.toolsmenu

import androidx.annotation.DrawableRes
import sns.core.R

sealed class TrophyIcon constructor(
        @DrawableRes val drawable: Int
) {
    object Gold : TrophyIcon(R.drawable.sns_ic_top_gold_cup)
    object Silver : TrophyIcon(R.drawable.sns_ic_top_silver_cup)
    object Bronze : TrophyIcon(R.drawable.sns_ic_top_bronze_cup)
}
