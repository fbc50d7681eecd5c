/*
 * Tabs of the purchasable menu, each mapped to a string id and a title resource. Looking up a tab
 * by id never fails, because an unrecognized id maps to UNKNOWN, whose title uses sns_empty.
 */
package io.wondrous.sns.economy

import androidx.annotation.StringRes
import io.reactivex.Maybe
import kotlin.jvm.JvmStatic
import sns.core.R

enum class PurchasableMenuTab(val tabId: String, @StringRes val titleResId: Int) {
    POPULAR("popular", R.string.sns_tab_title_popular),
    EXCLUSIVE("exclusive", R.string.sns_tab_title_exclusive),
    PREMIUM("premium", R.string.sns_tab_title_premium),
    RECENT("recent", R.string.sns_tab_title_recent),
    GLOBAL("global", R.string.sns_tab_title_global),
    MYSTERY("mystery", R.string.sns_tab_title_mystery),
    KEY("key", R.string.sns_tab_title_key),
    CONTEST("contest", R.string.sns_tab_title_contest),
    ITEMS("items", R.string.sns_tab_title_items),
    BADGES("badges", R.string.sns_tab_title_badges),
    SPECIAL("special", R.string.sns_tab_title_special),
    TESTING("testing", R.string.sns_tab_title_testing),
    UNKNOWN("unknown", sns.common.ui.R.string.sns_empty),
    VAULT("vault", R.string.sns_name_vault);


    companion object {
        @JvmStatic
        fun fromIdMaybe(
            id: String
        ): Maybe<PurchasableMenuTab> = Maybe.fromCallable { fromId(id) }

        @JvmStatic
        fun fromId(id: String) =
            PurchasableMenuTab.values().firstOrNull { it.tabId == id }
                ?: UNKNOWN
    }

}
