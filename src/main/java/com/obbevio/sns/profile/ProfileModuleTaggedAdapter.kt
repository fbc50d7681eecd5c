/*
 * Picks the fragment, if any, for each modular profile entry, keyed by the module's type string.
 * Give-luv and top-friend modules need their experiment flag on and a profile that is not the
 * signed-in account. The pets module needs the DEFAULT migration variant. Both ad types always get
 * a fragment, and returning null leaves a module without one.
 */
package com.obbevio.sns.profile

import androidx.fragment.app.Fragment

import com.obbevio.experiments.AppExperiments
import com.obbevio.experiments.variant.PetsMigrationVariant
import com.obbevio.sns.profile.friends.ProfileTopFriendModuleFragment
import com.obbevio.sns.profile.pets.ProfilePetsModuleArgs
import com.obbevio.sns.profile.pets.ProfilePetsModuleFragment

import io.wondrous.sns.profile.modular.ModuleParams
import io.wondrous.sns.profile.modular.SnsProfileModuleAdapter
import io.wondrous.sns.profile.modular.data.ProfileModuleDefinition

import java.util.concurrent.TimeUnit

class ProfileModuleTaggedAdapter(
    private val appExperiments: AppExperiments,
    private val accountId: String
) : SnsProfileModuleAdapter {

    override fun createFragment(
        module: ProfileModuleDefinition,
        position: Int,
        modules: MutableList<ProfileModuleDefinition>,
        params: ModuleParams
    ): Fragment? {
        // A profile counts as the user's own when the viewed user id equals the account id given
        // to this adapter; the social modules are hidden there.
        val isOwnProfile = params.userId.id == accountId
        return when (module.type) {
            ProfileGiveLuvModuleFragment.DEFINITION.type -> {
                if (appExperiments.isModularProfileGiveLuvEnabled && !isOwnProfile) {
                    ProfileGiveLuvModuleFragment.createInstance(params)
                } else {
                    null
                }
            }
            ProfileTopFriendModuleFragment.DEFINITION.type -> {
                if (appExperiments.isModularProfileTopFriendEnabled && !isOwnProfile) {
                    ProfileTopFriendModuleFragment.createInstance(params)
                } else {
                    null
                }
            }
            "pets" -> {
                if (appExperiments.petsMigration == PetsMigrationVariant.DEFAULT) {
                    createPetsModule(module, params)
                } else {
                    null
                }
            }
            "bannerAd-320x50" -> ProfileBannerAdModuleFragment()
            // The ad fragment receives only the module's position in the list.
            MODULE_TYPE_AD -> ProfileMrecAdModuleFragment.create(position)
            else -> null
        }
    }

    private fun createPetsModule(
        module: ProfileModuleDefinition,
        params: ModuleParams
    ): Fragment {
        // The payload value is in seconds and defaults to 604800 (one week). Conversion to days
        // truncates: 604800 gives 7, and 100000 gives 1.
        val showIfLastPetsPurchaseMadeInSeconds =
            module.payload.getInt("showIfLastPetsPurchaseMadeIn", 7 * 24 * 60 * 60)
                .toLong() // default 7 days.
        val args = ProfilePetsModuleArgs(
            params.userId,
            TimeUnit.SECONDS.toDays(showIfLastPetsPurchaseMadeInSeconds)
        )
        return ProfilePetsModuleFragment.createInstance(args)
    }

    companion object {
        const val MODULE_TYPE_AD = "ad"
    }
}
