/*
 * Pairs an optional source with extras, defaulting to null and Bundle.EMPTY.
 */
package sns.premium.nav

import android.os.Bundle

data class PremiumParams(
    val source: String? = null,
    val extras: Bundle = Bundle.EMPTY
)
