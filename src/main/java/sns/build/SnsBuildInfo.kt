/*
 * Exposes build details: a fixed release variant, the version, and a debug flag.
 */
package sns.build

object SnsBuildInfo {

    @JvmStatic
    fun variant(): String{
        return "release"
    }

    val DEBUG: Boolean
        get() = (BUILD_TYPE == "debug")

    @JvmStatic
    fun version(): String{
        return VERSION
    }

}
