/*
 * Hosts a Snapchat floating button that opens the sharing overlay inside a container of the parent
 * fragment, either on a click or automatically. Once its view is created, it checks the
 * live-sharing feature flag. If the flag is active, it observes two view-model LiveData values:
 * one reveals the button or removes the fragment, and the other triggers the overlay
 * automatically. The description set on this fragment is passed to every overlay it creates.
 */
package com.selvetor.virality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.meetme.util.android.FragmentBuilder
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.core.R
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.di.SnsLiveComponent
import io.wondrous.sns.fragment.SnsDaggerFragment

import javax.inject.Inject

class SnapchatSharingFabFragment : SnsDaggerFragment<SnapchatSharingFabFragment>() {

    companion object {
        const val TAG_FRAGMENT_SNAPCHAT_FAB = "fragment_snapchat_fab"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var features: SnsFeatures

    var description: String? = null

    /**
     * The factory is a lateinit injected field, so the lazy delegate delays the view-model lookup
     * until first use, after injection.
     */
    private val snapchatSharingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
                .get(SnapchatSharingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_snapchat_fab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.sns_snapchat_fab).setOnClickListener {
            showOverlay()
        }
        // When the feature is off, the fragment removes itself without observing either value.
        if (features.isActive(SnsFeature.SNAPCHAT_LIVE_SHARING)) {
            snapchatSharingViewModel.snapchatSharingLiveEnabled.observe(viewLifecycleOwner, Observer(this::onSnapchatSharingLiveEnabled))
            snapchatSharingViewModel.shouldAutoShowOverlay.observe(viewLifecycleOwner, Observer(this::onAutoShowOverlay))
        } else {
            removeSelf()
        }
    }

    override fun createInjector(): SnsInjector<SnapchatSharingFabFragment> {
        return object : SnsInjector<SnapchatSharingFabFragment> {
            override fun inject(fragment: SnapchatSharingFabFragment) {
                (snsComponent() as SnsLiveComponent).inject(fragment)
            }
        }
    }

    private fun onAutoShowOverlay(autoShowOverlay: Boolean) {
        if (autoShowOverlay) {
            // Only true emissions act, recording the automatic show in the view model before
            // displaying the overlay; false is ignored.
            snapchatSharingViewModel.setOverlayAutoShown()
            showOverlay()
        }
    }

    private fun onSnapchatSharingLiveEnabled(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<ImageView>(R.id.sns_snapchat_fab).visibility = View.VISIBLE
        } else {
            removeSelf()
        }
    }

    private fun removeSelf() {
        // requireFragmentManager throws if the fragment is not attached to a manager.
        requireFragmentManager().beginTransaction().remove(this).commit()
    }

    private fun showOverlay() {
        // The overlay is placed through the parent fragment's child fragment manager under a fixed
        // tag, and requireParentFragment throws when this fragment has no parent fragment.
        FragmentBuilder(context)
                .fromChildFragmentManager(requireParentFragment())
                .fragment(SnapchatSharingOverlayFragment.newInstance(description))
                .tag("fragment_snapchat_overlay")
                .reuseOrAttachFragment(R.id.sns_snapchat_overlay_container)
    }
}
