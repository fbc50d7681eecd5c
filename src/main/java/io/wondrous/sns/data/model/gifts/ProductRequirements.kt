package io.wondrous.sns.data.model.gifts

/**
 * The requirements on the purchaser ([self]) and on the recipient ([target]) of a product.
 */
data class ProductRequirements(
    val self: ProductTargetRequirements,
    val target: ProductTargetRequirements
)

/**
 * All of [all], at least one of [any] (when it has any) and none of [none] must be met.
 */
data class ProductTargetRequirements(
    val all: List<ProductRequirement>,
    val any: List<ProductRequirement>,
    val none: List<ProductRequirement>
)
