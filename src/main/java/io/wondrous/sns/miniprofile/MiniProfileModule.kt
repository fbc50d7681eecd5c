/*
 * Provides MiniProfileArgs read from a fragment's arguments bundle.
 */
package io.wondrous.sns.miniprofile

import androidx.fragment.app.Fragment
import com.meetme.util.android.os.getParcelableDataExtra
import kotlin.jvm.JvmStatic

internal object MiniProfileModule {

    @JvmStatic
    fun providesArgs(fragment: Fragment): MiniProfileArgs {
        // requireArguments throws IllegalStateException when the fragment has no arguments set.
        return fragment.requireArguments().getParcelableDataExtra()
    }
}
