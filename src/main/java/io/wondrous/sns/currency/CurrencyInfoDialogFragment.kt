/*
 * Shows a modal dialog describing a currency, using info passed in through its arguments. The
 * static show methods create the dialog only when no fragment with the given tag exists, and they
 * store the info as a parcelable argument. onAttach injects the view model before the base attach
 * runs. Once the view exists, the image and texts follow the view model's streams, and the button
 * forwards clicks to the view model. When openChallenges emits, the dialog opens the challenges
 * sheet on the activity and then closes itself.
 */
package io.wondrous.sns.currency

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.challenges.bottomsheet.ChallengesBottomSheetDialogFragment
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.economy.SnsCurrencyDialogInfo
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialDialogFragment

import javax.inject.Inject

import app.sticker.ServiceDispatcher

import sns.theme.vpaas.SnsFeatureThemeBuilder

import androidx.paging.c0_2
import androidx.paging.u_2

class CurrencyInfoDialogFragment : SnsMaterialDialogFragment() {

    companion object {

        const val ARG_CURRENCY_INFO = "arg_currency_info"

        @JvmStatic
        fun show(fragment: Fragment, info: SnsCurrencyDialogInfo, dialogTag: String? = null) {
            // Does nothing when a fragment with this tag already exists in the child manager, so
            // repeated calls do not stack duplicate dialogs.
            if (fragment.childFragmentManager.findFragmentByTag(dialogTag) == null) {
                newInstance(info).show(fragment.childFragmentManager, dialogTag)
            }
        }

        @JvmStatic
        fun show(activity: FragmentActivity, info: SnsCurrencyDialogInfo, dialogTag: String? = null) {
            // Runs the same duplicate check against the activity's manager, so the dialog is
            // scoped to the activity rather than to a calling fragment.
            if (activity.supportFragmentManager.findFragmentByTag(dialogTag) == null) {
                newInstance(info).show(activity.supportFragmentManager, dialogTag)
            }
        }

        @JvmStatic
        private fun newInstance(info: SnsCurrencyDialogInfo): CurrencyInfoDialogFragment {
            return CurrencyInfoDialogFragment().apply {
                // The info travels in the arguments bundle, so it is kept when the fragment is
                // recreated. CurrencyInfoComponentModule reads it back under ARG_CURRENCY_INFO.
                arguments = Bundle().apply {
                    putParcelable(ARG_CURRENCY_INFO, info)
                }
            }
        }
    }

    @Inject
    @ViewModel
    lateinit var viewModel: CurrencyInfoViewModel

    override fun onAttach(context: Context) {
        // Builds the fragment-scoped component for this dialog and injects it
        val builder: ServiceDispatcher = (SnsLiveLookup.from(context) as SnsDiComponent).fragmentComponentBuilder()
        builder.fragment = this
        val fragmentComponent: SnsFragmentComponentImpl = builder.build()
        // Injection runs before super.onAttach, so viewModel is already set when the later
        // lifecycle callbacks use it.
        c0_2(
            fragmentComponent.appComponent as SnsDiComponent,
            fragmentComponent.fragmentComponentImpl,
            null as u_2?
        ).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background, so only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(sns.core.R.layout.sns_currency_info_fragment, container, false)
    }

    override val snsTheme: SnsTheme = SnsFeatureThemeBuilder.from(sns.common.ui.R.attr.snsModalDialogTheme)
        .vpaasThemeOverlay(sns.common.ui.R.style.Sns_ModalDialogTheme_Vpaas)
        .defaultThemeOverlay(sns.common.ui.R.style.Sns_ModalDialogTheme)
        .build()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val image = view.findViewById<ImageView>(sns.core.R.id.currency_info_image)
        val title = view.findViewById<TextView>(sns.core.R.id.currency_info_title)
        val description = view.findViewById<TextView>(sns.core.R.id.currency_info_description)
        val button = view.findViewById<Button>(sns.core.R.id.currency_info_button).apply {
            // A click only notifies the view model; any navigation that follows comes back through
            // openChallenges.
            setOnClickListener { viewModel.onButtonClick() }
        }

        viewModel.image.observe(viewLifecycleOwner) { image.setImageResource(it) }
        viewModel.title.observe(viewLifecycleOwner) { title.setText(it) }
        viewModel.description.observe(viewLifecycleOwner) { description.setText(it) }
        viewModel.button.observe(viewLifecycleOwner) { button.setText(it) }

        viewModel.openChallenges.observe(viewLifecycleOwner) {
            // The sheet is shown on the activity's manager rather than this dialog's child
            // manager, so it stays up after dismiss() removes this dialog.
            ChallengesBottomSheetDialogFragment.show(
                requireActivity(),
                ChallengeGroup.STREAMER,
                "sourceGiftsMenu",
                dialogTag = "ChallengesBottomSheetDialogFragment"
            )
            dismiss()
        }
    }
}
