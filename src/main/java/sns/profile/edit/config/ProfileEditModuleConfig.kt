package sns.profile.edit.config

import java.io.Serializable

/**
 * One module of the profile editor; each kind of module is a subclass, and a module travels to its
 * fragment as the fragment's data argument.
 */
abstract class ProfileEditModuleConfig : Serializable
