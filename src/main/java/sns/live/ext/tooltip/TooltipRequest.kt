package sns.live.ext.tooltip

/**
 * What a [TooltipExtension] asks of the screen it is bound to: show a tooltip, or hide it.
 */
sealed class TooltipRequest {

    /**
     * Shows [message] under the tooltip [id], closing it after [autoDismissMs]; the request is
     * passed on [showDelayMs] after it was made.
     */
    data class TooltipShowRequest(
        val id: String,
        val message: String,
        val autoDismissMs: Long,
        val showDelayMs: Long = 0L
    ) : TooltipRequest()

    data class TooltipHideRequest(val id: String) : TooltipRequest()

    class Builder(private val id: String) {
        private var message: String = ""
        private var showDelayMs: Long = 0L

        fun message(message: String) = apply { this.message = message }

        fun showDelay(delayMs: Long) = apply { this.showDelayMs = delayMs }

        fun build(): TooltipRequest = TooltipShowRequest(id, message, 0L, showDelayMs)
    }

    companion object {
        @JvmStatic
        fun builder(id: String) = Builder(id)
    }
}
