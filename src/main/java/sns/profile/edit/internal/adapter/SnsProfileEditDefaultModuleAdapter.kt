/*
 * Turns each profile-edit module config into the fragment that edits it, building every fragment
 * through the injected FragmentFactory. createFragment picks a branch by the config's runtime type
 * and hands off to the generic create helper, which instantiates by class name and attaches
 * arguments. Most branches pass the config itself, converted by toDataArgs. The title and subtitle
 * branches instead build header arguments from the config's textKey. Gender configs and
 * unrecognised configs yield null.
 */
package sns.profile.edit.internal.adapter

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.meetme.util.android.os.toDataArgs

import javax.inject.Inject

import kotlin.reflect.KClass

import sns.profile.edit.ModuleParams
import sns.profile.edit.SnsProfileEditModuleAdapter
import sns.profile.edit.config.ProfileEditAboutMeModule
import sns.profile.edit.config.ProfileEditBodyTypeModule
import sns.profile.edit.config.ProfileEditCovidVaxStatusModule
import sns.profile.edit.config.ProfileEditEducationModule
import sns.profile.edit.config.ProfileEditEthnicityModule
import sns.profile.edit.config.ProfileEditFirstLastNameModule
import sns.profile.edit.config.ProfileEditFirstNameModule
import sns.profile.edit.config.ProfileEditGenderModule
import sns.profile.edit.config.ProfileEditHasChildrenModule
import sns.profile.edit.config.ProfileEditHeightModule
import sns.profile.edit.config.ProfileEditInterestedInModule
import sns.profile.edit.config.ProfileEditInterestsModule
import sns.profile.edit.config.ProfileEditLocationModule
import sns.profile.edit.config.ProfileEditLookingForModule
import sns.profile.edit.config.ProfileEditModuleConfig
import sns.profile.edit.config.ProfileEditOrientationModule
import sns.profile.edit.config.ProfileEditReligionModule
import sns.profile.edit.config.ProfileEditSmokingModule
import sns.profile.edit.config.ProfileEditSubtitleModule
import sns.profile.edit.config.ProfileEditTitleModule
import sns.profile.edit.modules.SnsProfileEditAboutFragment
import sns.profile.edit.modules.SnsProfileEditBodyTypeFragment
import sns.profile.edit.modules.SnsProfileEditCovidVaxStatusFragment
import sns.profile.edit.modules.SnsProfileEditEducationFragment
import sns.profile.edit.modules.SnsProfileEditEthnicityFragment
import sns.profile.edit.modules.SnsProfileEditFullNameFragment
import sns.profile.edit.modules.SnsProfileEditHeightFragment
import sns.profile.edit.modules.SnsProfileEditInterestsFragment
import sns.profile.edit.modules.SnsProfileEditLocationFragment
import sns.profile.edit.modules.SnsProfileEditLookingForFragment
import sns.profile.edit.modules.SnsProfileEditNameFragment
import sns.profile.edit.modules.SnsProfileEditOrientationFragment
import sns.profile.edit.modules.SnsProfileEditReligionFragment
import sns.profile.edit.modules.SnsProfileEditSmokingFragment
import sns.profile.edit.modules.SnsProfileHasChildrenFragment
import sns.profile.edit.modules.SnsProfileInterestedInFragment
import sns.profile.edit.modules.SnsProfiledEditHeaderFragment
import sns.profile.edit.modules.SnsProfiledEditSubtitleFragment
import sns.profile.edit.modules.SnsProfiledEditTitleFragment

