package com.selvetor.verification.navigation

import android.app.Activity
import com.selvetor.verification.exception.VerificationException

/**
 * The navigator used when the app brings no verification engine: a liveness session cannot run,
 * so launching one reports a VerificationException of Reason.OTHER to [faceMapListener].
 */
class VerificationNavigatorImpl : VerificationNavigator {

    override var faceMapListener: FaceMapListener? = null

    override var faceMapEncryptionKey: String? = null

    override fun launchLivenessVerification(activity: Activity) {
        faceMapListener?.onFaceMapError(VerificationException(VerificationException.Reason.OTHER))
    }

    override fun onDestroy() {
        faceMapListener = null
    }

    override fun onFaceMapValidated(result: Boolean) {
    }

    override fun onFaceMapError(error: Throwable) {
    }

    override fun preload(activity: Activity) {
    }

    companion object {
        /**
         * Each call builds a new navigator rather than returning a shared one.
         */
        @JvmStatic
        fun instance() = VerificationNavigatorImpl()
    }
}
