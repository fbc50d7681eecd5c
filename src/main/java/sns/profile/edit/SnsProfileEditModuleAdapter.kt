package sns.profile.edit

import android.content.Context

import androidx.fragment.app.Fragment

import sns.profile.edit.config.ProfileEditModuleConfig

/**
 * Makes the fragment that edits one module of the page, or null when it has none for that module.
 */
interface SnsProfileEditModuleAdapter {

    fun createFragment(
        context: Context,
        module: ProfileEditModuleConfig,
        position: Int,
        modules: List<ProfileEditModuleConfig>,
        params: ModuleParams
    ): Fragment?
}
