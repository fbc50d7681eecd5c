/*
 * Streaming event that holds detected face boxes and the size of the image they came from.
 */
package com.meetme.broadcast.event

data class FaceDetectionEvent(
    val imageWidth: Int,
    val imageHeight: Int,
    val faces: List<FaceInfo>,
) : StreamingEvent {

    /**
     * Set once at construction from faces; an empty list gives false, and equals and copy ignore
     * this field.
     */
    val isFaceDetected = faces.isNotEmpty()

    data class FaceInfo(
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int,
        val percent: Float,
        val distance: Int,
    )
}
