/*
 * Shows a user's spotlight rank, point totals and a ranked list by binding a view model's LiveData
 * streams to text views, a multi-state container and a RecyclerView. Dependencies are injected in
 * onAttach, before the superclass call. onViewCreated then builds the adapters and subscribes each
 * observer to the view lifecycle. Item clicks go to the view model, which emits profile navigation
 * back to showMiniProfile. Follow toggles return as a fragment result and are passed back to the
 * view model. The companion builds the user id argument either directly or as a bundle holding the
 * fragment's class name.
 */
package io.wondrous.sns.spotlights

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.di.SpotlightComponentImpl
import io.wondrous.sns.fragment.SnsWebviewDialogFragment
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialFragment
import io.wondrous.sns.blockedusers.PageLoadRetryViewHelper
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.util.MiniProfileManager
import javax.inject.Inject
import com.meetme.util.android.recyclerview.merge.RecyclerMergeAdapter as CompositeAdapter
import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

class SpotlightDetailsFragment : SnsMaterialFragment() {

    @ViewModel
    @Inject
    lateinit var viewModel: SpotlightDetailsViewModel

    @Inject
    lateinit var miniProfileManager: MiniProfileManager

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var spotlightAdapter: SpotlightDetailsListAdapter

    override fun onAttach(context: Context) {
        // A session helper with this fragment as primary creates a fragment component. That
        // component's parent and self are wrapped in a SpotlightComponentImpl, which performs the
        // injection.
        val sessionHandler = (SnsLiveLookup.snsLive(context) as SnsDiComponent).createSessionHelper().let {
            it.primary = this
            it.createFragmentComponent()
        }.let { fragmentComponent ->
            SpotlightComponentImpl(
                fragmentComponent.parent as SnsDiComponent,
                fragmentComponent.self
            )
        }
        // Injection runs before super.onAttach so the @Inject fields, including the view model,
        // are set before any later lifecycle callback reads them.
        sessionHandler.inject(this)
        super.onAttach(context)
    }

    /**
     * The theme comes from the snsSpotlightDetailsTheme attribute, with separate default and vpaas
     * style overlays.
     */
    override val snsTheme: SnsTheme = SnsFeatureThemeBuilder.from(R.attr.snsSpotlightDetailsTheme)
        .defaultThemeOverlay(R.style.Sns_Spotlight_Details)
        .vpaasThemeOverlay(R.style.Sns_Spotlight_Details_Vpass)
        .build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_spotlight_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rankValue: TextView = view.findViewById(R.id.snsSpotlightRankValue)
        val toNextRankValue: TextView = view.findViewById(R.id.snsSpotlightToNextRankValue)
        val pointsValue: TextView = view.findViewById(R.id.snsSpotlightPointsValue)
        val pointsToFirstRankValue: TextView = view.findViewById(R.id.snsSpotlightPointsToFirstRankValue)
        val pointsLabel: TextView = view.findViewById(R.id.snsSpotlightPointsLabel)
        val infoView: View = view.findViewById(R.id.snsSpotlightInfo)
        val multiStateView: SnsMultiStateView = view.findViewById(R.id.snsSpotlightsStateView)
        val spotlightView: RecyclerView = view.findViewById(R.id.snsSpotlightsView)

        // The adapter only reports clicks. The view model decides whether to navigate, and replies
        // through navigateToProfile.
        spotlightAdapter = SpotlightDetailsListAdapter(imageLoader) { viewModel.onItemClicked(it) }
        val compositeAdapter = CompositeAdapter()
        compositeAdapter.addAdapter(spotlightAdapter)
        // The retry helper receives the merge adapter so its loading and retry row sits alongside
        // the list rows. Tapping retry calls retryLoadPage.
        val retryController = PageLoadRetryViewHelper(requireContext(), compositeAdapter) {
            viewModel.retryLoadPage()
        }

        spotlightView.adapter = compositeAdapter
        // With no item animator, list updates such as highlight-time changes redraw rows without
        // change animations.
        spotlightView.itemAnimator = null

