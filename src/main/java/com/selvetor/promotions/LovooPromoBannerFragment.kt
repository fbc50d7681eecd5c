/*
 * Shows a promotional banner whose image, text and colour come from a view model's config
 * LiveData, and counts its impressions and taps. Dependencies are injected in onAttach, before the
 * view model is first read in onViewCreated. Each emitted config rebinds the views and the click
 * handler. A tap either opens the installed app named by LOVOO_PACKAGE or opens a tracking URL in
 * a browser. The time the banner was last shown is kept in preferences and passed to the view
 * model each time the view is created.
 */
package com.selvetor.promotions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.makeramen.roundedimageview.RoundedImageView
import com.meetme.util.android.PreferenceHelper
import com.meetme.util.android.Toaster
import com.selvetor.promotions.model.LovooPromoBannerViewModel
import com.selvetor.promotions.tracking.PromotionEvents

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.promotions.LovooPromoBannerConfig
import io.wondrous.sns.di.Injector
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.tracker.SnsTracker

import javax.inject.Inject

class LovooPromoBannerFragment : SnsFragment() {
    @Inject lateinit var imageLoader: SnsImageLoader
    @Inject lateinit var appSpecifics: SnsAppSpecifics
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var tracker: SnsTracker

    /**
     * Built lazily because viewModelFactory exists only after injection, and the first read is in
     * onViewCreated, which runs after onAttach.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LovooPromoBannerViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the lateinit fields are set before any
        // later lifecycle callback reads them.
        Injector.get(context).promotionsComponent().injectLovooPromoBannerFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.sns_fragment_promotions_lovoo_banner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null config
        // changes nothing, and each non-null config replaces the previous texts, background and
        // click listener.
        viewModel.bannerConfig.observe(viewLifecycleOwner, Observer<LovooPromoBannerConfig?> { config ->
            config?.let {
                // This one string serves both as the adgroup in the tracking URL and as the slot
                // reported with the impression.
                val slot = config.location.toString()

                if (appSpecifics.isDebugging()) {
                    Log.i(TAG, "Displaying Configuration: $config for $slot")
                }

                imageLoader.loadImage(config.backgroundImageUrl, requireView().findViewById<RoundedImageView>(R.id.background), ROUNDED_OPTIONS)
                requireView().findViewById<TextView>(R.id.text).text = config.text
                requireView().findViewById<TextView>(R.id.text)
                        .setBackgroundResource(getBannerDrawableRes(config.bannerColor))

                // The app is looked up at tap time rather than at bind time, so installing it
                // while the banner is on screen changes what the tap does.
                view.setOnClickListener {
                    if (isLovooInstalled()) {
                        launchLovoo()
                    } else {
                        openAdjustUrl(slot, config.creative)
                    }
                }

                // Only show the view/track & and update last seen time if we are visible
                if (userVisibleHint) {
                    view.visibility = View.VISIBLE
                    trackImpression(slot, config.creative)
                    // getTimeSinceLastSeen reads this timestamp the next time the view is created.
                    PreferenceHelper.putLong(context, KEY_LOVOO_PROMO_BANNER_LAST_SEEN, System.currentTimeMillis())
                }
            }
        })

        // Runs once per view creation, after the observer is registered. The value is milliseconds
        // since the banner was last shown, or 0 if it has never been shown.
        viewModel.markSeen(getTimeSinceLastSeen())

    }

    private fun trackImpression(slot: String, creative: String) {
        tracker.track(PromotionEvents.LOVOO_BANNER_VIEW)
        // The request runs on the io scheduler and its result arrives on the main thread. Success
        // and failure are only logged, and only in debug builds. The subscription is handed to
        // addDisposable.
        addDisposable(viewModel.trackImpression(slot, creative)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tracked ->
                    if (appSpecifics.isDebugging()) {
                        Log.i(TAG, "Tracked Impression: $tracked")
                    }
                }, { error ->
                    if (appSpecifics.isDebugging()) {
                        Log.e(TAG, "Error Tracking Impression", error)
                    }
                }))
    }

    private fun getTimeSinceLastSeen(): Long {
        val bannerLastSeen = PreferenceHelper.getLong(context, KEY_LOVOO_PROMO_BANNER_LAST_SEEN, 0L)

        if (appSpecifics.isDebugging()) {
            Log.i(TAG, "Banner was last seen: $bannerLastSeen")
        }

        // 0 is kept as the "never seen" marker. For example, a stored 1000 with a current time of
        // 61000 gives 60000, while a stored 0 gives 0.
        return if (bannerLastSeen != 0L) System.currentTimeMillis() - bannerLastSeen else bannerLastSeen
    }

    private fun isLovooInstalled(): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means the package was found.
            context?.packageManager?.getPackageInfo(LOVOO_PACKAGE, 0)
            true
        } catch (nnfe: PackageManager.NameNotFoundException) {
            if (appSpecifics.isDebugging()) {
                Log.w(TAG, "Lovoo is not installed", nnfe)
            }
            false
        }
    }

    /**
     * Attempts to launch Lovoo.
     */
    private fun launchLovoo() {
        val launchIntent = context?.packageManager?.getLaunchIntentForPackage(LOVOO_PACKAGE)
        startActivity(launchIntent)
    }

    private fun openAdjustUrl(slot: String, creative: String) {
        try {
            tracker.track(PromotionEvents.LOVOO_BANNER_TAP)
            val appDefinition = appSpecifics.appDefinition
            val network = appDefinition.appName

            if (appSpecifics.isDebugging()) {
                Log.i(TAG, "Launching Adjust Url: network=$network, adGroup=$slot, creative=$creative")
            }

            // The three encoded values fill the placeholders in order: campaign gets the app name,
            // adgroup gets the slot and creative gets the creative. For example, the slot "home
            // top" becomes "home%20top".
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(String.format(LOVOO_ADJUST_URL, Uri.encode(network), Uri.encode(slot), Uri.encode(creative)))))
        } catch (nfe: ActivityNotFoundException) {
            // This is reached when no activity handles the VIEW intent. The tap has already been
            // tracked by this point.
            Toaster.show(requireContext(), R.string.error_no_browser)
        }
    }

    @DrawableRes
    private fun getBannerDrawableRes(color: String?) = when (color) {
        "orange" -> R.drawable.tmg_promotions_lovoo_banner_orange
        "red" -> R.drawable.tmg_promotions_lovoo_banner_red
        "blue" -> R.drawable.tmg_promotions_lovoo_banner_blue
        else -> R.drawable.tmg_promotions_lovoo_banner_orange
    }

    companion object {
        private val ROUNDED_OPTIONS = SnsImageLoader.Options.DEFAULT_ROUND_CROP
        private const val TAG = "LVPromoBannerFragment"
        private const val LOVOO_PACKAGE = "net.lovoo.android"
        private const val LOVOO_ADJUST_URL = "https://app.adjust.com/ADJUST_TRACKER_TOKEN?campaign=%s&adgroup=%s&creative=%s"
        /**
         * This is the preference key shared by the writer in onViewCreated and the reader in
         * getTimeSinceLastSeen.
         */
        private const val KEY_LOVOO_PROMO_BANNER_LAST_SEEN = "KEY_LOVOO_PROMO_BANNER_LAST_SEEN"
    }

}