class SnsProfileEditDefaultModuleAdapter @Inject constructor(
    private val fragmentFactory: FragmentFactory
) : SnsProfileEditModuleAdapter {

    /**
     * Instantiates the fragment from its fully qualified class name through the context's class
     * loader, then sets its arguments, which stay null when args is omitted. The final cast to T
     * is unchecked, so callers must pass the same class as T and as clazz. For example,
     * create<SnsProfileEditHeightFragment>(context, SnsProfileEditHeightFragment::class, bundle)
     * returns that fragment, already typed, with bundle as its arguments.
     */
    private fun <T : Fragment> create(
        context: Context,
        clazz: KClass<out Fragment>,
        args: Bundle? = null
    ): T = fragmentFactory.instantiate(context.classLoader, clazz.java.name)
        .apply { arguments = args } as T

    /**
     * Builds the subtitle editor without arguments, then replaces them with header arguments that
     * carry only the module's textKey, so the fragment never receives the rest of the subtitle
     * config. It uses the header fragment's Args and createArgs, the same argument shape as the
     * title branch.
     */
    private fun createSubTitle(context: Context, module: ProfileEditSubtitleModule): Fragment {
        return create<SnsProfiledEditSubtitleFragment>(context, SnsProfiledEditSubtitleFragment::class).apply {
            arguments = SnsProfiledEditHeaderFragment.createArgs(SnsProfiledEditHeaderFragment.Args(module.textKey))
        }
    }

    /**
     * Follows the same steps as createSubTitle and differs only in the fragment class, so any
     * change to the header argument shape has to be made in both.
     */
    private fun createTitle(context: Context, module: ProfileEditTitleModule): Fragment {
        return create<SnsProfiledEditTitleFragment>(context, SnsProfiledEditTitleFragment::class).apply {
            arguments = SnsProfiledEditHeaderFragment.createArgs(SnsProfiledEditHeaderFragment.Args(module.textKey))
        }
    }

    /**
     * Returns null when this adapter has no fragment for the config. The internal adapter calls
     * this adapter last, so it hands that null on to its own caller.
     */
    override fun createFragment(
        context: Context,
        module: ProfileEditModuleConfig,
        position: Int,
        modules: List<ProfileEditModuleConfig>,
        params: ModuleParams
    ): Fragment? {
        // Branches are checked top to bottom and the first matching type wins. For example, a
        // ProfileEditHeightModule gives an SnsProfileEditHeightFragment whose arguments are that
        // config turned into a Bundle by toDataArgs. A config type not listed here falls through
        // to else and returns null.
        return when (module) {
            is ProfileEditAboutMeModule -> create<SnsProfileEditAboutFragment>(context, SnsProfileEditAboutFragment::class, module.toDataArgs())
            is ProfileEditFirstNameModule -> create<SnsProfileEditNameFragment>(context, SnsProfileEditNameFragment::class, module.toDataArgs())
            is ProfileEditFirstLastNameModule -> create<SnsProfileEditFullNameFragment>(context, SnsProfileEditFullNameFragment::class, module.toDataArgs())
            is ProfileEditLocationModule -> create<SnsProfileEditLocationFragment>(context, SnsProfileEditLocationFragment::class, module.toDataArgs())
            // The gender module has no fragment in the default adapter
            is ProfileEditGenderModule -> null
            is ProfileEditInterestedInModule -> create<SnsProfileInterestedInFragment>(context, SnsProfileInterestedInFragment::class, module.toDataArgs())
            is ProfileEditTitleModule -> createTitle(context, module)
            is ProfileEditSubtitleModule -> createSubTitle(context, module)
            is ProfileEditBodyTypeModule -> create<SnsProfileEditBodyTypeFragment>(context, SnsProfileEditBodyTypeFragment::class, module.toDataArgs())
            is ProfileEditCovidVaxStatusModule -> create<SnsProfileEditCovidVaxStatusFragment>(context, SnsProfileEditCovidVaxStatusFragment::class, module.toDataArgs())
            is ProfileEditReligionModule -> create<SnsProfileEditReligionFragment>(context, SnsProfileEditReligionFragment::class, module.toDataArgs())
            is ProfileEditEducationModule -> create<SnsProfileEditEducationFragment>(context, SnsProfileEditEducationFragment::class, module.toDataArgs())
            is ProfileEditHeightModule -> create<SnsProfileEditHeightFragment>(context, SnsProfileEditHeightFragment::class, module.toDataArgs())
            is ProfileEditInterestsModule -> create<SnsProfileEditInterestsFragment>(context, SnsProfileEditInterestsFragment::class, module.toDataArgs())
            is ProfileEditEthnicityModule -> create<SnsProfileEditEthnicityFragment>(context, SnsProfileEditEthnicityFragment::class, module.toDataArgs())
            is ProfileEditHasChildrenModule -> create<SnsProfileHasChildrenFragment>(context, SnsProfileHasChildrenFragment::class, module.toDataArgs())
            is ProfileEditSmokingModule -> create<SnsProfileEditSmokingFragment>(context, SnsProfileEditSmokingFragment::class, module.toDataArgs())
            is ProfileEditOrientationModule -> create<SnsProfileEditOrientationFragment>(context, SnsProfileEditOrientationFragment::class, module.toDataArgs())
            is ProfileEditLookingForModule -> create<SnsProfileEditLookingForFragment>(context, SnsProfileEditLookingForFragment::class, module.toDataArgs())
            else -> null
        }
    }
}
