/*
 * Renders a promotion tab from a config that a view model publishes as LiveData, re-rendering the
 * whole tab on every non-null emission. Each render loads the background image, shows or hides the
 * award image, makes the root view open a campaign URL in a browser, records an impression, and
 * fills one of two text layouts chosen by the visual style. Dependencies are field-injected in
 * onAttach, and the view model is created lazily from the injected factory, so nothing may read
 * viewModel before attach. Impressions go both to the tracker and to the view model's reactive
 * call, run off the main thread.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.meetme.util.android.Toaster
import com.selvetor.promotions.model.LovooPromoTabViewModel
import com.selvetor.promotions.tracking.PromotionEvents

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.promotions.LovooPromoTabConfig
import io.wondrous.sns.data.model.promotions.LovooPromoVisualStyle
import io.wondrous.sns.di.Injector
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.views.CropTopImageView

import javax.inject.Inject

/**
 * Lovoo promotion tab
 */
class LovooPromoFragment : SnsFragment() {
    companion object {
        /**
         * Tag for Log calls; every log in this class is written only when
         * appSpecifics.isDebugging() returns true.
         */
        private const val LOGTAG = "LovooPromoFragment"
    }

    /**
     * All four are lateinit and set by the injector in onAttach; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var imageLoader: SnsImageLoader
    @Inject lateinit var appSpecifics: SnsAppSpecifics
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var tracker: SnsTracker

    /**
     * Built on first access with the injected factory and scoped to this fragment, so later reads
     * return the same instance; the first access must come after onAttach or viewModelFactory is
     * still uninitialized.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(LovooPromoTabViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are already set when the
        // base class's attach logic runs.
        Injector.get(context)
            .promotionsComponent()
            .injectLovooPromoFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sns_fragment_promotions_lovoo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ends the observer in onDestroyView and registers a new
        // one when the view is recreated; LiveData then redelivers the latest config, so the tab
        // is rebuilt and another impression is recorded.
        viewModel.configData.observe(viewLifecycleOwner, Observer<LovooPromoTabConfig> { config ->
            if(config != null) {
                // The location is turned into a string because the URL builder and the impression
                // call both take strings; it ends up as the adgroup parameter.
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
                // Set the visibility
                requireView().findViewById<ImageView>(R.id.award).visibility = if(config.awardImagePresent) View.VISIBLE else View.GONE

                // Set the click listener
                view.setOnClickListener {
                    // location and config are captured when the listener is set; each new config
                    // replaces the listener, so a click always uses the newest values.
                    openAdjustUrl(location, config.creative)
                }
                // Track the impression
                trackImpression(location, config.creative)

                // Which visual style was sent down
                when(config.visualStyle) {
                    // Both known styles set the creators line from the same string resource
                    // formatted with the app name, but write to separate views (cursive_* versus
                    // bubbles_*).
                    LovooPromoVisualStyle.CURSIVE -> {
                        requireView().findViewById<TextView>(R.id.cursive_creators).text = getString(R.string.tmg_promotions_creators, appSpecifics.appDefinition.appName)
                        // When the config has no large text the view is hidden instead of cleared,
                        // so text from an earlier config is never shown.
                        if(config.hasLargeText()) {
                            requireView().findViewById<TextView>(R.id.cursive_large_text).text = config.largeText
                            requireView().findViewById<TextView>(R.id.cursive_large_text).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.cursive_large_text).visibility = View.GONE
                        }
                        // Same show-or-hide rule as the large text, applied to the subtext.
                        if(config.hasSubtext()) {
                            requireView().findViewById<TextView>(R.id.cursive_subtext).text = config.subtext
                            requireView().findViewById<TextView>(R.id.cursive_subtext).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.cursive_subtext).visibility = View.GONE
                        }
                    }
                    // Mirrors the CURSIVE branch on the bubbles views.
                    LovooPromoVisualStyle.BLUEYELLOW -> {
                        requireView().findViewById<TextView>(R.id.bubbles_creators).text = getString(R.string.tmg_promotions_creators, appSpecifics.appDefinition.appName)
                        if(config.hasLargeText()) {
                            requireView().findViewById<TextView>(R.id.bubbles_large_text).text = config.largeText
                            requireView().findViewById<TextView>(R.id.bubbles_large_text).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.bubbles_large_text).visibility = View.GONE
                        }
                        if(config.hasSubtext()) {
                            requireView().findViewById<TextView>(R.id.bubbles_subtext).text = config.subtext
                            requireView().findViewById<TextView>(R.id.bubbles_subtext).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.bubbles_subtext).visibility = View.GONE
                        }
                    }
                    else -> {
                        // Any other style only logs; neither text layout is filled, and the
                        // visibility lines below hide both.
                        if(appSpecifics.isDebugging()) {
                            Log.w(LOGTAG, "Invalid visual style ${config.visualStyle}")
                        }
                    }
                }
                // Make sure that the correct layout is visible
                requireView().findViewById<LinearLayout>(R.id.cursive).visibility = if(config.visualStyle == LovooPromoVisualStyle.CURSIVE) View.VISIBLE else View.GONE
                // Together with the line above, exactly one layout is visible for CURSIVE or
                // BLUEYELLOW and none for any other style.
                requireView().findViewById<LinearLayout>(R.id.bubbles).visibility = if(config.visualStyle == LovooPromoVisualStyle.BLUEYELLOW) View.VISIBLE else View.GONE
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the Adjust url in a browser, showing a toast in the event no browser was found
     */
    private fun openAdjustUrl(location: String, creative: String) {
        // The open event is tracked before the launch, so it is recorded even when no browser
        // handles the intent.
        try {
            tracker.track(
                PromotionEvents.LOVOO_TAB_OPEN
            )
            // The app name is sent as the campaign parameter.
            val network = appSpecifics.appDefinition.appName
            if(appSpecifics.isDebugging()) {
                Log.i(LOGTAG, "Launching Adjust Url: network=$network, adGroup=$location, creative=$creative")
            }
            // Each value is percent-encoded with Uri.encode so spaces, ampersands or equals signs
            // cannot break the query; for example a location "home tab" becomes "home%20tab".
            val url = "https://app.adjust.com/ADJUST_TRACKER_TOKEN?campaign=%s&adgroup=%s&creative=%s".format(
                Uri.encode(network),
                Uri.encode(location),
                Uri.encode(creative)
            )
            // If no installed activity can handle ACTION_VIEW for this URL, startActivity throws
            // ActivityNotFoundException, which is caught below.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: ActivityNotFoundException) {
            // A missing browser is the only handled failure; the user sees a toast instead of the
            // app crashing.
            Toaster.toast(requireContext(), R.string.error_no_browser)
        }
    }

    /**
     * Records one view in two places: a synchronous tracker event and the view model's reactive
     * impression call, which runs on the io scheduler with its result delivered on the main
     * thread.
     */
    private fun trackImpression(location: String, creative: String) {
        tracker.track(
            PromotionEvents.LOVOO_TAB_VIEW
        )
        // The subscription is handed to addDisposable; the explicit error consumer keeps a failed
        // impression from surfacing as an unhandled RxJava error.
        addDisposable(viewModel.trackImpression(location, creative)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> { trackResult ->
                if(appSpecifics.isDebugging()) {
                    // The Boolean result is only logged; nothing on screen depends on it.
                    Log.i(LOGTAG, "Tracked Impression: $trackResult")
                }
            }, Consumer<Throwable> { exception ->
                if(appSpecifics.isDebugging()) {
                    Log.e(LOGTAG, "Error Tracking Impression", exception)
                }
            })
        )
    }
}
