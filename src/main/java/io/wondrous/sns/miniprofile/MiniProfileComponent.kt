/*
 * Injection entry point that supplies the dependencies of a MiniProfileDialogFragment passed to
 * inject.
 */
package io.wondrous.sns.miniprofile

interface MiniProfileComponent {
    fun inject(fragment: MiniProfileDialogFragment)
}
