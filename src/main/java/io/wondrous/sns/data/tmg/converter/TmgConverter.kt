package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.economy.model.TmgRequirementDefinition
import io.wondrous.sns.api.tmg.economy.model.TmgRequirements
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.data.model.SnsBlockFilterType
import io.wondrous.sns.data.model.SnsBlockedUsersOrderBy
import io.wondrous.sns.data.model.gifts.InventoryProductRequirement
import io.wondrous.sns.data.model.gifts.ProductRequirement
import io.wondrous.sns.data.model.gifts.ProductRequirements
import io.wondrous.sns.data.model.gifts.ProductTargetRequirements
import io.wondrous.sns.data.model.gifts.SubscriptionProductRequirement
import io.wondrous.sns.data.model.gifts.UnknownProductRequirement
import sns.data.db.profile.RelationsEntity

/**
 * A target other than RECIPIENT or PURCHASER matches neither filter, so that definition is dropped
 * from both groups.
 */
private fun TmgRequirementDefinition.isRecipientRequirement() = target == "RECIPIENT"

private fun TmgRequirementDefinition.isSelfRequirement() = target == "PURCHASER"

/**
 * The when has no else branch, so adding a new enum constant will not compile until it gets a
 * value here.
 */
fun SnsBlockFilterType.toApiValue(): String {
    return when (this) {
        SnsBlockFilterType.SELF -> "self"
        SnsBlockFilterType.BOUNCER -> "bouncer"
        SnsBlockFilterType.ALL -> "all"
    }
}

fun TmgRelations.toEntity(userId: String): RelationsEntity {
    return RelationsEntity(userId, following, blocked)
}

/**
 * Unrecognised types keep their type, target and value instead of failing conversion.
 */
fun TmgRequirementDefinition.toProductRequirement(): ProductRequirement{
    return when (type) {
        "subscription" -> SubscriptionProductRequirement(value)
        "inventory" -> InventoryProductRequirement(value)
        else -> UnknownProductRequirement(type, target, value)
    }
}

/**
 * Each all/any/none list is split by target into purchaser and recipient groups, keeping list
 * order within each group. Each definition is converted separately for each group it lands in.
 */
fun TmgRequirements.toProductRequirements(): ProductRequirements {
    val selfRequirements = ProductTargetRequirements(
        all.filter { it.isSelfRequirement() }
            .map { it.toProductRequirement() },
        any.filter { it.isSelfRequirement() }
            .map { it.toProductRequirement() },
        none.filter { it.isSelfRequirement() }
            .map { it.toProductRequirement() }
    )
    val targetRequirements = ProductTargetRequirements(
        all.filter { it.isRecipientRequirement() }
            .map { it.toProductRequirement() },
        any.filter { it.isRecipientRequirement() }
            .map { it.toProductRequirement() },
        none.filter { it.isRecipientRequirement() }
            .map { it.toProductRequirement() }
    )
    return ProductRequirements(selfRequirements, targetRequirements)
}

fun SnsBlockedUsersOrderBy.toTmgApiValue(): String {
    return when (this) {
        SnsBlockedUsersOrderBy.NEWEST_FIRST -> "desc"
        SnsBlockedUsersOrderBy.OLDEST_FIRST -> "asc"
        SnsBlockedUsersOrderBy.EXPIRING_SOON -> "expireSoon"
    }
}

/**
 * Runs [block] on the receiver when [subject] is not null.
 *
 * @param subject The value to check against null
 * @param block The block of code to run
 * @return The receiver, unchanged
 */
private inline fun <T, S> T.using(subject: S?, block: T.(S) -> Unit): T {
    subject?.let { block.invoke(this, subject) }
    return this
}
