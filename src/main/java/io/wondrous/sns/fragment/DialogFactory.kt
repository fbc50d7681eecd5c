package io.wondrous.sns.fragment

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment

/**
 * Builds a modal dialog with the given Context
 *
 * @see ModalBuilder
 */
inline fun Context.modalDialog(block: ModalBuilder.() -> Unit): SnsModalDialogFragment {
    // The block configures the builder before build, so all settings must be made inside it.
    return ModalBuilder(this)
        .apply(block)
        .build()
}

/**
 * Builds a modal dialog with the context of the given Fragment
 *
 * @see ModalBuilder
 */
inline fun Fragment.modalDialog(block: ModalBuilder.() -> Unit): SnsModalDialogFragment {
    // requireContext throws if the fragment is not attached.
    return ModalBuilder(requireContext())
        .apply(block)
        .build()
}

/**
 * Builds a modal dialog with the given Context.
 * Intended to work with the source code that uses Consumer as callback.
 *
 * @see ModalBuilder
 */
inline fun Context.modalDialog(block: Consumer<ModalBuilder>): SnsModalDialogFragment {
    // The Consumer receives the builder before build, the same as the lambda variant.
    return ModalBuilder(this)
        .apply { block.accept(this) }
        .build()
}
