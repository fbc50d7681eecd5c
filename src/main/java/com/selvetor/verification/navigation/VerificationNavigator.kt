package com.selvetor.verification.navigation

import android.app.Activity

/**
 * Runs a liveness verification session and hands the face map it makes to [faceMapListener]; the
 * caller answers with [onFaceMapValidated] or [onFaceMapError] once the face map is checked.
 */
interface VerificationNavigator {

    var faceMapListener: FaceMapListener?

    var faceMapEncryptionKey: String?

    fun launchLivenessVerification(activity: Activity)

    fun onDestroy()

    fun onFaceMapValidated(result: Boolean)

    fun onFaceMapError(error: Throwable)

    fun preload(activity: Activity)
}
