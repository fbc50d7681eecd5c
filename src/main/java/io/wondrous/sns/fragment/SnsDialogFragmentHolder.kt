package io.wondrous.sns.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows and dismisses one dialog fragment, kept in [fm] under [tag]; subclasses build it.
 */
abstract class SnsDialogFragmentHolder<F : DialogFragment, A>(
    private val fm: FragmentManager,
    private val tag: String
) {

    abstract fun createFragment(arguments: A?): F

    /**
     * Builds the dialog with [arguments] and shows it, unless one is already shown under the tag.
     */
    @JvmOverloads
    fun show(arguments: A? = null) {
        if (fm.findFragmentByTag(tag) == null) {
            createFragment(arguments).show(fm, tag)
        }
    }

    fun dismiss() {
        (fm.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }
}
