/*
 * Wraps the Zoom face-scan SDK behind VerificationNavigator. Each entry point first goes through
 * checkSdkInitialized, which initializes the SDK with the injected license values and
 * faceMapEncryptionKey, and applies UI styling after a successful start. A session's result goes
 * to faceMapListener, and the SDK's result callback is kept in lastCallback. A later
 * onFaceMapValidated or onFaceMapError call then completes or cancels that pending session.
 * faceMapEncryptionKey must be set before preload or launchLivenessVerification, or no
 * initialization is attempted.
 */
package com.selvetor.verification.zoom.navigation

import android.app.Activity

import androidx.annotation.RequiresApi

import com.facetec.zoom.sdk.ZoomCancelButtonCustomization
import com.facetec.zoom.sdk.ZoomCustomization
import com.facetec.zoom.sdk.ZoomFaceMapProcessor
import com.facetec.zoom.sdk.ZoomFaceMapResultCallback
import com.facetec.zoom.sdk.ZoomFeedbackCustomization
import com.facetec.zoom.sdk.ZoomFrameCustomization
import com.facetec.zoom.sdk.ZoomGuidanceCustomization
import com.facetec.zoom.sdk.ZoomOvalCustomization
import com.facetec.zoom.sdk.ZoomOverlayCustomization
import com.facetec.zoom.sdk.ZoomResultScreenCustomization
import com.facetec.zoom.sdk.ZoomSDK
import com.facetec.zoom.sdk.ZoomSessionActivity
import com.facetec.zoom.sdk.ZoomSessionStatus
import com.selvetor.verification.exception.VerificationException
import com.selvetor.verification.navigation.FaceMapListener
import com.selvetor.verification.navigation.VerificationNavigator
import com.selvetor.verification.zoom.model.ZoomUiCustomization

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * As a singleton, isInitialized, the key and the listener live on across activities, so a
 * successful initialization is reused by every later launch.
 */
