/*
 * Shows a profile's about-me text, with a shimmer placeholder while it loads. onViewCreated finds
 * the views and subscribes to four view model streams. The loading stream hides the content and
 * starts the shimmer. The text stream styles the text and sets it. The content and error streams
 * stop the shimmer and then show or hide the content. Those handlers share the shimmer field with
 * onDestroyView.
 */
package io.wondrous.sns.profile.modular.modules.aboutme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.facebook.shimmer.ShimmerFrameLayout
import com.meetme.util.android.text.AutoSizeThresholdTextWatcher
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.di.Injector
import io.wondrous.sns.profile.modular.di.component
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment
import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgs
import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgsModule
import io.wondrous.sns.theme.obtainStyledAttribute

import javax.inject.Inject

import sns.profile.modular.ui.R

class SnsProfileAboutMeFragment : SnsProfileBaseFragment<SnsProfileAboutMeFragment>() {

    @Inject
    @ViewModel
    lateinit var viewModel: SnsProfileAboutMeViewModel

    /**
     * Set only in onViewCreated; onDestroyView reads it, so that call relies on onViewCreated
     * having run first.
     */
    private lateinit var shimmer: ShimmerFrameLayout

    /**
     * Passes this fragment as the component source and the injected instance as the target to
     * injectMembers.
     */
    override fun createInjector() = Injector<SnsProfileAboutMeFragment> {
        injectMembers(this, it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_profile_about_me_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shimmer.hideShimmer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val aboutMeTextView = view.findViewById<TextView>(R.id.sns_profile_about_me)
        val aboutContent = view.findViewById<View>(R.id.sns_profile_about_content)
        shimmer = view.findViewById(R.id.sns_profile_shimmer)

        // Uses the same 200 value as the long-text cutoff in the text observer below.
        AutoSizeThresholdTextWatcher.setupAutoSizeFromView(aboutMeTextView, 200)

        observe(viewModel.showLoading) {
            aboutContent.visibility = View.GONE
            shimmer.showShimmer(true)
        }
        observe(viewModel.aboutMe) {
            // Long texts switch to a separate text appearance
            val textAppearanceAttr = if (it.length >= 200) {
                // A 200-character story takes this branch; a 199-character story takes the regular
                // appearance.
                R.attr.snsProfileAboutMeLongTextAppearance
            } else {
                R.attr.snsProfileAboutMeTextAppearance
            }
            // Looks up the chosen appearance inside the theme's about-me text style; when that
            // yields null, the view keeps its current appearance and only the text changes.
            val textStyle = requireContext()
                .obtainStyledAttribute(R.attr.snsProfileAboutMeTextStyle, textAppearanceAttr)
            if (textStyle != null) {
                TextViewCompat.setTextAppearance(aboutMeTextView, textStyle)
            }
            aboutMeTextView.text = it
        }
        observe(viewModel.showContent) {
            shimmer.hideShimmer()
            aboutContent.visibility = View.VISIBLE
        }
        observe(viewModel.showError) {
            shimmer.hideShimmer()
            aboutContent.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Injects [instance] through the profile module component that [fragment] reaches.
         */
        @JvmStatic
        fun injectMembers(fragment: SnsProfileAboutMeFragment, instance: SnsProfileAboutMeFragment) {
            fragment.component().aboutMe().inject(instance)
        }

        /**
         * Builds a new fragment whose arguments bundle is made from args.
         */
        fun createInstance(args: SnsProfileModuleArgs) =
                SnsProfileAboutMeFragment().apply {
                    arguments = SnsProfileModuleArgsModule.createArgs(args)
                }
    }
}
