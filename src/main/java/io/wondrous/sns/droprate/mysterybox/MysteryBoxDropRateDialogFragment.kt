/*
 * Dialog fragment that shows a mystery box's drop rates, with its view model injected and its
 * title set from the box name in its arguments.
 */
package io.wondrous.sns.droprate.mysterybox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.toParcelableDataArgs
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.droprate.AbsDropRateDialogFragment
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject

/** The drop rates of a mystery box, titled with the box's name. */
class MysteryBoxDropRateDialogFragment : AbsDropRateDialogFragment<MysteryBoxDropRateViewModel>() {

    @ViewModel
    @Inject
    lateinit var viewModel: MysteryBoxDropRateViewModel

    /**
     * Set in the property initializer straight from the module rather than injected, so it is
     * ready as soon as the fragment is constructed.
     */
    override val snsTheme: SnsTheme = MysteryBoxDropRateModule.providesTheme()

    override fun requireVideModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set, as they are in showIfMissing; a null
        // name leaves the title empty.
        titleView.text = requireArguments().getParcelableDataExtra<MysteryBoxDropRateArgs>().name
    }

    companion object {
        private const val TAG = "MysteryBoxDropRateDialogFragment"

        /** Shows the drop rates of the box in [args] unless they are shown already. */
        @JvmStatic
        fun showIfMissing(fm: FragmentManager, args: MysteryBoxDropRateArgs) {
            // A second call while the first dialog is still registered under TAG finds it and
            // returns without showing another.
            if (fm.findFragmentByTag(TAG) == null) {
                MysteryBoxDropRateDialogFragment().apply {
                    arguments = args.toParcelableDataArgs()
                }.show(fm, TAG)
            }
        }
    }
}
