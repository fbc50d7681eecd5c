package sns.profile.edit.modules

import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialFragment

import sns.profile.view.formatter.SnsBodyTypeFormatter
import sns.profile.view.formatter.SnsCovidVaxStatusFormatter
import sns.profile.view.formatter.SnsEducationFormatter
import sns.profile.view.formatter.SnsEthnicityFormatter
import sns.profile.view.formatter.SnsHasChildrenFormatter
import sns.profile.view.formatter.SnsHeightFormatter
import sns.profile.view.formatter.SnsInterestFormatter
import sns.profile.view.formatter.SnsInterestedInFormatter
import sns.profile.view.formatter.SnsLookingForFormatter
import sns.profile.view.formatter.SnsOrientationFormatter
import sns.profile.view.formatter.SnsReligionFormatter
import sns.profile.view.formatter.SnsSmokerFormatter

/** The editor's title header. */
class SnsProfiledEditTitleFragment(snsTheme: SnsTheme) : SnsProfiledEditHeaderFragment(snsTheme)

/** The editor's subtitle header. */
class SnsProfiledEditSubtitleFragment(snsTheme: SnsTheme) : SnsProfiledEditHeaderFragment(snsTheme)

/** Edits the "about me" module. */
class SnsProfileEditAboutFragment(override val snsTheme: SnsTheme) : SnsMaterialFragment()

/** Edits the first name module. */
class SnsProfileEditNameFragment(override val snsTheme: SnsTheme) : SnsMaterialFragment()

/** Edits the first and last name module. */
class SnsProfileEditFullNameFragment(override val snsTheme: SnsTheme) : SnsMaterialFragment()

/** Edits the location module. */
class SnsProfileEditLocationFragment(override val snsTheme: SnsTheme) : SnsMaterialFragment()

/** Edits the interested-in module. */
class SnsProfileInterestedInFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsInterestedInFormatter
) : SnsMaterialFragment()

/** Edits the body type module. */
class SnsProfileEditBodyTypeFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsBodyTypeFormatter
) : SnsMaterialFragment()

/** Edits the vaccination status module. */
class SnsProfileEditCovidVaxStatusFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsCovidVaxStatusFormatter
) : SnsMaterialFragment()

/** Edits the religion module. */
class SnsProfileEditReligionFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsReligionFormatter
) : SnsMaterialFragment()

/** Edits the education module. */
class SnsProfileEditEducationFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsEducationFormatter
) : SnsMaterialFragment()

/** Edits the height module. */
class SnsProfileEditHeightFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsHeightFormatter
) : SnsMaterialFragment()

/** Edits the interests module. */
class SnsProfileEditInterestsFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsInterestFormatter
) : SnsMaterialFragment()

/** Edits the ethnicity module. */
class SnsProfileEditEthnicityFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsEthnicityFormatter
) : SnsMaterialFragment()

/** Edits the has-children module. */
class SnsProfileHasChildrenFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsHasChildrenFormatter
) : SnsMaterialFragment()

/** Edits the smoking module. */
class SnsProfileEditSmokingFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsSmokerFormatter
) : SnsMaterialFragment()

/** Edits the orientation module. */
class SnsProfileEditOrientationFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsOrientationFormatter
) : SnsMaterialFragment()

/** Edits the looking-for module. */
class SnsProfileEditLookingForFragment(
    override val snsTheme: SnsTheme,
    private val formatter: SnsLookingForFormatter
) : SnsMaterialFragment()
