package com.lantabex.ads.mediator

import com.lantabex.ads.utils.Describable
import com.lantabex.ads.utils.describeNext

/**
 * Pairs a named predicate over ad requests with the mediator to use when the predicate applies.
 */
data class ChooserPredicate(
    val name: String,
    val mediator: AdMediator,
    val applicable: (TmgAdRequest) -> Boolean
) : Describable {
    /**
     * Rendered as ":name => " followed by the mediator's describeNext() text, for logging chains.
     */
    override fun describe(): String = ":$name => ${mediator.describeNext()}"
}
