// Stand-in for the Rive Android runtime (app.rive:rive-android): see PlayableInstance.kt.
package app.rive.runtime.kotlin.core

/**
 * A Rive file read from its bytes; this stand-in only keeps them.
 */
class File(val bytes: ByteArray)
