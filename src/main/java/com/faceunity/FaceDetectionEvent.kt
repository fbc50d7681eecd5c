/*
 * Carries one flag stating whether a face was detected.
 */
package com.faceunity

class FaceDetectionEvent(val isFaceDetected: Boolean)
