/*
 * Renders a promotion tab from a config observed through the view model's getConfigData LiveData,
 * rebuilding the view on each non-null emission. Each render loads background and title images,
 * shows or hides the header and subtext, makes the root view open a fixed promotion link, and
 * fires a tab view event. Dependencies are field-injected in onAttach and the view model is
 * created lazily from the injected factory, so the view model must not be read before attach.
 */
package com.selvetor.promotions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.meetme.util.android.Toaster
import com.selvetor.promotions.model.PodcoinPromoViewModel
import com.selvetor.promotions.tracking.PromotionEvents

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.promotions.PodcoinPromoTabConfig
import io.wondrous.sns.di.Injector
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.views.CropTopImageView

import javax.inject.Inject

/**
 * Podcoin promotion tab
 */
class PodcoinPromoFragment : SnsFragment() {
    companion object {
        private const val LOGTAG = "PodcoinPromoFragment"
    }

    /**
     * lateinit fields set by the injector in onAttach; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var imageLoader: SnsImageLoader
    @Inject lateinit var appSpecifics: SnsAppSpecifics
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var tracker: SnsTracker

    /**
     * Created on first access and scoped to this fragment; that access has to follow onAttach,
     * when viewModelFactory is set.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(PodcoinPromoViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the fields are ready when the base attach logic
        // runs.
        Injector.get(context)
            .promotionsComponent()
            .injectPodcoinPromoFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_promotions_podcoin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so a recreated view gets the latest config redelivered, is
        // rebuilt and fires another view event.
        viewModel.getConfigData().observe(viewLifecycleOwner, Observer<PodcoinPromoTabConfig> { config ->
            if(config != null) {
                // Here the location is only used in the debug log.
                val location = config.location.toString()
                if(appSpecifics.isDebugging()) {
                    Log.i(LOGTAG, "Displaying Configuration: $config for $location")
                }

                // Set the background image
                imageLoader.loadImage(
                    config.backgroundImage,
                    requireView().findViewById<CropTopImageView>(R.id.background),
                    SnsImageLoader.Options.DEFAULT
                )
                // Set the title image
                imageLoader.loadImage(
                    config.titleImage,
                    requireView().findViewById<ImageView>(R.id.title),
                    SnsImageLoader.Options.DEFAULT
                )

                // Set the click listener
                view.setOnClickListener {
                    // The listener uses no config values; each emission just replaces it with an
                    // equivalent one.
                    openPodcoinUrl()
                }
                // Fires the tab view event
                trackTabView()

                // get the text in
                if(config.hasHeader()) {
                    // A missing header hides the view rather than clearing it, so text from an
                    // earlier config does not linger.
                    requireView().findViewById<TextView>(R.id.header_text).text = config.header
                    requireView().findViewById<TextView>(R.id.header_text).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.header_text).visibility = View.GONE
                }
                if(config.hasSubtext()) {
                    // Same show-or-hide rule for the subtext.
                    requireView().findViewById<TextView>(R.id.subtext).text = config.subtext
                    requireView().findViewById<TextView>(R.id.subtext).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.subtext).visibility = View.GONE
                }
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the Podcoin url in a browser, showing a toast in the event no browser was found
     */
    private fun openPodcoinUrl() {
        try {
            // The open event is tracked before the launch and is recorded even if no browser is
            // found.
            tracker.track(
                PromotionEvents.PODCOIN_TAB_OPEN
            )
            // The link is fixed and does not depend on the config.
            val url = "https://promo.example/PROMO_LINK_ID"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: ActivityNotFoundException) {
            // ActivityNotFoundException from startActivity means no app handles the link, so a
            // toast replaces the crash.
            Toaster.toast(requireContext(), R.string.error_no_browser)
        }
    }

    private fun trackTabView() {
        // Unlike the impression path with a view model call, the view is recorded only through the
        // tracker, once per config emission.
        tracker.track(
            PromotionEvents.PODCOIN_TAB_VIEW
        )
    }
}
