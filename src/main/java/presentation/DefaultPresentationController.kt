/*
 * Receives presentation callbacks that the JavaScript engine makes on this object, passes ad
 * lifecycle events to the listener of the named placement, and starts the activity that shows an
 * ad, a no-offers screen or a required-information form. Each display path first stores an object
 * built by presentationFactory in a field of a_2 and then starts its activity with
 * FLAG_ACTIVITY_NEW_TASK. adCanceled and notifyAdDismissed set those three fields back to null.
 * Most callbacks run as coroutines on the scope passed in, so they finish after the JavaScript
 * call returns.
 */
package presentation

import ads.Ad
import ads.BaseAd
import ads.CancellationDialog
import ads.MraidAd
import ads.Orientation
import ads.RequiredInformationParser
import ads.WebTrafficAd
import android.content.Context
import android.content.Intent
import com.google.android.material.timepicker.a_2
import com.draratix.android.sdk.activity.DraraTixNoOffersActivity
import com.draratix.android.sdk.activity.DraraTixOfferViewerActivity
import com.draratix.android.sdk.activity.DraraTixRequiredInformationActivity
import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.core.DraraTixErrors
import com.draratix.android.sdk.placement.RewardedPlacementListener
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.DraraTixProperties
import core.Failure
import core.Injector
import core.Success
import errors.ClientErrorController
import errors.ClientErrorReporter
import factory.PresentationDelegator
import factory.PresentationFactory
import io.adjoe.protection.c0_2
import js.AudioStatusManager
import jsonutil.JsonUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import omid.OmidController
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parsing.ParserUtils
import power.PowerSaveModeListener