        spotlightView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        infoView.setOnClickListener { viewModel.onInfoButtonClick() }

        // Dismissal happens only for a true value and only when the parent is a
        // BottomSheetDialogFragment. In any other case the event has no effect.
        viewModel.dismiss.observe(viewLifecycleOwner) {
            if (it) (parentFragment as? BottomSheetDialogFragment)?.dismiss()
        }

        viewModel.spotlightsDetails.observe(viewLifecycleOwner) { details ->
            rankValue.text = details.rank.toString()
            toNextRankValue.text = details.pointsToNextRank.toString()
            pointsValue.text = details.points.toString()
            // The label is hidden when points are zero or negative, but the value still shows, for
            // example "0".
            pointsLabel.isVisible = details.points > 0
            pointsToFirstRankValue.text = details.pointsToFirstRank.toString()
        }

        viewModel.pointsTillFirstRankVisible.observe(viewLifecycleOwner) { visible ->
            pointsToFirstRankValue.isVisible = visible
        }

        viewModel.pointsTillNextRankVisible.observe(viewLifecycleOwner) { visible ->
            toNextRankValue.isVisible = visible
        }

        // The info button is hidden while the link is empty, so onInfoButtonClick can only be
        // reached with a non-empty link.
        viewModel.infoLink.observe(viewLifecycleOwner) { link ->
            infoView.isVisible = link.isNotEmpty()
        }

        viewModel.navigateToInfo.observe(viewLifecycleOwner) { link ->
            SnsWebviewDialogFragment.show(this, link)
        }

        // Pull-to-refresh on the state view asks the view model to reload. contentState, observed
        // below, then switches which state the view shows.
        multiStateView.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.contentState.observe(viewLifecycleOwner) {
            multiStateView.viewState = it
        }

        viewModel.pageLoadState.observe(viewLifecycleOwner) {
            retryController.onPageStateChanged(it)
        }

        viewModel.data.observe(viewLifecycleOwner) {
            spotlightAdapter.submitList(it)
        }

        viewModel.navigateToProfile.observe(viewLifecycleOwner) {
            showMiniProfile(it)
        }

        viewModel.userFavorited.observe(viewLifecycleOwner) {
        }

        // The mini profile reports follow changes under this request key. A bundle without a
        // UserProfileResult is ignored.
        setFragmentResultListener("com.meetme.intent.action.TOGGLE_FOLLOW") { _, bundle ->
            bundle.getParcelable<UserProfileResult>("com.meetme.intent.extra.profileIntentResult")?.let {
                viewModel.onFavoriteChange(it)
            }
        }

        // The remaining highlight time is pushed into the adapter, which applies it to its rows.
        viewModel.highlightRemainingTime.observe(viewLifecycleOwner) {
            spotlightAdapter.setHighlightRemainingTime(it)
        }

    }

    private fun showMiniProfile(params: MiniProfileParams) {
        // This check stops a second mini profile from opening on top of one already shown in the
        // parent fragment manager.
        if (!miniProfileManager.isShowing(parentFragmentManager)) {
            // The arguments are positional. The streamer flag fills two slots and the own-profile
            // flag fills one. The string tags this screen as the source of the mini profile.
            miniProfileManager.createConfig(
                params.userId,
                false,
                false,
                false,
                params.isCurrentUserStreamer,
                params.isCurrentUserStreamer,
                params.isOwnProfile,
                false,
                false,
                "miniprofile_via_spotlight_details",
                null,
                null,
                null,
                null,
                null
            ).showFromFragment(this)
        }
    }

    companion object {
        const val ARG_USER_ID = "arg_user_id"

        @JvmStatic
        fun createInstance(userId: String) = SpotlightDetailsFragment().apply {
            arguments = bundleOf(ARG_USER_ID to userId)
        }

        @JvmStatic
        fun state(userId: String) = Bundle().apply {
            putString(
                "args_fragment_name",
                SpotlightDetailsFragment::class.java.name
            )
            putBundle(
                "args_fragment_args",
                bundleOf(ARG_USER_ID to userId)
            )
        }
    }
}
