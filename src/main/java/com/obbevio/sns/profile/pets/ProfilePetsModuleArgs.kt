/*
 * Serializable pets-module arguments: the profile's user id and a purchase window in whole days.
 */
package com.obbevio.sns.profile.pets

import io.wondrous.sns.data.model.TmgUserId

import java.io.Serializable

data class ProfilePetsModuleArgs(
    val userId: TmgUserId,
    val showIfLastPetsPurchaseMadeDays: Long
) : Serializable
