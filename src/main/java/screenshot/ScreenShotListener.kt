package screenshot

/**
 * Told the result of a screenshot capture: its bytes, or the error that stopped it.
 */
interface ScreenShotListener {
    fun onScreenShotCaptured(screenShot: ByteArray)

    fun onScreenShotError(exception: Exception)
}
