// Stand-in for the Rive Android runtime (app.rive:rive-android): Maven Central serves only a
// release built on Compose with a native renderer that does not load on the host JVM.
package app.rive.runtime.kotlin.core

/**
 * One animation or state machine of a Rive file being played.
 */
interface PlayableInstance {
    val name: String
}