internal class DefaultPresentationController(
    private val presentationFactory: PresentationFactory,
    userId: String,
    private val clientErrorController: ClientErrorReporter,
    private val context: Context,
    private val jsEngine: AudioStatusManager,
    private val presentationDelegator: PresentationDelegator,
    powerSaveModeListener: PowerSaveModeListener,
    private val threadAssert: ThreadAssert,
    scope: CoroutineScope
) : AdEventListener, ActivityResultHolder, CoroutineScope {
    /**
     * Adds a CoroutineName to the given scope for debugging. The job and dispatcher still come
     * from the caller's scope, so cancelling that scope also cancels callbacks that have not run
     * yet.
     */
    private val scope: CoroutineScope = scope + CoroutineName("DefaultPresentationController")
    /**
     * Delegating here makes every bare launch in this class use the named scope from the previous
     * line.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    init {
        // Registers this instance under the name "HYPRPresentationListener", so script run by
        // jsEngine can call this object's callback methods by name.
        jsEngine.addJavascriptInterface("HYPRPresentationListener", this)
    }

    @RetainMethodSignature
    override fun adCanceled(placementName: String) {
        // Reports the close with false, unlike adFinished, then clears the three a_2 fields that
        // onDisplayAd, showRequiredInfo and showNoAd set.
        launch {
            val placement = presentationDelegator.getPlacement(placementName)
            placement.listener?.onAdClosed(placement, false)
            // Release the active ad view, required information and no-ads handlers
            a_2.a = null
            a_2.b = null
            a_2.c = null
        }
    }

    fun notifyAdDismissed(closeAfterFinish: Boolean) {
        // The fields are cleared at once, not in a coroutine, so they are already null before the
        // script is told about the dismissal. The Boolean is written into the script as the
        // literal true or false.
        a_2.a = null
        a_2.b = null
        a_2.c = null
        jsEngine.evaluate("HYPRPresentationController.adDismissed($closeAfterFinish);")
    }

    @RetainMethodSignature
    override fun adDisplayError(placementName: String, errorMsg: String) {
        launch {
            // The same message is used for the debug log and for the client error report sent
            // below with severity 2.
            val errorMessage = "adDisplayError with error: $errorMsg"
            DraraTixLog.d(errorMessage)
            val placement = presentationDelegator.getPlacement(placementName)
            placement.listener?.onAdDisplayError(
                placement,
                DraraTixErrors.DISPLAY_ERROR
            )
            (clientErrorController as ClientErrorController).sendClientError(
                Injector.HYPRErrorAdDisplay,
                errorMessage,
                2
            )
        }
    }

    @RetainMethodSignature
    override fun adFinished(placementName: String) {
        launch {
            val placement = presentationDelegator.getPlacement(placementName)
            // true marks a completed ad. adCanceled sends false for the same callback.
            placement.listener?.onAdClosed(placement, true)
        }
    }

    @RetainMethodSignature
    override fun adRewarded(placementName: String, rewardText: String, rewardAmount: Int) {
        launch {
            val placement = presentationDelegator.getPlacement(placementName)
            val listener = placement.listener
            // The reward is delivered only when the placement's listener implements
            // RewardedPlacementListener. For any other listener, or none, it is dropped without a
            // log entry.
            if (listener is RewardedPlacementListener) {
                listener.onAdRewarded(placement, rewardText, rewardAmount)
            }
        }
    }

    @RetainMethodSignature
    override fun adStarted(placementName: String) {
        launch {
            val placement = presentationDelegator.getPlacement(placementName)
            placement.listener?.onAdStarted(placement)
        }
    }

    override fun onDisplayAd(
        viewModelId: String,
        viewType: String,
        offerJson: String
    ) {
        // Only "id" and "type" are read with getString, so a missing key throws JSONException and
        // fails the whole ad. The other keys fall back to defaults; for example, a missing
        // catalog_frame_url becomes baseUrl + "/embedded_offers/player".
        val ad = try {
            val json = JSONObject(offerJson)
            val id = json.getString("id")
            JsonUtils.optStringOrNull("title", json)
            JsonUtils.optStringOrNull("description", json)
            val type = json.getString("type")
            val catalogFrameUrl = JsonUtils.getStringOrDefault(
                json,
                "catalog_frame_url",
                DraraTixProperties.baseUrl + "/embedded_offers/player",
                clientErrorController
            )
            JsonUtils.optStringOrNull("reward_token", json)
            json.optBoolean("show_close_button")
            // The default of 8 seconds is also the fallback for preloaded_mraid_page_ready_timeout
            // in the mraid branch.
            val offerInitiationTimeout = json.optInt("offer_initiation_timeout_in_seconds", 8)
            // Matching is case-sensitive, so "Portrait", an empty value or a missing key all give
            // Orientation.ANY.
            val orientation = when (json.optString("allowed_orientation", "")) {
                "portrait" -> Orientation.PORTRAIT
                "landscape" -> Orientation.LANDSCAPE
                else -> Orientation.ANY
            }
            json.optInt("webview_timeout", 1200)
            val cancellationDialogJson = JsonUtils.optStringOrNull("cancellation_dialog", json)
            // A dialog that is absent, empty, badly formed or missing any of message, exit or
            // continue gives a Failure. Its JSONException is caught here, so it never reaches the
            // outer catch and the ad is still built.
            val cancellationDialog = if (cancellationDialogJson.isNullOrEmpty()) {
                Failure(0, "String is null or empty", null)
            } else {
                try {
                    val dialogJson = JSONObject(cancellationDialogJson)
                    val messageText = dialogJson.getString("message")
                    val exitText = dialogJson.getString("exit")
                    val continueText = dialogJson.getString("continue")
                    Success(CancellationDialog(messageText, exitText, continueText))
                } catch (e: JSONException) {
                    Failure(0, "Exception parsing cancellation dialog", e)
                }
            }
            if (cancellationDialog is Success) {
                cancellationDialog.value as CancellationDialog
            }
            val userAgent = JsonUtils.optStringOrNull("user_agent", json)
            val baseAd = BaseAd(id, type, catalogFrameUrl, orientation, userAgent)
            // The type string picks the subclass. Any value other than "web_traffic" or "mraid",
            // such as "video", keeps the plain BaseAd.
            val parsedAd = when (type) {
                "web_traffic" -> {
                    json.optBoolean("skip_proscenium")
                    json.optBoolean("skip_thank_you_screen")
                    val header = ParserUtils.parseWebTrafficHeader(json.optJSONObject("web_traffic_header"))
                    val footer = a_2.d(json.optJSONObject("footer"))
                    // The footer can take over the header's color
                    if (footer.useHeaderColor) {
                        footer.backgroundColor = header.backgroundColor
                    }
                    WebTrafficAd(baseAd, header, footer)
                }
                "mraid" -> {
                    // An mraid offer without preload_player_url falls back to "about:blank".
                    val preloadPlayerUrl = JsonUtils.getStringOrDefault(
                        json,
                        "preload_player_url",
                        "about:blank",
                        clientErrorController
                    )
                    json.optInt("preloaded_mraid_page_ready_timeout", offerInitiationTimeout)
                    MraidAd(baseAd, preloadPlayerUrl)
                }
                else -> baseAd
            }
            Success(parsedAd)
        } catch (e: RuntimeException) {
            DraraTixLog.e("Exception was thrown parsing Ad: ", e)
            (clientErrorController as ClientErrorController).sendClientError(
                Injector.HYPRErrorTypeJSONParsingFailure,
                e.message!!,
                2
            )
            Failure(0, "Runtime exception thrown while parsing ad", e)
        } catch (e: JSONException) {
            DraraTixLog.e("Exception was thrown parsing Ad: ", e)
            (clientErrorController as ClientErrorController).sendClientError(
                Injector.HYPRErrorTypeJSONParsingFailure,
                e.message!!,
                2
            )
            Failure(0, "JSON Exception thrown while parsing ad", e)
        }
        // The container is stored in a_2.a before startActivity. The one bridge, built from
        // jsEngine and viewModelId, is shared by the container and its OmidController.
        if (ad is Success) {
            val offerViewerIntent = Intent(context, DraraTixOfferViewerActivity::class.java)
            offerViewerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val bridge = c0_2(jsEngine, viewModelId, null)
            a_2.a = presentationFactory.getAdViewContainer(
                presentationFactory,
                ad.value as Ad,
                this,
                bridge,
                OmidController(bridge)
            )
            context.startActivity(offerViewerIntent)
        } else if (ad is Failure) {
            // When parsing fails, no activity is started. The failure is reported from a
            // coroutine, after onDisplayAd has returned.
            launch { reportAdParseFailure(this@DefaultPresentationController) }
        }
    }

    @RetainMethodSignature
    override fun showNoAd(uiComponentsString: String) {
        launch {
            val intent = Intent(context, DraraTixNoOffersActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The no-ads handler is stored in a_2.c before DraraTixNoOffersActivity is launched.
            val uiComponents = ParserUtils.parseUiComponents(uiComponentsString)
                a_2.c =
                    presentationFactory.createNoAdsHandler(
                        this@DefaultPresentationController,
                        uiComponents
                    )
                context.startActivity(intent)
        }
    }

    @RetainMethodSignature
    override fun showRequiredInfo(requiredInfoString: String, uiComponentsString: String) {
        launch {
            val intent = Intent(context, DraraTixRequiredInformationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Parse each required information entry; the first failure cancels the whole list
            val requiredInformation = run {
                // An empty string skips JSON parsing and takes the cancel path below with code 0.
                if (requiredInfoString.isEmpty()) {
                    return@run Failure(0, "No required info to parse.", null)
                }
                try {
                    val jsonArray = JSONArray(requiredInfoString)
                    val informationList = ArrayList<Any?>()
                    // Each array element is turned back into a string and parsed by itself. With
                    // three entries where the second fails, the loop returns that Failure's code
                    // and message, and the first parsed entry is discarded.
                    for (index in 0 until jsonArray.length()) {
                        val item = RequiredInformationParser.parse(jsonArray.get(index).toString())
                        if (item is Success) {
                            informationList.add(item.value)
                        } else if (item is Failure) {
                            return@run Failure(item.code, item.message, item.cause)
                        }
                    }
                    Success(informationList)
                } catch (e: JSONException) {
                    // A top-level string that is not a JSON array gives code 1, unlike the code 0
                    // used for an empty string.
                    Failure(1, "Exception parsing required information.", e)
                }
            }

            if (requiredInformation is Success) {
                val uiComponents = ParserUtils.parseUiComponents(uiComponentsString)
                // The handler gets its power-save and audio listeners from presentationFactory. It
                // is stored in a_2.b before DraraTixRequiredInformationActivity starts.
                a_2.b =
                    presentationFactory.createRequiredInformationHandler(
                        this@DefaultPresentationController,
                        presentationFactory.getPowerSaveModeListener(),
                        presentationFactory.getAudioStatusListener(),
                        uiComponents,
                        requiredInformation.value as List<Nothing>
                    )
                context.startActivity(intent)
            } else if (requiredInformation is Failure) {
                DraraTixLog.e("Cancelling ad because Required Information is Invalid. ${requiredInformation.message}")
                // On any failure, no activity is started and a_2.b is left unchanged. The script
                // side is told that the required-information step was cancelled.
                jsEngine.evaluate("HYPRPresentationController.requiredInfoPresentationCancelled();")
            }
        }
    }
}
