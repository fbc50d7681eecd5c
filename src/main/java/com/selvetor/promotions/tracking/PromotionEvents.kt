package com.selvetor.promotions.tracking

import io.wondrous.sns.logger.SnsLoggedEvent

/**
 * The partner promotions' tracked events; each is logged under its own name.
 */
enum class PromotionEvents : SnsLoggedEvent {
    LOVOO_BANNER_TAP,
    LOVOO_BANNER_VIEW,
    LOVOO_TAB_OPEN,
    LOVOO_TAB_VIEW,
    PODCOIN_TAB_OPEN,
    PODCOIN_TAB_VIEW;

    override val eventName: String
        get() = name
}
