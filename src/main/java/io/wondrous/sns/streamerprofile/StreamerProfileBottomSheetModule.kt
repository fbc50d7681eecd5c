/*
 * Supplies StreamerProfileArgs for the bottom sheet from the fragment's arguments.
 * requireArguments throws when the fragment has no arguments bundle.
 */
package io.wondrous.sns.streamerprofile

import androidx.fragment.app.Fragment
import com.meetme.util.android.os.getParcelableDataExtra

internal object StreamerProfileBottomSheetModule {

    @JvmStatic
    fun providesArgs(fragment: Fragment): StreamerProfileArgs =
        fragment.requireArguments().getParcelableDataExtra<StreamerProfileArgs>()
}
