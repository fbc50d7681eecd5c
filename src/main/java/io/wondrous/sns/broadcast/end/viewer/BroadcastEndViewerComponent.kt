/*
 * Declares the injection entry that supplies a BroadcastEndViewerFragment's dependencies.
 */
package io.wondrous.sns.broadcast.end.viewer

interface BroadcastEndViewerComponent {

    fun inject(fragment: BroadcastEndViewerFragment)
}
