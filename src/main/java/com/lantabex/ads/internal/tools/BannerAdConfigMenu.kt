/*
 * Builds the "Override Banner Config" entry of the internal ads menu and the eight-item submenu
 * behind it, where each item edits one part of a banner config override. One TmgBannerAdConfig,
 * held in overrideConfig, is the shared state. Each save handler builds a new config that replaces
 * one of its six sections and copies the other five from that state. It then serializes the result
 * with TmgAds.gson and hands the JSON to TmgAdsInternalMenu.overrideBannerConfig. Property
 * initializers and init blocks run top to bottom, so allMenuItems is filled only after every item
 * exists, and menuItem comes last because its handler reads allMenuItems.
 */
package com.lantabex.ads.internal.tools

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.lantabex.ads.AdsLogging
import com.lantabex.ads.TmgAdRefreshConfig
import com.lantabex.ads.TmgAds
import com.lantabex.ads.banner.TmgBannerAdConfig
import com.lantabex.ads.banner.TmgBannerAds
import com.lantabex.ads.caching.TmgAdsCacheConfig
import com.lantabex.ads.utils.isClassAvailable

/**
 * The activity is captured by the click lambdas and is the parent of every Dialog and submenu they
 * open. It is not kept in a property.
 */
internal class BannerAdConfigMenu(
        activity: Activity
) {

    /**
     * The override as this menu knows it; null means none has been set or it was cleared. It is
     * seeded from the stored JSON at construction, and menuItem branches on whether it is null.
     */
    internal var overrideConfig: TmgBannerAdConfig? = null

    /**
     * Declared without an initializer and assigned in the init block after the last item property,
     * because referencing the items here would read them before their initializers ran.
     */
    val allMenuItems: Array<TmgAdsDialogMenu.Item>

    /**
     * Drops both the local copy and the stored override by passing null, so the next click on
     * menuItem goes through the info dialog again.
     */
    val clearOverride = TmgAdsDialogMenu.Item(title = "Clear Overrides", onClick = { view ->
        overrideConfig = null
        TmgAdsInternalMenu.overrideBannerConfig(null)
    })

    /**
     * Stores a config whose six constructor arguments are all null. This differs from
     * clearOverride, which stores no config, so overrideConfig stays non-null and later clicks
     * skip the info dialog.
     */
    val disable = TmgAdsDialogMenu.Item(title = "Disable Banners", onClick = { view ->
        overrideConfig = TmgBannerAdConfig(null,null,null,null, null, null)
        TmgAdsInternalMenu.overrideBannerConfig(TmgAds.gson.toJson(overrideConfig))
    })

    init {
        // A null result from parseConfigSafely leaves overrideConfig null. This block runs after
        // clearOverride and disable are built, which does not matter because their lambdas read
        // the field only when clicked.
        overrideConfig = TmgBannerAdConfig.parseConfigSafely(TmgBannerAds.overrideConfigJson)
    }

    val setCache = TmgAdsDialogMenu.Item(title = "Set Cache", onClick = {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.set_cache_override)
        dialog.setTitle("Set Cache")
        dialog.findViewById<View>(R.id.mopubFetcherSaveButton).setOnClickListener {
            // The views are looked up on each save click, so the values read are those typed at
            // that moment.
            val cacheSize = dialog.findViewById<View>(R.id.cacheSize) as TextView
            val retryLimit = dialog.findViewById<View>(R.id.retryLimit) as TextView
            val retryFailureDisableDurationSeconds = dialog.findViewById<View>(R.id.retryFailureDisableDurationSeconds) as TextView
            val waitUntilFirstRequestToFill = dialog.findViewById<View>(R.id.waitUntilFirstRequestToFill) as ToggleButton

            // A field that is empty, non-numeric or out of range makes toInt or toLong throw; for
            // example, a cacheSize of "3000000000" exceeds Int.MAX_VALUE. The handler then returns
            // before touching overrideConfig, so nothing is saved and the dialog stays open.
            val cacheConfig = try { TmgAdsCacheConfig(
                    cacheSize = cacheSize.text.toString().toInt(),
                    retryLimit = retryLimit.text.toString().toInt(),
                    retryFailureDisableDurationSeconds = retryFailureDisableDurationSeconds.text.toString().toLong(),
                    waitUntilFirstRequestToFill = waitUntilFirstRequestToFill.isChecked
            ) } catch (e: NumberFormatException) { return@setOnClickListener }

            // Only cache comes from the dialog. The other five sections are copied from the
            // current override, or are null when there is none.
            overrideConfig = TmgBannerAdConfig(
                    cache = cacheConfig,
                    placements = overrideConfig?.placements,
                    refresh = overrideConfig?.refresh,
                    restrictedCache =  overrideConfig?.restrictedCache,
                    restrictedPlacements =  overrideConfig?.restrictedPlacements,
                    restrictedRefresh = overrideConfig?.restrictedRefresh
            )

            // The whole merged config is serialized, so the stored override carries all six
            // sections, not only the one just edited.
            TmgAdsInternalMenu.overrideBannerConfig(TmgAds.gson.toJson(overrideConfig))
            dialog.dismiss()
        }
        dialog.show()
    })

    /**
     * Same flow as setCache, reusing its layout and save button id, but the parsed values go into
     * restrictedCache and cache is kept as it was.
     */
    val setRestrictedCache = TmgAdsDialogMenu.Item(title = "Set Restricted Cache", onClick = {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.set_cache_override)
        dialog.setTitle("Set Restricted Cache")
        dialog.findViewById<View>(R.id.mopubFetcherSaveButton).setOnClickListener {
            val cacheSize = dialog.findViewById<View>(R.id.cacheSize) as TextView
            val retryLimit = dialog.findViewById<View>(R.id.retryLimit) as TextView
            val retryFailureDisableDurationSeconds = dialog.findViewById<View>(R.id.retryFailureDisableDurationSeconds) as TextView
            val waitUntilFirstRequestToFill = dialog.findViewById<View>(R.id.waitUntilFirstRequestToFill) as ToggleButton

            val cacheConfig = try { TmgAdsCacheConfig(
                    cacheSize = cacheSize.text.toString().toInt(),
                    retryLimit = retryLimit.text.toString().toInt(),
                    retryFailureDisableDurationSeconds = retryFailureDisableDurationSeconds.text.toString().toLong(),
                    waitUntilFirstRequestToFill = waitUntilFirstRequestToFill.isChecked
            ) } catch (e: NumberFormatException) { return@setOnClickListener }

            overrideConfig = TmgBannerAdConfig(
                    cache = overrideConfig?.cache,
                    placements = overrideConfig?.placements,
                    refresh = overrideConfig?.refresh,
                    restrictedCache =  cacheConfig,
                    restrictedPlacements =  overrideConfig?.restrictedPlacements,
                    restrictedRefresh = overrideConfig?.restrictedRefresh
            )

            TmgAdsInternalMenu.overrideBannerConfig(TmgAds.gson.toJson(overrideConfig))
            dialog.dismiss()
        }
        dialog.show()
    })

    /**
     * Shown instead of the submenu while overrideConfig is null. Confirming opens the same submenu
     * that menuItem opens and passes a callback that rewrites clickedView via updateMenuItemView.
     * The info dialog then dismisses itself.
     */
    private fun showOverrideInfoDialog(activity: Activity, clickedView: View) {
        val dialog = TmgOverrideInfoDialog(dialogTitle = "Override Banner Config",
                infoMessage = "When overriding an item from the menu, you need to also override the following menu items:\n" +
                        "- Set placements\n- Set refresh\n- Set cache\n",
                activity = activity)
        dialog.show { view ->
            TmgAdsDialogMenu(dialogTitle = "TMG Ads - Override Banner Config", activity = activity, menuItems = allMenuItems).show {
                updateMenuItemView(clickedView)
            }
            dialog.dismiss()
        }
    }

    /**
     * Offers one checkbox per PredefinedBannerPlacements constant that passes the host-app filter,
     * and saves the checked names as the placements section.
     */
    val setPlacements = TmgAdsDialogMenu.Item(title = "Set Placements", onClick = {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.set_placements_override)
        dialog.setTitle("Set Placements")

        val placementsList = dialog.findViewById<View>(R.id.placementsCheckBoxContainer) as LinearLayout
        val currentConfig = TmgBannerAdConfig.parseConfigSafely(TmgBannerAds.overrideConfigJson)
        val selectedPlacements = currentConfig?.placements

        // Only offer placements that belong to the host app
        PredefinedBannerPlacements.values().filter { placementsEnum ->
            TmgAds.appContext.packageName.contains(placementsEnum.hostApp.packageName)
        }.forEach { placementEnum ->
            val checkbox = CheckBox(TmgAds.appContext)
            // The filter above is a substring test: an app whose package is a.b.app.debug still
            // matches a hostApp package of a.b.app.
            checkbox.text = placementEnum.name
            // Pre-checks come from parsing TmgBannerAds.overrideConfigJson again, not from
            // overrideConfig. When no placements are stored, every box starts unchecked.
            checkbox.isChecked = selectedPlacements?.contains(placementEnum.name) ?: false
            AdsLogging.logd("placement option added: ${placementEnum.name}, checked = ${checkbox.isChecked}.", "com.lantabex.ads.banner")
            placementsList.addView(checkbox)
        }

        dialog.findViewById<View>(R.id.placementsSaveButton).setOnClickListener {
            // Rebuilt from the checkboxes on each save. If no box is checked, the override gets an
            // empty placements list rather than null.
            val chosenPlacements = ArrayList<String>()

            for (index in 0 until placementsList.childCount) {
                // Every child of the container must be a CheckBox for this cast to succeed.
                val checkbox = placementsList.getChildAt(index) as CheckBox
                if (checkbox.isChecked) {
                    // A box counts only when its label matches a constant name, so the saved list
                    // holds enum names in container order.
                    val bannerEnum = PredefinedBannerPlacements.values().find { it.name == checkbox.text }
                    bannerEnum?.name?.let { chosenPlacements.add(it) }
                }
            }

            overrideConfig = TmgBannerAdConfig(
                    cache = overrideConfig?.cache,
                    placements = chosenPlacements,
                    refresh = overrideConfig?.refresh,
                    restrictedCache =  overrideConfig?.restrictedCache,
                    restrictedPlacements =  overrideConfig?.restrictedPlacements,
                    restrictedRefresh = overrideConfig?.restrictedRefresh
            )

            TmgAdsInternalMenu.overrideBannerConfig(TmgAds.gson.toJson(overrideConfig))
            dialog.dismiss()
        }

        dialog.show()
    })

    /**
     * Same flow as setPlacements, but pre-checks come from restrictedPlacements, and the selection
     * replaces only that section.
     */
    val setRestrictedPlacements = TmgAdsDialogMenu.Item(title = "Set Restricted Placements", onClick = {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.set_placements_override)
        dialog.setTitle("Set Restricted Placements")

        val placementsList = dialog.findViewById<View>(R.id.placementsCheckBoxContainer) as LinearLayout
        val currentConfig = TmgBannerAdConfig.parseConfigSafely(TmgBannerAds.overrideConfigJson)
        val selectedPlacements = currentConfig?.restrictedPlacements

        // Only offer placements that belong to the host app
        PredefinedBannerPlacements.values().filter { placementsEnum ->
            TmgAds.appContext.packageName.contains(placementsEnum.hostApp.packageName)
        }.forEach { placementEnum ->
            val checkbox = CheckBox(TmgAds.appContext)
            checkbox.text = placementEnum.name
            checkbox.isChecked = selectedPlacements?.contains(placementEnum.name) ?: false
            AdsLogging.logd("placement option added: ${placementEnum.name}, checked = ${checkbox.isChecked}.", "com.lantabex.ads.banner")
            placementsList.addView(checkbox)
        }

        dialog.findViewById<View>(R.id.placementsSaveButton).setOnClickListener {
            val chosenPlacements = ArrayList<String>()

            for (index in 0 until placementsList.childCount) {
                val checkbox = placementsList.getChildAt(index) as CheckBox
                if (checkbox.isChecked) {
                    val bannerEnum = PredefinedBannerPlacements.values().find { it.name == checkbox.text }
                    bannerEnum?.name?.let { chosenPlacements.add(it) }
                }
            }

            overrideConfig = TmgBannerAdConfig(
                    cache = overrideConfig?.cache,
                    placements = overrideConfig?.placements,
                    refresh = overrideConfig?.refresh,
                    restrictedCache =  overrideConfig?.restrictedCache,
                    restrictedPlacements =  chosenPlacements,
                    restrictedRefresh = overrideConfig?.restrictedRefresh
            )

            TmgAdsInternalMenu.overrideBannerConfig(TmgAds.gson.toJson(overrideConfig))
            dialog.dismiss()
        }

        dialog.show()
    })

    /**
     * Edits the refresh section. The three toggles are read as booleans, so only the interval can
     * fail to parse.
     */
    val setRefresh = TmgAdsDialogMenu.Item(title = "Set Refresh", onClick = {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.set_refresh_override)
        dialog.setTitle("Set Refresh")
        dialog.findViewById<View>(R.id.refreshSaveButton).setOnClickListener {
            val defaultIntervalMillis = dialog.findViewById<View>(R.id.defaultIntervalMillis) as TextView
            val hideUntilAdLoaded = dialog.findViewById<View>(R.id.hideUntilAdLoaded) as ToggleButton
            val showCountdownTimer = dialog.findViewById<View>(R.id.showCountdownTimer) as ToggleButton
            val retainSizeAfterLoad = dialog.findViewById<View>(R.id.retainSizeAfterLoad) as ToggleButton

            // An empty or non-numeric interval such as "5s" throws, which aborts the save and
            // leaves the dialog open.
            val refreshConfig = try { TmgAdRefreshConfig(
                    defaultIntervalMillis = defaultIntervalMillis.text.toString().toLong(),
                    hideUntilAdLoaded = hideUntilAdLoaded.isChecked,
                    showCountdownTimer = showCountdownTimer.isChecked,
                    retainSizeAfterLoad = retainSizeAfterLoad.isChecked
            ) } catch (e: NumberFormatException) { return@setOnClickListener }

            overrideConfig = TmgBannerAdConfig(
                    cache = overrideConfig?.cache,
                    placements = overrideConfig?.placements,
                    refresh = refreshConfig,
                    restrictedCache =  overrideConfig?.restrictedCache,
                    restrictedPlacements =  overrideConfig?.restrictedPlacements,
                    restrictedRefresh = overrideConfig?.restrictedRefresh
            )

            TmgAdsInternalMenu.overrideBannerConfig(TmgAds.gson.toJson(overrideConfig))
            dialog.dismiss()
        }
        dialog.show()
    })

    /**
     * Mirror of setRefresh that writes restrictedRefresh and copies refresh unchanged.
     */
    val setRestrictedRefresh = TmgAdsDialogMenu.Item(title = "Set Restricted Refresh", onClick = {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.set_refresh_override)
        dialog.setTitle("Set Restricted Refresh")
        dialog.findViewById<View>(R.id.refreshSaveButton).setOnClickListener {
            val defaultIntervalMillis = dialog.findViewById<View>(R.id.defaultIntervalMillis) as TextView
            val hideUntilAdLoaded = dialog.findViewById<View>(R.id.hideUntilAdLoaded) as ToggleButton
            val showCountdownTimer = dialog.findViewById<View>(R.id.showCountdownTimer) as ToggleButton
            val retainSizeAfterLoad = dialog.findViewById<View>(R.id.retainSizeAfterLoad) as ToggleButton

            val refreshConfig = try { TmgAdRefreshConfig(
                    defaultIntervalMillis = defaultIntervalMillis.text.toString().toLong(),
                    hideUntilAdLoaded = hideUntilAdLoaded.isChecked,
                    showCountdownTimer = showCountdownTimer.isChecked,
                    retainSizeAfterLoad = retainSizeAfterLoad.isChecked
            ) } catch (e: NumberFormatException) { return@setOnClickListener }

            overrideConfig = TmgBannerAdConfig(
                    cache = overrideConfig?.cache,
                    placements = overrideConfig?.placements,
                    refresh = overrideConfig?.refresh,
                    restrictedCache =  overrideConfig?.restrictedCache,
                    restrictedPlacements =  overrideConfig?.restrictedPlacements,
                    restrictedRefresh = refreshConfig
            )

            TmgAdsInternalMenu.overrideBannerConfig(TmgAds.gson.toJson(overrideConfig))
            dialog.dismiss()
        }
        dialog.show()
    })

    init {
        // Fixes the submenu order. menuItem and showOverrideInfoDialog both show this same array.
        allMenuItems = arrayOf(clearOverride, disable, setCache, setPlacements, setRefresh, setRestrictedCache, setRestrictedPlacements, setRestrictedRefresh)
    }

    /**
     * With an override present, the submenu opens directly; otherwise the info dialog comes first.
     * The item is enabled only when isClassAvailable finds TmgBannerAdConfig by that class name.
     */
    val menuItem = TmgAdsDialogMenu.Item(title = "Override Banner Config", onClick = { clickedView ->
        if (overrideConfig != null) {
            TmgAdsDialogMenu(dialogTitle = "TMG Ads - Override Banner Config", activity = activity, menuItems = allMenuItems).show {
                updateMenuItemView(clickedView)
            }
        } else {
            showOverrideInfoDialog(activity, clickedView)
        }
    }, enabled = isClassAvailable("com.lantabex.ads.banner.TmgBannerAdConfig"), customExpandedView = View.inflate(TmgAds.appContext, R.layout.json_editor_item, null).also {
        updateMenuItemView(it)
    })

    /**
     * Reads TmgBannerAds.overrideConfigJson rather than overrideConfig, so the text shows the
     * stored JSON as pretty-printed by TmgAdsInternalMenu.prettyPrintJson.
     */
    internal fun updateMenuItemView(containerView: View) {
        containerView.findViewById<TextView>(R.id.jsonEditorItemTitle).text = "Override Banner Config"
        containerView.findViewById<TextView>(R.id.jsonEditorItemJson).text = "override json:\n" + TmgAdsInternalMenu.prettyPrintJson(TmgBannerAds.overrideConfigJson)
    }

}
