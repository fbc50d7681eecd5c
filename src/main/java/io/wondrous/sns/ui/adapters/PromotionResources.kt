package io.wondrous.sns.ui.adapters

import androidx.annotation.DrawableRes
import io.wondrous.sns.data.model.SnsProductPromotion

/**
 * The bundled look of a product promotion label: its title, background, compound drawables (0 for
 * none), drawable padding in dp, and whether the label shows at all.
 */
class PromotionResources(
    val title: CharSequence?,
    @DrawableRes val bgResource: Int,
    @DrawableRes val compoundDrawablesLeft: Int,
    @DrawableRes val compoundDrawablesTop: Int,
    @DrawableRes val compoundDrawablesRight: Int,
    @DrawableRes val compoundDrawablesBottom: Int,
    val compoundDrawablePadding: Int,
    val isVisible: Boolean
) {
    companion object {

        /** No label: used for every type without bundled resources. */
        private val HIDDEN = PromotionResources(null, 0, 0, 0, 0, 0, 0, false)

        /**
         * Custom and mystery promotions are drawn by their adapters, so no type has bundled
         * resources and every type maps to a hidden label.
         */
        @JvmStatic
        fun fromType(type: SnsProductPromotion.TYPE): PromotionResources = when (type) {
            SnsProductPromotion.TYPE.UNDEFINED,
            SnsProductPromotion.TYPE.CUSTOM,
            SnsProductPromotion.TYPE.MYSTERY -> HIDDEN
        }
    }
}
