package io.wondrous.sns.data.model.rewards

/** A placement of an offerwall provider, by name; [enabled] may be unset. */
interface OffersPlacement {
    val name: String
    val enabled: Boolean?
}
