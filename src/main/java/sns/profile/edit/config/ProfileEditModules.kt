package sns.profile.edit.config

/** The editor's "about me" module. */
class ProfileEditAboutMeModule : ProfileEditModuleConfig()

/** The editor's first name module. */
class ProfileEditFirstNameModule : ProfileEditModuleConfig()

/** The editor's first and last name module. */
class ProfileEditFirstLastNameModule : ProfileEditModuleConfig()

/** The editor's location module. */
class ProfileEditLocationModule : ProfileEditModuleConfig()

/** The editor's gender module. */
class ProfileEditGenderModule : ProfileEditModuleConfig()

/** The editor's "interested in" module. */
class ProfileEditInterestedInModule : ProfileEditModuleConfig()

/** A title line of the editor; textKey names its text. */
class ProfileEditTitleModule(val textKey: String) : ProfileEditModuleConfig()

/** A subtitle line of the editor; textKey names its text. */
class ProfileEditSubtitleModule(val textKey: String) : ProfileEditModuleConfig()

/** The editor's body type module. */
class ProfileEditBodyTypeModule : ProfileEditModuleConfig()

/** The editor's COVID vaccination status module. */
class ProfileEditCovidVaxStatusModule : ProfileEditModuleConfig()

/** The editor's religion module. */
class ProfileEditReligionModule : ProfileEditModuleConfig()

/** The editor's education module. */
class ProfileEditEducationModule : ProfileEditModuleConfig()

/** The editor's height module. */
class ProfileEditHeightModule : ProfileEditModuleConfig()

/** The editor's interests module. */
class ProfileEditInterestsModule : ProfileEditModuleConfig()

/** The editor's ethnicity module. */
class ProfileEditEthnicityModule : ProfileEditModuleConfig()

/** The editor's "has children" module. */
class ProfileEditHasChildrenModule : ProfileEditModuleConfig()

/** The editor's smoking module. */
class ProfileEditSmokingModule : ProfileEditModuleConfig()

/** The editor's orientation module. */
class ProfileEditOrientationModule : ProfileEditModuleConfig()

/** The editor's "looking for" module. */
class ProfileEditLookingForModule : ProfileEditModuleConfig()
