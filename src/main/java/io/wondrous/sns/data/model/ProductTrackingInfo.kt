package io.wondrous.sns.data.model

import java.util.UUID

/**
 * Where a product was chosen ([source], null when unknown) and the view it was shown in, sent
 * along with the purchase's tracking event.
 */
data class ProductTrackingInfo(
    val source: String?,
    val viewId: UUID
)
