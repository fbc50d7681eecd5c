/*
 * Mutable pair of a country and an optional state for a promotion.
 */
package io.wondrous.sns.data.model.promotions

import com.meetme.util.Strings

class PromoLocation (var country: String?,
                     var state: String? = null) {

    /**
     * Delegates to Strings.join with "-", so null country or state handling depends on that
     * helper.
     */
    override fun toString(): String {
        return Strings.join(
                "-",
                country,
                state
        )
    }

}
