package io.wondrous.sns.nextdate.marquee

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import sns.core.R

/**
 * The tabs of the next date feed, in the order they are shown, each with its title and icon.
 */
enum class NextDateTab(@StringRes val title: Int, @DrawableRes val icon: Int) {
    NEXT_DATE(R.string.sns_next_date_tab_next_date, R.drawable.sns_ic_next_date_tab_next_date),
    MY_DATE(R.string.sns_next_date_tab_my_date, R.drawable.sns_ic_next_date_tab_my_date),
    FREE_DRINKS(R.string.sns_next_date_tab_free_drinks, R.drawable.sns_ic_next_date_tab_free_drinks)
}