@Singleton
@RequiresApi
class ZoomNavigator @Inject constructor(
    @Named("zoom-license-key-identifier") private val identifier: String,
    @Named("zoom-license-key-text") private val licenseText: String,
    private val customization: ZoomUiCustomization
) : VerificationNavigator {
    /**
     * Overwritten each time the SDK hands a session result to the processor, and nulled by
     * onDestroy, after which succeed/cancel calls become no-ops.
     */
    private var lastCallback: ZoomFaceMapResultCallback? = null
    /**
     * Set only from the SDK's initialize callback, so a failed attempt leaves it false and the
     * next call tries again.
     */
    private var isInitialized: Boolean = false
    override var faceMapListener: FaceMapListener? = null
    /**
     * Passed to initializeWithLicense, so changing it after a successful initialization has no
     * effect on the running SDK.
     */
    override var faceMapEncryptionKey: String? = null

    /**
     * Builds one configuration for normal lighting and a second for low light from the same
     * injected ZoomUiCustomization. It runs only after initialization reports success.
     */
    private fun applyCustomization() {
        val overlayCustomization = ZoomOverlayCustomization().apply {
            backgroundColor = customization.overlay.backgroundColor
            brandingImage = customization.overlay.brandingIcon
        }
        val frameCustomization = ZoomFrameCustomization().apply {
            borderColor = customization.frame.borderColor
            backgroundColor = customization.frame.backgroundColor
            cornerRadius = customization.frame.frameCornerRadius
        }
        val ovalCustomization = ZoomOvalCustomization().apply {
            strokeColor = customization.oval.strokeColor
        }
        val guidanceCustomization = ZoomGuidanceCustomization().apply {
            backgroundColors = customization.guidance.backgroundColor
            foregroundColor = customization.guidance.textColor
            buttonBorderColor = customization.guidance.readyButtonBorderColor
            buttonBorderWidth = customization.guidance.readyButtonBorderWidth
            buttonBackgroundHighlightColor = customization.guidance.readyButtonColor
            // Highlight and normal backgrounds share readyButtonColor, so the ready button keeps
            // its color when pressed.
            buttonBackgroundNormalColor = customization.guidance.readyButtonColor
            buttonCornerRadius = customization.guidance.readyButtonCornerRadius
            imageCustomization.cameraPermissionsScreenImage = customization.guidance.permissionsCameraImage
            buttonFont = customization.guidance.textFont
            headerFont = customization.guidance.textFont
            subtextFont = customization.guidance.textFont
        }
        val feedbackCustomization = ZoomFeedbackCustomization().apply {
            backgroundColors = customization.feedback.buttonColor
            textFont = customization.feedback.textFont
        }
        val resultScreenCustomization = ZoomResultScreenCustomization().apply {
            activityIndicatorColor = customization.resultScreen.activityIndicatorColor
            uploadProgressFillColor = customization.resultScreen.uploadProgressFillColor
            uploadProgressTrackColor = customization.resultScreen.uploadProcessTrackColor
            backgroundColors = customization.resultScreen.backgroundColor
            foregroundColor = customization.resultScreen.textColor
            resultAnimationBackgroundColor = customization.resultScreen.resultAnimationBackgroundColor
            resultAnimationForegroundColor = customization.resultScreen.resultAnimationForegroundColor
            messageFont = customization.resultScreen.textFont
        }
        val cancelButtonCustomization = ZoomCancelButtonCustomization().apply {
            customImage = customization.cancel.cancelButtonIcon
        }
        val zoomCustomization = ZoomCustomization().apply {
            setFrameCustomization(frameCustomization)
            setOverlayCustomization(overlayCustomization)
            setOvalCustomization(ovalCustomization)
            setGuidanceCustomization(guidanceCustomization)
            setFeedbackCustomization(feedbackCustomization)
            setResultScreenCustomization(resultScreenCustomization)
            setCancelButtonCustomization(cancelButtonCustomization)
        }

        // Must be called after successful initialization, which is why applyCustomization is
        // invoked from the initialize callback.
        ZoomSDK.setCustomization(zoomCustomization)

        // Low light mode has its own customization.
        val lowLightColor = customization.lowLight.color
        // The low-light screens reuse the guidance font, so the name does not reflect any change
        // in the font itself.
        val darkenedFont = customization.guidance.textFont
        // Most text, border and indicator colors are replaced by lowLight.color. The background,
        // button fill and progress-fill colors are copied from the normal settings, and the icons
        // come from the lowLight section.
        val lowLightCustomization = ZoomCustomization().apply {
            ZoomOvalCustomization().apply {
                strokeColor = lowLightColor
            }.also { setOvalCustomization(it) }

            ZoomGuidanceCustomization().apply {
                buttonFont = darkenedFont
                headerFont = darkenedFont
                subtextFont = darkenedFont
                buttonCornerRadius = customization.guidance.readyButtonCornerRadius
                buttonBorderWidth = customization.guidance.readyButtonBorderWidth
                backgroundColors = customization.guidance.backgroundColor
                buttonBackgroundHighlightColor = customization.guidance.readyButtonColor
                buttonBackgroundNormalColor = customization.guidance.readyButtonColor

                foregroundColor = lowLightColor

                buttonBorderColor = lowLightColor
                buttonTextNormalColor = lowLightColor
                buttonTextHighlightColor = lowLightColor
            }.also { setGuidanceCustomization(it) }

            ZoomOverlayCustomization().apply {
                backgroundColor = customization.overlay.backgroundColor
                brandingImage = customization.lowLight.brandingIcon
            }.also { setOverlayCustomization(it) }

            ZoomCancelButtonCustomization().apply {
                customImage = customization.lowLight.cancelIcon
            }.also { setCancelButtonCustomization(it) }

            ZoomResultScreenCustomization().apply {
                messageFont = darkenedFont
                foregroundColor = lowLightColor
                activityIndicatorColor = lowLightColor
                uploadProgressTrackColor = lowLightColor
                resultAnimationForegroundColor = lowLightColor
                uploadProgressFillColor = customization.resultScreen.uploadProgressFillColor
                backgroundColors = customization.resultScreen.backgroundColor
                resultAnimationBackgroundColor = customization.resultScreen.resultAnimationBackgroundColor
            }.also { setResultScreenCustomization(it) }

            ZoomFeedbackCustomization().apply {
                backgroundColors = customization.lowLight.feedbackBackgroundColor
                textFont = customization.feedback.textFont
            }.also { setFeedbackCustomization(it) }

            // The same frameCustomization instance is shared with the normal configuration, so
            // both modes draw an identical frame.
            setFrameCustomization(frameCustomization)
        }

        ZoomSDK.setLowLightCustomization(lowLightCustomization)
    }

    /**
     * Three cases. If already initialized, onInitialized runs at once. If there is no key, nothing
     * is initialized. Otherwise the SDK is initialized asynchronously. For example, a second
     * launch after a successful preload skips straight to the first case.
     */
    private fun checkSdkInitialized(activity: Activity, silent: Boolean, onInitialized: (() -> Unit)?) {
        when {
            isInitialized -> {
                onInitialized?.invoke()
            }
            // A missing key is reported only when silent is false, so preload fails quietly while
            // a launch surfaces the error to the listener.
            faceMapEncryptionKey == null -> {
                if (!silent) {
                    faceMapListener?.onFaceMapError(NullPointerException("No Face map encryption key set"))
                }
            }
            else -> {
                // The silent flag is forwarded to the SDK as well as steering the error reporting
                // here.
                ZoomSDK.initializeWithLicense(
                    activity,
                    licenseText,
                    identifier,
                    faceMapEncryptionKey,
                    silent,
                    ZoomSDK.InitializeCallback { result ->
                        isInitialized = result
                        // On success, styling is applied before onInitialized so the session it
                        // launches is already customized. A failure is reported even during a
                        // silent preload.
                        if (isInitialized) {
                            applyCustomization()
                            onInitialized?.invoke()
                        } else {
                            faceMapListener?.onFaceMapError(VerificationException("Failed to initialize ZoOm SDK"))
                        }
                    }
                )
            }
        }
    }

    /**
     * Launching runs only after initialization succeeds. With no key or a failed initialization,
     * the listener gets an error and no session starts.
     */
    override fun launchLivenessVerification(activity: Activity) {
        checkSdkInitialized(activity, false) {
            // The processor lambda receives each finished session together with the callback that
            // must later be succeeded or cancelled.
            ZoomSessionActivity.createAndLaunchZoomSession(activity, ZoomFaceMapProcessor { result, callback ->
                // Saving references for face map listener callbacks
                lastCallback = callback

                when (result.status) {
                    // On success the callback is left pending. The session stays open until the
                    // app calls onFaceMapValidated or onFaceMapError with its verdict.
                    ZoomSessionStatus.SESSION_COMPLETED_SUCCESSFULLY -> {
                        val faceMapBase64 = result.faceMetrics?.faceMapBase64
                        if (faceMapBase64 == null) {
                            faceMapListener?.onFaceMapError(NullPointerException("Face map failed to generate"))
                        } else {
                            faceMapListener?.onFaceMapGenerated(faceMapBase64)
                        }
                    }
                    else -> {
                        // CONTEXT_SWITCH is passed to VerificationException as a flag so listeners
                        // can tell it apart from other failures. For every non-success status, the
                        // session is cancelled right away.
                        val isContextSwitch = result.status == ZoomSessionStatus.CONTEXT_SWITCH
                        faceMapListener?.onFaceMapError(VerificationException("Unable to process face, status: ${result.status}", isContextSwitch))
                        lastCallback?.cancel()
                    }
                }
            })
        }
    }

    /**
     * Only drops references. isInitialized and faceMapEncryptionKey are kept, so a later launch
     * skips initialization.
     */
    override fun onDestroy() {
        lastCallback = null
        faceMapListener = null
    }

    /**
     * true completes the pending session through succeed, and false cancels it. Calls with no
     * stored callback do nothing.
     */
    override fun onFaceMapValidated(result: Boolean) {
        if (result) lastCallback?.succeed() else lastCallback?.cancel()
    }

    /**
     * The error itself is not inspected. Any reported error simply cancels the pending session.
     */
    override fun onFaceMapError(error: Throwable) {
        lastCallback?.cancel()
    }

    /**
     * Runs initialization silently with no follow-up action. A missing key is ignored here, but an
     * SDK initialization failure still reaches faceMapListener.
     */
    override fun preload(activity: Activity) {
        checkSdkInitialized(activity, true, null)
    }
}
