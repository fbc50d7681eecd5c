package sns.profile.view.formatter

import javax.inject.Inject

/** Formats a profile's body type. */
class SnsBodyTypeFormatter @Inject constructor()

/** Formats a profile's vaccination status. */
class SnsCovidVaxStatusFormatter @Inject constructor()

/** Formats a profile's education. */
class SnsEducationFormatter @Inject constructor()

/** Formats whether a profile has children. */
class SnsHasChildrenFormatter @Inject constructor()

/** Formats a profile's height. */
class SnsHeightFormatter @Inject constructor()

/** Formats whom a profile is interested in. */
class SnsInterestedInFormatter @Inject constructor()

/** Formats what a profile is looking for. */
class SnsLookingForFormatter @Inject constructor()

/** Formats a profile's orientation. */
class SnsOrientationFormatter @Inject constructor()

/** Formats a profile's religion. */
class SnsReligionFormatter @Inject constructor()

/** Formats whether a profile smokes. */
class SnsSmokerFormatter @Inject constructor()
