package com.selvetor.verification.navigation

/**
 * Told the face map of a finished verification session, or the error that ended it.
 */
interface FaceMapListener {

    fun onFaceMapGenerated(faceMap: String)

    fun onFaceMapError(error: Throwable)
}
