package io.wondrous.sns.profile.roadblock

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentFactory
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject

/**
 * The dialog shown when the profile roadblock stands before an interaction; its [ProfileRoadblockArgs]
 * name the source. The roadblock component injects it and its child fragments come from
 * [fragmentFactory].
 */
class SnsProfileRoadblockDialogFragment : SnsDialogFragment() {

    @Inject
    lateinit var roadblockTheme: SnsTheme

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    override fun onAttach(context: Context) {
        snsComponent().profileRoadblockComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val ARG_ARGS = "args"
        private const val TAG = "SnsProfileRoadblockDialogFragment"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, args: ProfileRoadblockArgs) {
            SnsProfileRoadblockDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_ARGS, args) }
            }.show(fragmentManager, TAG)
        }
    }
}
