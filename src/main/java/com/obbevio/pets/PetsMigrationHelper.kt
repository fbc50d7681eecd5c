/*
 * Routes users to pets according to the pets-migration experiment variant: a plain browser link, a
 * browser link signed in through an SSO URL that carries the user's auth tokens, or an info
 * dialog. handleNavigation is the entry point for home-item actions and claims pet items only
 * while the variant is not DEFAULT. navigateToPets then picks the route. Each method reads the
 * variant afresh on every call, so a change to the experiment takes effect on the next navigation.
 */
package com.obbevio.pets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obbevio.R
import com.obbevio.authentication.AuthenticationManager
import com.obbevio.authentication.TaggedAuthTokens
import com.obbevio.experiments.AppExperiments
import com.obbevio.experiments.variant.PetsMigrationVariant
import com.obbevio.fragment.dialog.InfoDialog
import com.obbevio.home.HomeItemAction
import com.obbevio.model.HomeItem
import javax.inject.Inject
import javax.inject.Named
import url.UrlBuilder

class PetsMigrationHelper @Inject constructor(
    private val appExperiments: AppExperiments,
    @Named("PetsWebUrl") private val petsWebUrl: String,
    private val tokens: TaggedAuthTokens,
    private val authManager: AuthenticationManager
) {

    /**
     * DEFAULT and any variant not listed here do nothing.
     */
    fun navigateToPets(activity: Activity, fm: FragmentManager) {
        when (appExperiments.petsMigration()) {
            PetsMigrationVariant.EXTERNAL_LINK -> navigateToPetsExternal(activity)
            PetsMigrationVariant.EXTERNAL_LINK_SSO -> navigateToPetsExternal(activity)
            PetsMigrationVariant.SHOW_DIALOG -> showPetsMigrationDialog(activity, fm)
            else -> {
            }
        }
    }

    /**
     * Only EXTERNAL_LINK_SSO takes the signed path; every other value, DEFAULT included, opens the
     * plain pets URL. petId is used only by the SSO path.
     */
    fun navigateToPetsExternal(activity: Activity, petId: String? = null) {
        when (appExperiments.petsMigration()) {
            PetsMigrationVariant.EXTERNAL_LINK_SSO -> navigateToPetsExternalWithSso(activity, petId)
            PetsMigrationVariant.EXTERNAL_LINK -> startPetsExternal(activity, petsWebUrl)
            else -> startPetsExternal(activity, petsWebUrl)
        }
    }

    fun handleNavigation(fragment: Fragment, action: HomeItemAction): Boolean {
        action.toString()
        // True tells the caller the action was consumed; false leaves it to the caller.
        return if (action.item == HomeItem.HomeItemType.ITEM_PETS && isActive()) {
            val activity = fragment.requireActivity()
            // The child fragment manager hosts the info dialog when the variant is SHOW_DIALOG.
            val fragmentManager = fragment.childFragmentManager
            navigateToPets(activity, fragmentManager)
            true
        } else {
            false
        }
    }

    fun isActive(): Boolean {
        return appExperiments.petsMigration() != PetsMigrationVariant.DEFAULT
    }

    private fun navigateToPetsExternalWithSso(activity: Activity, petId: String?) {
        val ssoUrl = appExperiments.petsMigrationSsoUrl().value
        // A missing or blank SSO URL falls back to the plain pets URL.
        if (ssoUrl.isNullOrBlank()) {
            startPetsExternal(activity, petsWebUrl)
        } else {
            // The uid takes petId when given, else the signed-in user's id, else an empty string.
            // For example, a null petId with a known user sends the user's id.
            val userId = petId ?: authManager.userId() ?: ""
            val builder = UrlBuilder.from(ssoUrl)
            // put takes the value first and the query parameter name second.
            builder.put(tokens.taggedLoginToken(), "l_token")
            builder.put(tokens.taggedSessionToken(), "s_token")
            builder.put(tokens.oauthAccessToken(), "oauth_access_token")
            builder.put(userId, "uid")
            val url = builder.build().toString()
            startPetsExternal(activity, url)
        }
    }

    private fun showPetsMigrationDialog(
        activity: Activity,
        fm: FragmentManager
    ) {
        InfoDialog.show(
            fm,
            activity.getString(R.string.pets_migration_info)
        )
    }

    private fun startPetsExternal(activity: Activity, url: String) {
        // runCatching swallows any failure, such as no app able to handle the view intent, so the
        // navigation then silently does nothing.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(url))
            activity.startActivity(intent)
        }
    }
}
