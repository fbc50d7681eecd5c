/*
 * Combines optional caller-supplied adapters with a default adapter behind the single
 * SnsProfileEditModuleAdapter interface. Each createFragment call passes the same arguments to the
 * user adapters in list order and asks the default adapter only when none of them produces a
 * fragment.
 */
package sns.profile.edit.internal.adapter

import android.content.Context

import androidx.fragment.app.Fragment

import sns.profile.edit.ModuleParams
import sns.profile.edit.SnsProfileEditModuleAdapter
import sns.profile.edit.config.ProfileEditModuleConfig

internal class SnsProfileEditInternalModuleAdapter(
    private val defaultAdapter: SnsProfileEditModuleAdapter,
    userAdapters: List<SnsProfileEditModuleAdapter>?
) : SnsProfileEditModuleAdapter {

    private val userAdapters = userAdapters

    override fun createFragment(
        context: Context,
        module: ProfileEditModuleConfig,
        position: Int,
        modules: List<ProfileEditModuleConfig>,
        params: ModuleParams
    ): Fragment? {

        // User adapters take precedence; the first one returning a fragment wins
        this.userAdapters?.let { adapters ->
            for (adapter in adapters) {
                val fragment = adapter.createFragment(context, module, position, modules, params)
                if (fragment != null) {
                    return fragment
                }
            }
        }

        // Reached when userAdapters is null or empty, or when every user adapter returned null.
        // The default adapter may itself return null, which is passed on unchanged.
        return defaultAdapter.createFragment(context, module, position, modules, params)
    }
}
