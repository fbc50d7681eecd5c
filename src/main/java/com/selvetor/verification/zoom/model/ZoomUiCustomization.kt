/*
 * Bundles eight customization sections into one immutable value, each defaulting to a freshly
 * constructed instance of its own type.
 */
package com.selvetor.verification.zoom.model

data class ZoomUiCustomization @JvmOverloads constructor(
    val overlay: OverlayCustomization = OverlayCustomization(),
    val frame: FrameCustomization = FrameCustomization(),
    val oval: OvalCustomization = OvalCustomization(),
    val guidance: GuidanceCustomization = GuidanceCustomization(),
    val feedback: FeedbackCustomization = FeedbackCustomization(),
    val resultScreen: ResultScreenCustomization = ResultScreenCustomization(),
    val cancel: CancelCustomization = CancelCustomization(),
    val lowLight: LowLightCustomization = LowLightCustomization()
)
